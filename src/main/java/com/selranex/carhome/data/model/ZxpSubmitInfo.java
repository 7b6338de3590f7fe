/*
 * Collects the values for one submission as public fields with plain accessors. Only two fields
 * start with defaults: device with the literal shown and productType with 1. The int fields
 * carType, presellPrice, pglx and runNum read 0 until set, and every other String stays null. No
 * method validates or combines fields, so the caller must set each required value before use.
 */
package com.selranex.carhome.data.model;

public class ZxpSubmitInfo {

    public int carType;
    /**
     * A whole-number price, so a fractional amount must be converted before it is set.
     */
    public int presellPrice;
    /**
     * A single String; nothing here splits or joins it, so the format of several photos depends
     * entirely on the caller.
     */
    public String photos;
    /**
     * preBillNo and billNo are separate fields with no link here, so setting one leaves the other
     * unchanged.
     */
    public String preBillNo;
    public String labelTypeNum;
    public String remark;
    public String carNo;
    /**
     * Starts with the literal shown rather than null. setDevice replaces it, and any code
     * comparing this value must use that exact text.
     */
    public String device = "andoird";
    public int productType = 1;
    public String useNature;
    public int pglx;
    public String customerName;
    public String vin;
    public String identityCard;
    public String carUserName;
    public String regDate;
    public int runNum;
    public String engineNum;
    public String billNo;

    public String getBillNo() {
        return billNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public int getCarType() {
        return carType;
    }

    public String getCarUserName() {
        return carUserName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDevice() {
        return device;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getLabelTypeNum() {
        return labelTypeNum;
    }

    public int getPglx() {
        return pglx;
    }

    public String getPhotos() {
        return photos;
    }

    public String getPreBillNo() {
        return preBillNo;
    }

    public int getPresellPrice() {
        return presellPrice;
    }

    public int getProductType() {
        return productType;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getRunNum() {
        return runNum;
    }

    public String getUseNature() {
        return useNature;
    }

    public String getVin() {
        return vin;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setCarUserName(String carUserName) {
        this.carUserName = carUserName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setLabelTypeNum(String labelTypeNum) {
        this.labelTypeNum = labelTypeNum;
    }

    public void setPglx(int pglx) {
        this.pglx = pglx;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPreBillNo(String preBillNo) {
        this.preBillNo = preBillNo;
    }

    public void setPresellPrice(int presellPrice) {
        this.presellPrice = presellPrice;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRunNum(int runNum) {
        this.runNum = runNum;
    }

    public void setUseNature(String useNature) {
        this.useNature = useNature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
