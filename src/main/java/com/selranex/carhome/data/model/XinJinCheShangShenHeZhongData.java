/*
 * Models a list reply: a text Msg and an int Code sit beside Data, a list of DataBean rows that
 * each carry many values. Rows are read by getting Data and indexing it, and the list is null
 * until setData is called. Row values are a mix of int, String and Object, so how a caller reads
 * one depends on the declared type of its field.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class XinJinCheShangShenHeZhongData extends BaseModel {

    public String Msg;
    /**
     * Code is a primitive int and reads 0 until set, so an unset code cannot be told apart from a
     * returned 0.
     */
    public int Code;
    public List<DataBean> Data;

    public String getMsg() {
        return Msg;
    }

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored list reference, not a copy; removing or adding rows through it changes
     * this object's Data.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Stores the given list as is, so the caller and this object share it afterwards, and null is
     * accepted.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean is a static nested class, so rows are built on their own and the outer object only
     * points to them through Data.
     */
    public static class DataBean {
        /**
         * ID is one of only four int fields in a row, along with IsAudited, CreateUserId and
         * DeleteMark; these read 0 until set, while all other fields read null.
         */
        public int ID;
        /**
         * The numbered account values are separate fields: SP_Account, SP_AccountName,
         * SP_AccountBank and BankCard each have copies 1 to 3, with no list behind them, so
         * supporting a fourth set needs new fields and accessors.
         */
        public String SP_Account1;
        public String SP_Account2;
        /**
         * Fields typed Object accept any value; a reader has to check the type with instanceof
         * before casting, because a cast to the wrong type throws ClassCastException.
         */
        public Object SP_Other;
        public Object SP_ChargerId;
        public Object SP_ChargerName;
        public Object SP_Assess;
        public Object GPS;
        /**
         * CreateDate is typed String, whereas ModifyDate, ReviewDate, AuditDate and DeleteDate are
         * typed Object, so one piece of handling code cannot serve all of them without a type
         * check.
         */
        public String CreateDate;
        public String DealerImg;
        public String BankCard1;
        public String SP_Name;
        public Object AreaName;
        public Object SP_ManaPrice;
        public Object AreaId;
        /**
         * IsAudited accepts any int value; the class does not restrict it to a fixed set of
         * values.
         */
        public int IsAudited;
        /**
         * CreateUserId is an int, but ModifyUserId, ReviewUserId, AuditUserId and DeleteUserId are
         * Object, so these ids must be read and compared in different ways.
         */
        public int CreateUserId;
        public Object ModifyDate;
        public Object ReturnReason;
        /**
         * Field order does not follow the numbering: SP_AccountName1 is declared here, while
         * SP_AccountName2 and SP_AccountName3 come a few lines later.
         */
        public String SP_AccountName1;
        public String SP_AccountBank1;
        /**
         * DeleteMark is an int with no range check, so any value stored through the field or its
         * setter is kept.
         */
        public int DeleteMark;
        public String SP_AccountName2;
        public String SP_AccountName3;
        public String BankCard2;
        public String BankCard3;
        public String SP_Account3;
        public String SP_AccountBank2;
        public String CreateUserName;
        public String AgentName;
        public Object ReviewUserId;
        public Object MenTouImg;
        public String DealerChargeTel;
        public Object ModifyUserId;
        public Object DealerChargeIdCardImg;
        public Object ProvinceId;
        public Object ModifyUserName;
        public Object ReviewUserName;
        /**
         * DealerCharge and DealerChargeTel are Strings, but DealerChargeIdCardImg is an Object, so
         * related values do not share a type.
         */
        public String DealerCharge;
        public Object CityId;
        public String SP_AccountBank3;
        public Object ReviewDate;
        public Object AuditDate;
        public Object DeleteUserId;
        public Object AuditUserId;
        public Object DeleteDate;
        public Object AuditUserName;
        /**
         * ShopFanLiId and ShopName are both typed Object, so even the name field needs a type
         * check before it is used as text.
         */
        public Object ShopFanLiId;
        public Object ShopName;

        /**
         * Each getter returns its field exactly as stored, with no defaulting, so callers must
         * handle 0 for ints and null for the rest.
         */
        public int getID() {
            return ID;
        }

        public String getSP_Account1() {
            return SP_Account1;
        }

        public String getSP_Account2() {
            return SP_Account2;
        }

        /**
         * This getter's return type is Object, so callers get no compile-time type and have to
         * cast the result themselves.
         */
        public Object getSP_Other() {
            return SP_Other;
        }

        public Object getSP_ChargerId() {
            return SP_ChargerId;
        }

        public Object getSP_ChargerName() {
            return SP_ChargerName;
        }

        public Object getSP_Assess() {
            return SP_Assess;
        }

        public Object getGPS() {
            return GPS;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getDealerImg() {
            return DealerImg;
        }

        public String getBankCard1() {
            return BankCard1;
        }

        public String getSP_Name() {
            return SP_Name;
        }

        public Object getAreaName() {
            return AreaName;
        }

        public Object getSP_ManaPrice() {
            return SP_ManaPrice;
        }

        public Object getAreaId() {
            return AreaId;
        }

        public int getIsAudited() {
            return IsAudited;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public Object getModifyDate() {
            return ModifyDate;
        }

        public Object getReturnReason() {
            return ReturnReason;
        }

        public String getSP_AccountName1() {
            return SP_AccountName1;
        }

        public String getSP_AccountBank1() {
            return SP_AccountBank1;
        }

        public int getDeleteMark() {
            return DeleteMark;
        }

        public String getSP_AccountName2() {
            return SP_AccountName2;
        }

        public String getSP_AccountName3() {
            return SP_AccountName3;
        }

        public String getBankCard2() {
            return BankCard2;
        }

        public String getBankCard3() {
            return BankCard3;
        }

        public String getSP_Account3() {
            return SP_Account3;
        }

        public String getSP_AccountBank2() {
            return SP_AccountBank2;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public Object getReviewUserId() {
            return ReviewUserId;
        }

        public Object getMenTouImg() {
            return MenTouImg;
        }

        public String getDealerChargeTel() {
            return DealerChargeTel;
        }

        public Object getModifyUserId() {
            return ModifyUserId;
        }

        public Object getDealerChargeIdCardImg() {
            return DealerChargeIdCardImg;
        }

        public Object getProvinceId() {
            return ProvinceId;
        }

        public Object getModifyUserName() {
            return ModifyUserName;
        }

        public Object getReviewUserName() {
            return ReviewUserName;
        }

        public String getDealerCharge() {
            return DealerCharge;
        }

        public Object getCityId() {
            return CityId;
        }

        public String getSP_AccountBank3() {
            return SP_AccountBank3;
        }

        public Object getReviewDate() {
            return ReviewDate;
        }

        public Object getAuditDate() {
            return AuditDate;
        }

        public Object getDeleteUserId() {
            return DeleteUserId;
        }

        public Object getAuditUserId() {
            return AuditUserId;
        }

        public Object getDeleteDate() {
            return DeleteDate;
        }

        public Object getAuditUserName() {
            return AuditUserName;
        }

        public Object getShopFanLiId() {
            return ShopFanLiId;
        }

        public Object getShopName() {
            return ShopName;
        }

        /**
         * In the row setters the parameter has the same name as its field, so the this qualifier
         * is what makes the assignment reach the field instead of reassigning the parameter.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public void setSP_Account1(String SP_Account1) {
            this.SP_Account1 = SP_Account1;
        }

        public void setSP_Account2(String SP_Account2) {
            this.SP_Account2 = SP_Account2;
        }

        /**
         * Any object can be passed here, for example an Integer or a String, and it is stored with
         * no type restriction.
         */
        public void setSP_Other(Object SP_Other) {
            this.SP_Other = SP_Other;
        }

        public void setSP_ChargerId(Object SP_ChargerId) {
            this.SP_ChargerId = SP_ChargerId;
        }

        public void setSP_ChargerName(Object SP_ChargerName) {
            this.SP_ChargerName = SP_ChargerName;
        }

        public void setSP_Assess(Object SP_Assess) {
            this.SP_Assess = SP_Assess;
        }

        public void setGPS(Object GPS) {
            this.GPS = GPS;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public void setDealerImg(String DealerImg) {
            this.DealerImg = DealerImg;
        }

        public void setBankCard1(String BankCard1) {
            this.BankCard1 = BankCard1;
        }

        public void setSP_Name(String SP_Name) {
            this.SP_Name = SP_Name;
        }

        public void setAreaName(Object AreaName) {
            this.AreaName = AreaName;
        }

        public void setSP_ManaPrice(Object SP_ManaPrice) {
            this.SP_ManaPrice = SP_ManaPrice;
        }

        public void setAreaId(Object AreaId) {
            this.AreaId = AreaId;
        }

        /**
         * Stores any int unchecked, so values outside whatever set callers expect are kept as
         * given.
         */
        public void setIsAudited(int IsAudited) {
            this.IsAudited = IsAudited;
        }

        public void setCreateUserId(int CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public void setModifyDate(Object ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public void setReturnReason(Object ReturnReason) {
            this.ReturnReason = ReturnReason;
        }

        public void setSP_AccountName1(String SP_AccountName1) {
            this.SP_AccountName1 = SP_AccountName1;
        }

        public void setSP_AccountBank1(String SP_AccountBank1) {
            this.SP_AccountBank1 = SP_AccountBank1;
        }

        /**
         * Stores the int as given; the class attaches no meaning or check to particular values.
         */
        public void setDeleteMark(int DeleteMark) {
            this.DeleteMark = DeleteMark;
        }

        public void setSP_AccountName2(String SP_AccountName2) {
            this.SP_AccountName2 = SP_AccountName2;
        }

        public void setSP_AccountName3(String SP_AccountName3) {
            this.SP_AccountName3 = SP_AccountName3;
        }

        public void setBankCard2(String BankCard2) {
            this.BankCard2 = BankCard2;
        }

        public void setBankCard3(String BankCard3) {
            this.BankCard3 = BankCard3;
        }

        public void setSP_Account3(String SP_Account3) {
            this.SP_Account3 = SP_Account3;
        }

        public void setSP_AccountBank2(String SP_AccountBank2) {
            this.SP_AccountBank2 = SP_AccountBank2;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public void setReviewUserId(Object ReviewUserId) {
            this.ReviewUserId = ReviewUserId;
        }

        public void setMenTouImg(Object MenTouImg) {
            this.MenTouImg = MenTouImg;
        }

        public void setDealerChargeTel(String DealerChargeTel) {
            this.DealerChargeTel = DealerChargeTel;
        }

        public void setModifyUserId(Object ModifyUserId) {
            this.ModifyUserId = ModifyUserId;
        }

        public void setDealerChargeIdCardImg(Object DealerChargeIdCardImg) {
            this.DealerChargeIdCardImg = DealerChargeIdCardImg;
        }

        public void setProvinceId(Object ProvinceId) {
            this.ProvinceId = ProvinceId;
        }

        public void setModifyUserName(Object ModifyUserName) {
            this.ModifyUserName = ModifyUserName;
        }

        public void setReviewUserName(Object ReviewUserName) {
            this.ReviewUserName = ReviewUserName;
        }

        public void setDealerCharge(String DealerCharge) {
            this.DealerCharge = DealerCharge;
        }

        public void setCityId(Object CityId) {
            this.CityId = CityId;
        }

        public void setSP_AccountBank3(String SP_AccountBank3) {
            this.SP_AccountBank3 = SP_AccountBank3;
        }

        public void setReviewDate(Object ReviewDate) {
            this.ReviewDate = ReviewDate;
        }

        public void setAuditDate(Object AuditDate) {
            this.AuditDate = AuditDate;
        }

        public void setDeleteUserId(Object DeleteUserId) {
            this.DeleteUserId = DeleteUserId;
        }

        public void setAuditUserId(Object AuditUserId) {
            this.AuditUserId = AuditUserId;
        }

        public void setDeleteDate(Object DeleteDate) {
            this.DeleteDate = DeleteDate;
        }

        public void setAuditUserName(Object AuditUserName) {
            this.AuditUserName = AuditUserName;
        }

        public void setShopFanLiId(Object ShopFanLiId) {
            this.ShopFanLiId = ShopFanLiId;
        }

        public void setShopName(Object ShopName) {
            this.ShopName = ShopName;
        }
    }
}
