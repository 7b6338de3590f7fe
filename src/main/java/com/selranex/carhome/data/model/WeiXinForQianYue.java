/*
 * Adds five text values and an int Code to BaseModel, each held in a public field whose getter and
 * setter return and store it unchanged.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class WeiXinForQianYue extends BaseModel {

    /**
     * timeStamp is held as text, not as a number, so any arithmetic or ordering on it needs the
     * caller to parse it first.
     */
    public String timeStamp;
    public String Prepay_id;
    public String noncest;
    public String paySign;
    public String out_trade_no;
    public int Code;

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPrepay_id() {
        return Prepay_id;
    }

    public String getNoncest() {
        return noncest;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getCode() {
        return Code;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the value
     * reach the field; without it the field would stay null.
     */
    public void setPrepay_id(String Prepay_id) {
        this.Prepay_id = Prepay_id;
    }

    public void setNoncest(String noncest) {
        this.noncest = noncest;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
