/*
 * Extends BaseModel with an int status, totalCount, yu and a QuesList of nested OrderJinduDataBean
 * records. Each record carries desp, an int type, txt, a String status and a time string. The
 * outer status is an int while the inner one is a String, so the two cannot be compared directly.
 * QuesList stays null until it is set.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class OrderJinduEntity extends BaseModel {

    public int status;
    public int totalCount;
    public int yu;
    public List<OrderJinduDataBean> QuesList;

    public List<OrderJinduDataBean> getQuesList() {
        return QuesList;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getYu() {
        return yu;
    }

    /**
     * This stores the caller's list reference, so later changes to that list show through
     * getQuesList.
     */
    public void setQuesList(List<OrderJinduDataBean> quesList) {
        QuesList = quesList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setYu(int yu) {
        this.yu = yu;
    }

    /**
     * Being a static nested class, it can be created without an enclosing OrderJinduEntity
     * instance.
     */
    public static class OrderJinduDataBean {

        public String desp;
        public int type;
        public String txt;
        public String status;
        public String time;

        public String getDesp() {
            return desp;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTxt() {
            return txt;
        }

        public int getType() {
            return type;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
