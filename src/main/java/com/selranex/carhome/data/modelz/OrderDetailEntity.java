/*
 * Models one order-detail reply as plain public fields with getters and setters, grouped into a
 * top-level holder and three nested Serializable types: EntityBean, HuanKuanJiluBean and a list of
 * JinDuListBean entries. Most accessors only read or write a field, so values come back exactly as
 * stored. The exceptions derive their result on each call. The two date getters strip a /Date( )/
 * wrapper and pass the rest to WatermarkProvider.convertDate, getItemType maps StateNum to a code,
 * getShouFuBiLi computes a percentage from Exa_Money and Exa_CarPrice, and several EntityBean
 * getters pass their field through AppUtils2.wrap. Nothing is cached, so a setter call changes the
 * next derived read.
 */
package com.selranex.carhome.data.modelz;

import android.text.TextUtils;

import com.selranex.carhome.data.model.OrderJinduListItemBaseInfo;

import java.io.Serializable;
import java.util.ArrayList;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.WatermarkProvider;

import com.selranex.carhome.base.BaseModel;

/**
 * Top-level reply holder whose fields are public, so code may read them directly and skip the
 * getters, which add nothing here. Declaring Serializable on this class does not cover its field
 * values; each nested type implements Serializable itself. Any value put into an Object-typed
 * EntityBean field must also be serializable, or Java serialization of the whole graph fails with
 * NotSerializableException.
 */
public class OrderDetailEntity extends BaseModel implements Serializable {

    /**
     * An int defaults to 0 when never assigned, so a read of 0 cannot tell an explicit 0 from a
     * missing value.
     */
    public int Code;
    /**
     * Null until assigned, so callers must check it before reaching into its fields.
     */
    public EntityBean Entity;
    /**
     * A single record, not a list; null until assigned.
     */
    public HuanKuanJiluBean HuanKuanJiLu;
    /**
     * Kept in received order and not deduplicated. Each entry reports its own type through
     * getItemType, and the list itself may be null when never set.
     */
    public ArrayList<JinDuListBean> JinDuList;
    /**
     * Message text paired with Code, stored and returned unchanged.
     */
    public String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public EntityBean getEntity() {
        return Entity;
    }

    public void setEntity(EntityBean Entity) {
        this.Entity = Entity;
    }

    /**
     * Returns the field's own list reference, not a copy, so changes the caller makes to it show
     * up in this object.
     */
    public ArrayList<JinDuListBean> getJinDuList() {
        return JinDuList;
    }

    /**
     * Stores the caller's list reference itself; later edits through that reference are seen here
     * too.
     */
    public void setJinDuList(ArrayList<JinDuListBean> JinDuList) {
        this.JinDuList = JinDuList;
    }

    /**
     * Returns the stored object by reference; null if it was never assigned.
     */
    public HuanKuanJiluBean getHuanKuanJiLu() {
        return HuanKuanJiLu;
    }

    public void setHuanKuanJiLu(HuanKuanJiluBean HuanKuanJiLu) {
        this.HuanKuanJiLu = HuanKuanJiLu;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Flat record with no derived getters: every accessor hands back its field unchanged. Money
     * and date values are Strings, while ID, IsConfirm and yihuanqishu are ints, so numeric work
     * on the String fields needs parsing by the caller.
     */
    public static class HuanKuanJiluBean implements Serializable {
        /**
         * ID and IsConfirm read 0 when never assigned, and the getters cannot tell that apart from
         * a stored 0.
         */
        public int ID;
        public int IsConfirm;
        /**
         * Money values here are text; parsing them is left to the caller and fails on empty or
         * non-numeric strings.
         */
        public String daikuanMoney;
        /**
         * fangkuanTime, shoufuDate and shenqingTime are raw strings. Unlike the step entries'
         * CreateDate, no getter in this type strips a /Date( )/ wrapper or formats them.
         */
        public String fangkuanTime;
        public String UserName;
        public String PartName;
        public String shoufuMoney;
        public String shoufuDate;
        public String shenqingTime;
        public String UserTel;
        /**
         * yihuanqishu is an int but daikuanqishu below is a String, so comparing the two needs
         * daikuanqishu parsed first.
         */
        public int yihuanqishu;
        public String daikuanqishu;
        public String yuegongMoney;
        public String AgentName;
        public String BagNum;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getIsConfirm() {
            return IsConfirm;
        }

        public void setIsConfirm(int IsConfirm) {
            this.IsConfirm = IsConfirm;
        }

        public String getDaikuanMoney() {
            return daikuanMoney;
        }

        public void setDaikuanMoney(String daikuanMoney) {
            this.daikuanMoney = daikuanMoney;
        }

        public String getFangkuanTime() {
            return fangkuanTime;
        }

        public void setFangkuanTime(String fangkuanTime) {
            this.fangkuanTime = fangkuanTime;
        }

        public String getUserName() {
            return UserName;
        }

        /**
         * Assigns through the bare field name. This works because the parameter starts with a
         * lowercase letter and so does not shadow the capitalized field; renaming the parameter to
         * UserName would turn this into a self-assignment that leaves the field untouched.
         */
        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String partName) {
            PartName = partName;
        }

        public String getShoufuMoney() {
            return shoufuMoney;
        }

        public void setShoufuMoney(String shoufuMoney) {
            this.shoufuMoney = shoufuMoney;
        }

        public String getShoufuDate() {
            return shoufuDate;
        }

        public void setShoufuDate(String shoufuDate) {
            this.shoufuDate = shoufuDate;
        }

        public String getShenqingTime() {
            return shenqingTime;
        }

        public void setShenqingTime(String shenqingTime) {
            this.shenqingTime = shenqingTime;
        }

        public String getUserTel() {
            return UserTel;
        }

        public void setUserTel(String userTel) {
            UserTel = userTel;
        }

        /**
         * Returned as stored; no code here checks it against daikuanqishu.
         */
        public int getYihuanqishu() {
            return yihuanqishu;
        }

        public void setYihuanqishu(int yihuanqishu) {
            this.yihuanqishu = yihuanqishu;
        }

        public String getYuegongMoney() {
            return yuegongMoney;
        }

        public void setYuegongMoney(String yuegongMoney) {
            this.yuegongMoney = yuegongMoney;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public String getBagNum() {
            return BagNum;
        }

        public void setBagNum(String bagNum) {
            BagNum = bagNum;
        }

        public String getDaikuanqishu() {
            return daikuanqishu;
        }

        public void setDaikuanqishu(String daikuanqishu) {
            this.daikuanqishu = daikuanqishu;
        }
    }

    /**
     * One step entry. It extends OrderJinduListItemBaseInfo and overrides getItemType, so callers
     * of that method get a value derived from StateNum rather than a stored field. getCreateDate
     * likewise converts on every read instead of returning the stored text.
     */
    public static class JinDuListBean extends OrderJinduListItemBaseInfo implements Serializable {

        /**
         * Spelled Id here but ID in the other two types; the accessors follow each spelling.
         */
        public int Id;
        public int CreateUserId;
        /**
         * Drives getItemType, so changing it through setStateNum changes the type this entry
         * reports on the next call.
         */
        public int StateNum;
        /**
         * Stored text that is not derived from StateNum; nothing here keeps the two consistent.
         */
        public String StateName;
        /**
         * AppReason and RefuseReason are returned exactly as stored, null included.
         */
        public String AppReason;
        public String RefuseReason;
        public int AuditId;
        public String CreateUserName;

        /**
         * Null or empty CreateDate returns early, because TextUtils.isEmpty covers both and
         * replaceAll on null would throw NullPointerException. The replaceAll patterns escape the
         * parentheses because they are regex metacharacters: unescaped, "/Date(" and ")/" would
         * throw PatternSyntaxException for an unclosed group and an unmatched closing parenthesis.
         * Example: "/Date(123)/" becomes "123", which is passed with 101 to convertDate. Text
         * without the wrapper reaches convertDate unchanged.
         */
        public String getCreateDate() {
            if(TextUtils.isEmpty(CreateDate))
                return CreateDate;
            // strip the "/Date(...)/" wrapper before formatting
            return WatermarkProvider.convertDate(CreateDate.replaceAll("/Date\\(", "").replaceAll("\\)/", ""), 101);
        }

        /**
         * Stores the raw text; each later getCreateDate call converts it again, since nothing is
         * cached.
         */
        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        /**
         * Holds the text as received. Only the getter converts it, so reading the public field
         * directly yields the wrapped form.
         */
        public String CreateDate;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(int CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public int getStateNum() {
            return StateNum;
        }

        public void setStateNum(int StateNum) {
            this.StateNum = StateNum;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public String getAppReason() {
            return AppReason;
        }

        public void setAppReason(String AppReason) {
            this.AppReason = AppReason;
        }

        public String getRefuseReason() {
            return RefuseReason;
        }

        public void setRefuseReason(String RefuseReason) {
            this.RefuseReason = RefuseReason;
        }

        public int getAuditId() {
            return AuditId;
        }

        public void setAuditId(int AuditId) {
            this.AuditId = AuditId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        /**
         * Case 255 has no body and falls into case 1, so both give 11. Case 0 falls through 3 to
         * 7, so all six give 10, and 2 gives 30. Each group ends with a return, so no group leaks
         * into the next. Example: StateNum 4 gives 10, while 8 matches no case and leaves the
         * switch.
         */
        @Override
        public int getItemType() {
            switch (StateNum){
                case 255:
                case 1:
                    return 11;
                case 0:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return 10;
                case 2:
                    return 30;
            }
            // Reached only when StateNum matched none of the listed cases, negative values
            // included.
            return -1;
        }
    }

    /**
     * Broad order record with mostly direct accessors. Fields typed Object carry no static type,
     * so callers must check the runtime type before casting. Some getters return Object for an int
     * or String field by passing it through AppUtils2.wrap, yet their setters still take the
     * field's own type. A value set as an int therefore comes back as whatever wrap returns.
     */
    public static class EntityBean implements Serializable {
        public String AgentName;
        public String AppReason; //评估抵押不通过原因
        /**
         * ApplyNo is a String while ApplyNo2 is an Object, so the second needs a runtime type
         * check before it is used as text.
         */
        public String ApplyNo;
        public Object ApplyNo2;
        public String AuditFileUserName;
        public String AuditFinanceDate;
        public String AuditFinanceUserName;
        public String AuditLoanDate;
        public String AuditLoanUserName;
        /**
         * The Audit_ fields mix int and Object types. Int ones read 0 when never assigned and
         * Object ones read null, so an unset value looks different across the group.
         */
        public int Audit_Diya;
        public int Audit_HouZhiYaJin;
        public int Audit_IDCard;
        public int Audit_IsDianZi;
        public int Audit_Shenqingbiao;
        public int Audit_Zulin;
        public int Audit_cheliangjiaojiedan;
        public int Audit_daben;
        public Object Audit_danbaohan;
        public Object Audit_farenshenfenzheng;
        public int Audit_fengxianBook; //风险告知
        public Object Audit_gouchefapiao;
        public int Audit_huankuanshijianbiao;//还款时间表
        public Object Audit_wanshuifapiao;//完税发票
        public int Audit_xingshizheng;//行驶证（正本）
        public Object Audit_yingyezhizhao;
        public int Audit_zhengxinshouquanshu;//个人征信授权书
        /**
         * Image fields in this type are typed Object and pass through their getters untouched;
         * their contents are whatever was assigned.
         */
        public Object BankCardBackImg;
        public Object BankCardFrontImg;
        public Object BaoXianFanLi;
        public Object BaoXianKouChu;
        /**
         * Int amount fields such as this one read 0 when never assigned and cannot hold fractions.
         */
        public int BaoXianMoney;
        public Object BaoZhengJin;
        public int BaseGps;
        public String CarDealerName;
        public String CarType;
        public String ConFirmFileDate;
        public String ConFirmFileUserName;
        public int ContrcactType;
        public String CoutractCode;
        public int DaKuanMoney;
        public Object DengJiZhengShu1;//机动车登记证书1/定值估损清单1
        public Object DengJiZhengShu2;//机动车登记证书2/定值估损清单2
        public Object DengJiZhengShu3;//机动车登记证书3/定值估损清单3
        public Object DengJiZhengShu4;//机动车登记证书4/定值估损清单4
        public Object DengJiZhengShu5;//机动车登记证书5/定值估损清单5
        public String DiYaZiFang;
        public int DianZiMoney;
        public String ExCode;
        public int Exa_AreaMoney;
        /**
         * Divisor in getShouFuBiLi. A value of 0 makes that result NaN or infinite rather than
         * throwing, since float division never raises ArithmeticException. Because it is parsed
         * back into a float there, values above 16777216 may lose exactness.
         */
        public int Exa_CarPrice;
        public String Exa_Check_Prod;
        public String Exa_Check_class;
        public int Exa_Check_classType;
        /**
         * Kept raw. In this type only LuRuDate is unwrapped and converted by its getter; the other
         * date strings are returned as stored.
         */
        public String Exa_CreateDate;
        /**
         * Stored as a String while LuRuUserId is an int, so the two user ids cannot be compared
         * without conversion.
         */
        public String Exa_CreateUserId;
        public String Exa_CreateUserName;
        public int Exa_DangAn;
        public int Exa_FangMoney;
        public int Exa_GPS;
        public String Exa_Name;
        public String Exa_Phone;
        public int Exa_Price;
        public int Exa_Team_Member;
        public int ExtraJiaRong;
        public Object FaPiaoUrl;
        public Object FanShouXuFei;
        public int FengXianMoney;
        public Object FileId;
        public Object Fin_Xvbaoyajin;//续保押金
        public Object ForceLoanReason;//强制给款原因
        public int FuJiaShuiMoney;// 附加税
        public String GPSAnZhuang;
        public String GPSDevice;
        public Object GongShenIdCardBackImg;//共同申请人身份证反面
        public Object GongShenIdCardFrontImg;//共同申请人身份证正面
        public Object GongShenMianQianImg;//共同申请人免签承诺书
        public Object GongShenShouChiImg;//共同申请人手持免签承诺书
        public Object GongShenZhengXinImg;//共同申请人个人征信查考书
        public String HuiFangMark;
        public int ID;
        public Object IdCardBackImg;
        public Object IdCardFrontImg;
        public String IdCardNo;
        public Object IsPersent; // 是否持有原件
        public int IsSign;
        public Object JiaFangEmployeeName;
        public Object JiaShiZhenImg;
        public String LimitTimeReward;
        /**
         * Raw text as received; getLuRuDate strips the wrapper and converts it on each read, but
         * direct field access sees the original.
         */
        public String LuRuDate;
        public int LuRuUserId;
        public String LuRuUserName;
        public int LvYueXian;
        public Object MianQianImg;
        public int NewDealerDiaoChanBiao;
        public int OrderType;
        public int PingGuDiya;//评估抵押
        public int PolicyOtherMoney;//其他费用
        public int PolicyShouXuMoney;//手续费
        public int PolicyXubaoMoney;//续保费
        public String ProductName;
        public Object QiangDanDate;
        public Object Remark;
        public Object ReturnReason;
        public Object SanJianSiZhenImg;
        public Object ShenQingBiaoImg;
        public Object ShouChiZhaoImg;
        public Object ShouXuFei;
        public Object ShuaKaShouXu;
        public String SignCreateDate;
        public Object SignCreateDate2;
        public String SignNo;
        public Object SignNo2;
        /**
         * SignState and SignState2 are ints, while the second-set SignNo2, SignUrl2 and
         * SignCreateDate2 are Objects, so the pairs do not share types.
         */
        public int SignState;
        public int SignState2;
        public String SignUrl; //签署地址
        public Object SignUrl2; //签署地址
        /**
         * Read through getState() by getStateStr, so changing it changes which case that method
         * takes.
         */
        public int State;
        public int SubDaiMoney;
        /**
         * The only float field in this type. Other numeric fields are int and cannot keep a
         * fractional part.
         */
        public float TeShuJiaRong;
        public String TellerDate;
        public String TellerUserName;
        public String TiQianJieQingContractApplyNo;
        public String TiQianJieQingContractSignNo;
        public String TiQianJieQingContractSignUrl;
        public int TiQianJieQingContractSingState;
        public Object Type1;
        public int Type2;
        public Object Type3;
        public int Type4;
        public int UserDealerId;
        public Object VPS;
        public String VinCode;
        public Object XingShiZheng;
        public Object YiBaoQuanContract;
        public Object YiBaoQuanContract2;
        public Object YiBaoQuanContract3;
        public String YiWaiXianContractApplyNo; //意外险保单
        public Object ZhengXinImg;
        public int ZhiBaoState;
        public Object ZiFang;
        public int ZiFangType;
        public Object yiwaixianImg; //是否上传意外险
        public Object yiwaixianIsBuy; //是否购买意外险
        /**
         * Fields from here down have initializers that run when an instance is built through the
         * implicit constructor. Any later assignment, including null for the Object ones, replaces
         * them. The Object ones start as a boxed Integer 0 or an empty String, so their runtime
         * type depends on whether they were reassigned.
         */
        public int Exa_Money = 0;
        /**
         * The int literal 0 autoboxes to an Integer, so until setRenShenYiWai runs getRenShenYiWai
         * wraps an Integer rather than null.
         */
        public Object RenShenYiWai = 0; //人身意外险
        public Object JianCeUserName = ""; //检测公司
        public int ShangYeXian = 0; //商业险
        public Object JiaoQiangXian = 0; //交强险
        public Object CheChuanShui = 0; //车船税
        public int GouZhiShui = 0; //购置税
        public String DaiKuanQiShu = "";
        public Object ShouFuBiLi = 0;
        public String RefuseReason = "";
        public int PolicyGPSMoney = 0;//GPS费

        /**
         * Getters from here mostly return the field as stored. The ones that return Object for an
         * int or String field go through AppUtils2.wrap and are noted where they appear.
         */
        public String getAgentName() {
            return AgentName;
        }

        public String getAppReason() {
            return AppReason;
        }

        public String getApplyNo() {
            return ApplyNo;
        }

        public Object getApplyNo2() {
            return ApplyNo2;
        }

        public String getAuditFileUserName() {
            return AuditFileUserName;
        }

        public String getAuditFinanceDate() {
            return AuditFinanceDate;
        }

        public String getAuditFinanceUserName() {
            return AuditFinanceUserName;
        }

        public String getAuditLoanDate() {
            return AuditLoanDate;
        }

        public String getAuditLoanUserName() {
            return AuditLoanUserName;
        }

        public int getAudit_Diya() {
            return Audit_Diya;
        }

        public int getAudit_HouZhiYaJin() {
            return Audit_HouZhiYaJin;
        }

        public int getAudit_IDCard() {
            return Audit_IDCard;
        }

        public int getAudit_IsDianZi() {
            return Audit_IsDianZi;
        }

        public int getAudit_Shenqingbiao() {
            return Audit_Shenqingbiao;
        }

        public int getAudit_Zulin() {
            return Audit_Zulin;
        }

        public int getAudit_cheliangjiaojiedan() {
            return Audit_cheliangjiaojiedan;
        }

        public int getAudit_daben() {
            return Audit_daben;
        }

        public Object getAudit_danbaohan() {
            return Audit_danbaohan;
        }

        public Object getAudit_farenshenfenzheng() {
            return Audit_farenshenfenzheng;
        }

        public int getAudit_fengxianBook() {
            return Audit_fengxianBook;
        }

        public Object getAudit_gouchefapiao() {
            return Audit_gouchefapiao;
        }

        public int getAudit_huankuanshijianbiao() {
            return Audit_huankuanshijianbiao;
        }

        public Object getAudit_wanshuifapiao() {
            return Audit_wanshuifapiao;
        }

        public int getAudit_xingshizheng() {
            return Audit_xingshizheng;
        }

        public Object getAudit_yingyezhizhao() {
            return Audit_yingyezhizhao;
        }

        public int getAudit_zhengxinshouquanshu() {
            return Audit_zhengxinshouquanshu;
        }

        public Object getBankCardBackImg() {
            return BankCardBackImg;
        }

        public Object getBankCardFrontImg() {
            return BankCardFrontImg;
        }

        public Object getBaoXianFanLi() {
            return BaoXianFanLi;
        }

        public Object getBaoXianKouChu() {
            return BaoXianKouChu;
        }

        public int getBaoXianMoney() {
            return BaoXianMoney;
        }

        public Object getBaoZhengJin() {
            return BaoZhengJin;
        }

        public int getBaseGps() {
            return BaseGps;
        }

        public String getCarDealerName() {
            return CarDealerName;
        }

        public String getCarType() {
            return CarType;
        }

        /**
         * Returns the field as stored, without the AppUtils2.wrap step that getJiaoQiangXian
         * applies to a field of the same Object type.
         */
        public Object getCheChuanShui() {
            return CheChuanShui;
        }

        public String getConFirmFileDate() {
            return ConFirmFileDate;
        }

        public String getConFirmFileUserName() {
            return ConFirmFileUserName;
        }

        public int getContrcactType() {
            return ContrcactType;
        }

        public String getCoutractCode() {
            return CoutractCode;
        }

        public int getDaKuanMoney() {
            return DaKuanMoney;
        }

        /**
         * The String is cast to Object before wrapping. The getter therefore returns Object while
         * setDaiKuanQiShu takes a String, so code needing the text must check the runtime type of
         * what wrap returns.
         */
        public Object getDaiKuanQiShu() {
            return AppUtils2.wrap((Object) DaiKuanQiShu);
        }

        public Object getDengJiZhengShu1() {
            return DengJiZhengShu1;
        }

        public Object getDengJiZhengShu2() {
            return DengJiZhengShu2;
        }

        public Object getDengJiZhengShu3() {
            return DengJiZhengShu3;
        }

        public Object getDengJiZhengShu4() {
            return DengJiZhengShu4;
        }

        public Object getDengJiZhengShu5() {
            return DengJiZhengShu5;
        }

        public String getDiYaZiFang() {
            return DiYaZiFang;
        }

        public int getDianZiMoney() {
            return DianZiMoney;
        }

        public String getExCode() {
            return ExCode;
        }

        public int getExa_AreaMoney() {
            return Exa_AreaMoney;
        }

        public int getExa_CarPrice() {
            return Exa_CarPrice;
        }

        public String getExa_Check_Prod() {
            return Exa_Check_Prod;
        }

        public String getExa_Check_class() {
            return Exa_Check_class;
        }

        public int getExa_Check_classType() {
            return Exa_Check_classType;
        }

        public String getExa_CreateDate() {
            return Exa_CreateDate;
        }

        public String getExa_CreateUserId() {
            return Exa_CreateUserId;
        }

        public String getExa_CreateUserName() {
            return Exa_CreateUserName;
        }

        public int getExa_DangAn() {
            return Exa_DangAn;
        }

        public int getExa_FangMoney() {
            return Exa_FangMoney;
        }

        public int getExa_GPS() {
            return Exa_GPS;
        }

        /**
         * Boxes the int with Integer.valueOf before wrapping. getShouFuBiLi reads this getter, not
         * the field, so its numerator is the string form of this wrapped value.
         */
        public Object getExa_Money() {
            return AppUtils2.wrap(Integer.valueOf(Exa_Money));
        }

        public String getExa_Name() {
            return Exa_Name;
        }

        public String getExa_Phone() {
            return Exa_Phone;
        }

        public int getExa_Price() {
            return Exa_Price;
        }

        public int getExa_Team_Member() {
            return Exa_Team_Member;
        }

        public int getExtraJiaRong() {
            return ExtraJiaRong;
        }

        public Object getFaPiaoUrl() {
            return FaPiaoUrl;
        }

        public Object getFanShouXuFei() {
            return FanShouXuFei;
        }

        public int getFengXianMoney() {
            return FengXianMoney;
        }

        public Object getFileId() {
            return FileId;
        }

        public Object getFin_Xvbaoyajin() {
            return Fin_Xvbaoyajin;
        }

        public Object getForceLoanReason() {
            return ForceLoanReason;
        }

        public int getFuJiaShuiMoney() {
            return FuJiaShuiMoney;
        }

        public String getGPSAnZhuang() {
            return GPSAnZhuang;
        }

        public String getGPSDevice() {
            return GPSDevice;
        }

        public Object getGongShenIdCardBackImg() {
            return GongShenIdCardBackImg;
        }

        public Object getGongShenIdCardFrontImg() {
            return GongShenIdCardFrontImg;
        }

        public Object getGongShenMianQianImg() {
            return GongShenMianQianImg;
        }

        public Object getGongShenShouChiImg() {
            return GongShenShouChiImg;
        }

        public Object getGongShenZhengXinImg() {
            return GongShenZhengXinImg;
        }

        /**
         * Same boxing-then-wrap path as getExa_Money; the int field itself is left unchanged by
         * the call.
         */
        public Object getGouZhiShui() {
            return AppUtils2.wrap(Integer.valueOf(GouZhiShui));
        }

        public String getHuiFangMark() {
            return HuiFangMark;
        }

        public int getID() {
            return ID;
        }

        public Object getIdCardBackImg() {
            return IdCardBackImg;
        }

        public Object getIdCardFrontImg() {
            return IdCardFrontImg;
        }

        public String getIdCardNo() {
            return IdCardNo;
        }

        public Object getIsPersent() {
            return IsPersent;
        }

        public int getIsSign() {
            return IsSign;
        }

        public Object getJiaFangEmployeeName() {
            return JiaFangEmployeeName;
        }

        public Object getJiaShiZhenImg() {
            return JiaShiZhenImg;
        }

        /**
         * Returned without wrap; until a setter runs it is the empty String from its initializer
         * rather than null.
         */
        public Object getJianCeUserName() {
            return JianCeUserName;
        }

        /**
         * The field is already an Object, so it goes to wrap without boxing; a null stored through
         * setJiaoQiangXian reaches wrap as null.
         */
        public Object getJiaoQiangXian() {
            return AppUtils2.wrap(JiaoQiangXian);
        }

        public String getLimitTimeReward() {
            return LimitTimeReward;
        }

        /**
         * Null or empty input returns early, since replace on null would throw. String.replace
         * matches literal text, so the parentheses need no escaping here, unlike the regex form in
         * JinDuListBean.getCreateDate; both remove every occurrence. Example: "/Date(45)/" becomes
         * "45" and is passed with 101 to convertDate.
         */
        public String getLuRuDate() {
            if(TextUtils.isEmpty(LuRuDate))
                return LuRuDate;
            return WatermarkProvider.convertDate(LuRuDate.replace("/Date(", "").replace(")/", ""), 101);
        }

        public int getLuRuUserId() {
            return LuRuUserId;
        }

        public String getLuRuUserName() {
            return LuRuUserName;
        }

        public int getLvYueXian() {
            return LvYueXian;
        }

        public Object getMianQianImg() {
            return MianQianImg;
        }

        public int getNewDealerDiaoChanBiao() {
            return NewDealerDiaoChanBiao;
        }

        public int getOrderType() {
            return OrderType;
        }

        public int getPingGuDiya() {
            return PingGuDiya;
        }

        /**
         * Boxed with Integer.valueOf and wrapped, like getExa_Money.
         */
        public Object getPolicyGPSMoney() {
            return AppUtils2.wrap(Integer.valueOf(PolicyGPSMoney));
        }

        public int getPolicyOtherMoney() {
            return PolicyOtherMoney;
        }

        public int getPolicyShouXuMoney() {
            return PolicyShouXuMoney;
        }

        public int getPolicyXubaoMoney() {
            return PolicyXubaoMoney;
        }

        public String getProductName() {
            return ProductName;
        }

        public Object getQiangDanDate() {
            return QiangDanDate;
        }

        public String getRefuseReason() {
            return RefuseReason;
        }

        public Object getRemark() {
            return Remark;
        }

        /**
         * Wraps the Object field directly; a null set through setRenShenYiWai is passed to wrap as
         * null.
         */
        public Object getRenShenYiWai() {
            return AppUtils2.wrap(RenShenYiWai);
        }

        public Object getReturnReason() {
            return ReturnReason;
        }

        public Object getSanJianSiZhenImg() {
            return SanJianSiZhenImg;
        }

        /**
         * Int boxed and wrapped; the setter still takes an int.
         */
        public Object getShangYeXian() {
            return AppUtils2.wrap(Integer.valueOf(ShangYeXian));
        }

        public Object getShenQingBiaoImg() {
            return ShenQingBiaoImg;
        }

        public Object getShouChiZhaoImg() {
            return ShouChiZhaoImg;
        }

        // down payment ratio in percent: (car price - loan) / car price
        public Object getShouFuBiLi() {
            // Each operand is built by concatenating the getter result onto an empty string and
            // parsing it. The numerator therefore depends on the string form of what
            // AppUtils2.wrap returns, and Float.parseFloat throws NumberFormatException if that
            // text is not a number.
            float shouKuanMoney = Float.parseFloat(""+getExa_Money());
            // The car price is an int, and a float holds every int exactly only up to 16777216;
            // above that, 16777217 for example, the parsed value rounds to a neighbouring float.
            float carCMoney = Float.parseFloat(""+getExa_CarPrice());
            // Example: if the wrapped Exa_Money prints as 30000 and Exa_CarPrice is 120000, the
            // result is (120000 - 30000) / 120000 * 100 = 75.0. With Exa_CarPrice 0, the division
            // gives NaN when Exa_Money is also 0 and negative infinity when it is positive, with
            // no exception.
            return AppUtils2.wrap((carCMoney - shouKuanMoney)/ carCMoney * 100.0F);
        }

        public Object getShouXuFei() {
            return ShouXuFei;
        }

        public Object getShuaKaShouXu() {
            return ShuaKaShouXu;
        }

        public String getSignCreateDate() {
            return SignCreateDate;
        }

        public Object getSignCreateDate2() {
            return SignCreateDate2;
        }

        public String getSignNo() {
            return SignNo;
        }

        public Object getSignNo2() {
            return SignNo2;
        }

        public int getSignState() {
            return SignState;
        }

        public int getSignState2() {
            return SignState2;
        }

        public String getSignUrl() {
            return SignUrl;
        }

        public Object getSignUrl2() {
            return SignUrl2;
        }

        public int getState() {
            return State;
        }

        /**
         * Switches on getState(), including the negative values -5 and -20. Each case ends with
         * break so none falls into the next, and a State matching no case leaves stateStr at its
         * initial value.
         */
        public String getStateStr(){
            String stateStr = "";
            switch (getState()){
                case 0:
                    stateStr = "";
                    break;
                case 4:
                    stateStr = "";
                    break;
                case 5:
                    stateStr = "";
                    break;
                case 6:
                    stateStr = "";
                    break;
                case -5:
                    stateStr = "";
                    break;
                case -20:
                    stateStr = "";
                    break;
            }
            return stateStr;
        }

        public int getSubDaiMoney() {
            return SubDaiMoney;
        }

        public float getTeShuJiaRong() {
            return TeShuJiaRong;
        }

        public String getTellerDate() {
            return TellerDate;
        }

        public String getTellerUserName() {
            return TellerUserName;
        }

        public String getTiQianJieQingContractApplyNo() {
            return TiQianJieQingContractApplyNo;
        }

        public String getTiQianJieQingContractSignNo() {
            return TiQianJieQingContractSignNo;
        }

        public String getTiQianJieQingContractSignUrl() {
            return TiQianJieQingContractSignUrl;
        }

        public int getTiQianJieQingContractSingState() {
            return TiQianJieQingContractSingState;
        }

        public Object getType1() {
            return Type1;
        }

        public int getType2() {
            return Type2;
        }

        public Object getType3() {
            return Type3;
        }

        public int getType4() {
            return Type4;
        }

        public int getUserDealerId() {
            return UserDealerId;
        }

        public Object getVPS() {
            return VPS;
        }

        public String getVinCode() {
            return VinCode;
        }

        public Object getXingShiZheng() {
            return XingShiZheng;
        }

        public Object getYiBaoQuanContract() {
            return YiBaoQuanContract;
        }

        public Object getYiBaoQuanContract2() {
            return YiBaoQuanContract2;
        }

        public Object getYiBaoQuanContract3() {
            return YiBaoQuanContract3;
        }

        public String getYiWaiXianContractApplyNo() {
            return YiWaiXianContractApplyNo;
        }

        public Object getYiwaixianImg() {
            return yiwaixianImg;
        }

        public Object getYiwaixianIsBuy() {
            return yiwaixianIsBuy;
        }

        public Object getZhengXinImg() {
            return ZhengXinImg;
        }

        public int getZhiBaoState() {
            return ZhiBaoState;
        }

        public Object getZiFang() {
            return ZiFang;
        }

        public int getZiFangType() {
            return ZiFangType;
        }

        /**
         * Setters from here assign through the bare field name. This works because each parameter
         * starts lowercase and does not shadow the capitalized field.
         */
        public void setAgentName(String agentName) {
            AgentName = agentName;
        }

        public void setAppReason(String appReason) {
            AppReason = appReason;
        }

        public void setApplyNo(String applyNo) {
            ApplyNo = applyNo;
        }

        public void setApplyNo2(Object applyNo2) {
            ApplyNo2 = applyNo2;
        }

        public void setAuditFileUserName(String auditFileUserName) {
            AuditFileUserName = auditFileUserName;
        }

        public void setAuditFinanceDate(String auditFinanceDate) {
            AuditFinanceDate = auditFinanceDate;
        }

        public void setAuditFinanceUserName(String auditFinanceUserName) {
            AuditFinanceUserName = auditFinanceUserName;
        }

        public void setAuditLoanDate(String auditLoanDate) {
            AuditLoanDate = auditLoanDate;
        }

        public void setAuditLoanUserName(String auditLoanUserName) {
            AuditLoanUserName = auditLoanUserName;
        }

        public void setAudit_Diya(int audit_Diya) {
            Audit_Diya = audit_Diya;
        }

        public void setAudit_HouZhiYaJin(int audit_HouZhiYaJin) {
            Audit_HouZhiYaJin = audit_HouZhiYaJin;
        }

        public void setAudit_IDCard(int audit_IDCard) {
            Audit_IDCard = audit_IDCard;
        }

        public void setAudit_IsDianZi(int audit_IsDianZi) {
            Audit_IsDianZi = audit_IsDianZi;
        }

        public void setAudit_Shenqingbiao(int audit_Shenqingbiao) {
            Audit_Shenqingbiao = audit_Shenqingbiao;
        }

        public void setAudit_Zulin(int audit_Zulin) {
            Audit_Zulin = audit_Zulin;
        }

        public void setAudit_cheliangjiaojiedan(int audit_cheliangjiaojiedan) {
            Audit_cheliangjiaojiedan = audit_cheliangjiaojiedan;
        }

        public void setAudit_daben(int audit_daben) {
            Audit_daben = audit_daben;
        }

        public void setAudit_danbaohan(Object audit_danbaohan) {
            Audit_danbaohan = audit_danbaohan;
        }

        public void setAudit_farenshenfenzheng(Object audit_farenshenfenzheng) {
            Audit_farenshenfenzheng = audit_farenshenfenzheng;
        }

        public void setAudit_fengxianBook(int audit_fengxianBook) {
            Audit_fengxianBook = audit_fengxianBook;
        }

        public void setAudit_gouchefapiao(Object audit_gouchefapiao) {
            Audit_gouchefapiao = audit_gouchefapiao;
        }

        public void setAudit_huankuanshijianbiao(int audit_huankuanshijianbiao) {
            Audit_huankuanshijianbiao = audit_huankuanshijianbiao;
        }

        public void setAudit_wanshuifapiao(Object audit_wanshuifapiao) {
            Audit_wanshuifapiao = audit_wanshuifapiao;
        }

        public void setAudit_xingshizheng(int audit_xingshizheng) {
            Audit_xingshizheng = audit_xingshizheng;
        }

        public void setAudit_yingyezhizhao(Object audit_yingyezhizhao) {
            Audit_yingyezhizhao = audit_yingyezhizhao;
        }

        public void setAudit_zhengxinshouquanshu(int audit_zhengxinshouquanshu) {
            Audit_zhengxinshouquanshu = audit_zhengxinshouquanshu;
        }

        public void setBankCardBackImg(Object bankCardBackImg) {
            BankCardBackImg = bankCardBackImg;
        }

        public void setBankCardFrontImg(Object bankCardFrontImg) {
            BankCardFrontImg = bankCardFrontImg;
        }

        public void setBaoXianFanLi(Object baoXianFanLi) {
            BaoXianFanLi = baoXianFanLi;
        }

        public void setBaoXianKouChu(Object baoXianKouChu) {
            BaoXianKouChu = baoXianKouChu;
        }

        public void setBaoXianMoney(int baoXianMoney) {
            BaoXianMoney = baoXianMoney;
        }

        public void setBaoZhengJin(Object baoZhengJin) {
            BaoZhengJin = baoZhengJin;
        }

        public void setBaseGps(int baseGps) {
            BaseGps = baseGps;
        }

        public void setCarDealerName(String carDealerName) {
            CarDealerName = carDealerName;
        }

        public void setCarType(String carType) {
            CarType = carType;
        }

        public void setCheChuanShui(Object cheChuanShui) {
            CheChuanShui = cheChuanShui;
        }

        public void setConFirmFileDate(String conFirmFileDate) {
            ConFirmFileDate = conFirmFileDate;
        }

        public void setConFirmFileUserName(String conFirmFileUserName) {
            ConFirmFileUserName = conFirmFileUserName;
        }

        public void setContrcactType(int contrcactType) {
            ContrcactType = contrcactType;
        }

        public void setCoutractCode(String coutractCode) {
            CoutractCode = coutractCode;
        }

        public void setDaKuanMoney(int daKuanMoney) {
            DaKuanMoney = daKuanMoney;
        }

        /**
         * Replaces the empty-String default; getDaiKuanQiShu returns this value through
         * AppUtils2.wrap rather than as a String.
         */
        public void setDaiKuanQiShu(String daiKuanQiShu) {
            DaiKuanQiShu = daiKuanQiShu;
        }

        public void setDengJiZhengShu1(Object dengJiZhengShu1) {
            DengJiZhengShu1 = dengJiZhengShu1;
        }

        public void setDengJiZhengShu2(Object dengJiZhengShu2) {
            DengJiZhengShu2 = dengJiZhengShu2;
        }

        public void setDengJiZhengShu3(Object dengJiZhengShu3) {
            DengJiZhengShu3 = dengJiZhengShu3;
        }

        public void setDengJiZhengShu4(Object dengJiZhengShu4) {
            DengJiZhengShu4 = dengJiZhengShu4;
        }

        public void setDengJiZhengShu5(Object dengJiZhengShu5) {
            DengJiZhengShu5 = dengJiZhengShu5;
        }

        public void setDiYaZiFang(String diYaZiFang) {
            DiYaZiFang = diYaZiFang;
        }

        public void setDianZiMoney(int dianZiMoney) {
            DianZiMoney = dianZiMoney;
        }

        public void setExCode(String exCode) {
            ExCode = exCode;
        }

        public void setExa_AreaMoney(int exa_AreaMoney) {
            Exa_AreaMoney = exa_AreaMoney;
        }

        /**
         * Changes the divisor getShouFuBiLi uses on its next call.
         */
        public void setExa_CarPrice(int exa_CarPrice) {
            Exa_CarPrice = exa_CarPrice;
        }

        public void setExa_Check_Prod(String exa_Check_Prod) {
            Exa_Check_Prod = exa_Check_Prod;
        }

        public void setExa_Check_class(String exa_Check_class) {
            Exa_Check_class = exa_Check_class;
        }

        public void setExa_Check_classType(int exa_Check_classType) {
            Exa_Check_classType = exa_Check_classType;
        }

        public void setExa_CreateDate(String exa_CreateDate) {
            Exa_CreateDate = exa_CreateDate;
        }

        public void setExa_CreateUserId(String exa_CreateUserId) {
            Exa_CreateUserId = exa_CreateUserId;
        }

        public void setExa_CreateUserName(String exa_CreateUserName) {
            Exa_CreateUserName = exa_CreateUserName;
        }

        public void setExa_DangAn(int exa_DangAn) {
            Exa_DangAn = exa_DangAn;
        }

        public void setExa_FangMoney(int exa_FangMoney) {
            Exa_FangMoney = exa_FangMoney;
        }

        public void setExa_GPS(int exa_GPS) {
            Exa_GPS = exa_GPS;
        }

        /**
         * Takes an int though getExa_Money returns Object; the new value feeds getShouFuBiLi's
         * numerator on the next call.
         */
        public void setExa_Money(int exa_Money) {
            Exa_Money = exa_Money;
        }

        public void setExa_Name(String exa_Name) {
            Exa_Name = exa_Name;
        }

        public void setExa_Phone(String exa_Phone) {
            Exa_Phone = exa_Phone;
        }

        public void setExa_Price(int exa_Price) {
            Exa_Price = exa_Price;
        }

        public void setExa_Team_Member(int team_member) {
            this.Exa_Team_Member = team_member;
        }

        public void setExtraJiaRong(int extraJiaRong) {
            ExtraJiaRong = extraJiaRong;
        }

        public void setFaPiaoUrl(Object faPiaoUrl) {
            FaPiaoUrl = faPiaoUrl;
        }

        public void setFanShouXuFei(Object fanShouXuFei) {
            FanShouXuFei = fanShouXuFei;
        }

        public void setFengXianMoney(int fengXianMoney) {
            FengXianMoney = fengXianMoney;
        }

        public void setFileId(Object fileId) {
            FileId = fileId;
        }

        public void setFin_Xvbaoyajin(Object fin_Xvbaoyajin) {
            Fin_Xvbaoyajin = fin_Xvbaoyajin;
        }

        public void setForceLoanReason(Object forceLoanReason) {
            ForceLoanReason = forceLoanReason;
        }

        public void setFuJiaShuiMoney(int fuJiaShuiMoney) {
            FuJiaShuiMoney = fuJiaShuiMoney;
        }

        /**
         * The parameter has exactly the field's name and shadows it, so this. is needed. Without
         * it, the assignment would only set the parameter to itself and leave the field unchanged.
         */
        public void setGPSAnZhuang(String GPSAnZhuang) {
            this.GPSAnZhuang = GPSAnZhuang;
        }

        public void setGPSDevice(String GPSDevice) {
            this.GPSDevice = GPSDevice;
        }

        public void setGongShenIdCardBackImg(Object gongShenIdCardBackImg) {
            GongShenIdCardBackImg = gongShenIdCardBackImg;
        }

        public void setGongShenIdCardFrontImg(Object gongShenIdCardFrontImg) {
            GongShenIdCardFrontImg = gongShenIdCardFrontImg;
        }

        public void setGongShenMianQianImg(Object gongShenMianQianImg) {
            GongShenMianQianImg = gongShenMianQianImg;
        }

        public void setGongShenShouChiImg(Object gongShenShouChiImg) {
            GongShenShouChiImg = gongShenShouChiImg;
        }

        public void setGongShenZhengXinImg(Object gongShenZhengXinImg) {
            GongShenZhengXinImg = gongShenZhengXinImg;
        }

        /**
         * Takes an int, while getGouZhiShui returns the wrapped Object.
         */
        public void setGouZhiShui(int gouZhiShui) {
            GouZhiShui = gouZhiShui;
        }

        public void setHuiFangMark(String huiFangMark) {
            HuiFangMark = huiFangMark;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIdCardBackImg(Object idCardBackImg) {
            IdCardBackImg = idCardBackImg;
        }

        public void setIdCardFrontImg(Object idCardFrontImg) {
            IdCardFrontImg = idCardFrontImg;
        }

        public void setIdCardNo(String idCardNo) {
            IdCardNo = idCardNo;
        }

        public void setIsPersent(Object isPersent) {
            IsPersent = isPersent;
        }

        public void setIsSign(int isSign) {
            IsSign = isSign;
        }

        public void setJiaFangEmployeeName(Object jiaFangEmployeeName) {
            JiaFangEmployeeName = jiaFangEmployeeName;
        }

        public void setJiaShiZhenImg(Object jiaShiZhenImg) {
            JiaShiZhenImg = jiaShiZhenImg;
        }

        /**
         * Replaces the empty-String default; null is accepted and returned as is.
         */
        public void setJianCeUserName(Object jianCeUserName) {
            JianCeUserName = jianCeUserName;
        }

        /**
         * Accepts any Object, null included. getJiaoQiangXian passes whatever is stored here to
         * wrap on each read.
         */
        public void setJiaoQiangXian(Object jiaoQiangXian) {
            JiaoQiangXian = jiaoQiangXian;
        }

        public void setLimitTimeReward(String limitTimeReward) {
            LimitTimeReward = limitTimeReward;
        }

        /**
         * Stores the raw text. The conversion happens in getLuRuDate on every read, so a value
         * without the /Date( )/ wrapper reaches convertDate unchanged.
         */
        public void setLuRuDate(String LuRuDate) {
            this.LuRuDate = LuRuDate;
        }

        public void setLuRuUserId(int luRuUserId) {
            LuRuUserId = luRuUserId;
        }

        public void setLuRuUserName(String luRuUserName) {
            LuRuUserName = luRuUserName;
        }

        public void setLvYueXian(int lvYueXian) {
            LvYueXian = lvYueXian;
        }

        public void setMianQianImg(Object mianQianImg) {
            this.MianQianImg = mianQianImg;
        }

        public void setNewDealerDiaoChanBiao(int newDealerDiaoChanBiao) {
            NewDealerDiaoChanBiao = newDealerDiaoChanBiao;
        }

        public void setOrderType(int orderType) {
            OrderType = orderType;
        }

        public void setPingGuDiya(int pingGuDiya) {
            PingGuDiya = pingGuDiya;
        }

        public void setPolicyGPSMoney(int policyGPSMoney) {
            PolicyGPSMoney = policyGPSMoney;
        }

        public void setPolicyOtherMoney(int policyOtherMoney) {
            PolicyOtherMoney = policyOtherMoney;
        }

        public void setPolicyShouXuMoney(int policyShouXuMoney) {
            PolicyShouXuMoney = policyShouXuMoney;
        }

        public void setPolicyXubaoMoney(int policyXubaoMoney) {
            PolicyXubaoMoney = policyXubaoMoney;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public void setQiangDanDate(Object QiangDanDate) {
            this.QiangDanDate = QiangDanDate;
        }

        public void setRefuseReason(String refuseReason) {
            RefuseReason = refuseReason;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        /**
         * Replaces the boxed Integer 0 default with any Object, null included.
         */
        public void setRenShenYiWai(Object renShenYiWai) {
            RenShenYiWai = renShenYiWai;
        }

        public void setReturnReason(Object returnReason) {
            ReturnReason = returnReason;
        }

        public void setSanJianSiZhenImg(Object sanJianSiZhenImg) {
            SanJianSiZhenImg = sanJianSiZhenImg;
        }

        public void setShangYeXian(int shangYeXian) {
            ShangYeXian = shangYeXian;
        }

        public void setShenQingBiaoImg(Object shenQingBiaoImg) {
            ShenQingBiaoImg = shenQingBiaoImg;
        }

        public void setShouChiZhaoImg(Object shouChiZhaoImg) {
            ShouChiZhaoImg = shouChiZhaoImg;
        }

        public void setShouFuBiLi(Object shouFuBiLi) {
            ShouFuBiLi = shouFuBiLi;
        }

        public void setShouXuFei(Object shouXuFei) {
            ShouXuFei = shouXuFei;
        }

        public void setShuaKaShouXu(Object shuaKaShouXu) {
            ShuaKaShouXu = shuaKaShouXu;
        }

        public void setSignCreateDate(String signCreateDate) {
            SignCreateDate = signCreateDate;
        }

        public void setSignCreateDate2(Object signCreateDate2) {
            SignCreateDate2 = signCreateDate2;
        }

        public void setSignNo(String signNo) {
            SignNo = signNo;
        }

        public void setSignNo2(Object signNo2) {
            SignNo2 = signNo2;
        }

        public void setSignState(int signState) {
            SignState = signState;
        }

        public void setSignState2(int signState2) {
            SignState2 = signState2;
        }

        public void setSignUrl(String signUrl) {
            SignUrl = signUrl;
        }

        public void setSignUrl2(Object signUrl2) {
            SignUrl2 = signUrl2;
        }

        /**
         * Changes the value getStateStr switches on.
         */
        public void setState(int state) {
            this.State = state;
        }

        public void setSubDaiMoney(int subDaiMoney) {
            SubDaiMoney = subDaiMoney;
        }

        /**
         * Keeps fractional values, unlike the int amount setters around it.
         */
        public void setTeShuJiaRong(float teShuJiaRong) {
            TeShuJiaRong = teShuJiaRong;
        }

        public void setTellerDate(String TellerDate) {
            this.TellerDate = TellerDate;
        }

        public void setTellerUserName(String tellerUserName) {
            TellerUserName = tellerUserName;
        }

        public void setTiQianJieQingContractApplyNo(String tiQianJieQingContractApplyNo) {
            TiQianJieQingContractApplyNo = tiQianJieQingContractApplyNo;
        }

        public void setTiQianJieQingContractSignNo(String tiQianJieQingContractSignNo) {
            TiQianJieQingContractSignNo = tiQianJieQingContractSignNo;
        }

        public void setTiQianJieQingContractSignUrl(String tiQianJieQingContractSignUrl) {
            TiQianJieQingContractSignUrl = tiQianJieQingContractSignUrl;
        }

        public void setTiQianJieQingContractSingState(int tiQianJieQingContractSingState) {
            TiQianJieQingContractSingState = tiQianJieQingContractSingState;
        }

        public void setType1(Object type1) {
            Type1 = type1;
        }

        public void setType2(int type2) {
            Type2 = type2;
        }

        public void setType3(Object type3) {
            Type3 = type3;
        }

        public void setType4(int type4) {
            Type4 = type4;
        }

        public void setUserDealerId(int userDealerId) {
            UserDealerId = userDealerId;
        }

        public void setVPS(Object VPS) {
            this.VPS = VPS;
        }

        public void setVinCode(String vinCode) {
            VinCode = vinCode;
        }

        public void setXingShiZheng(Object xingShiZheng) {
            XingShiZheng = xingShiZheng;
        }

        public void setYiBaoQuanContract(Object yiBaoQuanContract) {
            YiBaoQuanContract = yiBaoQuanContract;
        }

        public void setYiBaoQuanContract2(Object yiBaoQuanContract2) {
            YiBaoQuanContract2 = yiBaoQuanContract2;
        }

        public void setYiBaoQuanContract3(Object yiBaoQuanContract3) {
            YiBaoQuanContract3 = yiBaoQuanContract3;
        }

        public void setYiWaiXianContractApplyNo(String yiWaiXianContractApplyNo) {
            YiWaiXianContractApplyNo = yiWaiXianContractApplyNo;
        }

        public void setYiwaixianImg(Object yiwaixianImg) {
            this.yiwaixianImg = yiwaixianImg;
        }

        public void setYiwaixianIsBuy(Object yiwaixianIsBuy) {
            this.yiwaixianIsBuy = yiwaixianIsBuy;
        }

        public void setZhengXinImg(Object zhengXinImg) {
            this.ZhengXinImg = zhengXinImg;
        }

        public void setZhiBaoState(int zhiBaoState) {
            this.ZhiBaoState = zhiBaoState;
        }

        public void setZiFang(Object ziFang) {
            ZiFang = ziFang;
        }

        public void setZiFangType(int ziFangType) {
            ZiFangType = ziFangType;
        }
    }
}
