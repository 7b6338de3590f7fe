/*
 * Holds one response as three parts: an int Code, a String Msg and a List of DataBean records,
 * where each record is a flat set of public fields with matching getter and setter pairs. None of
 * the code parses, validates or converts anything. Each accessor reads or assigns exactly one
 * field, so reading a public field and calling its getter give the same value, and writing either
 * way replaces it. Fields typed Object hold whatever value was assigned and need an instanceof
 * check or a cast before use. The int fields read 0 until assigned, so a stored 0 looks the same
 * as an unset value.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Apart from extending BaseModel, the class adds only the three fields below and their accessors.
 * It declares no constructor, so the default no-argument one applies and every field starts at its
 * Java default.
 */
public class GongShangSQBinfo extends BaseModel {

    /**
     * Code is a primitive int, so it starts at 0 and can never be null. Any check on it must treat
     * 0 as a possible default rather than proof that a value arrived.
     */
    public int Code;
    /**
     * Msg is null until assigned, so code that displays or compares it needs a null check first.
     */
    public String Msg;
    /**
     * Data starts as null, not as an empty list, so code that iterates it must handle null
     * separately from a list with zero elements.
     */
    public List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    /**
     * Returns Msg exactly as stored, which may be null.
     */
    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Returns the stored List reference itself, not a copy, so adding or removing elements through
     * the returned list changes what this object holds.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's List reference without copying it or checking it for null. Later changes
     * the caller makes to that list show through getData, and passing null returns the field to
     * its unassigned state.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * This is a static nested class, so a DataBean can be created without an enclosing
     * GongShangSQBinfo instance. Each element of Data is its own DataBean with its own copy of
     * every field below.
     */
    public static class DataBean {

        /**
         * Id, ShopId and CreateUserId are ints, so each defaults to 0 and cannot be null. The
         * other int fields in this class are State, CustomerJuZhuNianXian and ApplySourceCode, and
         * they behave the same way.
         */
        public int Id;
        public String QuDao;
        public int ShopId;
        /**
         * CreateDate is held as a plain String and nothing here parses it. Date arithmetic or
         * ordering must parse it first, and comparing the raw strings orders them correctly only
         * if their format happens to sort that way.
         */
        public String CreateDate;
        public int CreateUserId;
        public String CreateUserName;
        /**
         * State is stored as a raw int with no range check or named constants here, so the meaning
         * of each value is decided entirely by the code that reads it.
         */
        public int State;
        public String Reason;
        public String QRCode;
        /**
         * ApplyNum is the first of many fields typed Object. Its getter returns the value exactly
         * as assigned, so a caller must check the runtime type with instanceof before casting; a
         * wrong cast throws ClassCastException.
         */
        public Object ApplyNum;
        public String CustomerName;
        public String CustomerTel;
        /**
         * CustomerPaperType is Object while CustomerPaperNum next to it is a String, so the two
         * need different handling: the number can be used as text directly, but the type cannot.
         */
        public Object CustomerPaperType;
        public String CustomerPaperNum;
        /**
         * Both customer id card image fields are Strings stored as given; nothing here checks
         * their content or format.
         */
        public String CustomerIdCardImgFront;
        public String CustomerIdCardImgBack;
        public Object CustomerIdCardValidityDay;
        public Object CustomerFaZhengJiGuan;
        public String CustomerHuJiAddress;
        public Object CustomerJuZhuAddress;
        /**
         * CustomerJuZhuNianXian is an int among Object neighbours, so unlike them it never reads
         * null and shows 0 when unset.
         */
        public int CustomerJuZhuNianXian;
        public Object CustomerSex;
        public Object CustomerBirthDay;
        public String CustomerMarriage;
        public Object CustomerNation;
        public Object CustomerShouRuLaiYuan;
        public Object CustomerCompany;
        public Object CustomerHouseStutas;
        public Object CustomerWorkAge;
        public Object CustomerZhiYe;
        public Object CustomerXueLi;
        public Object CustomerCompanyAddress;
        public Object CustomerShuiHouMoney;
        /**
         * CustomerBankNum, CustomerBank and CustomerBankTel are Strings and can be read as text
         * without a cast, unlike most of the customer fields around them.
         */
        public String CustomerBankNum;
        public String CustomerBank;
        public String CustomerBankTel;
        public Object CustomerDriverCard;
        public Object CustomerDriverCardRight;
        public Object CustomerDriveLicenseNo;
        /**
         * Every DanBaoRen field from here through DanBaoRenCompanyTel is typed Object, so none of
         * them can be used as text or as a number without a runtime type check and a cast.
         */
        public Object DanBaoRenName;
        public Object DanBaoRenTel;
        public Object DanBaoRenPaperType;
        public Object DanBaoRenPaperNum;
        public Object DanBaoRenIdCardImgFront;
        public Object DanBaoRenIdCardImgBack;
        public Object DanBaoRenIdCarValidutyDay;
        public Object DanBaoRenFaZhengJiGuan;
        public Object DanBaoRenHuJiAddress;
        public Object DanBaoRenJuZhuAddress;
        public Object DanBaoRenSex;
        public Object DanBaoRenBirthDay;
        public Object DanBaoRenMarriage;
        public Object DanBaoRenCompany;
        public Object DanBaoRenHouseStutas;
        public Object DanBaoRenShuiHouMoney;
        public Object DanBaoRenCompanyAddress;
        public Object DanBaoRenCompanyTel;
        /**
         * The Mate fields, MateName through MateCompanyAddress, are all typed Object as well and
         * follow the same cast-before-use rule.
         */
        public Object MateName;
        public Object MateTel;
        public Object MatePaperType;
        public Object MatePaperNum;
        public Object MateJuZhuAddress;
        public Object MateCompany;
        public Object MateCompanyAddress;
        /**
         * CustomerBankCard is a String, but CustomerBankCardBack below is Object, so code that
         * handles both sides must treat them differently.
         */
        public String CustomerBankCard;
        public Object CustomerBankCardBack;
        public String XingShiZheng;
        public Object Vin;
        public Object CarType;
        public Object CarBagType;
        public Object CarRunNum;
        /**
         * The five DengJiZhengShu fields are separate numbered fields rather than a list. Code
         * that walks them has to name each one, and supporting a sixth means adding a new field
         * plus its getter and setter.
         */
        public Object DengJiZhengShu1;
        public Object DengJiZhengShu2;
        public Object DengJiZhengShu3;
        public Object DengJiZhengShu4;
        public Object DengJiZhengShu5;
        /**
         * DaBen1 through DaBen4 follow the same numbered-field pattern, with four slots each typed
         * Object.
         */
        public Object DaBen1;
        public Object DaBen2;
        public Object DaBen3;
        public Object DaBen4;
        public Object ChuChangDate;
        public Object DaTouZhao;
        public String AgentName;
        public Object ProductSource;
        /**
         * YwWuShenQingShu is one of the few String fields in this later block and needs no cast.
         */
        public String YwWuShenQingShu;
        public Object Income;
        public Object ZiFang;
        /**
         * Urgent1 and Urgent2 each have a Name, Tel and Relation field, all typed Object. The two
         * sets are parallel fields rather than a list, so code covering both must repeat its
         * handling for each prefix.
         */
        public Object Urgent1Name;
        public Object Urgent1Tel;
        public Object Urgent1Relation;
        public Object Urgent2Name;
        public Object Urgent2Tel;
        public Object Urgent2Relation;
        /**
         * ApplySourceCode is an int, so it defaults to 0. As with State, no allowed values are
         * checked here.
         */
        public int ApplySourceCode;
        public Object Remark;
        public Object UniqueMark;
        /**
         * ZhengXinImg1 and ZhengXinImg2 are Strings stored as given, with no format check.
         */
        public String ZhengXinImg1;
        public String ZhengXinImg2;
        /**
         * YiXiangRongZiMoney is Object, so any arithmetic on it first needs its runtime type
         * checked and converted. The class itself does no numeric conversion.
         */
        public Object YiXiangRongZiMoney;
        public Object GuaPaiDate;

        /**
         * The accessor pairs that follow each read or assign one field with no side effects.
         * Calling a setter and assigning the public field directly are therefore interchangeable.
         */
        public int getId() {
            return Id;
        }

        /**
         * Accepts any int, including 0 and negatives. Nothing here makes Id unique across the
         * records in Data.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public String getQuDao() {
            return QuDao;
        }

        public void setQuDao(String QuDao) {
            this.QuDao = QuDao;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        /**
         * Returns the date text unparsed, or null if it was never assigned.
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

        /**
         * Returns the raw State value; 0 comes back both when State was never assigned and when it
         * was set to 0.
         */
        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getQRCode() {
            return QRCode;
        }

        public void setQRCode(String QRCode) {
            this.QRCode = QRCode;
        }

        /**
         * Returns ApplyNum untyped; the caller decides how to interpret it after an instanceof
         * check.
         */
        public Object getApplyNum() {
            return ApplyNum;
        }

        /**
         * Accepts any object, so ApplyNum can hold values of different runtime types in different
         * records. Readers must not assume a single type.
         */
        public void setApplyNum(Object ApplyNum) {
            this.ApplyNum = ApplyNum;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public String getCustomerTel() {
            return CustomerTel;
        }

        public void setCustomerTel(String CustomerTel) {
            this.CustomerTel = CustomerTel;
        }

        public Object getCustomerPaperType() {
            return CustomerPaperType;
        }

        public void setCustomerPaperType(Object CustomerPaperType) {
            this.CustomerPaperType = CustomerPaperType;
        }

        public String getCustomerPaperNum() {
            return CustomerPaperNum;
        }

        public void setCustomerPaperNum(String CustomerPaperNum) {
            this.CustomerPaperNum = CustomerPaperNum;
        }

        public String getCustomerIdCardImgFront() {
            return CustomerIdCardImgFront;
        }

        public void setCustomerIdCardImgFront(String CustomerIdCardImgFront) {
            this.CustomerIdCardImgFront = CustomerIdCardImgFront;
        }

        public String getCustomerIdCardImgBack() {
            return CustomerIdCardImgBack;
        }

        public void setCustomerIdCardImgBack(String CustomerIdCardImgBack) {
            this.CustomerIdCardImgBack = CustomerIdCardImgBack;
        }

        public Object getCustomerIdCardValidityDay() {
            return CustomerIdCardValidityDay;
        }

        public void setCustomerIdCardValidityDay(Object CustomerIdCardValidityDay) {
            this.CustomerIdCardValidityDay = CustomerIdCardValidityDay;
        }

        public Object getCustomerFaZhengJiGuan() {
            return CustomerFaZhengJiGuan;
        }

        public void setCustomerFaZhengJiGuan(Object CustomerFaZhengJiGuan) {
            this.CustomerFaZhengJiGuan = CustomerFaZhengJiGuan;
        }

        public String getCustomerHuJiAddress() {
            return CustomerHuJiAddress;
        }

        public void setCustomerHuJiAddress(String CustomerHuJiAddress) {
            this.CustomerHuJiAddress = CustomerHuJiAddress;
        }

        public Object getCustomerJuZhuAddress() {
            return CustomerJuZhuAddress;
        }

        public void setCustomerJuZhuAddress(Object CustomerJuZhuAddress) {
            this.CustomerJuZhuAddress = CustomerJuZhuAddress;
        }

        /**
         * Returns 0 when CustomerJuZhuNianXian was never assigned, since an int field cannot be
         * null.
         */
        public int getCustomerJuZhuNianXian() {
            return CustomerJuZhuNianXian;
        }

        public void setCustomerJuZhuNianXian(int CustomerJuZhuNianXian) {
            this.CustomerJuZhuNianXian = CustomerJuZhuNianXian;
        }

        public Object getCustomerSex() {
            return CustomerSex;
        }

        public void setCustomerSex(Object CustomerSex) {
            this.CustomerSex = CustomerSex;
        }

        public Object getCustomerBirthDay() {
            return CustomerBirthDay;
        }

        public void setCustomerBirthDay(Object CustomerBirthDay) {
            this.CustomerBirthDay = CustomerBirthDay;
        }

        public String getCustomerMarriage() {
            return CustomerMarriage;
        }

        public void setCustomerMarriage(String CustomerMarriage) {
            this.CustomerMarriage = CustomerMarriage;
        }

        public Object getCustomerNation() {
            return CustomerNation;
        }

        public void setCustomerNation(Object CustomerNation) {
            this.CustomerNation = CustomerNation;
        }

        public Object getCustomerShouRuLaiYuan() {
            return CustomerShouRuLaiYuan;
        }

        public void setCustomerShouRuLaiYuan(Object CustomerShouRuLaiYuan) {
            this.CustomerShouRuLaiYuan = CustomerShouRuLaiYuan;
        }

        public Object getCustomerCompany() {
            return CustomerCompany;
        }

        public void setCustomerCompany(Object CustomerCompany) {
            this.CustomerCompany = CustomerCompany;
        }

        public Object getCustomerHouseStutas() {
            return CustomerHouseStutas;
        }

        public void setCustomerHouseStutas(Object CustomerHouseStutas) {
            this.CustomerHouseStutas = CustomerHouseStutas;
        }

        public Object getCustomerWorkAge() {
            return CustomerWorkAge;
        }

        public void setCustomerWorkAge(Object CustomerWorkAge) {
            this.CustomerWorkAge = CustomerWorkAge;
        }

        public Object getCustomerZhiYe() {
            return CustomerZhiYe;
        }

        public void setCustomerZhiYe(Object CustomerZhiYe) {
            this.CustomerZhiYe = CustomerZhiYe;
        }

        public Object getCustomerXueLi() {
            return CustomerXueLi;
        }

        public void setCustomerXueLi(Object CustomerXueLi) {
            this.CustomerXueLi = CustomerXueLi;
        }

        public Object getCustomerCompanyAddress() {
            return CustomerCompanyAddress;
        }

        public void setCustomerCompanyAddress(Object CustomerCompanyAddress) {
            this.CustomerCompanyAddress = CustomerCompanyAddress;
        }

        public Object getCustomerShuiHouMoney() {
            return CustomerShuiHouMoney;
        }

        public void setCustomerShuiHouMoney(Object CustomerShuiHouMoney) {
            this.CustomerShuiHouMoney = CustomerShuiHouMoney;
        }

        public String getCustomerBankNum() {
            return CustomerBankNum;
        }

        public void setCustomerBankNum(String CustomerBankNum) {
            this.CustomerBankNum = CustomerBankNum;
        }

        public String getCustomerBank() {
            return CustomerBank;
        }

        public void setCustomerBank(String CustomerBank) {
            this.CustomerBank = CustomerBank;
        }

        public String getCustomerBankTel() {
            return CustomerBankTel;
        }

        public void setCustomerBankTel(String CustomerBankTel) {
            this.CustomerBankTel = CustomerBankTel;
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

        public Object getCustomerDriveLicenseNo() {
            return CustomerDriveLicenseNo;
        }

        public void setCustomerDriveLicenseNo(Object CustomerDriveLicenseNo) {
            this.CustomerDriveLicenseNo = CustomerDriveLicenseNo;
        }

        public Object getDanBaoRenName() {
            return DanBaoRenName;
        }

        public void setDanBaoRenName(Object DanBaoRenName) {
            this.DanBaoRenName = DanBaoRenName;
        }

        public Object getDanBaoRenTel() {
            return DanBaoRenTel;
        }

        public void setDanBaoRenTel(Object DanBaoRenTel) {
            this.DanBaoRenTel = DanBaoRenTel;
        }

        public Object getDanBaoRenPaperType() {
            return DanBaoRenPaperType;
        }

        public void setDanBaoRenPaperType(Object DanBaoRenPaperType) {
            this.DanBaoRenPaperType = DanBaoRenPaperType;
        }

        public Object getDanBaoRenPaperNum() {
            return DanBaoRenPaperNum;
        }

        public void setDanBaoRenPaperNum(Object DanBaoRenPaperNum) {
            this.DanBaoRenPaperNum = DanBaoRenPaperNum;
        }

        public Object getDanBaoRenIdCardImgFront() {
            return DanBaoRenIdCardImgFront;
        }

        public void setDanBaoRenIdCardImgFront(Object DanBaoRenIdCardImgFront) {
            this.DanBaoRenIdCardImgFront = DanBaoRenIdCardImgFront;
        }

        public Object getDanBaoRenIdCardImgBack() {
            return DanBaoRenIdCardImgBack;
        }

        public void setDanBaoRenIdCardImgBack(Object DanBaoRenIdCardImgBack) {
            this.DanBaoRenIdCardImgBack = DanBaoRenIdCardImgBack;
        }

        public Object getDanBaoRenIdCarValidutyDay() {
            return DanBaoRenIdCarValidutyDay;
        }

        public void setDanBaoRenIdCarValidutyDay(Object DanBaoRenIdCarValidutyDay) {
            this.DanBaoRenIdCarValidutyDay = DanBaoRenIdCarValidutyDay;
        }

        public Object getDanBaoRenFaZhengJiGuan() {
            return DanBaoRenFaZhengJiGuan;
        }

        public void setDanBaoRenFaZhengJiGuan(Object DanBaoRenFaZhengJiGuan) {
            this.DanBaoRenFaZhengJiGuan = DanBaoRenFaZhengJiGuan;
        }

        public Object getDanBaoRenHuJiAddress() {
            return DanBaoRenHuJiAddress;
        }

        public void setDanBaoRenHuJiAddress(Object DanBaoRenHuJiAddress) {
            this.DanBaoRenHuJiAddress = DanBaoRenHuJiAddress;
        }

        public Object getDanBaoRenJuZhuAddress() {
            return DanBaoRenJuZhuAddress;
        }

        public void setDanBaoRenJuZhuAddress(Object DanBaoRenJuZhuAddress) {
            this.DanBaoRenJuZhuAddress = DanBaoRenJuZhuAddress;
        }

        public Object getDanBaoRenSex() {
            return DanBaoRenSex;
        }

        public void setDanBaoRenSex(Object DanBaoRenSex) {
            this.DanBaoRenSex = DanBaoRenSex;
        }

        public Object getDanBaoRenBirthDay() {
            return DanBaoRenBirthDay;
        }

        public void setDanBaoRenBirthDay(Object DanBaoRenBirthDay) {
            this.DanBaoRenBirthDay = DanBaoRenBirthDay;
        }

        public Object getDanBaoRenMarriage() {
            return DanBaoRenMarriage;
        }

        public void setDanBaoRenMarriage(Object DanBaoRenMarriage) {
            this.DanBaoRenMarriage = DanBaoRenMarriage;
        }

        public Object getDanBaoRenCompany() {
            return DanBaoRenCompany;
        }

        public void setDanBaoRenCompany(Object DanBaoRenCompany) {
            this.DanBaoRenCompany = DanBaoRenCompany;
        }

        public Object getDanBaoRenHouseStutas() {
            return DanBaoRenHouseStutas;
        }

        public void setDanBaoRenHouseStutas(Object DanBaoRenHouseStutas) {
            this.DanBaoRenHouseStutas = DanBaoRenHouseStutas;
        }

        public Object getDanBaoRenShuiHouMoney() {
            return DanBaoRenShuiHouMoney;
        }

        public void setDanBaoRenShuiHouMoney(Object DanBaoRenShuiHouMoney) {
            this.DanBaoRenShuiHouMoney = DanBaoRenShuiHouMoney;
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

        public Object getMateName() {
            return MateName;
        }

        public void setMateName(Object MateName) {
            this.MateName = MateName;
        }

        public Object getMateTel() {
            return MateTel;
        }

        public void setMateTel(Object MateTel) {
            this.MateTel = MateTel;
        }

        public Object getMatePaperType() {
            return MatePaperType;
        }

        public void setMatePaperType(Object MatePaperType) {
            this.MatePaperType = MatePaperType;
        }

        public Object getMatePaperNum() {
            return MatePaperNum;
        }

        public void setMatePaperNum(Object MatePaperNum) {
            this.MatePaperNum = MatePaperNum;
        }

        public Object getMateJuZhuAddress() {
            return MateJuZhuAddress;
        }

        public void setMateJuZhuAddress(Object MateJuZhuAddress) {
            this.MateJuZhuAddress = MateJuZhuAddress;
        }

        public Object getMateCompany() {
            return MateCompany;
        }

        public void setMateCompany(Object MateCompany) {
            this.MateCompany = MateCompany;
        }

        public Object getMateCompanyAddress() {
            return MateCompanyAddress;
        }

        public void setMateCompanyAddress(Object MateCompanyAddress) {
            this.MateCompanyAddress = MateCompanyAddress;
        }

        /**
         * Returns a String directly, whereas getCustomerBankCardBack below returns Object.
         */
        public String getCustomerBankCard() {
            return CustomerBankCard;
        }

        public void setCustomerBankCard(String CustomerBankCard) {
            this.CustomerBankCard = CustomerBankCard;
        }

        public Object getCustomerBankCardBack() {
            return CustomerBankCardBack;
        }

        public void setCustomerBankCardBack(Object CustomerBankCardBack) {
            this.CustomerBankCardBack = CustomerBankCardBack;
        }

        public String getXingShiZheng() {
            return XingShiZheng;
        }

        public void setXingShiZheng(String XingShiZheng) {
            this.XingShiZheng = XingShiZheng;
        }

        public Object getVin() {
            return Vin;
        }

        public void setVin(Object Vin) {
            this.Vin = Vin;
        }

        public Object getCarType() {
            return CarType;
        }

        public void setCarType(Object CarType) {
            this.CarType = CarType;
        }

        public Object getCarBagType() {
            return CarBagType;
        }

        public void setCarBagType(Object CarBagType) {
            this.CarBagType = CarBagType;
        }

        public Object getCarRunNum() {
            return CarRunNum;
        }

        public void setCarRunNum(Object CarRunNum) {
            this.CarRunNum = CarRunNum;
        }

        /**
         * Each numbered DengJiZhengShu getter reads only its own slot; no method returns the five
         * together.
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

        public Object getChuChangDate() {
            return ChuChangDate;
        }

        public void setChuChangDate(Object ChuChangDate) {
            this.ChuChangDate = ChuChangDate;
        }

        public Object getDaTouZhao() {
            return DaTouZhao;
        }

        public void setDaTouZhao(Object DaTouZhao) {
            this.DaTouZhao = DaTouZhao;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public Object getProductSource() {
            return ProductSource;
        }

        public void setProductSource(Object ProductSource) {
            this.ProductSource = ProductSource;
        }

        public String getYwWuShenQingShu() {
            return YwWuShenQingShu;
        }

        public void setYwWuShenQingShu(String YwWuShenQingShu) {
            this.YwWuShenQingShu = YwWuShenQingShu;
        }

        public Object getIncome() {
            return Income;
        }

        public void setIncome(Object Income) {
            this.Income = Income;
        }

        public Object getZiFang() {
            return ZiFang;
        }

        public void setZiFang(Object ZiFang) {
            this.ZiFang = ZiFang;
        }

        public Object getUrgent1Name() {
            return Urgent1Name;
        }

        public void setUrgent1Name(Object Urgent1Name) {
            this.Urgent1Name = Urgent1Name;
        }

        public Object getUrgent1Tel() {
            return Urgent1Tel;
        }

        public void setUrgent1Tel(Object Urgent1Tel) {
            this.Urgent1Tel = Urgent1Tel;
        }

        public Object getUrgent1Relation() {
            return Urgent1Relation;
        }

        public void setUrgent1Relation(Object Urgent1Relation) {
            this.Urgent1Relation = Urgent1Relation;
        }

        public Object getUrgent2Name() {
            return Urgent2Name;
        }

        public void setUrgent2Name(Object Urgent2Name) {
            this.Urgent2Name = Urgent2Name;
        }

        public Object getUrgent2Tel() {
            return Urgent2Tel;
        }

        public void setUrgent2Tel(Object Urgent2Tel) {
            this.Urgent2Tel = Urgent2Tel;
        }

        public Object getUrgent2Relation() {
            return Urgent2Relation;
        }

        public void setUrgent2Relation(Object Urgent2Relation) {
            this.Urgent2Relation = Urgent2Relation;
        }

        /**
         * Returns the int as stored, which is 0 if it was never set.
         */
        public int getApplySourceCode() {
            return ApplySourceCode;
        }

        public void setApplySourceCode(int ApplySourceCode) {
            this.ApplySourceCode = ApplySourceCode;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public Object getUniqueMark() {
            return UniqueMark;
        }

        public void setUniqueMark(Object UniqueMark) {
            this.UniqueMark = UniqueMark;
        }

        public String getZhengXinImg1() {
            return ZhengXinImg1;
        }

        public void setZhengXinImg1(String ZhengXinImg1) {
            this.ZhengXinImg1 = ZhengXinImg1;
        }

        public String getZhengXinImg2() {
            return ZhengXinImg2;
        }

        public void setZhengXinImg2(String ZhengXinImg2) {
            this.ZhengXinImg2 = ZhengXinImg2;
        }

        public Object getYiXiangRongZiMoney() {
            return YiXiangRongZiMoney;
        }

        public void setYiXiangRongZiMoney(Object YiXiangRongZiMoney) {
            this.YiXiangRongZiMoney = YiXiangRongZiMoney;
        }

        /**
         * Returns GuaPaiDate as an untyped Object. Nothing here parses it as a date, so any date
         * handling needs a type check and conversion first.
         */
        public Object getGuaPaiDate() {
            return GuaPaiDate;
        }

        /**
         * Like every setter above, this stores the argument as is, including null.
         */
        public void setGuaPaiDate(Object GuaPaiDate) {
            this.GuaPaiDate = GuaPaiDate;
        }
    }
}
