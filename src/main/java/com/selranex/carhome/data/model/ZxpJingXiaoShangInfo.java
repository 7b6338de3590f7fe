/*
 * Holds one list response: a count, an info string and a list of AgentlistBean records. Each
 * record is a flat set of public fields with matching getters and setters that only read or
 * assign. Whatever fills the fields writes them, and readers take them back through the getters or
 * the fields directly; both paths give the same result because no accessor adds logic. Many record
 * fields are typed Object, so their runtime type is whatever value was stored, and readers must
 * check it before casting. No method ties fields together, so count, the list length and the
 * paired coordinate fields can disagree.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * 经销商列表
 */
public class ZxpJingXiaoShangInfo extends BaseModel {


    /**
     * A total carried beside the list. Nothing here checks it against agentlist.size(), so a count
     * of 0 with a non-empty list, or the reverse, passes through unchanged; use the list length
     * when iterating.
     */
    public int                   count;
    /**
     * Free-form text carried with the response; no code here reads, parses or validates it.
     */
    public String                info;
    /**
     * Null until something assigns it, so callers must null-check before iterating. The setter
     * stores the given reference, so later changes made through the caller's list also show up
     * here.
     */
    public List<AgentlistBean> agentlist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this object's contents.
     */
    public List<AgentlistBean> getAgentlist() {
        return agentlist;
    }

    public void setAgentlist(List<AgentlistBean> agentlist) {
        this.agentlist = agentlist;
    }

    /**
     * One list entry. Being static, it can be created without an outer instance, and because all
     * of its fields are public, a setter call and a direct field write have exactly the same
     * effect.
     */
    public static class AgentlistBean {
        /**
         * A primitive int, so an absent value reads as 0 and cannot be told apart from a real 0;
         * the same holds for UserType, Shop_AreaID and IsNei.
         */
        public int    UserID;
        public String UserName;
        public String UserPwd;
        public int    UserType;
        /**
         * This and the other Object-typed fields hold whatever value was stored: possibly null, a
         * string, a number or some other object. Nothing here converts them, so cast only after an
         * instanceof check.
         */
        public Object IdCard;
        public Object Name;
        public Object TouXiang;
        public Object Age;
        public Object Sex;
        /**
         * Tel, like the other String fields, is kept exactly as received, with no trimming or
         * format check.
         */
        public String Tel;
        public Object Address;
        public Object Email;
        public Object Balance;
        public Object Integral;
        public Object IsReal;
        public Object AuditId;
        public Object WashShopTime;
        public Object WashPrice;
        public Object WashNum;
        public Object IsWashShop;
        public Object WeiBalance;
        public Object IsWeiBao;
        public String JingUserName;
        public String AgentName;
        /**
         * Longitude and latitude are held here as strings and separately as doubles in IosLon and
         * IosLat. No method copies one pair into the other, so updating one pair leaves the other
         * unchanged.
         */
        public String Lon;
        public String Lat;
        public String Shop_Area;
        public int    Shop_AreaID;
        public String AddPeople;
        public Object ShopTotal;
        public Object Infor;
        /**
         * A timestamp kept as raw text. Nothing here parses it, so sorting by this value compares
         * strings, not times.
         */
        public String CreateTime;
        public Object LastTime;
        public Object WeiCity;
        public Object ArearID;
        public String UserFrom;
        public Object IndexImg;
        public Object IsLyb;
        public Object isZhiBao;
        public Object isFeiQi;
        public Object psd;
        public Object isBaoXian;
        public Object SignState;
        public Object DZQHTNo;
        public Object DZQHTUrl;
        /**
         * Double coordinates default to 0.0 when never set, which cannot be told apart from a real
         * zero coordinate.
         */
        public double IosLat;
        public double IosLon;
        public Object SignNo1;
        public Object SignNo2;
        public Object SignUrl1;
        public Object SignUrl2;
        public Object ApplyNo1;
        public Object ApplyNo2;
        /**
         * A primitive int, so unlike the Object flags around it, it is never null and reads 0 when
         * absent.
         */
        public int    IsNei;
        public Object DZQFinishTime;
        public Object DZQStatus;
        public Object DZQHTSignNo;
        public Object SignState1;
        public Object applyNo;
        public Object PayStatus;
        public Object PayUrl;
        public Object DZQStatus2;
        public Object IsTop;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPwd() {
            return UserPwd;
        }

        public void setUserPwd(String UserPwd) {
            this.UserPwd = UserPwd;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public Object getIdCard() {
            return IdCard;
        }

        public void setIdCard(Object IdCard) {
            this.IdCard = IdCard;
        }

        public Object getName() {
            return Name;
        }

        public void setName(Object Name) {
            this.Name = Name;
        }

        public Object getTouXiang() {
            return TouXiang;
        }

        public void setTouXiang(Object TouXiang) {
            this.TouXiang = TouXiang;
        }

        public Object getAge() {
            return Age;
        }

        public void setAge(Object Age) {
            this.Age = Age;
        }

        public Object getSex() {
            return Sex;
        }

        public void setSex(Object Sex) {
            this.Sex = Sex;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getEmail() {
            return Email;
        }

        public void setEmail(Object Email) {
            this.Email = Email;
        }

        public Object getBalance() {
            return Balance;
        }

        public void setBalance(Object Balance) {
            this.Balance = Balance;
        }

        public Object getIntegral() {
            return Integral;
        }

        public void setIntegral(Object Integral) {
            this.Integral = Integral;
        }

        public Object getIsReal() {
            return IsReal;
        }

        public void setIsReal(Object IsReal) {
            this.IsReal = IsReal;
        }

        public Object getAuditId() {
            return AuditId;
        }

        public void setAuditId(Object AuditId) {
            this.AuditId = AuditId;
        }

        public Object getWashShopTime() {
            return WashShopTime;
        }

        public void setWashShopTime(Object WashShopTime) {
            this.WashShopTime = WashShopTime;
        }

        public Object getWashPrice() {
            return WashPrice;
        }

        public void setWashPrice(Object WashPrice) {
            this.WashPrice = WashPrice;
        }

        public Object getWashNum() {
            return WashNum;
        }

        public void setWashNum(Object WashNum) {
            this.WashNum = WashNum;
        }

        public Object getIsWashShop() {
            return IsWashShop;
        }

        public void setIsWashShop(Object IsWashShop) {
            this.IsWashShop = IsWashShop;
        }

        public Object getWeiBalance() {
            return WeiBalance;
        }

        public void setWeiBalance(Object WeiBalance) {
            this.WeiBalance = WeiBalance;
        }

        public Object getIsWeiBao() {
            return IsWeiBao;
        }

        public void setIsWeiBao(Object IsWeiBao) {
            this.IsWeiBao = IsWeiBao;
        }

        public String getJingUserName() {
            return JingUserName;
        }

        public void setJingUserName(String JingUserName) {
            this.JingUserName = JingUserName;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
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

        public String getShop_Area() {
            return Shop_Area;
        }

        public void setShop_Area(String Shop_Area) {
            this.Shop_Area = Shop_Area;
        }

        public int getShop_AreaID() {
            return Shop_AreaID;
        }

        public void setShop_AreaID(int Shop_AreaID) {
            this.Shop_AreaID = Shop_AreaID;
        }

        public String getAddPeople() {
            return AddPeople;
        }

        public void setAddPeople(String AddPeople) {
            this.AddPeople = AddPeople;
        }

        public Object getShopTotal() {
            return ShopTotal;
        }

        public void setShopTotal(Object ShopTotal) {
            this.ShopTotal = ShopTotal;
        }

        public Object getInfor() {
            return Infor;
        }

        public void setInfor(Object Infor) {
            this.Infor = Infor;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getLastTime() {
            return LastTime;
        }

        public void setLastTime(Object LastTime) {
            this.LastTime = LastTime;
        }

        public Object getWeiCity() {
            return WeiCity;
        }

        public void setWeiCity(Object WeiCity) {
            this.WeiCity = WeiCity;
        }

        public Object getArearID() {
            return ArearID;
        }

        public void setArearID(Object ArearID) {
            this.ArearID = ArearID;
        }

        public String getUserFrom() {
            return UserFrom;
        }

        public void setUserFrom(String UserFrom) {
            this.UserFrom = UserFrom;
        }

        public Object getIndexImg() {
            return IndexImg;
        }

        public void setIndexImg(Object IndexImg) {
            this.IndexImg = IndexImg;
        }

        public Object getIsLyb() {
            return IsLyb;
        }

        public void setIsLyb(Object IsLyb) {
            this.IsLyb = IsLyb;
        }

        /**
         * The backing field is spelled isZhiBao with a lowercase first letter, while the accessor
         * pair uses IsZhiBao. Code that matches field names to keys sees the lowercase name;
         * isFeiQi and isBaoXian follow the same pattern.
         */
        public Object getIsZhiBao() {
            return isZhiBao;
        }

        public void setIsZhiBao(Object isZhiBao) {
            this.isZhiBao = isZhiBao;
        }

        public Object getIsFeiQi() {
            return isFeiQi;
        }

        public void setIsFeiQi(Object isFeiQi) {
            this.isFeiQi = isFeiQi;
        }

        public Object getPsd() {
            return psd;
        }

        public void setPsd(Object psd) {
            this.psd = psd;
        }

        public Object getIsBaoXian() {
            return isBaoXian;
        }

        public void setIsBaoXian(Object isBaoXian) {
            this.isBaoXian = isBaoXian;
        }

        public Object getSignState() {
            return SignState;
        }

        public void setSignState(Object SignState) {
            this.SignState = SignState;
        }

        public Object getDZQHTNo() {
            return DZQHTNo;
        }

        public void setDZQHTNo(Object DZQHTNo) {
            this.DZQHTNo = DZQHTNo;
        }

        public Object getDZQHTUrl() {
            return DZQHTUrl;
        }

        public void setDZQHTUrl(Object DZQHTUrl) {
            this.DZQHTUrl = DZQHTUrl;
        }

        public double getIosLat() {
            return IosLat;
        }

        public void setIosLat(double IosLat) {
            this.IosLat = IosLat;
        }

        public double getIosLon() {
            return IosLon;
        }

        public void setIosLon(double IosLon) {
            this.IosLon = IosLon;
        }

        public Object getSignNo1() {
            return SignNo1;
        }

        public void setSignNo1(Object SignNo1) {
            this.SignNo1 = SignNo1;
        }

        public Object getSignNo2() {
            return SignNo2;
        }

        public void setSignNo2(Object SignNo2) {
            this.SignNo2 = SignNo2;
        }

        public Object getSignUrl1() {
            return SignUrl1;
        }

        public void setSignUrl1(Object SignUrl1) {
            this.SignUrl1 = SignUrl1;
        }

        public Object getSignUrl2() {
            return SignUrl2;
        }

        public void setSignUrl2(Object SignUrl2) {
            this.SignUrl2 = SignUrl2;
        }

        public Object getApplyNo1() {
            return ApplyNo1;
        }

        public void setApplyNo1(Object ApplyNo1) {
            this.ApplyNo1 = ApplyNo1;
        }

        public Object getApplyNo2() {
            return ApplyNo2;
        }

        public void setApplyNo2(Object ApplyNo2) {
            this.ApplyNo2 = ApplyNo2;
        }

        public int getIsNei() {
            return IsNei;
        }

        public void setIsNei(int IsNei) {
            this.IsNei = IsNei;
        }

        public Object getDZQFinishTime() {
            return DZQFinishTime;
        }

        public void setDZQFinishTime(Object DZQFinishTime) {
            this.DZQFinishTime = DZQFinishTime;
        }

        public Object getDZQStatus() {
            return DZQStatus;
        }

        public void setDZQStatus(Object DZQStatus) {
            this.DZQStatus = DZQStatus;
        }

        public Object getDZQHTSignNo() {
            return DZQHTSignNo;
        }

        public void setDZQHTSignNo(Object DZQHTSignNo) {
            this.DZQHTSignNo = DZQHTSignNo;
        }

        public Object getSignState1() {
            return SignState1;
        }

        public void setSignState1(Object SignState1) {
            this.SignState1 = SignState1;
        }

        /**
         * Reads the lowercase applyNo field, which is separate from ApplyNo1 and ApplyNo2. Java
         * field names are case sensitive, so each of these holds its own value.
         */
        public Object getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(Object applyNo) {
            this.applyNo = applyNo;
        }

        public Object getPayStatus() {
            return PayStatus;
        }

        /**
         * Assigns without "this." because the parameter payStatus differs from the field PayStatus
         * only in case. Renaming the parameter to match the field would make this line assign the
         * parameter to itself and leave the field untouched.
         */
        public void setPayStatus(Object payStatus) {
            PayStatus = payStatus;
        }

        public Object getPayUrl() {
            return PayUrl;
        }

        public void setPayUrl(Object payUrl) {
            PayUrl = payUrl;
        }

        public Object getDZQStatus2() {
            return DZQStatus2;
        }

        public void setDZQStatus2(Object DZQStatus2) {
            this.DZQStatus2 = DZQStatus2;
        }

        public Object getIsTop() {
            return IsTop;
        }

        /**
         * Same pattern as setPayStatus: the lowercase parameter name keeps the unqualified
         * assignment pointing at the field IsTop.
         */
        public void setIsTop(Object isTop) {
            IsTop = isTop;
        }
    }
}
