/*
 * Wraps a response made of an int Code, a message string and a list of GroupBean entries, each
 * entry naming a team by ID and Peo_TeamName along with its manager's id and name. GroupBean is
 * also the element type of MainCountNumsBean.group, so changing its fields changes both payloads.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class GroupListBean extends BaseModel {

    public int Code;
    public String Msg;
    /**
     * Lower-case unlike Code and Msg, and with no initial value it is null until set.
     */
    public List<GroupBean> group;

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

    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    /**
     * Declared static, so entries can be built and listed on their own, as MainCountNumsBean does.
     */
    public static class GroupBean {

        public int ID;
        public String Peo_TeamName;
        public int TeamManagerId;
        public String TeamManagerName;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPeo_TeamName() {
            return Peo_TeamName;
        }

        public void setPeo_TeamName(String Peo_TeamName) {
            this.Peo_TeamName = Peo_TeamName;
        }

        public int getTeamManagerId() {
            return TeamManagerId;
        }

        public void setTeamManagerId(int TeamManagerId) {
            this.TeamManagerId = TeamManagerId;
        }

        public String getTeamManagerName() {
            return TeamManagerName;
        }

        public void setTeamManagerName(String TeamManagerName) {
            this.TeamManagerName = TeamManagerName;
        }
    }
}
