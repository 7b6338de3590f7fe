/*
 * Carries the same six text fields as SQBNewTaiMengShenHeZhongTwoInfo, with getters only and no
 * BaseModel parent; because it is a separate type, one cannot be passed where the other is
 * expected.
 */
package com.selranex.carhome.data.model;

public class SQBNewTaiMengTwoInfo {

    public String applyNum;
    public String createTime;
    public String createUser;
    public String name;
    public String uniqueMark;
    public String wxState;

    public String getApplyNum() {
        return applyNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getName() {
        return name;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }

    public String getWxState() {
        return wxState;
    }
}
