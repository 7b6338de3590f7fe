/*
 * Wraps one AuditBean record whose fields cover ids, status, reason, times, region, shop, image,
 * bank, signing and price values. Every accessor reads or writes its field directly, with no
 * conversion, validation or defaults, so missing values stay null for objects and 0 for ints. Some
 * fields are typed Object, so their values pass through uncast.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class WodeShenqingDetailBean extends BaseModel {

    /**
     * Null until set; callers must check it before reading any field of the record.
     */
    public AuditBean audit;

    public AuditBean getAudit() {
        return audit;
    }

    public void setAudit(AuditBean audit) {
        this.audit = audit;
    }

    /**
     * No constructor is declared and toString is not overridden, so printing an instance shows
     * only the class name and hash code rather than its fields.
     */
    public static class AuditBean {

        public int ID;
        public int EmployeeId;
        /**
         * A bare int; no named constants in this class say which values are valid, and it reads 0
         * when never set.
         */
        public int status;
        public String Reason;
        /**
         * Times are kept as raw strings and, unlike MsgCenterListItemBean, have no formatting
         * getter.
         */
        public String CreateTime;
        public String CityName;
        /**
         * Province and city are stored both as names and as int ids; nothing here keeps the two in
         * step.
         */
        public String ProvinceName;
        public int ProvinceID;
        public int CityID;
        public String ShopName;
        public String ShopAddress;
        public String ShopTel;
        public String HeZuoStartTime;
        public String HeZuoEndTime;
        /**
         * Typed Object, so the getter returns whatever value was set and callers must check its
         * type before casting.
         */
        public Object HeZuoXieYiImg;
        /**
         * Image fields such as this one are plain strings; nothing here checks their format.
         */
        public String IDCardImg;
        public String IdCardBackImg;
        public String TouXiangImg;
        /**
         * Coordinates are strings; numeric use needs parsing by the caller, and null or malformed
         * text is not checked here.
         */
        public String Lat;
        public String Lon;
        /**
         * AgentName and EmployeeName are separate fields, each set on its own.
         */
        public String AgentName;
        public String BackFrontImg;
        public String SignCreateTime;
        public Object SignFinishTime;
        public String BankFrom;
        public String BankName;
        public String ShopIdCardName;
        /**
         * Kept as String, so digits are stored exactly as received, including any leading zeros.
         */
        public String BankNo;
        public String ShopIdCardNo;
        /**
         * Typed Object, while SignUrl below is a String; the two fields are independent and
         * nothing here derives one from the other.
         */
        public Object ShopSignLink;
        public String EmployeeName;
        public String SignUrl;
        /**
         * Lowercase field name, while its accessors are getSignNo and setSignNo.
         */
        public Object signNo;
        /**
         * Both price fields are strings, so comparing or summing them requires parsing first.
         */
        public String WashPrice;
        public String WashPrice2;
        /**
         * Also a lowercase field; its accessors are getApplyNo and setApplyNo.
         */
        public String applyNo;
        /**
         * An int with no boolean helper, unlike hasRead in MsgCenterListItemBean; callers compare
         * the raw value themselves.
         */
        public int IsAgree;
        public String YingYeZhiZhaoImg;
        public Object YanShengImg;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Stores the time text unchanged; any formatting must happen where it is shown.
         */
        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getProvinceName() {
            return ProvinceName;
        }

        public void setProvinceName(String ProvinceName) {
            this.ProvinceName = ProvinceName;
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

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getShopAddress() {
            return ShopAddress;
        }

        public void setShopAddress(String ShopAddress) {
            this.ShopAddress = ShopAddress;
        }

        public String getShopTel() {
            return ShopTel;
        }

        public void setShopTel(String ShopTel) {
            this.ShopTel = ShopTel;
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

        public Object getHeZuoXieYiImg() {
            return HeZuoXieYiImg;
        }

        public void setHeZuoXieYiImg(Object HeZuoXieYiImg) {
            this.HeZuoXieYiImg = HeZuoXieYiImg;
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

        public String getTouXiangImg() {
            return TouXiangImg;
        }

        public void setTouXiangImg(String TouXiangImg) {
            this.TouXiangImg = TouXiangImg;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String Lat) {
            this.Lat = Lat;
        }

        public String getLon() {
            return Lon;
        }

        public void setLon(String Lon) {
            this.Lon = Lon;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getBackFrontImg() {
            return BackFrontImg;
        }

        public void setBackFrontImg(String BackFrontImg) {
            this.BackFrontImg = BackFrontImg;
        }

        public String getSignCreateTime() {
            return SignCreateTime;
        }

        public void setSignCreateTime(String SignCreateTime) {
            this.SignCreateTime = SignCreateTime;
        }

        /**
         * Returns Object because the field is untyped; a caller expecting a String must check and
         * cast.
         */
        public Object getSignFinishTime() {
            return SignFinishTime;
        }

        public void setSignFinishTime(Object SignFinishTime) {
            this.SignFinishTime = SignFinishTime;
        }

        public String getBankFrom() {
            return BankFrom;
        }

        public void setBankFrom(String BankFrom) {
            this.BankFrom = BankFrom;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getShopIdCardName() {
            return ShopIdCardName;
        }

        public void setShopIdCardName(String ShopIdCardName) {
            this.ShopIdCardName = ShopIdCardName;
        }

        public String getBankNo() {
            return BankNo;
        }

        /**
         * Stores the value as given, without trimming or checking digits.
         */
        public void setBankNo(String BankNo) {
            this.BankNo = BankNo;
        }

        public String getShopIdCardNo() {
            return ShopIdCardNo;
        }

        public void setShopIdCardNo(String ShopIdCardNo) {
            this.ShopIdCardNo = ShopIdCardNo;
        }

        public Object getShopSignLink() {
            return ShopSignLink;
        }

        public void setShopSignLink(Object ShopSignLink) {
            this.ShopSignLink = ShopSignLink;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getSignUrl() {
            return SignUrl;
        }

        public void setSignUrl(String SignUrl) {
            this.SignUrl = SignUrl;
        }

        public Object getSignNo() {
            return signNo;
        }

        public void setSignNo(Object signNo) {
            this.signNo = signNo;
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

        /**
         * Independent of WashPrice; neither setter reads or changes the other.
         */
        public void setWashPrice2(String WashPrice2) {
            this.WashPrice2 = WashPrice2;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        /**
         * Returns the raw int; any meaning of particular values lies with the caller.
         */
        public int getIsAgree() {
            return IsAgree;
        }

        public void setIsAgree(int IsAgree) {
            this.IsAgree = IsAgree;
        }

        public String getYingYeZhiZhaoImg() {
            return YingYeZhiZhaoImg;
        }

        public void setYingYeZhiZhaoImg(String YingYeZhiZhaoImg) {
            this.YingYeZhiZhaoImg = YingYeZhiZhaoImg;
        }

        public Object getYanShengImg() {
            return YanShengImg;
        }

        /**
         * The setter accepts any object, so the stored type can differ between calls.
         */
        public void setYanShengImg(Object YanShengImg) {
            this.YanShengImg = YanShengImg;
        }
    }
}
