/*
 * Holds a reply with an int Code, Msg and a list of records of six strings each. Data starts as an
 * empty list, so getData returns null only after setData(null).
 */
package com.selranex.carhome.data.modelz;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class TeamManageOrderBean extends BaseModel {

    public int Code;
    public String Msg;
    public List<DataBean> Data = new ArrayList<>();

    public int getCode() {
        return Code;
    }

    /**
     * Assigns the field directly; the parameter name differs from the field only in case.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the given list reference itself rather than copying it.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * No constructor is declared, so all six strings start as null. DaiKuanMoney is a String, so
     * any numeric use needs parsing by the caller.
     */
    public static class DataBean {

        public String ProductName;
        public String YeWuName;
        /**
         * State is plain text; nothing here limits it to a fixed set of values.
         */
        public String State;
        public String JuDanYuanYin;
        public String DaiKuanMoney;
        public String KehuName;

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getYeWuName() {
            return YeWuName;
        }

        public void setYeWuName(String YeWuName) {
            this.YeWuName = YeWuName;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getJuDanYuanYin() {
            return JuDanYuanYin;
        }

        public void setJuDanYuanYin(String JuDanYuanYin) {
            this.JuDanYuanYin = JuDanYuanYin;
        }

        public String getDaiKuanMoney() {
            return DaiKuanMoney;
        }

        public void setDaiKuanMoney(String DaiKuanMoney) {
            this.DaiKuanMoney = DaiKuanMoney;
        }

        public String getKehuName() {
            return KehuName;
        }

        public void setKehuName(String KehuName) {
            this.KehuName = KehuName;
        }
    }
}
