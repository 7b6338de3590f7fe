package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Same fields as SQBNewTaiMengDaiKeHuTiJiaoOneInfo but with no toString of its own. Printing it
 * uses whatever BaseModel or Object supplies.
 */
public class SQBNewTaiMengDaiTiJiaoOneInfo extends BaseModel
{

    public int Code;
    public String Msg;
    /**
     * A plain String, null until set.
     */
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
}
