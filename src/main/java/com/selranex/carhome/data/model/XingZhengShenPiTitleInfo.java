package com.selranex.carhome.data.model;

/**
 * One row title of a grouped list, such as "name(3)".
 */
public class XingZhengShenPiTitleInfo {

    public String title;

    public XingZhengShenPiTitleInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
