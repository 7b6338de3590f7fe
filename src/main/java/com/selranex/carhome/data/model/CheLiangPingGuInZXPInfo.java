/*
 * Carries one record from a cumulative vehicle-assessment query: picture, series, colour, mileage,
 * registration time, displacement, vehicle name, assessed price, location, adviser name and id,
 * and frame number, plus an int employee id. Each field is public and also has a getter and setter
 * that pass the value straight through, so both paths see the same data with no checks or
 * conversion. Mileage, displacement and price are held as strings, which leaves any parsing to the
 * caller.
 */
package com.selranex.carhome.data.model;

/**
 * 描述:  智信评累计评估的查询
 **/
public class CheLiangPingGuInZXPInfo {

    //车辆图片
    public String CarImg;

    //车系
    public String CarType;

    //颜色
    public String Color;

    //员工id
    public int EmployeeId;

    //里程
    public String Mile;

    //上牌时间
    public String Ontime;

    //排量
    public String PaiLiang;

    //车辆名称
    public String PartName;

    //评估价格
    public String PingGu;

    //车辆所在地
    public String Place;

    //顾问姓名
    public String ShopUser;

    //顾问ID
    public String ShopUserID;

    //车架号
    public String Vin;


    public String getCarImg() {
        return CarImg;
    }

    public void setCarImg(String carImg) {
        CarImg = carImg;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * EmployeeId is the only int field, so an object whose id was never set reads 0 while every
     * other field reads null; here 0 and absent cannot be told apart.
     */
    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getMile() {
        return Mile;
    }

    public void setMile(String mile) {
        Mile = mile;
    }

    public String getOntime() {
        return Ontime;
    }

    public void setOntime(String ontime) {
        Ontime = ontime;
    }

    public String getPaiLiang() {
        return PaiLiang;
    }

    public void setPaiLiang(String paiLiang) {
        PaiLiang = paiLiang;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    /**
     * Returns the assessed price string exactly as stored, with no formatting; parse it before any
     * arithmetic and allow for null.
     */
    public String getPingGu() {
        return PingGu;
    }

    public void setPingGu(String pingGu) {
        PingGu = pingGu;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getShopUser() {
        return ShopUser;
    }

    public void setShopUser(String shopUser) {
        ShopUser = shopUser;
    }

    public String getShopUserID() {
        return ShopUserID;
    }

    public void setShopUserID(String shopUserID) {
        ShopUserID = shopUserID;
    }

    public String getVin() {
        return Vin;
    }

    public void setVin(String vin) {
        Vin = vin;
    }
}
