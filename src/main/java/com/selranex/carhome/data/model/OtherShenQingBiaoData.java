/*
 * Holds a response envelope made of an int Code, a Msg string and a list of DataBean records,
 * where each record is a flat set of public fields with matching getters and setters. Nothing here
 * computes, validates or converts: each accessor reads or writes exactly one field, and the public
 * fields can just as well be read or assigned directly, skipping the accessors. Values never set
 * keep Java defaults, so an int reads 0 and a String, Object or List reads null. Fields typed
 * Object accept any value, so readers must check the runtime type before casting.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * All members are public and mutable with no synchronization, so an instance shared between
 * threads needs outside locking around reads and writes.
 */
public class OtherShenQingBiaoData extends BaseModel {

    /**
     * Code is a primitive int, so a value that was never set cannot be told apart from 0; any
     * meaning given to particular codes lives in the callers, not in this class.
     */
    public int Code;
    /**
     * Msg stays null until assigned; concatenating it gives the text "null", while calling a
     * method on it throws NullPointerException.
     */
    public String Msg;
    /**
     * Data is null until assigned, which is not the same as an empty list: a for-each loop over
     * null throws, so callers check for null before walking the records.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's Data as well.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Keeps the passed reference as it is, so later changes the caller makes to that list show up
     * here; passing null clears the records.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer OtherShenQingBiaoData
     * instance and holds no reference to one. It declares no constructor, so the implicit
     * no-argument one is the only way to build it.
     */
    public static class DataBean {

        /**
         * Fields fall into loose groups by prefix (Customer, DanBaoRen, Mate, Urgent1 and Urgent2)
         * plus numbered slots such as DaBen1 to DaBen4. Each field is independent, and nothing
         * enforces that a group is filled together.
         */
        public String AgentName;
        /**
         * One of exactly six int fields in DataBean, alongside CreateUserId,
         * CustomerJuZhuNianXian, Id, ShopId and State. Each reads 0 when unset, so a stored 0
         * looks the same as a missing value.
         */
        public int ApplySourceCode;
        public String CarBagType;
        public String CarType;
        /**
         * Dates such as ChuChangDate, CreateDate, CustomerBirthDay and GuaPaiDate are plain
         * Strings with no format check. Sorting them as text matches time order only if every
         * value uses one fixed-width pattern; for example, "2019-3-5" sorts after "2019-10-01"
         * because '3' is greater than '1'.
         */
        public String ChuChangDate;
        public String CreateDate;
        public int CreateUserId;
        public String CreateUserName;
        /**
         * Declared as Object while the neighbouring CustomerBankCard is a String. To read it as
         * text, use an instanceof check or String.valueOf, since a direct cast throws
         * ClassCastException for any other runtime type.
         */
        public Object CustomerBank;
        public String CustomerBankCard;
        public String CustomerBankCardBack;
        public Object CustomerBankNum;
        public Object CustomerBankTel;
        public String CustomerBirthDay;
        public String CustomerCompany;
        public String CustomerCompanyAddress;
        public String CustomerDriveLicenseNo;
        public Object CustomerDriverCard;
        public Object CustomerDriverCardRight;
        public String CustomerFaZhengJiGuan;
        public String CustomerHouseStutas;
        public String CustomerHuJiAddress;
        public String CustomerIdCardImgBack;
        public String CustomerIdCardImgFront;
        public String CustomerIdCardValidityDay;
        public String CustomerJuZhuAddress;
        /**
         * A whole-number int, so fractional values cannot be held here, unlike CustomerWorkAge,
         * which is stored as a String and may carry any text.
         */
        public int CustomerJuZhuNianXian;
        public String CustomerMarriage;
        public String CustomerName;
        public Object CustomerNation;
        public String CustomerPaperNum;
        public String CustomerPaperType;
        public String CustomerSex;
        public String CustomerShouRuLaiYuan;
        /**
         * Money is kept as a String, so sums or comparisons need parsing first; comparing the raw
         * text puts "900" after "1000", because '9' sorts above '1'.
         */
        public String CustomerShuiHouMoney;
        public String CustomerTel;
        public String CustomerWorkAge;
        public String CustomerXueLi;
        /**
         * DaBen1 to DaBen4 are four separate Object slots rather than a list, so code that handles
         * all of them must name each one, and adding a fifth means a new field plus its getter and
         * setter.
         */
        public Object DaBen1;
        public Object DaBen2;
        public Object DaBen3;
        public Object DaBen4;
        public Object DaTouZhao;
        /**
         * Every DanBaoRen field from here through DanBaoRenTel is typed Object, including Name,
         * Sex and Tel, which the Customer group keeps as String. Code that handles both groups
         * therefore has to convert the DanBaoRen values before any shared String handling.
         */
        public Object DanBaoRenBirthDay;
        public Object DanBaoRenCompany;
        public Object DanBaoRenCompanyAddress;
        public Object DanBaoRenCompanyTel;
        public Object DanBaoRenFaZhengJiGuan;
        public Object DanBaoRenHouseStutas;
        public Object DanBaoRenHuJiAddress;
        public Object DanBaoRenIdCarValidutyDay;
        public Object DanBaoRenIdCardImgBack;
        public Object DanBaoRenIdCardImgFront;
        public Object DanBaoRenJuZhuAddress;
        public Object DanBaoRenMarriage;
        public Object DanBaoRenName;
        public Object DanBaoRenPaperNum;
        public Object DanBaoRenPaperType;
        public Object DanBaoRenSex;
        public Object DanBaoRenShuiHouMoney;
        public Object DanBaoRenTel;
        /**
         * DengJiZhengShu1 to DengJiZhengShu5 follow the same numbered-slot pattern as DaBen1 to
         * DaBen4, with five Object slots instead of four.
         */
        public Object DengJiZhengShu1;
        public Object DengJiZhengShu2;
        public Object DengJiZhengShu3;
        public Object DengJiZhengShu4;
        public Object DengJiZhengShu5;
        public String GuaPaiDate;
        /**
         * Id is an int, so a record whose Id was never set reads 0, and a lookup for key 0 would
         * match it.
         */
        public int Id;
        public Object Income;
        /**
         * All Mate fields are Strings, unlike the DanBaoRen group, and nothing ties them to the
         * Customer fields beyond sitting in the same record.
         */
        public String MateCompany;
        public String MateCompanyAddress;
        public String MateJuZhuAddress;
        public String MateName;
        public String MatePaperNum;
        public String MatePaperType;
        public String MateTel;
        public Object ProductSource;
        /**
         * Held as plain text; nothing in this class builds or reads any image from it.
         */
        public String QRCode;
        public String QuDao;
        /**
         * Reason and Remark are Object-typed, so showing either one as text goes through a type
         * check or String.valueOf, the same as the other Object fields.
         */
        public Object Reason;
        public Object Remark;
        /**
         * ShopId and State are ints that default to 0; no range or allowed set of values is
         * checked when they are assigned.
         */
        public int ShopId;
        public int State;
        public Object UniqueMark;
        /**
         * The two contacts are stored as fixed, parallel triples (Name, Relation, Tel) with
         * suffixes 1 and 2. Each setter touches only one field, so keeping a triple consistent,
         * such as clearing all three together, is up to the caller.
         */
        public String Urgent1Name;
        public String Urgent1Relation;
        public String Urgent1Tel;
        public String Urgent2Name;
        public String Urgent2Relation;
        public String Urgent2Tel;
        public Object XingShiZheng;
        /**
         * Another amount kept as text; a caller needing a number must parse it and handle
         * NumberFormatException for empty or non-numeric content.
         */
        public String YiXiangRongZiMoney;
        public Object ZhengXinImg1;
        public Object ZhengXinImg2;
        public String ZiFang;

        /**
         * The accessors below map one-to-one onto the fields above, named get or set plus the
         * field name, and add no logic; a getter on an unset field returns that field's default.
         */
        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public int getApplySourceCode() {
            return ApplySourceCode;
        }

        public void setApplySourceCode(int ApplySourceCode) {
            this.ApplySourceCode = ApplySourceCode;
        }

        public String getCarBagType() {
            return CarBagType;
        }

        public void setCarBagType(String CarBagType) {
            this.CarBagType = CarBagType;
        }

        public String getCarType() {
            return CarType;
        }

        public void setCarType(String CarType) {
            this.CarType = CarType;
        }

        public String getChuChangDate() {
            return ChuChangDate;
        }

        public void setChuChangDate(String ChuChangDate) {
            this.ChuChangDate = ChuChangDate;
        }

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

        /**
         * The return type follows the field's Object type, so callers cast the result; the same
         * holds for every Object-typed getter in this class.
         */
        public Object getCustomerBank() {
            return CustomerBank;
        }

        /**
         * Accepts any object, so a value of an unexpected type is stored without complaint and
         * fails only later, where a reader casts it.
         */
        public void setCustomerBank(Object CustomerBank) {
            this.CustomerBank = CustomerBank;
        }

        public String getCustomerBankCard() {
            return CustomerBankCard;
        }

        public void setCustomerBankCard(String CustomerBankCard) {
            this.CustomerBankCard = CustomerBankCard;
        }

        public String getCustomerBankCardBack() {
            return CustomerBankCardBack;
        }

        public void setCustomerBankCardBack(String CustomerBankCardBack) {
            this.CustomerBankCardBack = CustomerBankCardBack;
        }

        public Object getCustomerBankNum() {
            return CustomerBankNum;
        }

        public void setCustomerBankNum(Object CustomerBankNum) {
            this.CustomerBankNum = CustomerBankNum;
        }

        public Object getCustomerBankTel() {
            return CustomerBankTel;
        }

        public void setCustomerBankTel(Object CustomerBankTel) {
            this.CustomerBankTel = CustomerBankTel;
        }

        public String getCustomerBirthDay() {
            return CustomerBirthDay;
        }

        public void setCustomerBirthDay(String CustomerBirthDay) {
            this.CustomerBirthDay = CustomerBirthDay;
        }

        public String getCustomerCompany() {
            return CustomerCompany;
        }

        public void setCustomerCompany(String CustomerCompany) {
            this.CustomerCompany = CustomerCompany;
        }

        public String getCustomerCompanyAddress() {
            return CustomerCompanyAddress;
        }

        public void setCustomerCompanyAddress(String CustomerCompanyAddress) {
            this.CustomerCompanyAddress = CustomerCompanyAddress;
        }

        public String getCustomerDriveLicenseNo() {
            return CustomerDriveLicenseNo;
        }

        public void setCustomerDriveLicenseNo(String CustomerDriveLicenseNo) {
            this.CustomerDriveLicenseNo = CustomerDriveLicenseNo;
        }

        public Object getCustomerDriverCard() {
            return CustomerDriverCard;
        }

        public void setCustomerDriverCard(Object CustomerDriverCard) {
            this.CustomerDriverCard = CustomerDriverCard;
        }

        public Object getCustomerDriverCardRight() {
            return CustomerDriverCardRight;
        }

        public void setCustomerDriverCardRight(Object CustomerDriverCardRight) {
            this.CustomerDriverCardRight = CustomerDriverCardRight;
        }

        public String getCustomerFaZhengJiGuan() {
            return CustomerFaZhengJiGuan;
        }

        public void setCustomerFaZhengJiGuan(String CustomerFaZhengJiGuan) {
            this.CustomerFaZhengJiGuan = CustomerFaZhengJiGuan;
        }

        public String getCustomerHouseStutas() {
            return CustomerHouseStutas;
        }

        public void setCustomerHouseStutas(String CustomerHouseStutas) {
            this.CustomerHouseStutas = CustomerHouseStutas;
        }

        public String getCustomerHuJiAddress() {
            return CustomerHuJiAddress;
        }

        public void setCustomerHuJiAddress(String CustomerHuJiAddress) {
            this.CustomerHuJiAddress = CustomerHuJiAddress;
        }

        public String getCustomerIdCardImgBack() {
            return CustomerIdCardImgBack;
        }

        public void setCustomerIdCardImgBack(String CustomerIdCardImgBack) {
            this.CustomerIdCardImgBack = CustomerIdCardImgBack;
        }

        public String getCustomerIdCardImgFront() {
            return CustomerIdCardImgFront;
        }

        public void setCustomerIdCardImgFront(String CustomerIdCardImgFront) {
            this.CustomerIdCardImgFront = CustomerIdCardImgFront;
        }

        public String getCustomerIdCardValidityDay() {
            return CustomerIdCardValidityDay;
        }

        public void setCustomerIdCardValidityDay(String CustomerIdCardValidityDay) {
            this.CustomerIdCardValidityDay = CustomerIdCardValidityDay;
        }

        public String getCustomerJuZhuAddress() {
            return CustomerJuZhuAddress;
        }

        public void setCustomerJuZhuAddress(String CustomerJuZhuAddress) {
            this.CustomerJuZhuAddress = CustomerJuZhuAddress;
        }

        /**
         * Returns 0 when the field was never assigned, the same as a stored zero.
         */
        public int getCustomerJuZhuNianXian() {
            return CustomerJuZhuNianXian;
        }

        public void setCustomerJuZhuNianXian(int CustomerJuZhuNianXian) {
            this.CustomerJuZhuNianXian = CustomerJuZhuNianXian;
        }

        public String getCustomerMarriage() {
            return CustomerMarriage;
        }

        public void setCustomerMarriage(String CustomerMarriage) {
            this.CustomerMarriage = CustomerMarriage;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public Object getCustomerNation() {
            return CustomerNation;
        }

        public void setCustomerNation(Object CustomerNation) {
            this.CustomerNation = CustomerNation;
        }

        public String getCustomerPaperNum() {
            return CustomerPaperNum;
        }

        public void setCustomerPaperNum(String CustomerPaperNum) {
            this.CustomerPaperNum = CustomerPaperNum;
        }

        public String getCustomerPaperType() {
            return CustomerPaperType;
        }

        public void setCustomerPaperType(String CustomerPaperType) {
            this.CustomerPaperType = CustomerPaperType;
        }

        public String getCustomerSex() {
            return CustomerSex;
        }

        public void setCustomerSex(String CustomerSex) {
            this.CustomerSex = CustomerSex;
        }

        public String getCustomerShouRuLaiYuan() {
            return CustomerShouRuLaiYuan;
        }

        public void setCustomerShouRuLaiYuan(String CustomerShouRuLaiYuan) {
            this.CustomerShouRuLaiYuan = CustomerShouRuLaiYuan;
        }

        public String getCustomerShuiHouMoney() {
            return CustomerShuiHouMoney;
        }

        public void setCustomerShuiHouMoney(String CustomerShuiHouMoney) {
            this.CustomerShuiHouMoney = CustomerShuiHouMoney;
        }

        public String getCustomerTel() {
            return CustomerTel;
        }

        public void setCustomerTel(String CustomerTel) {
            this.CustomerTel = CustomerTel;
        }

        public String getCustomerWorkAge() {
            return CustomerWorkAge;
        }

        public void setCustomerWorkAge(String CustomerWorkAge) {
            this.CustomerWorkAge = CustomerWorkAge;
        }

        public String getCustomerXueLi() {
            return CustomerXueLi;
        }

        public void setCustomerXueLi(String CustomerXueLi) {
            this.CustomerXueLi = CustomerXueLi;
        }

        /**
         * Each numbered getter reads a single slot and there is no indexed accessor, so going over
         * DaBen1 to DaBen4 needs four explicit calls.
         */
        public Object getDaBen1() {
            return DaBen1;
        }

        public void setDaBen1(Object DaBen1) {
            this.DaBen1 = DaBen1;
        }

        public Object getDaBen2() {
            return DaBen2;
        }

        public void setDaBen2(Object DaBen2) {
            this.DaBen2 = DaBen2;
        }

        public Object getDaBen3() {
            return DaBen3;
        }

        public void setDaBen3(Object DaBen3) {
            this.DaBen3 = DaBen3;
        }

        public Object getDaBen4() {
            return DaBen4;
        }

        public void setDaBen4(Object DaBen4) {
            this.DaBen4 = DaBen4;
        }

        public Object getDaTouZhao() {
            return DaTouZhao;
        }

        public void setDaTouZhao(Object DaTouZhao) {
            this.DaTouZhao = DaTouZhao;
        }

        /**
         * Returns Object even when the value is text; displaying it through String.valueOf turns a
         * null into the four-character text "null".
         */
        public Object getDanBaoRenBirthDay() {
            return DanBaoRenBirthDay;
        }

        public void setDanBaoRenBirthDay(Object DanBaoRenBirthDay) {
            this.DanBaoRenBirthDay = DanBaoRenBirthDay;
        }

        public Object getDanBaoRenCompany() {
            return DanBaoRenCompany;
        }

        public void setDanBaoRenCompany(Object DanBaoRenCompany) {
            this.DanBaoRenCompany = DanBaoRenCompany;
        }

        public Object getDanBaoRenCompanyAddress() {
            return DanBaoRenCompanyAddress;
        }

        public void setDanBaoRenCompanyAddress(Object DanBaoRenCompanyAddress) {
            this.DanBaoRenCompanyAddress = DanBaoRenCompanyAddress;
        }

        public Object getDanBaoRenCompanyTel() {
            return DanBaoRenCompanyTel;
        }

        public void setDanBaoRenCompanyTel(Object DanBaoRenCompanyTel) {
            this.DanBaoRenCompanyTel = DanBaoRenCompanyTel;
        }

        public Object getDanBaoRenFaZhengJiGuan() {
            return DanBaoRenFaZhengJiGuan;
        }

        public void setDanBaoRenFaZhengJiGuan(Object DanBaoRenFaZhengJiGuan) {
            this.DanBaoRenFaZhengJiGuan = DanBaoRenFaZhengJiGuan;
        }

        public Object getDanBaoRenHouseStutas() {
            return DanBaoRenHouseStutas;
        }

        public void setDanBaoRenHouseStutas(Object DanBaoRenHouseStutas) {
            this.DanBaoRenHouseStutas = DanBaoRenHouseStutas;
        }

        public Object getDanBaoRenHuJiAddress() {
            return DanBaoRenHuJiAddress;
        }

        public void setDanBaoRenHuJiAddress(Object DanBaoRenHuJiAddress) {
            this.DanBaoRenHuJiAddress = DanBaoRenHuJiAddress;
        }

        public Object getDanBaoRenIdCarValidutyDay() {
            return DanBaoRenIdCarValidutyDay;
        }

        public void setDanBaoRenIdCarValidutyDay(Object DanBaoRenIdCarValidutyDay) {
            this.DanBaoRenIdCarValidutyDay = DanBaoRenIdCarValidutyDay;
        }

        public Object getDanBaoRenIdCardImgBack() {
            return DanBaoRenIdCardImgBack;
        }

        public void setDanBaoRenIdCardImgBack(Object DanBaoRenIdCardImgBack) {
            this.DanBaoRenIdCardImgBack = DanBaoRenIdCardImgBack;
        }

        public Object getDanBaoRenIdCardImgFront() {
            return DanBaoRenIdCardImgFront;
        }

        public void setDanBaoRenIdCardImgFront(Object DanBaoRenIdCardImgFront) {
            this.DanBaoRenIdCardImgFront = DanBaoRenIdCardImgFront;
        }

        public Object getDanBaoRenJuZhuAddress() {
            return DanBaoRenJuZhuAddress;
        }

        public void setDanBaoRenJuZhuAddress(Object DanBaoRenJuZhuAddress) {
            this.DanBaoRenJuZhuAddress = DanBaoRenJuZhuAddress;
        }

        public Object getDanBaoRenMarriage() {
            return DanBaoRenMarriage;
        }

        public void setDanBaoRenMarriage(Object DanBaoRenMarriage) {
            this.DanBaoRenMarriage = DanBaoRenMarriage;
        }

        public Object getDanBaoRenName() {
            return DanBaoRenName;
        }

        public void setDanBaoRenName(Object DanBaoRenName) {
            this.DanBaoRenName = DanBaoRenName;
        }

        public Object getDanBaoRenPaperNum() {
            return DanBaoRenPaperNum;
        }

        public void setDanBaoRenPaperNum(Object DanBaoRenPaperNum) {
            this.DanBaoRenPaperNum = DanBaoRenPaperNum;
        }

        public Object getDanBaoRenPaperType() {
            return DanBaoRenPaperType;
        }

        public void setDanBaoRenPaperType(Object DanBaoRenPaperType) {
            this.DanBaoRenPaperType = DanBaoRenPaperType;
        }

        public Object getDanBaoRenSex() {
            return DanBaoRenSex;
        }

        public void setDanBaoRenSex(Object DanBaoRenSex) {
            this.DanBaoRenSex = DanBaoRenSex;
        }

        public Object getDanBaoRenShuiHouMoney() {
            return DanBaoRenShuiHouMoney;
        }

        public void setDanBaoRenShuiHouMoney(Object DanBaoRenShuiHouMoney) {
            this.DanBaoRenShuiHouMoney = DanBaoRenShuiHouMoney;
        }

        public Object getDanBaoRenTel() {
            return DanBaoRenTel;
        }

        public void setDanBaoRenTel(Object DanBaoRenTel) {
            this.DanBaoRenTel = DanBaoRenTel;
        }

        /**
         * Like the DaBen getters, this reads one fixed slot; gathering all five DengJiZhengShu
         * values takes five separate calls.
         */
        public Object getDengJiZhengShu1() {
            return DengJiZhengShu1;
        }

        public void setDengJiZhengShu1(Object DengJiZhengShu1) {
            this.DengJiZhengShu1 = DengJiZhengShu1;
        }

        public Object getDengJiZhengShu2() {
            return DengJiZhengShu2;
        }

        public void setDengJiZhengShu2(Object DengJiZhengShu2) {
            this.DengJiZhengShu2 = DengJiZhengShu2;
        }

        public Object getDengJiZhengShu3() {
            return DengJiZhengShu3;
        }

        public void setDengJiZhengShu3(Object DengJiZhengShu3) {
            this.DengJiZhengShu3 = DengJiZhengShu3;
        }

        public Object getDengJiZhengShu4() {
            return DengJiZhengShu4;
        }

        public void setDengJiZhengShu4(Object DengJiZhengShu4) {
            this.DengJiZhengShu4 = DengJiZhengShu4;
        }

        public Object getDengJiZhengShu5() {
            return DengJiZhengShu5;
        }

        public void setDengJiZhengShu5(Object DengJiZhengShu5) {
            this.DengJiZhengShu5 = DengJiZhengShu5;
        }

        public String getGuaPaiDate() {
            return GuaPaiDate;
        }

        public void setGuaPaiDate(String GuaPaiDate) {
            this.GuaPaiDate = GuaPaiDate;
        }

        /**
         * Returns 0 for a record whose Id was never assigned.
         */
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public Object getIncome() {
            return Income;
        }

        public void setIncome(Object Income) {
            this.Income = Income;
        }

        public String getMateCompany() {
            return MateCompany;
        }

        public void setMateCompany(String MateCompany) {
            this.MateCompany = MateCompany;
        }

        public String getMateCompanyAddress() {
            return MateCompanyAddress;
        }

        public void setMateCompanyAddress(String MateCompanyAddress) {
            this.MateCompanyAddress = MateCompanyAddress;
        }

        public String getMateJuZhuAddress() {
            return MateJuZhuAddress;
        }

        public void setMateJuZhuAddress(String MateJuZhuAddress) {
            this.MateJuZhuAddress = MateJuZhuAddress;
        }

        public String getMateName() {
            return MateName;
        }

        public void setMateName(String MateName) {
            this.MateName = MateName;
        }

        public String getMatePaperNum() {
            return MatePaperNum;
        }

        public void setMatePaperNum(String MatePaperNum) {
            this.MatePaperNum = MatePaperNum;
        }

        public String getMatePaperType() {
            return MatePaperType;
        }

        public void setMatePaperType(String MatePaperType) {
            this.MatePaperType = MatePaperType;
        }

        public String getMateTel() {
            return MateTel;
        }

        public void setMateTel(String MateTel) {
            this.MateTel = MateTel;
        }

        public Object getProductSource() {
            return ProductSource;
        }

        public void setProductSource(Object ProductSource) {
            this.ProductSource = ProductSource;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        public String getQuDao() {
            return QuDao;
        }

        public void setQuDao(String QuDao) {
            this.QuDao = QuDao;
        }

        public Object getReason() {
            return Reason;
        }

        public void setReason(Object Reason) {
            this.Reason = Reason;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        /**
         * Returns the raw int as stored; any mapping from numbers to named states happens in the
         * callers.
         */
        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public Object getUniqueMark() {
            return UniqueMark;
        }

        public void setUniqueMark(Object UniqueMark) {
            this.UniqueMark = UniqueMark;
        }

        public String getUrgent1Name() {
            return Urgent1Name;
        }

        public void setUrgent1Name(String Urgent1Name) {
            this.Urgent1Name = Urgent1Name;
        }

        public String getUrgent1Relation() {
            return Urgent1Relation;
        }

        public void setUrgent1Relation(String Urgent1Relation) {
            this.Urgent1Relation = Urgent1Relation;
        }

        public String getUrgent1Tel() {
            return Urgent1Tel;
        }

        public void setUrgent1Tel(String Urgent1Tel) {
            this.Urgent1Tel = Urgent1Tel;
        }

        public String getUrgent2Name() {
            return Urgent2Name;
        }

        public void setUrgent2Name(String Urgent2Name) {
            this.Urgent2Name = Urgent2Name;
        }

        public String getUrgent2Relation() {
            return Urgent2Relation;
        }

        public void setUrgent2Relation(String Urgent2Relation) {
            this.Urgent2Relation = Urgent2Relation;
        }

        public String getUrgent2Tel() {
            return Urgent2Tel;
        }

        public void setUrgent2Tel(String Urgent2Tel) {
            this.Urgent2Tel = Urgent2Tel;
        }

        public Object getXingShiZheng() {
            return XingShiZheng;
        }

        public void setXingShiZheng(Object XingShiZheng) {
            this.XingShiZheng = XingShiZheng;
        }

        /**
         * Returns the raw text unparsed, so a value like "12.5" or an empty string reaches the
         * caller as it is.
         */
        public String getYiXiangRongZiMoney() {
            return YiXiangRongZiMoney;
        }

        public void setYiXiangRongZiMoney(String YiXiangRongZiMoney) {
            this.YiXiangRongZiMoney = YiXiangRongZiMoney;
        }

        public Object getZhengXinImg1() {
            return ZhengXinImg1;
        }

        public void setZhengXinImg1(Object ZhengXinImg1) {
            this.ZhengXinImg1 = ZhengXinImg1;
        }

        public Object getZhengXinImg2() {
            return ZhengXinImg2;
        }

        public void setZhengXinImg2(Object ZhengXinImg2) {
            this.ZhengXinImg2 = ZhengXinImg2;
        }

        public String getZiFang() {
            return ZiFang;
        }

        public void setZiFang(String ZiFang) {
            this.ZiFang = ZiFang;
        }
    }
}
