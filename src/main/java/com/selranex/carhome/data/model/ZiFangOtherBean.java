/*
 * Holds one name, set by the constructor and read back through getName.
 */
package com.selranex.carhome.data.model;

public class ZiFangOtherBean {

    public String name;

    public ZiFangOtherBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
