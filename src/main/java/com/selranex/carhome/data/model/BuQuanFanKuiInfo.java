/*
 * Wraps a Code and Msg pair plus one DataBean under Data, each exposed as a public field and
 * through accessors. The field declarations sit between the accessor methods, and Java resolves
 * members regardless of their order. Within DataBean, Id, EmployeeId, AuditUserId, ShiJiJia,
 * PlusMoney, PingGuJia and ShangTiaoJia are ints and the rest are Strings. CarJiaFuYiBena uses the
 * same names for fifteen of these values but types each one as String, so moving data between the
 * two needs parsing or formatting for the int ones.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BuQuanFanKuiInfo extends BaseModel {

    public int Code;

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

    public String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Null until set, and getData returns this reference directly, so callers must check it before
     * reading any DataBean field.
     */
    public DataBean Data;

    /**
     * Static nested record of 22 public fields, 7 of them int and 15 String, each with a getter
     * and setter pair.
     */
    public static class DataBean {

        /**
         * Because Id is int, an Id that was never assigned reads 0 rather than null.
         */
        public int Id;
        public String BillNo;
        public String AgentName;
        public String NewBillNo;
        public String Vin;
        public int EmployeeId;
        public String EmployeeName;
        /**
         * CreateDate and AuditDate are stored as Strings with no parsing or format check, so
         * sorting or comparing them by time needs them parsed first.
         */
        public String CreateDate;
        public String Remark;
        public String FuYiType;
        public String Reason;
        public String FuYiResult;
        /**
         * Primitive int, so a missing value reads 0 and fractional values cannot be held;
         * CarJiaFuYiBena stores the same key as a String.
         */
        public int ShiJiJia;
        public String Files;
        public int PlusMoney;
        public int PingGuJia;
        public int ShangTiaoJia;
        public String FuYiXuZhi;
        /**
         * State is text, unlike the int status fields in the other models here, so checks against
         * it compare Strings with equals.
         */
        public String State;
        public String AuditUserName;
        public String AuditDate;
        /**
         * If never assigned, AuditUserId, AuditUserName and AuditDate read 0, null and null
         * respectively.
         */
        public int AuditUserId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getNewBillNo() {
            return NewBillNo;
        }

        public void setNewBillNo(String NewBillNo) {
            this.NewBillNo = NewBillNo;
        }

        public String getVin() {
            return Vin;
        }

        public void setVin(String Vin) {
            this.Vin = Vin;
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

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getFuYiType() {
            return FuYiType;
        }

        public void setFuYiType(String FuYiType) {
            this.FuYiType = FuYiType;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getFuYiResult() {
            return FuYiResult;
        }

        public void setFuYiResult(String FuYiResult) {
            this.FuYiResult = FuYiResult;
        }

        public int getShiJiJia() {
            return ShiJiJia;
        }

        public void setShiJiJia(int ShiJiJia) {
            this.ShiJiJia = ShiJiJia;
        }

        public String getFiles() {
            return Files;
        }

        public void setFiles(String Files) {
            this.Files = Files;
        }

        public int getPlusMoney() {
            return PlusMoney;
        }

        public void setPlusMoney(int PlusMoney) {
            this.PlusMoney = PlusMoney;
        }

        public int getPingGuJia() {
            return PingGuJia;
        }

        public void setPingGuJia(int PingGuJia) {
            this.PingGuJia = PingGuJia;
        }

        public int getShangTiaoJia() {
            return ShangTiaoJia;
        }

        public void setShangTiaoJia(int ShangTiaoJia) {
            this.ShangTiaoJia = ShangTiaoJia;
        }

        public String getFuYiXuZhi() {
            return FuYiXuZhi;
        }

        public void setFuYiXuZhi(String FuYiXuZhi) {
            this.FuYiXuZhi = FuYiXuZhi;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getAuditUserName() {
            return AuditUserName;
        }

        public void setAuditUserName(String AuditUserName) {
            this.AuditUserName = AuditUserName;
        }

        public String getAuditDate() {
            return AuditDate;
        }

        public void setAuditDate(String AuditDate) {
            this.AuditDate = AuditDate;
        }

        public int getAuditUserId() {
            return AuditUserId;
        }

        public void setAuditUserId(int AuditUserId) {
            this.AuditUserId = AuditUserId;
        }
    }
}
