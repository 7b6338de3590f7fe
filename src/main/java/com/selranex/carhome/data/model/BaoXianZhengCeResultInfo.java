/*
 * Wraps a single PolicyBean under the Policy field. Reading any policy value goes through
 * getPolicy, which yields null until a PolicyBean has been set. PolicyBean keeps CarAge and
 * NewCarPrice as single Strings, while BaoXianZhengCeInfo holds CarAge and NewPrice as lists of
 * Strings, so one entry picked from those lists has the type stored here.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BaoXianZhengCeResultInfo extends BaseModel {

    public PolicyBean Policy;

    public PolicyBean getPolicy() {
        return Policy;
    }

    public void setPolicy(PolicyBean Policy) {
        this.Policy = Policy;
    }

    /**
     * Static nested class, so it can be created without an outer BaoXianZhengCeResultInfo. ID and
     * Status are ints and read 0 when not assigned, while its five String fields read null.
     */
    public static class PolicyBean {

        public int ID;
        public String NewCarPrice;
        public String AddUserTel;
        public String CarAge;
        public String YuJiChuDan;
        public int Status;
        public String policy;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNewCarPrice() {
            return NewCarPrice;
        }

        public void setNewCarPrice(String NewCarPrice) {
            this.NewCarPrice = NewCarPrice;
        }

        public String getAddUserTel() {
            return AddUserTel;
        }

        public void setAddUserTel(String AddUserTel) {
            this.AddUserTel = AddUserTel;
        }

        public String getCarAge() {
            return CarAge;
        }

        public void setCarAge(String CarAge) {
            this.CarAge = CarAge;
        }

        public String getYuJiChuDan() {
            return YuJiChuDan;
        }

        public void setYuJiChuDan(String YuJiChuDan) {
            this.YuJiChuDan = YuJiChuDan;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }
    }
}
