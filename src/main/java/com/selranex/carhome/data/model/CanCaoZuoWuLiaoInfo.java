/*
 * Holds a String code and msg, two ints (workflow and use_quantity) and four more Strings, each
 * with an accessor pair. Unlike BindGpsInfo and BuQuanFanKuiInfo, code is a String here, so
 * comparisons against it need equals rather than ==. Both int fields read 0 when never assigned.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class CanCaoZuoWuLiaoInfo extends BaseModel{

    public String code;
    public String msg;
    public int workflow;
    public String mywh;
    public String replaceUser;
    public String general;
    public String special;
    /**
     * The accessor names keep the underscore from the field name, so the pair is getUse_quantity
     * and setUse_quantity.
     */
    public int use_quantity;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getWorkflow() {
        return workflow;
    }

    public void setWorkflow(int workflow) {
        this.workflow = workflow;
    }

    public String getMywh() {
        return mywh;
    }

    public void setMywh(String mywh) {
        this.mywh = mywh;
    }

    public String getReplaceUser() {
        return replaceUser;
    }

    public void setReplaceUser(String replaceUser) {
        this.replaceUser = replaceUser;
    }

    public String getGeneral() {
        return general;
    }

    public void setGeneral(String general) {
        this.general = general;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public int getUse_quantity() {
        return use_quantity;
    }

    public void setUse_quantity(int use_quantity) {
        this.use_quantity = use_quantity;
    }
}
