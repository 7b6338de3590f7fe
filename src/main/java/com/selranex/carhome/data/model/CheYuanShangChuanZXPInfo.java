/*
 * Holds the vehicle details for the vehicle query page. These are six picture strings, contact
 * data, brand, series and model as id/name pairs, registration and insurance times, province and
 * city as name/id pairs, colour, price strings, inspection-item strings, the assessment status
 * flag, the listing-type flag and a few fields declared at the end. Fields are public, and most
 * have a getter and setter that store or return the value unchanged, so nothing here validates,
 * converts or keeps paired fields in step. toString prints the fields up to isZhiXinPing.
 */
package com.selranex.carhome.data.model;

/**
 * 描述:智信评查询车辆页面的对象实体
 **/
public class CheYuanShangChuanZXPInfo {

    /*
    图片类
     */
    //外七面图
    public String IndexImg;
    //前七面图
    public String QianImg;
    //左侧图片
    public String ZuoCeImg;
    //尾侧图片
    public String WeiImg;
    //内饰图片
    public String NeiImg;
    //后肃静图片
    public String HouImg;

    /*
    车辆信息
     */

    //联系人名字
    public String Name;
    //手机号码
    public String UserTel;
    //座机号码
    public String UserAgent;
    //执业经纪人
    public String shopname;
    //联系人的电话   跟联系人手机号一样
    public String ContactsTel;
    //所在门店
    public String xingshi;

    //品牌信息
    public int BrandID;
    /**
     * BrandName is stored apart from BrandID; setting one never updates the other, so a caller
     * that changes the brand must write both or the pair drifts apart.
     */
    public String BrandName;
    // 车系信息
    public int CheXiID;
    /**
     * CheXiName, like BrandName, is not derived from CheXiID; the pair stays consistent only if
     * the caller writes both.
     */
    public String CheXiName;
    // 车型信息,,也是车辆型号呀。
    public int CarNameID;
    /**
     * PartName is the model name paired with CarNameID; unlike the int id, which reads 0 when
     * unset, it reads null.
     */
    public String PartName;
    // 填写车架号
    public String frameno;
    // 上牌日期时间
    public String ontime;
    // 交强险下次到期时间
    public String jiaoQtime;
    // 排量
    public String pailiang;
    // 省信息
    public String Province;
    // 省的ID
    public int Prov_id;
    // 城市信息
    public String City;
    // 城市的id
    public int City_id;
    // 车身颜色
    public String color;
    // 车辆性能类型
    public String cartypename;
    // 裸车价格,也就是参考估值
    public String price;
    //过户费
    public String ShuiPrice;
    // 能源类型
    public String melion;
    // 加速踏板底面
    public String jiashicang;
    // 发动机舱
    public String fadongjicang;
    // 门牌灯
    public String mingpai;
    // 仪表盘
    public String yibiaopan;
    // 座椅导轨
    public String zuoyiguidao;
    // 地板孔
    public String dibankong;
    // 顶棚
    public String dingpeng;
    // 发动机
    public String fadongji;
    // 冠铝合金轮毂（RAY）
    public String guanlu;
    // 拆解落机
    public String chaijieluoji;
    // 边梁弯曲特征
    public String biansuxiangjiao;
    // 地盘割痕
    public String dipance;

    /**
     * 如果是0，就是自己估，1是官方估
     */
    public int CarStatus;

    // 地板割痕
    public String dibangeyin;
    // VIN码
    public String engineno;
    // 车辆存放地点
    public String CarLoca;
    // 车辆编号
    public String CarNum;
    // 判断智信评,输入的数字是1就显示  0场售    1智信评  2认证车
    public int isZhiXinPing;

    //左前面图
    public String ZuoQianLight;

    /**
     * RightHouImg, TyreImg, EngineImg and GearImg have no getter or setter and are not printed by
     * toString, so they can be reached only through the public field.
     */
    public String RightHouImg;
    public String TyreImg;

    public String EngineImg;

    /**
     * Being a String, this flag is compared as text, for example "1".equals(IsJiShou), not as a
     * number; an unset value is null rather than "0".
     */
    public String IsJiShou;//是否认证技首：0未认证，1已认证

    public String JiaShiShiZuoYi;

    /**
     * JiangJia is a String with no parsing here; like price and ShuiPrice it needs conversion
     * before any arithmetic.
     */
    public String JiangJia;

    public String GearImg;

    public String getBiansuxiangjiao() {
        return biansuxiangjiao;
    }

    public void setBiansuxiangjiao(String biansuxiangjiao) {
        this.biansuxiangjiao = biansuxiangjiao;
    }

    public int getBrandID() {
        return BrandID;
    }

    public void setBrandID(int brandID) {
        BrandID = brandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getCarLoca() {
        return CarLoca;
    }

    public void setCarLoca(String carLoca) {
        CarLoca = carLoca;
    }

    public int getCarNameID() {
        return CarNameID;
    }

    public void setCarNameID(int carNameID) {
        CarNameID = carNameID;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String carNum) {
        CarNum = carNum;
    }

    /**
     * Because CarStatus is an int, an object built without it reads 0, which under the field's own
     * convention is the self-assessed case rather than an unknown one.
     */
    public int getCarStatus() {
        return CarStatus;
    }

    public void setCarStatus(int carStatus) {
        CarStatus = carStatus;
    }

    public String getCartypename() {
        return cartypename;
    }

    public void setCartypename(String cartypename) {
        this.cartypename = cartypename;
    }

    public String getChaijieluoji() {
        return chaijieluoji;
    }

    public void setChaijieluoji(String chaijieluoji) {
        this.chaijieluoji = chaijieluoji;
    }

    public int getCheXiID() {
        return CheXiID;
    }

    public void setCheXiID(int cheXiID) {
        CheXiID = cheXiID;
    }

    public String getCheXiName() {
        return CheXiName;
    }

    public void setCheXiName(String cheXiName) {
        CheXiName = cheXiName;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getCity_id() {
        return City_id;
    }

    public void setCity_id(int city_id) {
        City_id = city_id;
    }

    public String getColor() {
        return color;
    }

    /**
     * The parameter has the same name as the field, so this. is what makes the value reach the
     * field; without it the parameter would be assigned to itself and color would stay unchanged.
     * Setters whose parameter differs only in case, such as setBrandID, need no this.
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * ContactsTel and UserTel are separate fields; setting one does not copy into the other, so a
     * caller that relies on them matching must set both.
     */
    public String getContactsTel() {
        return ContactsTel;
    }

    public void setContactsTel(String contactsTel) {
        ContactsTel = contactsTel;
    }

    public String getDibangeyin() {
        return dibangeyin;
    }

    public void setDibangeyin(String dibangeyin) {
        this.dibangeyin = dibangeyin;
    }

    public String getDibankong() {
        return dibankong;
    }

    public void setDibankong(String dibankong) {
        this.dibankong = dibankong;
    }

    public String getDingpeng() {
        return dingpeng;
    }

    public void setDingpeng(String dingpeng) {
        this.dingpeng = dingpeng;
    }

    public String getDipance() {
        return dipance;
    }

    public void setDipance(String dipance) {
        this.dipance = dipance;
    }

    /**
     * Returns engineno, which is kept apart from frameno; the class never compares or copies
     * between the two.
     */
    public String getEngineno() {
        return engineno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public String getFadongji() {
        return fadongji;
    }

    public void setFadongji(String fadongji) {
        this.fadongji = fadongji;
    }

    public String getFadongjicang() {
        return fadongjicang;
    }

    public void setFadongjicang(String fadongjicang) {
        this.fadongjicang = fadongjicang;
    }

    public String getFrameno() {
        return frameno;
    }

    public void setFrameno(String frameno) {
        this.frameno = frameno;
    }

    public String getGuanlu() {
        return guanlu;
    }

    public void setGuanlu(String guanlu) {
        this.guanlu = guanlu;
    }

    public String getHouImg() {
        return HouImg;
    }

    public void setHouImg(String houImg) {
        HouImg = houImg;
    }

    public String getIndexImg() {
        return IndexImg;
    }

    public void setIndexImg(String indexImg) {
        IndexImg = indexImg;
    }

    public String getIsJiShou() {
        return IsJiShou;
    }

    public void setIsJiShou(String isJiShou) {
        IsJiShou = isJiShou;
    }

    /**
     * An unset value reads 0, the first case in the field's convention, so absence looks like a
     * real choice; only 0, 1 and 2 are described, and nothing here rejects other numbers.
     */
    public int getIsZhiXinPing() {
        return isZhiXinPing;
    }

    public void setIsZhiXinPing(int isZhiXinPing) {
        this.isZhiXinPing = isZhiXinPing;
    }

    public String getJiaShiShiZuoYi() {
        return JiaShiShiZuoYi;
    }

    public void setJiaShiShiZuoYi(String jiaShiShiZuoYi) {
        JiaShiShiZuoYi = jiaShiShiZuoYi;
    }

    public String getJiangJia() {
        return JiangJia;
    }

    public void setJiangJia(String jiangJia) {
        JiangJia = jiangJia;
    }

    /**
     * Times such as jiaoQtime and ontime are plain strings, returned in whatever layout was
     * stored; any date parsing falls to the caller.
     */
    public String getJiaoQtime() {
        return jiaoQtime;
    }

    public void setJiaoQtime(String jiaoQtime) {
        this.jiaoQtime = jiaoQtime;
    }

    public String getJiashicang() {
        return jiashicang;
    }

    public void setJiashicang(String jiashicang) {
        this.jiashicang = jiashicang;
    }

    public String getMelion() {
        return melion;
    }

    public void setMelion(String melion) {
        this.melion = melion;
    }

    public String getMingpai() {
        return mingpai;
    }

    public void setMingpai(String mingpai) {
        this.mingpai = mingpai;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNeiImg() {
        return NeiImg;
    }

    public void setNeiImg(String neiImg) {
        NeiImg = neiImg;
    }

    public String getOntime() {
        return ontime;
    }

    public void setOntime(String ontime) {
        this.ontime = ontime;
    }

    public String getPailiang() {
        return pailiang;
    }

    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }

    public String getPartName() {
        return PartName;
    }

    public void setPartName(String partName) {
        PartName = partName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Prov_id and City_id are ints set independently of the Province and City names; an unset id
     * reads 0 while an unset name reads null.
     */
    public int getProv_id() {
        return Prov_id;
    }

    public void setProv_id(int prov_id) {
        Prov_id = prov_id;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getQianImg() {
        return QianImg;
    }

    public void setQianImg(String qianImg) {
        QianImg = qianImg;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShuiPrice() {
        return ShuiPrice;
    }

    public void setShuiPrice(String shuiPrice) {
        ShuiPrice = shuiPrice;
    }

    public String getUserAgent() {
        return UserAgent;
    }

    public void setUserAgent(String userAgent) {
        UserAgent = userAgent;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public String getWeiImg() {
        return WeiImg;
    }

    public void setWeiImg(String weiImg) {
        WeiImg = weiImg;
    }

    public String getXingshi() {
        return xingshi;
    }

    public void setXingshi(String xingshi) {
        this.xingshi = xingshi;
    }

    public String getYibiaopan() {
        return yibiaopan;
    }

    public void setYibiaopan(String yibiaopan) {
        this.yibiaopan = yibiaopan;
    }

    public String getZuoCeImg() {
        return ZuoCeImg;
    }

    public void setZuoCeImg(String zuoCeImg) {
        ZuoCeImg = zuoCeImg;
    }

    public String getZuoQianLight() {
        return ZuoQianLight;
    }

    public void setZuoQianLight(String zuoQianLight) {
        ZuoQianLight = zuoQianLight;
    }

    public String getZuoyiguidao() {
        return zuoyiguidao;
    }

    public void setZuoyiguidao(String zuoyiguidao) {
        this.zuoyiguidao = zuoyiguidao;
    }

    @Override
    public String toString() {
        // Builds one line from every field declared up to isZhiXinPing, quoting strings and
        // leaving ints bare. A null string prints as 'null', so Name "Li" with BrandID 5 gives
        // Name='Li' and BrandID=5. Fields declared after isZhiXinPing, from ZuoQianLight to
        // GearImg, never appear. The phone numbers are printed as stored.
        return "CheYuanShangChuanZXPInfo{" +
                "Name='" + Name + '\'' +
                ", UserTel='" + UserTel + '\'' +
                ", UserAgent='" + UserAgent + '\'' +
                ", shopname='" + shopname + '\'' +
                ", ContactsTel='" + ContactsTel + '\'' +
                ", xingshi='" + xingshi + '\'' +
                ", BrandID=" + BrandID +
                ", BrandName='" + BrandName + '\'' +
                ", CheXiID=" + CheXiID +
                ", CheXiName='" + CheXiName + '\'' +
                ", CarNameID=" + CarNameID +
                ", PartName='" + PartName + '\'' +
                ", frameno='" + frameno + '\'' +
                ", ontime='" + ontime + '\'' +
                ", jiaoQtime='" + jiaoQtime + '\'' +
                ", pailiang='" + pailiang + '\'' +
                ", Province='" + Province + '\'' +
                ", Prov_id=" + Prov_id +
                ", City='" + City + '\'' +
                ", City_id=" + City_id +
                ", color='" + color + '\'' +
                ", cartypename='" + cartypename + '\'' +
                ", price='" + price + '\'' +
                ", ShuiPrice='" + ShuiPrice + '\'' +
                ", melion='" + melion + '\'' +
                ", jiashicang='" + jiashicang + '\'' +
                ", fadongjicang='" + fadongjicang + '\'' +
                ", mingpai='" + mingpai + '\'' +
                ", yibiaopan='" + yibiaopan + '\'' +
                ", zuoyiguidao='" + zuoyiguidao + '\'' +
                ", dibankong='" + dibankong + '\'' +
                ", dingpeng='" + dingpeng + '\'' +
                ", fadongji='" + fadongji + '\'' +
                ", guanlu='" + guanlu + '\'' +
                ", chaijieluoji='" + chaijieluoji + '\'' +
                ", biansuxiangjiao='" + biansuxiangjiao + '\'' +
                ", dipance='" + dipance + '\'' +
                ", CarStatus=" + CarStatus +
                ", IndexImg='" + IndexImg + '\'' +
                ", QianImg='" + QianImg + '\'' +
                ", ZuoCeImg='" + ZuoCeImg + '\'' +
                ", WeiImg='" + WeiImg + '\'' +
                ", NeiImg='" + NeiImg + '\'' +
                ", HouImg='" + HouImg + '\'' +
                ", dibangeyin='" + dibangeyin + '\'' +
                ", engineno='" + engineno + '\'' +
                ", CarLoca='" + CarLoca + '\'' +
                ", CarNum='" + CarNum + '\'' +
                ", isZhiXinPing=" + isZhiXinPing +
                '}';
    }
}
