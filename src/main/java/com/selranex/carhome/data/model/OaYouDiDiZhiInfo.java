/*
 * Carries two text fields, region and address, each handed back unchanged by its getter, with no
 * setters.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * The warehouse's region and postal address.
 */
public class OaYouDiDiZhiInfo extends BaseModel {

    public String region;
    public String address;

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }
}
