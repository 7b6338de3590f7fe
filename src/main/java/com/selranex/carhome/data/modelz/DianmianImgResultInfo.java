/*
 * Holds five string values, among them path, status, idcard and cardName, each behind a getter and
 * setter that neither checks nor converts it.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class DianmianImgResultInfo extends BaseModel {
    public String path;
    public String infor;
    /**
     * Kept as a string, not a number, so callers compare it as text; like the other fields it is
     * null until set.
     */
    public String status;
    public String idcard;
    public String cardName;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
