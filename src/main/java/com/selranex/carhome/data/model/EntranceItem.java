/*
 * Describes one entry in an entrance list: a title, an icon resource id, and either a target class
 * or a url, depending on which constructor is used. It does not implement Parcelable.
 */
package com.selranex.carhome.data.model;

public class EntranceItem {
    private String title;
    private int iconId;
    private String url;
    private Class<?> cls;
    /**
     * Defaults to true. Neither constructor changes it, so only setWithTitleBar turns it off.
     */
    private boolean withTitleBar = true;

    /**
     * Leaves url null; the other constructor leaves cls null instead.
     */
    public EntranceItem(String title, int iconId ,Class<?> cls) {
        this.title = title;
        this.iconId = iconId;
        this.cls = cls;
    }

    public EntranceItem(String title, String url, int iconId) {
        this.title = title;
        this.iconId = iconId;
        this.url = url;
    }

    public Class<?> getCls() {
        return cls;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isWithTitleBar() {
        return withTitleBar;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWithTitleBar(boolean withTitleBar) {
        this.withTitleBar = withTitleBar;
    }
}
