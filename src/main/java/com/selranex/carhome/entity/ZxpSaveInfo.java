/*
 * Holds values with no logic of its own: each value is stored and returned exactly as given, with
 * no parsing, trimming or checks, so null, empty or malformed text passes through unchanged. An
 * instance is built either empty and filled through the setters, or filled at once through the
 * all-value constructor. Every field but the id is a String, so whatever a value holds, it comes
 * back as text and callers do any conversion.
 */
package com.selranex.carhome.entity;

/**
 * A saved draft of an assessment bill: photo URLs by photo id, the licence and vehicle fields and
 * the dealer, one row of ZXP_SAVE_INFO.
 */
public class ZxpSaveInfo {

    /**
     * Long rather than long, so the id can be null, as it is after the no-argument constructor;
     * nothing in this class assigns it on its own.
     */
    private Long id;
    /**
     * Only the photo ids declared here have a field, and the numbering skips values: for example
     * 301 is followed by 303 and 411 by 429, so a photo id with no field here has nowhere to be
     * kept.
     */
    private String pic_101;
    private String pic_102;
    private String pic_201;
    private String pic_202;
    private String pic_301;
    private String pic_303;
    private String pic_401;
    private String pic_402;
    private String pic_403;
    private String pic_404;
    private String pic_407;
    private String pic_408;
    private String pic_409;
    private String pic_410;
    private String pic_411;
    private String pic_429;
    private String pic_430;
    private String pic_501;
    private String pic_502;
    private String pic_504;
    private String pic_601;
    private String pic_701;
    /**
     * Text like every field below it; no format is imposed or checked here.
     */
    private String createtime;
    private String shoptel;
    private String shopid;
    private String carname;
    private String partname;
    private String brandid;
    private String brandname;
    private String chexi;
    private String chexiname;
    private String guideprice;
    private String xingshizheng;
    private String shopname;
    private String vin;
    private String labeltype;
    private String regdate;
    private String usenature;
    private String fadongji;
    private String gongli;
    private String yushou;
    private String pailiang;
    private String jiaoqiangxian;
    private String carno;
    private String remake;
    private String ordertype;
    private String oldten;

    /**
     * Leaves every field null, the id included.
     */
    public ZxpSaveInfo() {
    }

    /**
     * Parameters are positional and, apart from id, all String, so swapping two arguments still
     * compiles and silently stores values in the wrong fields. Their order is the field order
     * above: id, then the 22 photo fields from pic_101 to pic_701, then the 25 fields from
     * createtime to oldten, 48 in all.
     */
    public ZxpSaveInfo(Long id, String pic_101, String pic_102, String pic_201, String pic_202, String pic_301, String pic_303, String pic_401, String pic_402, String pic_403, String pic_404, String pic_407, String pic_408, String pic_409, String pic_410, String pic_411, String pic_429, String pic_430, String pic_501, String pic_502, String pic_504, String pic_601, String pic_701, String createtime, String shoptel, String shopid, String carname, String partname, String brandid, String brandname, String chexi, String chexiname, String guideprice, String xingshizheng, String shopname, String vin, String labeltype, String regdate, String usenature, String fadongji, String gongli, String yushou, String pailiang, String jiaoqiangxian, String carno, String remake, String ordertype, String oldten) {
        // Each argument is stored as given, with no null check; Strings are immutable, so keeping
        // the caller's reference is enough.
        this.id = id;
        this.pic_101 = pic_101;
        this.pic_102 = pic_102;
        this.pic_201 = pic_201;
        this.pic_202 = pic_202;
        this.pic_301 = pic_301;
        this.pic_303 = pic_303;
        this.pic_401 = pic_401;
        this.pic_402 = pic_402;
        this.pic_403 = pic_403;
        this.pic_404 = pic_404;
        this.pic_407 = pic_407;
        this.pic_408 = pic_408;
        this.pic_409 = pic_409;
        this.pic_410 = pic_410;
        this.pic_411 = pic_411;
        this.pic_429 = pic_429;
        this.pic_430 = pic_430;
        this.pic_501 = pic_501;
        this.pic_502 = pic_502;
        this.pic_504 = pic_504;
        this.pic_601 = pic_601;
        this.pic_701 = pic_701;
        // The non-photo fields follow in the same order as their declarations.
        this.createtime = createtime;
        this.shoptel = shoptel;
        this.shopid = shopid;
        this.carname = carname;
        this.partname = partname;
        this.brandid = brandid;
        this.brandname = brandname;
        this.chexi = chexi;
        this.chexiname = chexiname;
        this.guideprice = guideprice;
        this.xingshizheng = xingshizheng;
        this.shopname = shopname;
        this.vin = vin;
        this.labeltype = labeltype;
        this.regdate = regdate;
        this.usenature = usenature;
        this.fadongji = fadongji;
        this.gongli = gongli;
        this.yushou = yushou;
        this.pailiang = pailiang;
        this.jiaoqiangxian = jiaoqiangxian;
        this.carno = carno;
        this.remake = remake;
        this.ordertype = ordertype;
        this.oldten = oldten;
    }

    /**
     * Returns null when the id was never set.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts any value, null included.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Each photo getter returns the stored URL text, or null when it was never set.
     */
    public String getPic_101() {
        return pic_101;
    }

    /**
     * Each photo setter replaces one URL with no check; passing null clears it.
     */
    public void setPic_101(String pic_101) {
        this.pic_101 = pic_101;
    }

    public String getPic_102() {
        return pic_102;
    }

    public void setPic_102(String pic_102) {
        this.pic_102 = pic_102;
    }

    public String getPic_201() {
        return pic_201;
    }

    public void setPic_201(String pic_201) {
        this.pic_201 = pic_201;
    }

    public String getPic_202() {
        return pic_202;
    }

    public void setPic_202(String pic_202) {
        this.pic_202 = pic_202;
    }

    public String getPic_301() {
        return pic_301;
    }

    public void setPic_301(String pic_301) {
        this.pic_301 = pic_301;
    }

    public String getPic_303() {
        return pic_303;
    }

    public void setPic_303(String pic_303) {
        this.pic_303 = pic_303;
    }

    public String getPic_401() {
        return pic_401;
    }

    public void setPic_401(String pic_401) {
        this.pic_401 = pic_401;
    }

    public String getPic_402() {
        return pic_402;
    }

    public void setPic_402(String pic_402) {
        this.pic_402 = pic_402;
    }

    public String getPic_403() {
        return pic_403;
    }

    public void setPic_403(String pic_403) {
        this.pic_403 = pic_403;
    }

    public String getPic_404() {
        return pic_404;
    }

    public void setPic_404(String pic_404) {
        this.pic_404 = pic_404;
    }

    public String getPic_407() {
        return pic_407;
    }

    public void setPic_407(String pic_407) {
        this.pic_407 = pic_407;
    }

    public String getPic_408() {
        return pic_408;
    }

    public void setPic_408(String pic_408) {
        this.pic_408 = pic_408;
    }

    public String getPic_409() {
        return pic_409;
    }

    public void setPic_409(String pic_409) {
        this.pic_409 = pic_409;
    }

    public String getPic_410() {
        return pic_410;
    }

    public void setPic_410(String pic_410) {
        this.pic_410 = pic_410;
    }

    public String getPic_411() {
        return pic_411;
    }

    public void setPic_411(String pic_411) {
        this.pic_411 = pic_411;
    }

    public String getPic_429() {
        return pic_429;
    }

    public void setPic_429(String pic_429) {
        this.pic_429 = pic_429;
    }

    public String getPic_430() {
        return pic_430;
    }

    public void setPic_430(String pic_430) {
        this.pic_430 = pic_430;
    }

    public String getPic_501() {
        return pic_501;
    }

    public void setPic_501(String pic_501) {
        this.pic_501 = pic_501;
    }

    public String getPic_502() {
        return pic_502;
    }

    public void setPic_502(String pic_502) {
        this.pic_502 = pic_502;
    }

    public String getPic_504() {
        return pic_504;
    }

    public void setPic_504(String pic_504) {
        this.pic_504 = pic_504;
    }

    public String getPic_601() {
        return pic_601;
    }

    public void setPic_601(String pic_601) {
        this.pic_601 = pic_601;
    }

    public String getPic_701() {
        return pic_701;
    }

    public void setPic_701(String pic_701) {
        this.pic_701 = pic_701;
    }

    /**
     * Returned exactly as stored, in whatever format it was set.
     */
    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getShoptel() {
        return shoptel;
    }

    public void setShoptel(String shoptel) {
        this.shoptel = shoptel;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getPartname() {
        return partname;
    }

    public void setPartname(String partname) {
        this.partname = partname;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getChexi() {
        return chexi;
    }

    public void setChexi(String chexi) {
        this.chexi = chexi;
    }

    public String getChexiname() {
        return chexiname;
    }

    public void setChexiname(String chexiname) {
        this.chexiname = chexiname;
    }

    public String getGuideprice() {
        return guideprice;
    }

    public void setGuideprice(String guideprice) {
        this.guideprice = guideprice;
    }

    public String getXingshizheng() {
        return xingshizheng;
    }

    public void setXingshizheng(String xingshizheng) {
        this.xingshizheng = xingshizheng;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * No length or character check is made on the value.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLabeltype() {
        return labeltype;
    }

    public void setLabeltype(String labeltype) {
        this.labeltype = labeltype;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getUsenature() {
        return usenature;
    }

    public void setUsenature(String usenature) {
        this.usenature = usenature;
    }

    public String getFadongji() {
        return fadongji;
    }

    public void setFadongji(String fadongji) {
        this.fadongji = fadongji;
    }

    public String getGongli() {
        return gongli;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public String getYushou() {
        return yushou;
    }

    public void setYushou(String yushou) {
        this.yushou = yushou;
    }

    public String getPailiang() {
        return pailiang;
    }

    public void setPailiang(String pailiang) {
        this.pailiang = pailiang;
    }

    public String getJiaoqiangxian() {
        return jiaoqiangxian;
    }

    public void setJiaoqiangxian(String jiaoqiangxian) {
        this.jiaoqiangxian = jiaoqiangxian;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * Last field; it is also the last parameter of the all-value constructor.
     */
    public String getOldten() {
        return oldten;
    }

    public void setOldten(String oldten) {
        this.oldten = oldten;
    }
}
