/*
 * Holds a vehicle-listing edit response on top of BaseModel: an int yu and a list of CarListBean
 * entries. Each entry carries an int CarID and strings for Vin, seven picture fields, PartName,
 * XiaJiaReason, JingUserName, JiaShiShiZuoYi and CreateTime, all held as given with no parsing.
 * Getters return the stored references, so editing the returned list edits this object.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * 车源修改列表
 */

public class CheYuanXiuGaiLieBiaoBean extends BaseModel {

    public int yu;
    /**
     * CarList stays null until set, and null and an empty list are distinct states, so check for
     * null before iterating.
     */
    public List<CarListBean> CarList;

    public int getYu() {
        return yu;
    }

    public void setYu(int yu) {
        this.yu = yu;
    }

    public List<CarListBean> getCarList() {
        return CarList;
    }

    public void setCarList(List<CarListBean> CarList) {
        this.CarList = CarList;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class CarListBean {

        /**
         * CarID is the only int in an entry, so an unset id reads 0 rather than null.
         */
        public int CarID;
        public String Vin;
        public String IndexImg;
        public String QianImg;
        public String ZuoCeImg;
        public String HouImg;
        public String WeiImg;
        public String NeiImg;
        public String ZuoQianLight;
        public String PartName;
        public String XiaJiaReason;
        public String JingUserName;
        public String JiaShiShiZuoYi;
        public String CreateTime;

        public int getCarID() {
            return CarID;
        }

        /**
         * The parameter shares the field's exact name, so this. is required for the value to reach
         * the field; the same holds for every setter in this file.
         */
        public void setCarID(int CarID) {
            this.CarID = CarID;
        }

        public String getVin() {
            return Vin;
        }

        public void setVin(String Vin) {
            this.Vin = Vin;
        }

        public String getIndexImg() {
            return IndexImg;
        }

        public void setIndexImg(String IndexImg) {
            this.IndexImg = IndexImg;
        }

        public String getQianImg() {
            return QianImg;
        }

        public void setQianImg(String QianImg) {
            this.QianImg = QianImg;
        }

        public String getZuoCeImg() {
            return ZuoCeImg;
        }

        public void setZuoCeImg(String ZuoCeImg) {
            this.ZuoCeImg = ZuoCeImg;
        }

        public String getHouImg() {
            return HouImg;
        }

        public void setHouImg(String HouImg) {
            this.HouImg = HouImg;
        }

        public String getWeiImg() {
            return WeiImg;
        }

        public void setWeiImg(String WeiImg) {
            this.WeiImg = WeiImg;
        }

        public String getNeiImg() {
            return NeiImg;
        }

        public void setNeiImg(String NeiImg) {
            this.NeiImg = NeiImg;
        }

        public String getZuoQianLight() {
            return ZuoQianLight;
        }

        public void setZuoQianLight(String ZuoQianLight) {
            this.ZuoQianLight = ZuoQianLight;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getXiaJiaReason() {
            return XiaJiaReason;
        }

        public void setXiaJiaReason(String XiaJiaReason) {
            this.XiaJiaReason = XiaJiaReason;
        }

        public String getJingUserName() {
            return JingUserName;
        }

        public void setJingUserName(String JingUserName) {
            this.JingUserName = JingUserName;
        }

        public String getJiaShiShiZuoYi() {
            return JiaShiShiZuoYi;
        }

        public void setJiaShiShiZuoYi(String JiaShiShiZuoYi) {
            this.JiaShiShiZuoYi = JiaShiShiZuoYi;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * CreateTime is kept as a string; any date ordering or formatting is left to the caller.
         */
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
