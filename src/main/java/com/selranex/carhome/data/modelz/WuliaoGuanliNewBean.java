package com.selranex.carhome.data.modelz;

/**
 * One tile of the materials hub: its icon and its label (the label decides what a tap opens).
 */
public class WuliaoGuanliNewBean {

    public int iconRes;
    public String name;

    public WuliaoGuanliNewBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
