/*
 * Carries one record of public String fields plus an int regstatus, and lets it be passed between
 * Android components through Parcelable. writeToParcel writes the sixteen strings and then the int
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in the
 * same order. The two sequences must stay in step, or every later field is read into the wrong
 * slot. toString lists all seventeen fields.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selranex.carhome.base.BaseModel;

/**
 * description ：行驶证的详情信息
 */

public class XszDetailInfo extends BaseModel implements Parcelable {

    public String status;
    public String info;
    /**
     * Among the String fields only lsprefix has an initialiser. On an instance from the
     * no-argument constructor, every other String reads null.
     */
    public String frameno;
    //车牌的前缀
    public String lsprefix = "";
    //车牌号码
    public String lsnum;
    //车辆所有者
    public String realname;
    //所在省
    public String prov;
    /**
     * provid, like cityid, is a String, so ids are compared as text. "01" and "1" count as
     * different values.
     */
    public String provid;
    //所在市
    public String city;
    //所在城市的id
    public String cityid;
    //发动机型号
    public String engineno;
    /**
     * regdate and issuedate are Strings, and no date parsing happens anywhere in this class.
     */
    public String regdate;
    public String issuedate;
    //车辆型号
    public String cartype;
    //车牌的颜色
    public String lstypename;
    //车辆的类型是一个字母加上中文组成
    public String type;
    /**
     * regstatus is the only int. It is written and read last in the parcel, after the sixteen
     * strings, and defaults to 0.
     */
    public int regstatus;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getFrameno() {
        return frameno;
    }

    public void setFrameno(String frameno) {
        this.frameno = frameno;
    }

    public String getLsprefix() {
        return lsprefix;
    }

    public void setLsprefix(String lsprefix) {
        this.lsprefix = lsprefix;
    }

    public String getLsnum() {
        return lsnum;
    }

    public void setLsnum(String lsnum) {
        this.lsnum = lsnum;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getEngineno() {
        return engineno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public String getRegdate() {
        return regdate;
    }

    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getLstypename() {
        return lstypename;
    }

    public void setLstypename(String lstypename) {
        this.lstypename = lstypename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRegstatus() {
        return regstatus;
    }

    public void setRegstatus(int regstatus) {
        this.regstatus = regstatus;
    }

    @Override
    public String toString() {
        // Builds the string from every field in declaration order. A null field appears as the
        // text null inside the quotes, for example lsnum='null'.
        return "XszDetailInfo{" +
                "status='" + status + '\'' +
                ", info='" + info + '\'' +
                ", frameno='" + frameno + '\'' +
                ", lsprefix='" + lsprefix + '\'' +
                ", lsnum='" + lsnum + '\'' +
                ", realname='" + realname + '\'' +
                ", prov='" + prov + '\'' +
                ", provid='" + provid + '\'' +
                ", city='" + city + '\'' +
                ", cityid='" + cityid + '\'' +
                ", engineno='" + engineno + '\'' +
                ", regdate='" + regdate + '\'' +
                ", issuedate='" + issuedate + '\'' +
                ", cartype='" + cartype + '\'' +
                ", lstypename='" + lstypename + '\'' +
                ", type='" + type + '\'' +
                ", regstatus=" + regstatus +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors. Only strings and one int
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString here pairs with the readString at the same position in the Parcel
        // constructor. Inserting a field in one place but not the other shifts every value after
        // it.
        dest.writeString(this.status);
        dest.writeString(this.info);
        dest.writeString(this.frameno);
        dest.writeString(this.lsprefix);
        dest.writeString(this.lsnum);
        dest.writeString(this.realname);
        dest.writeString(this.prov);
        dest.writeString(this.provid);
        dest.writeString(this.city);
        dest.writeString(this.cityid);
        dest.writeString(this.engineno);
        dest.writeString(this.regdate);
        dest.writeString(this.issuedate);
        dest.writeString(this.cartype);
        dest.writeString(this.lstypename);
        dest.writeString(this.type);
        // The int goes last, so the constructor must call readInt only after all sixteen
        // readString calls.
        dest.writeInt(this.regstatus);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit default
     * constructor. An empty instance can only be built through this one.
     */
    public XszDetailInfo() {
    }

    public XszDetailInfo(Parcel in) {
        this.status = in.readString();
        this.info = in.readString();
        this.frameno = in.readString();
        // If lsprefix was null when written, readString returns null here. The "" default
        // therefore survives only on instances made with the no-argument constructor.
        this.lsprefix = in.readString();
        this.lsnum = in.readString();
        this.realname = in.readString();
        this.prov = in.readString();
        this.provid = in.readString();
        this.city = in.readString();
        this.cityid = in.readString();
        this.engineno = in.readString();
        this.regdate = in.readString();
        this.issuedate = in.readString();
        this.cartype = in.readString();
        this.lstypename = in.readString();
        this.type = in.readString();
        this.regstatus = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when rebuilding the object
     * from a parcel.
     */
    public static final Parcelable.Creator<XszDetailInfo> CREATOR = new Parcelable.Creator<XszDetailInfo>() {
        @Override
        public XszDetailInfo createFromParcel(Parcel source) {
            // Hands the parcel to the Parcel constructor, which consumes the fields in write
            // order.
            return new XszDetailInfo(source);
        }

        @Override
        public XszDetailInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. For example, size 3
            // gives three null entries.
            return new XszDetailInfo[size];
        }
    };
}
