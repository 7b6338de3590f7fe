/*
 * Same shape as BaoXianQueRenXiangXiInfo but a separate type: a String bv and an int Verify, which
 * stays 0 when never set.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BaoXianTuiHuiFirstInfo extends BaseModel {
    public String bv;
    public int Verify;

    public String getBv() {
        return bv;
    }

    public int getVerify() {
        return Verify;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public void setVerify(int Verify) {
        this.Verify = Verify;
    }
}
