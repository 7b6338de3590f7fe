/*
 * Describes a list response: an int value yu plus a list of DataBean records, each record a large
 * flat set of public fields with one getter and setter apiece. Every accessor only reads or
 * assigns its field, so the public fields and the methods reach the same storage and either can be
 * used. Fields come in three kinds, int, String and Object, and the kind decides what an unset
 * value looks like: 0 for int, null for the other two. Nothing here validates, converts or copies
 * values; that work belongs to whatever fills or reads these objects.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Extends BaseModel, so whatever that base supplies is inherited; the two members declared here
 * add no logic of their own.
 */
public class SQBNewOtherInfo extends BaseModel
{

    /**
     * An int, so it reads 0 until assigned; a stored 0 and a value never set cannot be told apart
     * here.
     */
    public int yu;
    /**
     * Null until assigned, and an empty list is a distinct state, so callers iterating it need a
     * null check first.
     */
    public List<DataBean> data;

    public int getYu()
    {
        return yu;
    }

    public void setYu(int yu)
    {
        this.yu = yu;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's contents.
     */
    public List<DataBean> getData()
    {
        return data;
    }

    /**
     * Stores the caller's list reference as given, so later changes made through that list are
     * visible here and the reverse.
     */
    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * Static nested type, so each record can be created without an outer SQBNewOtherInfo; the
     * outer list keeps these records in whatever order they were added.
     */
    public static class DataBean
    {

        /**
         * Text values for names; like every String field here, they stay null until set.
         */
        public String CustomerName;
        public String CreateUserName;
        /**
         * Numeric, unlike CreateUserName beside it, so a missing value reads 0 rather than null.
         */
        public int CreateUserId;
        public String AgentName;
        /**
         * Held as a bare int with no named constants here, so any meaning of its values is defined
         * outside this class; the default is 0.
         */
        public int State;
        /**
         * A date kept as a String; no parsing happens here, so its format depends entirely on what
         * was assigned.
         */
        public String CreateDate;
        /**
         * Another int defaulting to 0, so a record whose Id was never set looks the same as one
         * with Id 0.
         */
        public int Id;
        public String QuDao;
        public String CarType;
        public String CarBagType;
        /**
         * An int code, while the next two members are typed Object and may hold any runtime type,
         * including null.
         */
        public int ApplySourceCode;
        /**
         * Declared as Object, so readers must check the runtime type before casting; assigning a
         * value of an unexpected type is not caught here.
         */
        public Object ProductSource;
        public Object DanBaoRenName;
        /**
         * From here the customer's details are Strings, so numeric-looking values such as
         * CustomerTel stay text and keep any leading zeros.
         */
        public String CustomerPaperNum;
        public String CustomerPaperType;
        /**
         * A birthday held as text with no date checks, so whatever string was assigned passes
         * through unchanged.
         */
        public String CustomerBirthDay;
        public String CustomerTel;
        public String CustomerNation;
        public String CustomerSex;
        public String CustomerBank;
        /**
         * Kept as text, so digit grouping and leading zeros survive exactly as assigned.
         */
        public String CustomerBankNum;
        public String CustomerBankTel;
        /**
         * CustomerBankCard and CustomerBankCardBack are separate text fields; setting one leaves
         * the other as it was.
         */
        public String CustomerBankCard;
        public String CustomerBankCardBack;
        /**
         * CustomerMarriage, CustomerXueLi and CustomerHouseStutas are free text here; no set of
         * allowed values is enforced, so anything assigned is kept.
         */
        public String CustomerMarriage;
        public String CustomerXueLi;
        public String CustomerHouseStutas;
        /**
         * The one int among these customer fields, so it defaults to 0, while CustomerWorkAge
         * further down is a String and defaults to null.
         */
        public int CustomerJuZhuNianXian;
        public String CustomerFaZhengJiGuan;
        public String CustomerIdCardValidityDay;
        /**
         * Three address-named Strings for the customer, kept as separate fields; each setter
         * changes only its own field.
         */
        public String CustomerHuJiAddress;
        public String CustomerCompany;
        public String CustomerCompanyAddress;
        public String CustomerJuZhuAddress;
        /**
         * The Mate fields parallel several Customer fields (name, paper type and number, tel,
         * company, addresses) but hold independent values; filling one group never fills the
         * other.
         */
        public String MateName;
        public String MatePaperType;
        public String MatePaperNum;
        public String MateTel;
        public String MateCompany;
        public String MateCompanyAddress;
        public String MateJuZhuAddress;
        /**
         * Two contacts are held as six flat fields rather than a list, so code handling both must
         * address the 1 and 2 fields separately.
         */
        public String Urgent1Name;
        public String Urgent1Tel;
        public String Urgent1Relation;
        public String Urgent2Name;
        public String Urgent2Tel;
        public String Urgent2Relation;
        /**
         * Typed Object although CreateDate is a String, so a reader must handle whatever type was
         * stored here.
         */
        public Object ChuChangDate;
        /**
         * Text, not a number, so arithmetic needs parsing by the caller, and a blank or null value
         * has to be handled there.
         */
        public String YiXiangRongZiMoney;
        /**
         * Reason is a String but Remark below is an Object, so the two must be read differently.
         */
        public String Reason;
        /**
         * Remark through ZiFang are Object, so each may be null, a String or any other type a
         * caller stored.
         */
        public Object Remark;
        public Object Income;
        public Object ZiFang;
        public Object DanBaoRenCompanyAddress;
        public Object DanBaoRenFaZhengJiGuan;
        /**
         * The Img-named DanBaoRen fields are Object, while CustomerIdCardImgFront and
         * CustomerIdCardImgBack below are String, so the two sets need different handling.
         */
        public Object DanBaoRenIdCardImgFront;
        public Object DanBaoRenIdCardImgBack;
        /**
         * DaBen4 and DaBen3 sit here while DaBen1 and DaBen2 are declared further down;
         * declaration order has no effect on behavior, so all four are equal members.
         */
        public Object DaBen4;
        public Object DaTouZhao;
        /**
         * The customer ID card image values are Strings, and nothing here checks their content.
         */
        public String CustomerIdCardImgFront;
        public String CustomerIdCardImgBack;
        public Object DaBen3;
        public Object XingShiZheng;
        public Object CustomerDriverCard;
        /**
         * DengJiZhengShu1 is declared here and 2 to 5 later; each is a separate Object field, so
         * covering all five means touching five fields.
         */
        public Object DengJiZhengShu1;

        /**
         * Every accessor from here on just returns or assigns its field with no checks, so a
         * getter returns null or 0 for anything never set.
         */
        public String getCustomerName()
        {
            return CustomerName;
        }

        public void setCustomerName(String CustomerName)
        {
            this.CustomerName = CustomerName;
        }

        public String getCreateUserName()
        {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName)
        {
            this.CreateUserName = CreateUserName;
        }

        public int getCreateUserId()
        {
            return CreateUserId;
        }

        public void setCreateUserId(int CreateUserId)
        {
            this.CreateUserId = CreateUserId;
        }

        public String getAgentName()
        {
            return AgentName;
        }

        public void setAgentName(String AgentName)
        {
            this.AgentName = AgentName;
        }

        /**
         * Returns the raw int; turning it into a label or a status is left to the caller.
         */
        public int getState()
        {
            return State;
        }

        public void setState(int State)
        {
            this.State = State;
        }

        public String getCreateDate()
        {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate)
        {
            this.CreateDate = CreateDate;
        }

        /**
         * Returns 0 for a record never given an Id, so 0 cannot mark a real record here.
         */
        public int getId()
        {
            return Id;
        }

        /**
         * Setters written as a bare assignment with a lower-case parameter store into the field
         * just as the this-qualified setters do.
         */
        public void setId(int id)
        {
            Id = id;
        }

        public String getQuDao()
        {
            return QuDao;
        }

        public void setQuDao(String quDao)
        {
            QuDao = quDao;
        }

        public String getCarType()
        {
            return CarType;
        }

        public void setCarType(String carType)
        {
            CarType = carType;
        }

        public String getCarBagType()
        {
            return CarBagType;
        }

        public void setCarBagType(String carBagType)
        {
            CarBagType = carBagType;
        }

        public int getApplySourceCode()
        {
            return ApplySourceCode;
        }

        public void setApplySourceCode(int applySourceCode)
        {
            ApplySourceCode = applySourceCode;
        }

        /**
         * Returns the stored Object as is; a caller that expects text must check its type first,
         * or call toString on it after a null check.
         */
        public Object getProductSource()
        {
            return ProductSource;
        }

        public void setProductSource(Object productSource)
        {
            ProductSource = productSource;
        }

        public Object getDanBaoRenName()
        {
            return DanBaoRenName;
        }

        public void setDanBaoRenName(Object danBaoRenName)
        {
            DanBaoRenName = danBaoRenName;
        }

        public String getCustomerPaperNum()
        {
            return CustomerPaperNum;
        }

        public void setCustomerPaperNum(String customerPaperNum)
        {
            CustomerPaperNum = customerPaperNum;
        }

        public String getCustomerPaperType()
        {
            return CustomerPaperType;
        }

        public void setCustomerPaperType(String customerPaperType)
        {
            CustomerPaperType = customerPaperType;
        }

        public String getCustomerBirthDay()
        {
            return CustomerBirthDay;
        }

        public void setCustomerBirthDay(String customerBirthDay)
        {
            CustomerBirthDay = customerBirthDay;
        }

        public String getCustomerTel()
        {
            return CustomerTel;
        }

        public void setCustomerTel(String customerTel)
        {
            CustomerTel = customerTel;
        }

        public String getCustomerNation()
        {
            return CustomerNation;
        }

        public void setCustomerNation(String customerNation)
        {
            CustomerNation = customerNation;
        }

        public String getCustomerSex()
        {
            return CustomerSex;
        }

        public void setCustomerSex(String customerSex)
        {
            CustomerSex = customerSex;
        }

        public String getCustomerBank()
        {
            return CustomerBank;
        }

        public void setCustomerBank(String customerBank)
        {
            CustomerBank = customerBank;
        }

        public String getCustomerBankNum()
        {
            return CustomerBankNum;
        }

        public void setCustomerBankNum(String customerBankNum)
        {
            CustomerBankNum = customerBankNum;
        }

        public String getCustomerBankTel()
        {
            return CustomerBankTel;
        }

        public void setCustomerBankTel(String customerBankTel)
        {
            CustomerBankTel = customerBankTel;
        }

        public String getCustomerBankCard()
        {
            return CustomerBankCard;
        }

        public void setCustomerBankCard(String customerBankCard)
        {
            CustomerBankCard = customerBankCard;
        }

        public String getCustomerBankCardBack()
        {
            return CustomerBankCardBack;
        }

        public void setCustomerBankCardBack(String customerBankCardBack)
        {
            CustomerBankCardBack = customerBankCardBack;
        }

        public String getCustomerMarriage()
        {
            return CustomerMarriage;
        }

        public void setCustomerMarriage(String customerMarriage)
        {
            CustomerMarriage = customerMarriage;
        }

        public String getCustomerXueLi()
        {
            return CustomerXueLi;
        }

        public void setCustomerXueLi(String customerXueLi)
        {
            CustomerXueLi = customerXueLi;
        }

        public String getCustomerHouseStutas()
        {
            return CustomerHouseStutas;
        }

        public void setCustomerHouseStutas(String customerHouseStutas)
        {
            CustomerHouseStutas = customerHouseStutas;
        }

        public int getCustomerJuZhuNianXian()
        {
            return CustomerJuZhuNianXian;
        }

        public void setCustomerJuZhuNianXian(int customerJuZhuNianXian)
        {
            CustomerJuZhuNianXian = customerJuZhuNianXian;
        }

        public String getCustomerFaZhengJiGuan()
        {
            return CustomerFaZhengJiGuan;
        }

        public void setCustomerFaZhengJiGuan(String customerFaZhengJiGuan)
        {
            CustomerFaZhengJiGuan = customerFaZhengJiGuan;
        }

        public String getCustomerIdCardValidityDay()
        {
            return CustomerIdCardValidityDay;
        }

        public void setCustomerIdCardValidityDay(String customerIdCardValidityDay)
        {
            CustomerIdCardValidityDay = customerIdCardValidityDay;
        }

        public String getCustomerHuJiAddress()
        {
            return CustomerHuJiAddress;
        }

        public void setCustomerHuJiAddress(String customerHuJiAddress)
        {
            CustomerHuJiAddress = customerHuJiAddress;
        }

        public String getCustomerCompany()
        {
            return CustomerCompany;
        }

        public void setCustomerCompany(String customerCompany)
        {
            CustomerCompany = customerCompany;
        }

        public String getCustomerCompanyAddress()
        {
            return CustomerCompanyAddress;
        }

        public void setCustomerCompanyAddress(String customerCompanyAddress)
        {
            CustomerCompanyAddress = customerCompanyAddress;
        }

        public String getCustomerJuZhuAddress()
        {
            return CustomerJuZhuAddress;
        }

        public void setCustomerJuZhuAddress(String customerJuZhuAddress)
        {
            CustomerJuZhuAddress = customerJuZhuAddress;
        }

        public String getMateName()
        {
            return MateName;
        }

        public void setMateName(String mateName)
        {
            MateName = mateName;
        }

        public String getMatePaperType()
        {
            return MatePaperType;
        }

        public void setMatePaperType(String matePaperType)
        {
            MatePaperType = matePaperType;
        }

        public String getMatePaperNum()
        {
            return MatePaperNum;
        }

        public void setMatePaperNum(String matePaperNum)
        {
            MatePaperNum = matePaperNum;
        }

        public String getMateTel()
        {
            return MateTel;
        }

        public void setMateTel(String mateTel)
        {
            MateTel = mateTel;
        }

        public String getMateCompany()
        {
            return MateCompany;
        }

        public void setMateCompany(String mateCompany)
        {
            MateCompany = mateCompany;
        }

        public String getMateCompanyAddress()
        {
            return MateCompanyAddress;
        }

        public void setMateCompanyAddress(String mateCompanyAddress)
        {
            MateCompanyAddress = mateCompanyAddress;
        }

        public String getMateJuZhuAddress()
        {
            return MateJuZhuAddress;
        }

        public void setMateJuZhuAddress(String mateJuZhuAddress)
        {
            MateJuZhuAddress = mateJuZhuAddress;
        }

        /**
         * The getters for the 1 and 2 contact fields are independent, so reading Urgent1Name says
         * nothing about whether Urgent2Name is set.
         */
        public String getUrgent1Name()
        {
            return Urgent1Name;
        }

        public void setUrgent1Name(String urgent1Name)
        {
            Urgent1Name = urgent1Name;
        }

        public String getUrgent1Tel()
        {
            return Urgent1Tel;
        }

        public void setUrgent1Tel(String urgent1Tel)
        {
            Urgent1Tel = urgent1Tel;
        }

        public String getUrgent1Relation()
        {
            return Urgent1Relation;
        }

        public void setUrgent1Relation(String urgent1Relation)
        {
            Urgent1Relation = urgent1Relation;
        }

        public String getUrgent2Name()
        {
            return Urgent2Name;
        }

        public void setUrgent2Name(String urgent2Name)
        {
            Urgent2Name = urgent2Name;
        }

        public String getUrgent2Tel()
        {
            return Urgent2Tel;
        }

        public void setUrgent2Tel(String urgent2Tel)
        {
            Urgent2Tel = urgent2Tel;
        }

        public String getUrgent2Relation()
        {
            return Urgent2Relation;
        }

        public void setUrgent2Relation(String urgent2Relation)
        {
            Urgent2Relation = urgent2Relation;
        }

        public Object getChuChangDate()
        {
            return ChuChangDate;
        }

        public void setChuChangDate(Object chuChangDate)
        {
            ChuChangDate = chuChangDate;
        }

        public String getYiXiangRongZiMoney()
        {
            return YiXiangRongZiMoney;
        }

        public void setYiXiangRongZiMoney(String yiXiangRongZiMoney)
        {
            YiXiangRongZiMoney = yiXiangRongZiMoney;
        }

        public String getReason()
        {
            return Reason;
        }

        public void setReason(String reason)
        {
            Reason = reason;
        }

        /**
         * Returns whatever was stored; because the type is Object, equality checks depend on that
         * runtime type's equals.
         */
        public Object getRemark()
        {
            return Remark;
        }

        public void setRemark(Object remark)
        {
            Remark = remark;
        }

        public Object getIncome()
        {
            return Income;
        }

        public void setIncome(Object income)
        {
            Income = income;
        }

        public Object getZiFang()
        {
            return ZiFang;
        }

        public void setZiFang(Object ziFang)
        {
            ZiFang = ziFang;
        }

        public Object getDanBaoRenCompanyAddress()
        {
            return DanBaoRenCompanyAddress;
        }

        public void setDanBaoRenCompanyAddress(Object danBaoRenCompanyAddress)
        {
            DanBaoRenCompanyAddress = danBaoRenCompanyAddress;
        }

        public Object getDanBaoRenFaZhengJiGuan()
        {
            return DanBaoRenFaZhengJiGuan;
        }

        public void setDanBaoRenFaZhengJiGuan(Object danBaoRenFaZhengJiGuan)
        {
            DanBaoRenFaZhengJiGuan = danBaoRenFaZhengJiGuan;
        }

        public Object getDanBaoRenIdCardImgFront()
        {
            return DanBaoRenIdCardImgFront;
        }

        public void setDanBaoRenIdCardImgFront(Object danBaoRenIdCardImgFront)
        {
            DanBaoRenIdCardImgFront = danBaoRenIdCardImgFront;
        }

        public Object getDanBaoRenIdCardImgBack()
        {
            return DanBaoRenIdCardImgBack;
        }

        public void setDanBaoRenIdCardImgBack(Object danBaoRenIdCardImgBack)
        {
            DanBaoRenIdCardImgBack = danBaoRenIdCardImgBack;
        }

        public Object getDaBen4()
        {
            return DaBen4;
        }

        public void setDaBen4(Object daBen4)
        {
            DaBen4 = daBen4;
        }

        public Object getDaTouZhao()
        {
            return DaTouZhao;
        }

        public void setDaTouZhao(Object daTouZhao)
        {
            DaTouZhao = daTouZhao;
        }

        /**
         * Returns a String, unlike the DanBaoRen image getters above, which return Object.
         */
        public String getCustomerIdCardImgFront()
        {
            return CustomerIdCardImgFront;
        }

        public void setCustomerIdCardImgFront(String customerIdCardImgFront)
        {
            CustomerIdCardImgFront = customerIdCardImgFront;
        }

        public String getCustomerIdCardImgBack()
        {
            return CustomerIdCardImgBack;
        }

        public void setCustomerIdCardImgBack(String customerIdCardImgBack)
        {
            CustomerIdCardImgBack = customerIdCardImgBack;
        }

        public Object getDaBen3()
        {
            return DaBen3;
        }

        public void setDaBen3(Object daBen3)
        {
            DaBen3 = daBen3;
        }

        public Object getXingShiZheng()
        {
            return XingShiZheng;
        }

        public void setXingShiZheng(Object xingShiZheng)
        {
            XingShiZheng = xingShiZheng;
        }

        public Object getCustomerDriverCard()
        {
            return CustomerDriverCard;
        }

        public void setCustomerDriverCard(Object customerDriverCard)
        {
            CustomerDriverCard = customerDriverCard;
        }

        /**
         * Returns only DengJiZhengShu1; the rest of that set have their own getters after the
         * later field declarations.
         */
        public Object getDengJiZhengShu1()
        {
            return DengJiZhengShu1;
        }

        public void setDengJiZhengShu1(Object dengJiZhengShu1)
        {
            DengJiZhengShu1 = dengJiZhengShu1;
        }

        /**
         * Declared after the accessor block; like the other DanBaoRen fields it is an Object,
         * while CustomerBirthDay is a String.
         */
        public Object DanBaoRenBirthDay;

        /**
         * An Object like CustomerDriverCard, kept as a separate field, so setting one does not set
         * the other.
         */
        public Object CustomerDriverCardRight;

        public Object getDanBaoRenBirthDay()
        {
            return DanBaoRenBirthDay;
        }

        public void setDanBaoRenBirthDay(Object DanBaoRenBirthDay)
        {
            this.DanBaoRenBirthDay = DanBaoRenBirthDay;
        }

        public Object getCustomerDriverCardRight()
        {
            return CustomerDriverCardRight;
        }

        public void setCustomerDriverCardRight(Object CustomerDriverCardRight)
        {
            this.CustomerDriverCardRight = CustomerDriverCardRight;
        }

        /**
         * Another date held as Object, matching ChuChangDate rather than the String CreateDate.
         */
        public Object GuaPaiDate;

        public Object getGuaPaiDate()
        {
            return GuaPaiDate;
        }

        public void setGuaPaiDate(Object GuaPaiDate)
        {
            this.GuaPaiDate = GuaPaiDate;
        }

        /**
         * These two, with 4 and 5 below, complete the DengJiZhengShu set started by
         * DengJiZhengShu1; all are Object and independent.
         */
        public Object DengJiZhengShu2;
        public Object DengJiZhengShu3;

        public Object getDengJiZhengShu2()
        {
            return DengJiZhengShu2;
        }

        public void setDengJiZhengShu2(Object DengJiZhengShu2)
        {
            this.DengJiZhengShu2 = DengJiZhengShu2;
        }

        public Object getDengJiZhengShu3()
        {
            return DengJiZhengShu3;
        }

        public void setDengJiZhengShu3(Object DengJiZhengShu3)
        {
            this.DengJiZhengShu3 = DengJiZhengShu3;
        }

        /**
         * Two separate Object fields rather than a list; a reader wanting both must read each one.
         */
        public Object ZhengXinImg1;
        public Object ZhengXinImg2;

        public Object getZhengXinImg1()
        {
            return ZhengXinImg1;
        }

        public void setZhengXinImg1(Object ZhengXinImg1)
        {
            this.ZhengXinImg1 = ZhengXinImg1;
        }

        public Object getZhengXinImg2()
        {
            return ZhengXinImg2;
        }

        public void setZhengXinImg2(Object ZhengXinImg2)
        {
            this.ZhengXinImg2 = ZhengXinImg2;
        }

        /**
         * DaBen1 and DaBen2 complete the DaBen set with DaBen3 and DaBen4 above; all are Object
         * and null until set.
         */
        public Object DaBen1;
        public Object DaBen2;
        public Object DengJiZhengShu4;
        public Object DengJiZhengShu5;
        /**
         * Object-typed here, whereas SQBNewTaiMengDaiKeHuTiJiaoTwoInfo stores uniqueMark as a
         * String, so values moving between them need a type check or conversion.
         */
        public Object UniqueMark;

        public Object getDaBen1()
        {
            return DaBen1;
        }

        public void setDaBen1(Object DaBen1)
        {
            this.DaBen1 = DaBen1;
        }

        public Object getDaBen2()
        {
            return DaBen2;
        }

        public void setDaBen2(Object DaBen2)
        {
            this.DaBen2 = DaBen2;
        }

        public Object getDengJiZhengShu4()
        {
            return DengJiZhengShu4;
        }

        public void setDengJiZhengShu4(Object DengJiZhengShu4)
        {
            this.DengJiZhengShu4 = DengJiZhengShu4;
        }

        public Object getDengJiZhengShu5()
        {
            return DengJiZhengShu5;
        }

        public void setDengJiZhengShu5(Object DengJiZhengShu5)
        {
            this.DengJiZhengShu5 = DengJiZhengShu5;
        }

        public Object getUniqueMark()
        {
            return UniqueMark;
        }

        public void setUniqueMark(Object UniqueMark)
        {
            this.UniqueMark = UniqueMark;
        }

        /**
         * These four are Strings, so CustomerWorkAge and CustomerShuiHouMoney are text even though
         * CustomerJuZhuNianXian is an int; numeric use needs parsing by the caller.
         */
        public String CustomerDriveLicenseNo;
        public String CustomerShouRuLaiYuan;
        public String CustomerShuiHouMoney;
        public String CustomerWorkAge;

        public String getCustomerDriveLicenseNo()
        {
            return CustomerDriveLicenseNo;
        }

        public void setCustomerDriveLicenseNo(String CustomerDriveLicenseNo)
        {
            this.CustomerDriveLicenseNo = CustomerDriveLicenseNo;
        }

        public String getCustomerShouRuLaiYuan()
        {
            return CustomerShouRuLaiYuan;
        }

        public void setCustomerShouRuLaiYuan(String CustomerShouRuLaiYuan)
        {
            this.CustomerShouRuLaiYuan = CustomerShouRuLaiYuan;
        }

        public String getCustomerShuiHouMoney()
        {
            return CustomerShuiHouMoney;
        }

        public void setCustomerShuiHouMoney(String CustomerShuiHouMoney)
        {
            this.CustomerShuiHouMoney = CustomerShuiHouMoney;
        }

        public String getCustomerWorkAge()
        {
            return CustomerWorkAge;
        }

        public void setCustomerWorkAge(String CustomerWorkAge)
        {
            this.CustomerWorkAge = CustomerWorkAge;
        }

        /**
         * The DanBaoRen details are all Object, unlike the matching Customer fields, which are
         * Strings; readers must check or convert each value.
         */
        public Object DanBaoRenCompany;
        public Object DanBaoRenCompanyTel;
        public Object DanBaoRenHouseStutas;
        public Object DanBaoRenHuJiAddress;
        /**
         * The name reads DanBaoRenIdCarValidutyDay rather than following
         * CustomerIdCardValidityDay, so anything that refers to it by name must use this exact
         * form.
         */
        public Object DanBaoRenIdCarValidutyDay;
        public Object DanBaoRenJuZhuAddress;
        public Object DanBaoRenMarriage;
        public Object DanBaoRenPaperNum;
        public Object DanBaoRenPaperType;
        public Object DanBaoRenSex;
        /**
         * Object rather than String like CustomerShuiHouMoney, so a numeric read needs a type
         * check first.
         */
        public Object DanBaoRenShuiHouMoney;
        public Object DanBaoRenTel;

        public Object getDanBaoRenCompany()
        {
            return DanBaoRenCompany;
        }

        public void setDanBaoRenCompany(Object DanBaoRenCompany)
        {
            this.DanBaoRenCompany = DanBaoRenCompany;
        }

        public Object getDanBaoRenCompanyTel()
        {
            return DanBaoRenCompanyTel;
        }

        public void setDanBaoRenCompanyTel(Object DanBaoRenCompanyTel)
        {
            this.DanBaoRenCompanyTel = DanBaoRenCompanyTel;
        }

        public Object getDanBaoRenHouseStutas()
        {
            return DanBaoRenHouseStutas;
        }

        public void setDanBaoRenHouseStutas(Object DanBaoRenHouseStutas)
        {
            this.DanBaoRenHouseStutas = DanBaoRenHouseStutas;
        }

        public Object getDanBaoRenHuJiAddress()
        {
            return DanBaoRenHuJiAddress;
        }

        public void setDanBaoRenHuJiAddress(Object DanBaoRenHuJiAddress)
        {
            this.DanBaoRenHuJiAddress = DanBaoRenHuJiAddress;
        }

        public Object getDanBaoRenIdCarValidutyDay()
        {
            return DanBaoRenIdCarValidutyDay;
        }

        public void setDanBaoRenIdCarValidutyDay(Object DanBaoRenIdCarValidutyDay)
        {
            this.DanBaoRenIdCarValidutyDay = DanBaoRenIdCarValidutyDay;
        }

        public Object getDanBaoRenJuZhuAddress()
        {
            return DanBaoRenJuZhuAddress;
        }

        public void setDanBaoRenJuZhuAddress(Object DanBaoRenJuZhuAddress)
        {
            this.DanBaoRenJuZhuAddress = DanBaoRenJuZhuAddress;
        }

        public Object getDanBaoRenMarriage()
        {
            return DanBaoRenMarriage;
        }

        public void setDanBaoRenMarriage(Object DanBaoRenMarriage)
        {
            this.DanBaoRenMarriage = DanBaoRenMarriage;
        }

        public Object getDanBaoRenPaperNum()
        {
            return DanBaoRenPaperNum;
        }

        public void setDanBaoRenPaperNum(Object DanBaoRenPaperNum)
        {
            this.DanBaoRenPaperNum = DanBaoRenPaperNum;
        }

        public Object getDanBaoRenPaperType()
        {
            return DanBaoRenPaperType;
        }

        public void setDanBaoRenPaperType(Object DanBaoRenPaperType)
        {
            this.DanBaoRenPaperType = DanBaoRenPaperType;
        }

        public Object getDanBaoRenSex()
        {
            return DanBaoRenSex;
        }

        public void setDanBaoRenSex(Object DanBaoRenSex)
        {
            this.DanBaoRenSex = DanBaoRenSex;
        }

        public Object getDanBaoRenShuiHouMoney()
        {
            return DanBaoRenShuiHouMoney;
        }

        public void setDanBaoRenShuiHouMoney(Object DanBaoRenShuiHouMoney)
        {
            this.DanBaoRenShuiHouMoney = DanBaoRenShuiHouMoney;
        }

        /**
         * Returns Object, whereas getCustomerTel returns a String, so shared formatting code must
         * convert this value first.
         */
        public Object getDanBaoRenTel()
        {
            return DanBaoRenTel;
        }

        /**
         * Like every other setter, stores the reference as given, so passing null clears the
         * value.
         */
        public void setDanBaoRenTel(Object DanBaoRenTel)
        {
            this.DanBaoRenTel = DanBaoRenTel;
        }
    }
}
