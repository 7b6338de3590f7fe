/*
 * Holds fifteen String values with getter and setter pairs and, unlike every other model here,
 * does not extend BaseModel. Its names match fifteen fields of BuQuanFanKuiInfo.DataBean, but
 * EmployeeId, ShiJiJia, PlusMoney, PingGuJia and ShangTiaoJia are Strings here rather than ints.
 * Filling one type from the other therefore needs String.valueOf or Integer.parseInt, and parseInt
 * throws NumberFormatException on null or non-numeric text. It has no Id, AgentName, CreateDate,
 * State or audit fields.
 */
package com.selranex.carhome.data.model;

public class CarJiaFuYiBena {

    public String BillNo;
    public String EmployeeId;
    public String EmployeeName;
    public String Remark;
    public String FuYiType;
    public String Reason;
    public String FuYiResult;
    /**
     * Kept as a String, so setShiJiJia stores any text as given, and a numeric check only happens
     * if a caller parses it.
     */
    public String ShiJiJia;
    public String PlusMoney;
    public String Vin;
    public String PingGuJia;
    public String ShangTiaoJia;
    public String FuYiXuZhi;
    public String Files;
    public String NewBillNo;

    public String getFiles() {
        return Files;
    }

    /**
     * The setters for Files and NewBillNo assign without this because their parameters are
     * lower-case and differ from the field names; the other setters use this with matching names.
     */
    public void setFiles(String files) {
        Files = files;
    }

    public String getNewBillNo() {
        return NewBillNo;
    }

    public void setNewBillNo(String newBillNo) {
        NewBillNo = newBillNo;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String EmployeeId) {
        this.EmployeeId = EmployeeId;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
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

    public String getShiJiJia() {
        return ShiJiJia;
    }

    public void setShiJiJia(String ShiJiJia) {
        this.ShiJiJia = ShiJiJia;
    }

    public String getPlusMoney() {
        return PlusMoney;
    }

    public void setPlusMoney(String PlusMoney) {
        this.PlusMoney = PlusMoney;
    }

    public String getVin() {
        return Vin;
    }

    public void setVin(String Vin) {
        this.Vin = Vin;
    }

    public String getPingGuJia() {
        return PingGuJia;
    }

    public void setPingGuJia(String PingGuJia) {
        this.PingGuJia = PingGuJia;
    }

    public String getShangTiaoJia() {
        return ShangTiaoJia;
    }

    public void setShangTiaoJia(String ShangTiaoJia) {
        this.ShangTiaoJia = ShangTiaoJia;
    }

    public String getFuYiXuZhi() {
        return FuYiXuZhi;
    }

    public void setFuYiXuZhi(String FuYiXuZhi) {
        this.FuYiXuZhi = FuYiXuZhi;
    }
}
