/*
 * Pairs a Code and message with a list of DataBean rows, each linking one employee, by EmployeeId
 * and EmployeeName, to one team, by TeamId and TeamName, under its own Id. The nested class is
 * static, so rows can be created without the wrapper, and every accessor returns or stores its
 * field unchanged.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Holds Code, Msg and a list of team members. Data has no default and stays null until set, unlike
 * SelranexSchoolBean, whose Data starts empty.
 */
public class GroupNumberListBean extends BaseModel {

    public int Code;
    public String Msg;
    public List<DataBean> Data;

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

    /**
     * Returns the stored list reference itself, so a caller that changes the returned list changes
     * this bean's contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A key distinct from both TeamId and EmployeeId; nothing in this class ties its value to
         * either of them.
         */
        public int Id;
        public int TeamId;
        public String TeamName;
        public int EmployeeId;
        public String EmployeeName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTeamId() {
            return TeamId;
        }

        public void setTeamId(int TeamId) {
            this.TeamId = TeamId;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }
    }
}
