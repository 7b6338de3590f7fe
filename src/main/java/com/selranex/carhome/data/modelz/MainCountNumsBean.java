/*
 * Gathers a set of counts together with a Code, a message, an int IsFuZuRen value and a list of
 * GroupListBean.GroupBean teams. The counts are kept as strings, not numbers, each starting as
 * "0", so a getter read before its setter returns "0" rather than null, and any arithmetic on them
 * needs parsing first. Every accessor returns or stores its field unchanged.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class MainCountNumsBean extends BaseModel {

    /**
     * Code and Msg have no initial value, so Code reads 0 and Msg reads null until set.
     */
    public int Code;
    public String Msg;
    public String baoDanNum = "0";
    public String fangKuanNum = "0";
    public String yuQiNum = "0";
    public String yuQiLv = "0";
    public String riBaoNum = "0";
    public String kaoQinNum = "0";
    public String carNum = "0";
    public String pingGuNum = "0";
    public String cheYuanNum = "0";
    public String ZhiBaoNum = "0";
    /**
     * An int, unlike the string counts, so it is compared as a number; it also starts at 0.
     */
    public int IsFuZuRen = 0;
    /**
     * Uses GroupListBean.GroupBean for its elements, so changes to that class change this payload
     * too; with no initial value it is null until set, unlike the "0" strings.
     */
    public List<GroupListBean.GroupBean> group;
    /**
     * Declared after group, apart from the other counts, yet it follows the same "0" default.
     */
    public String juJueNum  = "0";
    public String visitDealerNum  = "0";
    public String baiFangNum  = "0";
    public String cheShangNum  = "0";

    public String getJuJueNum() {
        return juJueNum;
    }

    public void setJuJueNum(String juJueNum) {
        this.juJueNum = juJueNum;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getBaoDanNum() {
        return baoDanNum;
    }

    public void setBaoDanNum(String baoDanNum) {
        this.baoDanNum = baoDanNum;
    }

    public String getFangKuanNum() {
        return fangKuanNum;
    }

    public void setFangKuanNum(String fangKuanNum) {
        this.fangKuanNum = fangKuanNum;
    }

    public String getYuQiNum() {
        return yuQiNum;
    }

    public void setYuQiNum(String yuQiNum) {
        this.yuQiNum = yuQiNum;
    }

    public String getYuQiLv() {
        return yuQiLv;
    }

    public void setYuQiLv(String yuQiLv) {
        this.yuQiLv = yuQiLv;
    }

    public String getRiBaoNum() {
        return riBaoNum;
    }

    public void setRiBaoNum(String riBaoNum) {
        this.riBaoNum = riBaoNum;
    }

    public String getKaoQinNum() {
        return kaoQinNum;
    }

    public void setKaoQinNum(String kaoQinNum) {
        this.kaoQinNum = kaoQinNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getPingGuNum() {
        return pingGuNum;
    }

    public void setPingGuNum(String pingGuNum) {
        this.pingGuNum = pingGuNum;
    }

    public String getCheYuanNum() {
        return cheYuanNum;
    }

    public void setCheYuanNum(String cheYuanNum) {
        this.cheYuanNum = cheYuanNum;
    }

    /**
     * ZhiBaoNum starts with a capital letter unlike the other counts, and its getter and setter
     * use the same spelling.
     */
    public String getZhiBaoNum() {
        return ZhiBaoNum;
    }

    public void setZhiBaoNum(String ZhiBaoNum) {
        this.ZhiBaoNum = ZhiBaoNum;
    }

    public int getIsFuZuRen() {
        return IsFuZuRen;
    }

    public void setIsFuZuRen(int IsFuZuRen) {
        this.IsFuZuRen = IsFuZuRen;
    }

    public List<GroupListBean.GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupListBean.GroupBean> group) {
        this.group = group;
    }

    public String getVisitDealerNum() {
        return visitDealerNum;
    }

    public void setVisitDealerNum(String visitDealerNum) {
        this.visitDealerNum = visitDealerNum;
    }

    public String getBaiFangNum() {
        return baiFangNum;
    }

    public void setBaiFangNum(String baiFangNum) {
        this.baiFangNum = baiFangNum;
    }

    public String getCheShangNum() {
        return cheShangNum;
    }

    public void setCheShangNum(String cheShangNum) {
        this.cheShangNum = cheShangNum;
    }

}
