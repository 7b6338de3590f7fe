/*
 * Holds a reply with Msg, an int Code and a list of employees. Each employee has an id, a name and
 * a checked flag used to mark chosen people. Data is null until set.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class TeamGroupUserListBean extends BaseModel {

    public String Msg;
    public int Code;
    public List<DataBean> Data;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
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

    public static class DataBean {

        public int EmployeeId;
        public String EmployeeName;

        /**
         * The false initializer is always overwritten, because the only constructor assigns this
         * flag.
         */
        public boolean isChecked = false;  // 区别是否是选中人

        /**
         * Unlike TeamGroupListBean.DataBean, the checked state is taken from the caller at
         * construction.
         */
        public DataBean(int employeeId, String employeeName, boolean _isChecked) {
            EmployeeId = employeeId;
            EmployeeName = employeeName;
            isChecked = _isChecked;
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

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Writes the same flag that the constructor set.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
