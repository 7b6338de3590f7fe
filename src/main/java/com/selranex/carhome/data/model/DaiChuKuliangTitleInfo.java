package com.selranex.carhome.data.model;

/**
 * One row title of a grouped list, such as "name(3)".
 */
public class DaiChuKuliangTitleInfo {

    public String title;

    public DaiChuKuliangTitleInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
