package com.selranex.carhome.data.model;

import w4.d_2;

public class YanBaoShuMuInfo extends d_2 {

    /**
     * mtCount : 0
     */

    public String mtCount;

    /**
     * The count is a String, so it must be parsed before use, and it is null until set.
     */
    public String getMtCount() {
        return mtCount;
    }

    public void setMtCount(String mtCount) {
        this.mtCount = mtCount;
    }
}
