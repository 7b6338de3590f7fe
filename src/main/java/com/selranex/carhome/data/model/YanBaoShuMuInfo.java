/*
 * Holds a single count, mtCount, as a String rather than a number, so callers must parse it and
 * handle null.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class YanBaoShuMuInfo extends BaseModel {

    /**
     * mtCount : 0
     */

    public String mtCount;

    public String getMtCount() {
        return mtCount;
    }

    public void setMtCount(String mtCount) {
        this.mtCount = mtCount;
    }
}
