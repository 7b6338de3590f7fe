/*
 * Holds the five fields of TaiMengShenHeTwoBean plus uniqueMark, all kept as Strings with getters
 * only, so applyTime and state are never parsed or checked here.
 */
package com.selranex.carhome.data.model;

public class TaiMengSiYaoSuBuYiZhiTwoBean {

    public String applyName;
    public String applyNumber;
    public String applyTime;
    public String productName;
    public String state;
    public String uniqueMark;

    public String getApplyName() {
        return applyName;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getState() {
        return state;
    }

    public String getUniqueMark() {
        return uniqueMark;
    }
}
