package com.selranex.carhome.data.model;

/**
 * One row title of a grouped list, such as "name(3)".
 */
public class DangQianKuCunTitleInfo {

    public String title;

    public DangQianKuCunTitleInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
