/*
 * Holds seven text values for one record, each a public field with a getter and setter that read
 * or assign it directly.
 */
package com.selranex.carhome.data.model;

/**
 * Unlike its sibling models, this class does not extend BaseModel, and its field names start lower-case.
 */
public class SQBNewTaiMengDaiKeHuTiJiaoTwoInfo
{

    public String applyNum;
    /**
     * Kept as text, not a date type; nothing here parses or checks its format, so any parsing
     * falls to the caller.
     */
    public String createTime;
    public String createUser;
    public String name;
    public String origin;
    public String uniqueMark;
    /**
     * Also plain text rather than a number or flag, so comparisons against it must be string
     * comparisons, and it is null until set.
     */
    public String wxState;

    public String getApplyNum()
    {
        return applyNum;
    }

    public void setApplyNum(String applyNum)
    {
        this.applyNum = applyNum;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getCreateUser()
    {
        return createUser;
    }

    public void setCreateUser(String createUser)
    {
        this.createUser = createUser;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getOrigin()
    {
        return origin;
    }

    public void setOrigin(String origin)
    {
        this.origin = origin;
    }

    public String getUniqueMark()
    {
        return uniqueMark;
    }

    public void setUniqueMark(String uniqueMark)
    {
        this.uniqueMark = uniqueMark;
    }

    public String getWxState()
    {
        return wxState;
    }

    public void setWxState(String wxState)
    {
        this.wxState = wxState;
    }
}
