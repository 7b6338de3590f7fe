package com.selranex.carhome.data.modelz;

/**
 * One entry of the materials hub's grid: its icon and label.
 */
public class WuliaoGuanliNewBean {

    public int iconRes;
    public String name;

    public WuliaoGuanliNewBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
