/*
 * Carries an integer Code and a text Msg through public fields or accessors; an unset Code reads 0
 * and an unset Msg reads null.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class SQBNewBangDingResultInfo extends BaseModel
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
}
