/*
 * Keeps one list of flat SaListBean records, as a model type extending BaseModel. Nothing here
 * checks or converts values: every accessor reads or writes its field directly, so code may use
 * the public fields and the accessors interchangeably and both see the same state. A new instance
 * has a null list, null String and Object fields, and zero int fields until something fills them.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class WodeShenqingListBean extends BaseModel {

    /**
     * Null until assigned and stays null if nothing sets it, so code that iterates it has to check
     * for null first.
     */
    public List<SaListBean> saList;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned list are seen
     * by every other holder of this bean.
     */
    public List<SaListBean> getSaList() {
        return saList;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes made through the caller's
     * reference show up in getSaList; passing null clears it.
     */
    public void setSaList(List<SaListBean> saList) {
        this.saList = saList;
    }

    /**
     * One record of the list; it is static, so it can be created without an outer
     * WodeShenqingListBean. Field names mix leading capitals with lowercase ones such as applyNo
     * and status. Where a name-based mapper fills these fields, the exact case of each name is the
     * key it matches, so renaming a field or changing its case changes which key it reads.
     */
    public static class SaListBean {

        /**
         * The seven fields from applyNo to YanShengImg are typed Object, so a value can be of any
         * type. Reading one as text or as a number needs a cast or toString plus a null check,
         * since nothing here narrows the type.
         */
        public Object applyNo;
        public Object Reason;
        public Object HeZuoXieYiImg;
        public Object SignFinishTime;
        public Object SignCreateTime;
        public Object ShopSignLink;
        public Object YanShengImg;
        /**
         * int fields cannot be null: an absent value reads as 0, so through these accessors a 0
         * cannot be told apart from a value that was never set.
         */
        public int ID;
        /**
         * String fields stay null when unset and are stored exactly as given, with no trimming or
         * format check.
         */
        public String EmployeeName;
        public String CreateTime;
        public String Lon;
        public String Lat;
        public String ShopName;
        public int EmployeeId;
        public int ProvinceID;
        public int CityID;
        public String ProvinceName;
        public String CityName;
        public String AgentName;
        public String ShopTel;
        public String ShopIdCardName;
        public String ShopIdCardNo;
        public String ShopAddress;
        /**
         * WashPrice and WashPrice2 are separate String fields with independent accessors; nothing
         * here relates one to the other or parses either of them.
         */
        public String WashPrice;
        public String WashPrice2;
        public String YingYeZhiZhaoImg;
        public String IDCardImg;
        public String IdCardBackImg;
        public String BankName;
        public String BankNo;
        public String BankFrom;
        public String HeZuoStartTime;
        public String HeZuoEndTime;
        /**
         * IsAgree and status are plain ints with no range check, so their setters accept any int
         * value, negatives included.
         */
        public int IsAgree;
        public String TouXiangImg;
        public int status;

        /**
         * Each accessor here and below reads or writes only the one field with the same name and
         * has no side effects, so the order of calls among them never matters.
         */
        public Object getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(Object applyNo) {
            this.applyNo = applyNo;
        }

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object Reason) {
            this.Reason = Reason;
        }

        public Object getHeZuoXieYiImg() {
            return HeZuoXieYiImg;
        }

        public void setHeZuoXieYiImg(Object HeZuoXieYiImg) {
            this.HeZuoXieYiImg = HeZuoXieYiImg;
        }

        public Object getSignFinishTime() {
            return SignFinishTime;
        }

        public void setSignFinishTime(Object SignFinishTime) {
            this.SignFinishTime = SignFinishTime;
        }

        public Object getSignCreateTime() {
            return SignCreateTime;
        }

        public void setSignCreateTime(Object SignCreateTime) {
            this.SignCreateTime = SignCreateTime;
        }

        public Object getShopSignLink() {
            return ShopSignLink;
        }

        public void setShopSignLink(Object ShopSignLink) {
            this.ShopSignLink = ShopSignLink;
        }

        public Object getYanShengImg() {
            return YanShengImg;
        }

        public void setYanShengImg(Object YanShengImg) {
            this.YanShengImg = YanShengImg;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getLon() {
            return Lon;
        }

        public void setLon(String Lon) {
            this.Lon = Lon;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public int getProvinceID() {
            return ProvinceID;
        }

        public void setProvinceID(int ProvinceID) {
            this.ProvinceID = ProvinceID;
        }

        public int getCityID() {
            return CityID;
        }

        public void setCityID(int CityID) {
            this.CityID = CityID;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getShopTel() {
            return ShopTel;
        }

        public void setShopTel(String ShopTel) {
            this.ShopTel = ShopTel;
        }

        public String getShopIdCardName() {
            return ShopIdCardName;
        }

        public void setShopIdCardName(String ShopIdCardName) {
            this.ShopIdCardName = ShopIdCardName;
        }

        public String getShopIdCardNo() {
            return ShopIdCardNo;
        }

        public void setShopIdCardNo(String ShopIdCardNo) {
            this.ShopIdCardNo = ShopIdCardNo;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String ShopAddress) {
            this.ShopAddress = ShopAddress;
        }

        public String getWashPrice() {
            return WashPrice;
        }

        public void setWashPrice(String WashPrice) {
            this.WashPrice = WashPrice;
        }

        public String getWashPrice2() {
            return WashPrice2;
        }

        public void setWashPrice2(String WashPrice2) {
            this.WashPrice2 = WashPrice2;
        }

        public String getYingYeZhiZhaoImg() {
            return YingYeZhiZhaoImg;
        }

        public void setYingYeZhiZhaoImg(String YingYeZhiZhaoImg) {
            this.YingYeZhiZhaoImg = YingYeZhiZhaoImg;
        }

        public String getIDCardImg() {
            return IDCardImg;
        }

        public void setIDCardImg(String IDCardImg) {
            this.IDCardImg = IDCardImg;
        }

        public String getIdCardBackImg() {
            return IdCardBackImg;
        }

        public void setIdCardBackImg(String IdCardBackImg) {
            this.IdCardBackImg = IdCardBackImg;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getBankNo() {
            return BankNo;
        }

        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getBankFrom() {
            return BankFrom;
        }

        public void setBankFrom(String BankFrom) {
            this.BankFrom = BankFrom;
        }

        public String getHeZuoStartTime() {
            return HeZuoStartTime;
        }

        public void setHeZuoStartTime(String HeZuoStartTime) {
            this.HeZuoStartTime = HeZuoStartTime;
        }

        public String getHeZuoEndTime() {
            return HeZuoEndTime;
        }

        public void setHeZuoEndTime(String HeZuoEndTime) {
            this.HeZuoEndTime = HeZuoEndTime;
        }

        public int getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(int IsAgree) {
            this.IsAgree = IsAgree;
        }

        public String getTouXiangImg() {
            return TouXiangImg;
        }

        public void setTouXiangImg(String TouXiangImg) {
            this.TouXiangImg = TouXiangImg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
