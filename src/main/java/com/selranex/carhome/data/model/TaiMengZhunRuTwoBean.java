/*
 * Holds nine text values about one application record, each a public String field that can also be
 * read and written through its getter and setter, so both paths reach the same storage. Nothing is
 * checked or derived, and each field stays null until something assigns it. toString joins every
 * field into one line for logs or debugging.
 */
package com.selranex.carhome.data.model;

public class TaiMengZhunRuTwoBean {

    /**
     * Every field is a String, including applyTime and applyNumber, so sorting, date handling or
     * arithmetic on them needs the caller to parse the text first.
     */
    public String applicationType;
    public String productVehicleType;
    public String source;
    public String state;
    public String applyName;
    public String applyTime;
    public String productName;
    public String vehicleType;
    public String applyNumber;

    public String getApplicationType() {
        return applicationType;
    }

    public String getProductVehicleType() {
        return productVehicleType;
    }

    public String getSource() {
        return source;
    }

    public String getState() {
        return state;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getProductName() {
        return productName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    /**
     * Each setter stores its argument exactly as given; passing null clears the field, and no
     * trimming, format check or length limit is applied.
     */
    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public void setProductVehicleType(String productVehicleType) {
        this.productVehicleType = productVehicleType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    /**
     * Each String is wrapped in single quotes, so a null field prints as state='null', which looks
     * the same as a field holding the literal text null.
     */
    @Override
    public String toString() {
        return "TaiMengZhunRuTwoBean{" +
                "applicationType='" + applicationType + '\'' +
                ", productVehicleType='" + productVehicleType + '\'' +
                ", source='" + source + '\'' +
                ", state='" + state + '\'' +
                ", applyName='" + applyName + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", productName='" + productName + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", applyNumber='" + applyNumber + '\'' +
                '}';
    }
}
