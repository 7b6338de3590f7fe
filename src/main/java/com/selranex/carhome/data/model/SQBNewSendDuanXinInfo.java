/*
 * Carries an integer Code and a text Msg, exposed both as public fields and through accessors, and
 * prints them for logging.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class SQBNewSendDuanXinInfo extends BaseModel
{

    public int Code;
    public String Msg;

    public int getCode()
    {
        return Code;
    }

    public void setCode(int Code)
    {
        this.Code = Code;
    }

    public String getMsg()
    {
        return Msg;
    }

    public void setMsg(String Msg)
    {
        this.Msg = Msg;
    }

    @Override
    public String toString()
    {
        // A null Msg still prints as Msg='null'; for example, a fresh object prints
        // SQBNewSendDuanXinInfo{Code=0, Msg='null'}.
        return "SQBNewSendDuanXinInfo{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                '}';
    }
}
