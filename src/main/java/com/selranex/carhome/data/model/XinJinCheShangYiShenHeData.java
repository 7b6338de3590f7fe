/*
 * Holds a response made of an integer Code, a String Msg and a list of DataBean records. Each
 * DataBean is a flat set of String, int and Object fields. Every field is public and also has a
 * plain getter and setter, so code that writes the field directly and code that calls the setter
 * change the same value. No method here checks, converts or copies data: whatever is assigned is
 * returned as it is, null included.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Extends BaseModel. The three fields below have no initialisers, so on a new instance Code is 0
 * and Msg and Data are null until something assigns them.
 */
public class XinJinCheShangYiShenHeData extends BaseModel {

    /**
     * Code is an int here, so callers compare it numerically. XingZhengShenPiInfo keeps its code
     * as a String instead, so the two envelopes cannot be checked the same way.
     */
    public int Code;
    public String Msg;
    /**
     * Data may be null or empty. getData returns the same list object stored here, so any change
     * made through the returned list is seen by every holder of this instance.
     */
    public List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean is a static nested class, so it can be created without an enclosing response. Its
     * fields have no initialisers either: ints start at 0 and references start at null.
     */
    public static class DataBean {

        /**
         * CreateDate is kept as a String, not a date type, so any parsing, formatting or sorting
         * by date is left to the caller.
         */
        public String CreateDate;
        public int CreateUserId;
        public String CreateUserName;
        /**
         * DeleteMark and IsAudited are plain ints with no range check. This class gives no meaning
         * to any particular value, and an unset field reads 0.
         */
        public int DeleteMark;
        /**
         * ID defaults to 0, so a record whose ID was never assigned cannot be told apart from one
         * whose ID is really 0.
         */
        public int ID;
        public int IsAudited;
        public String SP_Name;
        /**
         * Three parallel groups follow, numbered 1 to 3, each made of SP_AccountBank,
         * SP_AccountName and SP_Account. No code ties the groups together, so group 1 may be
         * filled while groups 2 and 3 stay null.
         */
        public String SP_AccountBank1;
        public String SP_AccountName1;
        public String SP_Account1;
        public String SP_AccountBank2;
        public String SP_AccountName2;
        public String SP_Account2;
        public String SP_AccountBank3;
        public String SP_AccountName3;
        public String SP_Account3;
        /**
         * BankCard1 to BankCard3 are separate Strings. No code here links them to the numbered
         * SP_Account groups above, so keeping them consistent is up to whoever sets them.
         */
        public String BankCard1;
        public String BankCard2;
        public String BankCard3;
        public String DealerCharge;
        public String DealerChargeTel;
        /**
         * A field typed Object, like this one and the others below, accepts a value of any type. A
         * reader must test the runtime type with instanceof before casting, or the cast can throw
         * ClassCastException.
         */
        public Object DealerChargeIdCardImg;
        public Object SP_Assess;
        public Object GPS;
        public Object SP_Other;
        public String DealerImg;
        public Object MenTouImg;
        /**
         * ProvinceId, CityId and AreaId are Object rather than int. Unlike ID they have no numeric
         * default and stay null until assigned.
         */
        public Object ProvinceId;
        public Object CityId;
        public Object AreaId;
        public String AgentName;
        public Object SP_ManaPrice;
        public Object SP_ChargerId;
        public Object SP_ChargerName;
        public Object ShopFanLiId;
        public Object ShopName;
        /**
         * The Review, Modify, Delete and Audit groups below each combine an id with a name and/or
         * a date, all typed Object. None is forced to a specific type, so each needs a type check
         * before use.
         */
        public Object ReviewUserId;
        public Object ReviewUserName;
        public Object ReviewDate;
        public Object ModifyUserId;
        public Object ModifyUserName;
        public Object ModifyDate;
        public Object DeleteUserId;
        public Object DeleteDate;
        public Object AuditUserId;
        public Object AuditUserName;
        public Object AuditDate;
        /**
         * ReturnReason and AreaName are Object as well, even though they are read through getters
         * returning Object. Callers that expect text must check the type before treating either as
         * a String.
         */
        public Object ReturnReason;
        public Object AreaName;

        /**
         * Every getter and setter below only returns or assigns the field of the same name, with
         * no null check, copy or conversion. For example, setIsAudited(5) stores 5 unchanged.
         */
        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(int CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public int getDeleteMark() {
            return DeleteMark;
        }

        public void setDeleteMark(int DeleteMark) {
            this.DeleteMark = DeleteMark;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getIsAudited() {
            return IsAudited;
        }

        public void setIsAudited(int IsAudited) {
            this.IsAudited = IsAudited;
        }

        public String getSP_Name() {
            return SP_Name;
        }

        public void setSP_Name(String SP_Name) {
            this.SP_Name = SP_Name;
        }

        public String getSP_AccountBank1() {
            return SP_AccountBank1;
        }

        public void setSP_AccountBank1(String SP_AccountBank1) {
            this.SP_AccountBank1 = SP_AccountBank1;
        }

        public String getSP_AccountName1() {
            return SP_AccountName1;
        }

        public void setSP_AccountName1(String SP_AccountName1) {
            this.SP_AccountName1 = SP_AccountName1;
        }

        public String getSP_Account1() {
            return SP_Account1;
        }

        public void setSP_Account1(String SP_Account1) {
            this.SP_Account1 = SP_Account1;
        }

        public String getSP_AccountBank2() {
            return SP_AccountBank2;
        }

        public void setSP_AccountBank2(String SP_AccountBank2) {
            this.SP_AccountBank2 = SP_AccountBank2;
        }

        public String getSP_AccountName2() {
            return SP_AccountName2;
        }

        public void setSP_AccountName2(String SP_AccountName2) {
            this.SP_AccountName2 = SP_AccountName2;
        }

        public String getSP_Account2() {
            return SP_Account2;
        }

        public void setSP_Account2(String SP_Account2) {
            this.SP_Account2 = SP_Account2;
        }

        public String getSP_AccountBank3() {
            return SP_AccountBank3;
        }

        public void setSP_AccountBank3(String SP_AccountBank3) {
            this.SP_AccountBank3 = SP_AccountBank3;
        }

        public String getSP_AccountName3() {
            return SP_AccountName3;
        }

        public void setSP_AccountName3(String SP_AccountName3) {
            this.SP_AccountName3 = SP_AccountName3;
        }

        public String getSP_Account3() {
            return SP_Account3;
        }

        public void setSP_Account3(String SP_Account3) {
            this.SP_Account3 = SP_Account3;
        }

        public String getBankCard1() {
            return BankCard1;
        }

        public void setBankCard1(String BankCard1) {
            this.BankCard1 = BankCard1;
        }

        public String getBankCard2() {
            return BankCard2;
        }

        public void setBankCard2(String BankCard2) {
            this.BankCard2 = BankCard2;
        }

        public String getBankCard3() {
            return BankCard3;
        }

        public void setBankCard3(String BankCard3) {
            this.BankCard3 = BankCard3;
        }

        public String getDealerCharge() {
            return DealerCharge;
        }

        public void setDealerCharge(String DealerCharge) {
            this.DealerCharge = DealerCharge;
        }

        public String getDealerChargeTel() {
            return DealerChargeTel;
        }

        public void setDealerChargeTel(String DealerChargeTel) {
            this.DealerChargeTel = DealerChargeTel;
        }

        /**
         * Returns Object, so the caller gets whatever was stored and must cast it after checking
         * its type.
         */
        public Object getDealerChargeIdCardImg() {
            return DealerChargeIdCardImg;
        }

        public void setDealerChargeIdCardImg(Object DealerChargeIdCardImg) {
            this.DealerChargeIdCardImg = DealerChargeIdCardImg;
        }

        public Object getSP_Assess() {
            return SP_Assess;
        }

        public void setSP_Assess(Object SP_Assess) {
            this.SP_Assess = SP_Assess;
        }

        public Object getGPS() {
            return GPS;
        }

        public void setGPS(Object GPS) {
            this.GPS = GPS;
        }

        public Object getSP_Other() {
            return SP_Other;
        }

        public void setSP_Other(Object SP_Other) {
            this.SP_Other = SP_Other;
        }

        public String getDealerImg() {
            return DealerImg;
        }

        public void setDealerImg(String DealerImg) {
            this.DealerImg = DealerImg;
        }

        public Object getMenTouImg() {
            return MenTouImg;
        }

        public void setMenTouImg(Object MenTouImg) {
            this.MenTouImg = MenTouImg;
        }

        public Object getProvinceId() {
            return ProvinceId;
        }

        public void setProvinceId(Object ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public Object getCityId() {
            return CityId;
        }

        public void setCityId(Object CityId) {
            this.CityId = CityId;
        }

        public Object getAreaId() {
            return AreaId;
        }

        public void setAreaId(Object AreaId) {
            this.AreaId = AreaId;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public Object getSP_ManaPrice() {
            return SP_ManaPrice;
        }

        public void setSP_ManaPrice(Object SP_ManaPrice) {
            this.SP_ManaPrice = SP_ManaPrice;
        }

        public Object getSP_ChargerId() {
            return SP_ChargerId;
        }

        public void setSP_ChargerId(Object SP_ChargerId) {
            this.SP_ChargerId = SP_ChargerId;
        }

        public Object getSP_ChargerName() {
            return SP_ChargerName;
        }

        public void setSP_ChargerName(Object SP_ChargerName) {
            this.SP_ChargerName = SP_ChargerName;
        }

        public Object getShopFanLiId() {
            return ShopFanLiId;
        }

        public void setShopFanLiId(Object ShopFanLiId) {
            this.ShopFanLiId = ShopFanLiId;
        }

        public Object getShopName() {
            return ShopName;
        }

        public void setShopName(Object ShopName) {
            this.ShopName = ShopName;
        }

        public Object getReviewUserId() {
            return ReviewUserId;
        }

        public void setReviewUserId(Object ReviewUserId) {
            this.ReviewUserId = ReviewUserId;
        }

        public Object getReviewUserName() {
            return ReviewUserName;
        }

        public void setReviewUserName(Object ReviewUserName) {
            this.ReviewUserName = ReviewUserName;
        }

        public Object getReviewDate() {
            return ReviewDate;
        }

        public void setReviewDate(Object ReviewDate) {
            this.ReviewDate = ReviewDate;
        }

        public Object getModifyUserId() {
            return ModifyUserId;
        }

        public void setModifyUserId(Object ModifyUserId) {
            this.ModifyUserId = ModifyUserId;
        }

        public Object getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(Object ModifyUserName) {
            this.ModifyUserName = ModifyUserName;
        }

        public Object getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(Object ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public Object getDeleteUserId() {
            return DeleteUserId;
        }

        public void setDeleteUserId(Object DeleteUserId) {
            this.DeleteUserId = DeleteUserId;
        }

        public Object getDeleteDate() {
            return DeleteDate;
        }

        public void setDeleteDate(Object DeleteDate) {
            this.DeleteDate = DeleteDate;
        }

        public Object getAuditUserId() {
            return AuditUserId;
        }

        public void setAuditUserId(Object AuditUserId) {
            this.AuditUserId = AuditUserId;
        }

        public Object getAuditUserName() {
            return AuditUserName;
        }

        public void setAuditUserName(Object AuditUserName) {
            this.AuditUserName = AuditUserName;
        }

        public Object getAuditDate() {
            return AuditDate;
        }

        public void setAuditDate(Object AuditDate) {
            this.AuditDate = AuditDate;
        }

        public Object getReturnReason() {
            return ReturnReason;
        }

        public void setReturnReason(Object ReturnReason) {
            this.ReturnReason = ReturnReason;
        }

        /**
         * This is the last accessor pair. Adding a field means adding it above and, if accessor
         * access is wanted, a matching getter and setter here, since nothing generates them.
         */
        public Object getAreaName() {
            return AreaName;
        }

        public void setAreaName(Object AreaName) {
            this.AreaName = AreaName;
        }
    }
}
