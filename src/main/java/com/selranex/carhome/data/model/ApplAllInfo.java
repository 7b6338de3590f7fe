/*
 * Gathers one application's car, applicant, spouse, emergency-contact, guarantor and picture-path
 * values into a single flat object, with a getter and setter for each field. The six-argument
 * constructor is the main path: it reads the part objects, such as ApplBasicInfo for the
 * applicant, and copies each value into its matching field. The no-argument constructor leaves
 * everything unset for callers that fill fields through setters. The spouse and guarantor parts
 * are optional and skipped when null, while the car, basic, emergency and picture parts are
 * dereferenced directly, so a null for any of them throws a NullPointerException. The id is never
 * filled by either constructor and must be set separately.
 */
package com.selranex.carhome.data.model;

/**
 * Each getter and setter pair reads or writes exactly one field with no checks or conversion, so
 * any value, including null, is stored as given.
 */
public class ApplAllInfo {

    /**
     * Typed as Object, so any id value can be stored; neither constructor assigns it, so it stays
     * null until setId is called.
     */
    private Object Id;
    private String CarBagType;
    private String CarType;
    private String QuDao;
    private String ChuChangDate;
    private String GuaPaiDate;
    private String CustomerName;
    private String CustomerPaperType;
    private String CustomerPaperNum;
    private String CustomerMarriage;
    private String CustomerDriveLicenseNo;
    private String CustomerTel;
    private String CustomerHuJiAddress;
    private String CustomerJuZhuAddress;
    /**
     * The only primitive field: it is 0 after the no-argument constructor and otherwise holds
     * ApplBasicInfo.getYear(), while other count-like values here, such as CustomerWorkAge, are
     * kept as strings.
     */
    private int CustomerJuZhuNianXian;
    private String CustomerHouseStutas;
    private String CustomerShuiHouMoney;
    private String CustomerShouRuLaiYuan;
    private String CustomerCompany;
    private String CustomerWorkAge;
    private String CustomerCompanyAddress;
    private String CustomerIdCardImgFront;
    private String CustomerIdCardImgBack;
    private String CustomerBankCard;
    private String CustomerBankCardBack;
    private String CustomerDriverCard;
    private String CustomerDriverCardRight;
    private String ZhengXinImg1;
    private String ZhengXinImg2;
    private String DaTouZhao;
    private String CustomerBirthDay;
    private String CustomerSex;
    private String CustomerFaZhengJiGuan;
    private String CustomerIdCardValidityDay;
    private String MateName;
    private String MateTel;
    private String MatePaperType;
    private String MatePaperNum;
    private String MateJuZhuAddress;
    private String MateCompany;
    private String MateCompanyAddress;
    private String Urgent1Name;
    private String Urgent1Tel;
    private String Urgent1Relation;
    private String Urgent2Name;
    private String Urgent2Tel;
    private String Urgent2Relation;
    private String DanBaoRenName;
    private String DanBaoRenTel;
    private String DanBaoRenPaperType;
    private String DanBaoRenPaperNum;
    private String DanBaoRenMarriage;
    private String DanBaoRenShuiHouMoney;
    private String DanBaoRenHouseStutas;
    private String DanBaoRenJuZhuAddress;
    private String DanBaoRenBirthDay;
    private String DanBaoRenSex;
    private String DanBaoRenHuJiAddress;
    private String DanBaoRenFaZhengJiGuan;
    private String DanBaoRenIdCarValidutyDay;
    private String DanBaoRenCompany;
    private String DanBaoRenCompanyTel;
    private String DanBaoRenCompanyAddress;
    private String DanBaoRenIdCardImgFront;
    private String DanBaoRenIdCardImgBack;

    /**
     * Leaves every reference field null and CustomerJuZhuNianXian at 0; ApplAllResInfo declares no
     * constructor, so its instances are always built through this one.
     */
    public ApplAllInfo() {
    }

    /**
     * Copies field by field without validation. carInfo, basicInfo1, urgencyInfo and idPic must be
     * non-null because their getters are called unconditionally; conjugalInfo and guarantorInfo
     * may be null, and then the matching Mate and DanBaoRen fields keep their default null.
     */
    public ApplAllInfo(ApplCarInfo carInfo, ApplBasicInfo basicInfo1, ApplUrgencyInfo urgencyInfo,
                       ApplConjugalInfo conjugalInfo,
                       ApplIDPic idPic, ApplGuarantorInfo guarantorInfo) {
        // The five car fields come only from carInfo.
        CarBagType = carInfo.getCarBagType();
        CarType = carInfo.getCarType();
        QuDao = carInfo.getQuDao();
        ChuChangDate = carInfo.getChuChangDate();
        GuaPaiDate = carInfo.getGuaPaiDate();

        // Source and target names differ, so the mapping must be read line by line: for example,
        // getType fills CustomerPaperType, getNumber fills CustomerPaperNum and getCode fills
        // CustomerDriveLicenseNo.
        CustomerName = basicInfo1.getName();
        CustomerPaperType = basicInfo1.getType();
        CustomerPaperNum = basicInfo1.getNumber();
        CustomerMarriage = basicInfo1.getMarital();
        CustomerDriveLicenseNo = basicInfo1.getCode();
        CustomerTel = basicInfo1.getTel();
        CustomerHuJiAddress = basicInfo1.getHuji();
        CustomerJuZhuAddress = basicInfo1.getAddress();
        // getYear returns an int, so this is the one numeric copy in the constructor.
        CustomerJuZhuNianXian = basicInfo1.getYear();
        CustomerHouseStutas = basicInfo1.getHouse();
        CustomerShuiHouMoney = basicInfo1.getIncome();
        CustomerShouRuLaiYuan = basicInfo1.getIncome_from();
        CustomerCompany = basicInfo1.getDept();
        CustomerWorkAge = basicInfo1.getWork_year();
        CustomerCompanyAddress = basicInfo1.getDept_detail();
        // The two ID-card pictures come from basicInfo1's image1 and image2, not from idPic.
        CustomerIdCardImgFront = basicInfo1.getImage1();
        CustomerIdCardImgBack = basicInfo1.getImage2();
        // idPic paths are not mapped in numeric order: image3 and image4 fill the bank-card pair,
        // image1 and image2 the driver-card pair, image5 and image6 the ZhengXin pair, and image7
        // fills DaTouZhao, so renumbering idPic's images means changing these seven lines
        // together.
        CustomerBankCard = idPic.getImage3Path();
        CustomerBankCardBack = idPic.getImage4Path();
        CustomerDriverCard = idPic.getImage1Path();
        CustomerDriverCardRight = idPic.getImage2Path();
        ZhengXinImg1 = idPic.getImage5Path();
        ZhengXinImg2 = idPic.getImage6Path();
        DaTouZhao = idPic.getImage7Path();
        // Birth, gender, certi and vaild come from basicInfo1 after the picture fields; each
        // assignment is independent, so this ordering has no effect on the result.
        CustomerBirthDay = basicInfo1.getBirth();
        CustomerSex = basicInfo1.getGender();
        CustomerFaZhengJiGuan = basicInfo1.getCerti();
        CustomerIdCardValidityDay = basicInfo1.getVaild();

        // With a null conjugalInfo all seven Mate fields stay null; there is no partial copy.
        if (conjugalInfo != null) {
            MateName = conjugalInfo.getName();
            MateTel = conjugalInfo.getTel();
            MatePaperType = conjugalInfo.getType();
            MatePaperNum = conjugalInfo.getNumber();
            MateJuZhuAddress = conjugalInfo.getAddress();
            MateCompany = conjugalInfo.getDept();
            MateCompanyAddress = conjugalInfo.getDept_detail();
        }

        // The two emergency contacts arrive as numbered getters on one object and are spread into
        // separate Urgent1 and Urgent2 fields; all six are assigned whenever this constructor
        // runs, even if the getters return null.
        Urgent1Name = urgencyInfo.getName1();
        Urgent1Tel = urgencyInfo.getTel1();
        Urgent1Relation = urgencyInfo.getRela1();
        Urgent2Name = urgencyInfo.getName2();
        Urgent2Tel = urgencyInfo.getTel2();
        Urgent2Relation = urgencyInfo.getRela2();

        // A null guarantorInfo leaves all eighteen DanBaoRen fields null. DanBaoRenCompanyTel,
        // filled from getDept_tel, has no counterpart among the applicant or spouse fields.
        if (guarantorInfo != null) {
            DanBaoRenName = guarantorInfo.getName();
            DanBaoRenTel = guarantorInfo.getTel();
            DanBaoRenPaperType = guarantorInfo.getType();
            DanBaoRenPaperNum = guarantorInfo.getNumber();
            DanBaoRenMarriage = guarantorInfo.getMarital();
            DanBaoRenShuiHouMoney = guarantorInfo.getIncome();
            DanBaoRenHouseStutas = guarantorInfo.getHouse();
            DanBaoRenJuZhuAddress = guarantorInfo.getAddress();
            DanBaoRenBirthDay = guarantorInfo.getBirth();
            DanBaoRenSex = guarantorInfo.getGender();
            DanBaoRenHuJiAddress = guarantorInfo.getHuji();
            DanBaoRenFaZhengJiGuan = guarantorInfo.getCerti();
            DanBaoRenIdCarValidutyDay = guarantorInfo.getVaild();
            DanBaoRenCompany = guarantorInfo.getDept();
            DanBaoRenCompanyTel = guarantorInfo.getDept_tel();
            DanBaoRenCompanyAddress = guarantorInfo.getDept_detail();
            DanBaoRenIdCardImgFront = guarantorInfo.getImage1();
            DanBaoRenIdCardImgBack = guarantorInfo.getImage2();
        }


    }

    /**
     * Returns null unless setId was called, because neither constructor touches Id.
     */
    public Object getId() {
        return Id;
    }

    public void setId(Object Id) {
        this.Id = Id;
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

    public String getQuDao() {
        return QuDao;
    }

    public void setQuDao(String QuDao) {
        this.QuDao = QuDao;
    }

    public String getChuChangDate() {
        return ChuChangDate;
    }

    public void setChuChangDate(String ChuChangDate) {
        this.ChuChangDate = ChuChangDate;
    }

    public String getGuaPaiDate() {
        return GuaPaiDate;
    }

    public void setGuaPaiDate(String GuaPaiDate) {
        this.GuaPaiDate = GuaPaiDate;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerPaperType() {
        return CustomerPaperType;
    }

    public void setCustomerPaperType(String CustomerPaperType) {
        this.CustomerPaperType = CustomerPaperType;
    }

    public String getCustomerPaperNum() {
        return CustomerPaperNum;
    }

    public void setCustomerPaperNum(String CustomerPaperNum) {
        this.CustomerPaperNum = CustomerPaperNum;
    }

    public String getCustomerMarriage() {
        return CustomerMarriage;
    }

    public void setCustomerMarriage(String CustomerMarriage) {
        this.CustomerMarriage = CustomerMarriage;
    }

    public String getCustomerDriveLicenseNo() {
        return CustomerDriveLicenseNo;
    }

    public void setCustomerDriveLicenseNo(String CustomerDriveLicenseNo) {
        this.CustomerDriveLicenseNo = CustomerDriveLicenseNo;
    }

    public String getCustomerTel() {
        return CustomerTel;
    }

    public void setCustomerTel(String CustomerTel) {
        this.CustomerTel = CustomerTel;
    }

    public String getCustomerHuJiAddress() {
        return CustomerHuJiAddress;
    }

    public void setCustomerHuJiAddress(String CustomerHuJiAddress) {
        this.CustomerHuJiAddress = CustomerHuJiAddress;
    }

    public String getCustomerJuZhuAddress() {
        return CustomerJuZhuAddress;
    }

    public void setCustomerJuZhuAddress(String CustomerJuZhuAddress) {
        this.CustomerJuZhuAddress = CustomerJuZhuAddress;
    }

    /**
     * Returns 0, not null, when the value was never set, so callers cannot tell an unset value
     * from a real zero.
     */
    public int getCustomerJuZhuNianXian() {
        return CustomerJuZhuNianXian;
    }

    public void setCustomerJuZhuNianXian(int CustomerJuZhuNianXian) {
        this.CustomerJuZhuNianXian = CustomerJuZhuNianXian;
    }

    public String getCustomerHouseStutas() {
        return CustomerHouseStutas;
    }

    public void setCustomerHouseStutas(String CustomerHouseStutas) {
        this.CustomerHouseStutas = CustomerHouseStutas;
    }

    public String getCustomerShuiHouMoney() {
        return CustomerShuiHouMoney;
    }

    public void setCustomerShuiHouMoney(String CustomerShuiHouMoney) {
        this.CustomerShuiHouMoney = CustomerShuiHouMoney;
    }

    public String getCustomerShouRuLaiYuan() {
        return CustomerShouRuLaiYuan;
    }

    public void setCustomerShouRuLaiYuan(String CustomerShouRuLaiYuan) {
        this.CustomerShouRuLaiYuan = CustomerShouRuLaiYuan;
    }

    public String getCustomerCompany() {
        return CustomerCompany;
    }

    public void setCustomerCompany(String CustomerCompany) {
        this.CustomerCompany = CustomerCompany;
    }

    /**
     * Holds the work_year string from ApplBasicInfo as given; unlike CustomerJuZhuNianXian it is
     * not numeric, so nothing is parsed on read or write.
     */
    public String getCustomerWorkAge() {
        return CustomerWorkAge;
    }

    public void setCustomerWorkAge(String CustomerWorkAge) {
        this.CustomerWorkAge = CustomerWorkAge;
    }

    public String getCustomerCompanyAddress() {
        return CustomerCompanyAddress;
    }

    public void setCustomerCompanyAddress(String CustomerCompanyAddress) {
        this.CustomerCompanyAddress = CustomerCompanyAddress;
    }

    /**
     * Filled by the constructor from basicInfo1.getImage1(), the front counterpart of
     * CustomerIdCardImgBack from getImage2().
     */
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

    /**
     * Filled by the constructor from idPic.getImage3Path(); the back side comes from
     * getImage4Path().
     */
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

    /**
     * Filled by the constructor from idPic.getImage1Path(), with CustomerDriverCardRight from
     * getImage2Path().
     */
    public String getCustomerDriverCard() {
        return CustomerDriverCard;
    }

    public void setCustomerDriverCard(String CustomerDriverCard) {
        this.CustomerDriverCard = CustomerDriverCard;
    }

    public String getCustomerDriverCardRight() {
        return CustomerDriverCardRight;
    }

    public void setCustomerDriverCardRight(String CustomerDriverCardRight) {
        this.CustomerDriverCardRight = CustomerDriverCardRight;
    }

    /**
     * Filled from idPic.getImage5Path(); ZhengXinImg2 uses getImage6Path().
     */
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

    /**
     * Filled from idPic.getImage7Path(), the highest-numbered picture the constructor reads.
     */
    public String getDaTouZhao() {
        return DaTouZhao;
    }

    public void setDaTouZhao(String DaTouZhao) {
        this.DaTouZhao = DaTouZhao;
    }

    public String getCustomerBirthDay() {
        return CustomerBirthDay;
    }

    public void setCustomerBirthDay(String CustomerBirthDay) {
        this.CustomerBirthDay = CustomerBirthDay;
    }

    public String getCustomerSex() {
        return CustomerSex;
    }

    public void setCustomerSex(String CustomerSex) {
        this.CustomerSex = CustomerSex;
    }

    public String getCustomerFaZhengJiGuan() {
        return CustomerFaZhengJiGuan;
    }

    public void setCustomerFaZhengJiGuan(String CustomerFaZhengJiGuan) {
        this.CustomerFaZhengJiGuan = CustomerFaZhengJiGuan;
    }

    public String getCustomerIdCardValidityDay() {
        return CustomerIdCardValidityDay;
    }

    public void setCustomerIdCardValidityDay(String CustomerIdCardValidityDay) {
        this.CustomerIdCardValidityDay = CustomerIdCardValidityDay;
    }

    /**
     * Null whenever the object was built with a null conjugalInfo, as are the other six Mate
     * getters.
     */
    public String getMateName() {
        return MateName;
    }

    public void setMateName(String MateName) {
        this.MateName = MateName;
    }

    public String getMateTel() {
        return MateTel;
    }

    public void setMateTel(String MateTel) {
        this.MateTel = MateTel;
    }

    public String getMatePaperType() {
        return MatePaperType;
    }

    public void setMatePaperType(String MatePaperType) {
        this.MatePaperType = MatePaperType;
    }

    public String getMatePaperNum() {
        return MatePaperNum;
    }

    public void setMatePaperNum(String MatePaperNum) {
        this.MatePaperNum = MatePaperNum;
    }

    public String getMateJuZhuAddress() {
        return MateJuZhuAddress;
    }

    public void setMateJuZhuAddress(String MateJuZhuAddress) {
        this.MateJuZhuAddress = MateJuZhuAddress;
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

    /**
     * Returns whatever urgencyInfo supplied; the constructor assigns the Urgent fields without any
     * null check on urgencyInfo, so they are always written when that constructor is used.
     */
    public String getUrgent1Name() {
        return Urgent1Name;
    }

    public void setUrgent1Name(String Urgent1Name) {
        this.Urgent1Name = Urgent1Name;
    }

    public String getUrgent1Tel() {
        return Urgent1Tel;
    }

    public void setUrgent1Tel(String Urgent1Tel) {
        this.Urgent1Tel = Urgent1Tel;
    }

    public String getUrgent1Relation() {
        return Urgent1Relation;
    }

    public void setUrgent1Relation(String Urgent1Relation) {
        this.Urgent1Relation = Urgent1Relation;
    }

    public String getUrgent2Name() {
        return Urgent2Name;
    }

    public void setUrgent2Name(String Urgent2Name) {
        this.Urgent2Name = Urgent2Name;
    }

    public String getUrgent2Tel() {
        return Urgent2Tel;
    }

    public void setUrgent2Tel(String Urgent2Tel) {
        this.Urgent2Tel = Urgent2Tel;
    }

    public String getUrgent2Relation() {
        return Urgent2Relation;
    }

    public void setUrgent2Relation(String Urgent2Relation) {
        this.Urgent2Relation = Urgent2Relation;
    }

    /**
     * Null whenever the object was built with a null guarantorInfo, as are the other seventeen
     * DanBaoRen getters.
     */
    public String getDanBaoRenName() {
        return DanBaoRenName;
    }

    public void setDanBaoRenName(String DanBaoRenName) {
        this.DanBaoRenName = DanBaoRenName;
    }

    public String getDanBaoRenTel() {
        return DanBaoRenTel;
    }

    public void setDanBaoRenTel(String DanBaoRenTel) {
        this.DanBaoRenTel = DanBaoRenTel;
    }

    public String getDanBaoRenPaperType() {
        return DanBaoRenPaperType;
    }

    public void setDanBaoRenPaperType(String DanBaoRenPaperType) {
        this.DanBaoRenPaperType = DanBaoRenPaperType;
    }

    public String getDanBaoRenPaperNum() {
        return DanBaoRenPaperNum;
    }

    public void setDanBaoRenPaperNum(String DanBaoRenPaperNum) {
        this.DanBaoRenPaperNum = DanBaoRenPaperNum;
    }

    public String getDanBaoRenMarriage() {
        return DanBaoRenMarriage;
    }

    public void setDanBaoRenMarriage(String DanBaoRenMarriage) {
        this.DanBaoRenMarriage = DanBaoRenMarriage;
    }

    public String getDanBaoRenShuiHouMoney() {
        return DanBaoRenShuiHouMoney;
    }

    public void setDanBaoRenShuiHouMoney(String DanBaoRenShuiHouMoney) {
        this.DanBaoRenShuiHouMoney = DanBaoRenShuiHouMoney;
    }

    public String getDanBaoRenHouseStutas() {
        return DanBaoRenHouseStutas;
    }

    public void setDanBaoRenHouseStutas(String DanBaoRenHouseStutas) {
        this.DanBaoRenHouseStutas = DanBaoRenHouseStutas;
    }

    public String getDanBaoRenJuZhuAddress() {
        return DanBaoRenJuZhuAddress;
    }

    public void setDanBaoRenJuZhuAddress(String DanBaoRenJuZhuAddress) {
        this.DanBaoRenJuZhuAddress = DanBaoRenJuZhuAddress;
    }

    public String getDanBaoRenBirthDay() {
        return DanBaoRenBirthDay;
    }

    public void setDanBaoRenBirthDay(String DanBaoRenBirthDay) {
        this.DanBaoRenBirthDay = DanBaoRenBirthDay;
    }

    public String getDanBaoRenSex() {
        return DanBaoRenSex;
    }

    public void setDanBaoRenSex(String DanBaoRenSex) {
        this.DanBaoRenSex = DanBaoRenSex;
    }

    public String getDanBaoRenHuJiAddress() {
        return DanBaoRenHuJiAddress;
    }

    public void setDanBaoRenHuJiAddress(String DanBaoRenHuJiAddress) {
        this.DanBaoRenHuJiAddress = DanBaoRenHuJiAddress;
    }

    public String getDanBaoRenFaZhengJiGuan() {
        return DanBaoRenFaZhengJiGuan;
    }

    public void setDanBaoRenFaZhengJiGuan(String DanBaoRenFaZhengJiGuan) {
        this.DanBaoRenFaZhengJiGuan = DanBaoRenFaZhengJiGuan;
    }

    /**
     * Holds guarantorInfo.getVaild(), the guarantor counterpart of CustomerIdCardValidityDay,
     * which the constructor fills from basicInfo1.getVaild().
     */
    public String getDanBaoRenIdCarValidutyDay() {
        return DanBaoRenIdCarValidutyDay;
    }

    public void setDanBaoRenIdCarValidutyDay(String DanBaoRenIdCarValidutyDay) {
        this.DanBaoRenIdCarValidutyDay = DanBaoRenIdCarValidutyDay;
    }

    public String getDanBaoRenCompany() {
        return DanBaoRenCompany;
    }

    public void setDanBaoRenCompany(String DanBaoRenCompany) {
        this.DanBaoRenCompany = DanBaoRenCompany;
    }

    /**
     * Filled from guarantorInfo.getDept_tel(); the applicant and spouse fields have no company
     * phone, so this getter has no matching pair elsewhere in the class.
     */
    public String getDanBaoRenCompanyTel() {
        return DanBaoRenCompanyTel;
    }

    public void setDanBaoRenCompanyTel(String DanBaoRenCompanyTel) {
        this.DanBaoRenCompanyTel = DanBaoRenCompanyTel;
    }

    public String getDanBaoRenCompanyAddress() {
        return DanBaoRenCompanyAddress;
    }

    public void setDanBaoRenCompanyAddress(String DanBaoRenCompanyAddress) {
        this.DanBaoRenCompanyAddress = DanBaoRenCompanyAddress;
    }

    /**
     * Filled from guarantorInfo.getImage1(), mirroring how the applicant's front ID picture comes
     * from basicInfo1.getImage1().
     */
    public String getDanBaoRenIdCardImgFront() {
        return DanBaoRenIdCardImgFront;
    }

    public void setDanBaoRenIdCardImgFront(String DanBaoRenIdCardImgFront) {
        this.DanBaoRenIdCardImgFront = DanBaoRenIdCardImgFront;
    }

    public String getDanBaoRenIdCardImgBack() {
        return DanBaoRenIdCardImgBack;
    }

    /**
     * Like every setter here it stores the argument unchanged, so passing null clears a value the
     * constructor had filled.
     */
    public void setDanBaoRenIdCardImgBack(String DanBaoRenIdCardImgBack) {
        this.DanBaoRenIdCardImgBack = DanBaoRenIdCardImgBack;
    }
}
