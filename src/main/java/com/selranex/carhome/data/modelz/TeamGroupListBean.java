/*
 * Holds a reply with Msg, an int Code and a list of entries. Each entry links an employee id to a
 * team id and name, and has a local checked flag for selection lists. No field here has an
 * initializer, so Data is null until set.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class TeamGroupListBean extends BaseModel {

    public String Msg;
    public int Code;
    public List<DataBean> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * The only constructor takes id, employee id, team id and name. EmployeeIdName is not set by
     * it and stays null, and isChecked stays false.
     */
    public static class DataBean {

        public int Id;
        public int EmployeeId;
        /**
         * Typed Object, so its getter and setter pass through whatever value is given.
         */
        public Object EmployeeIdName;
        public int TeamId;
        public String TeamName;

        public boolean isChecked = false;   // 是否被选中


        public DataBean(int id, int employeeId, int teamId, String teamName) {
            Id = id;
            EmployeeId = employeeId;
            TeamId = teamId;
            TeamName = teamName;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public Object getEmployeeIdName() {
            return EmployeeIdName;
        }

        /**
         * The parameter is named EmployeeName but the value goes into EmployeeIdName.
         */
        public void setEmployeeIdName(Object EmployeeName) {
            this.EmployeeIdName = EmployeeName;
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

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
