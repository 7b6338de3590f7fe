/*
 * Carries an integer Code with text Msg and Data, all public and also reachable through accessors,
 * plus a string form for printing.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class SQBNewTaiMengDaiKeHuTiJiaoOneInfo extends BaseModel
{

    public int Code;
    public String Msg;
    public String Data;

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

    public String getData()
    {
        return Data;
    }

    public void setData(String Data)
    {
        this.Data = Data;
    }

    @Override
    public String toString()
    {
        // Output starts with SQBNewTaiMengShenHeZhongOneInfo rather than this class's name; a
        // fresh object prints Code=0 with Msg and Data both shown as 'null'.
        return "SQBNewTaiMengShenHeZhongOneInfo{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}
