/*
 * Holds one applicant's basic details, two picture paths and a dbr flag, and lets Android pass the
 * object between components by writing it to and rebuilding it from a Parcel. writeToParcel emits
 * the twenty-two fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two lists are coupled by position alone, so a
 * field added, removed or moved in one must change identically in the other, or every later value
 * lands in the wrong field.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplBasicInfo implements Parcelable {
    /**
     * Android's Parcelable contract looks up this public static field to recreate objects;
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Creator<ApplBasicInfo> CREATOR = new Creator<ApplBasicInfo>() {
        @Override
        public ApplBasicInfo createFromParcel(Parcel source) {
            return new ApplBasicInfo(source);
        }

        @Override
        public ApplBasicInfo[] newArray(int size) {
            return new ApplBasicInfo[size];
        }
    };
    /**
     * Twenty-two fields in total; year is the only int and dbr the only boolean, and each of these
     * two needs its own Parcel call rather than readString.
     */
    private String image1, image2, name, type, number, marital, code, tel, huji, address;
    private int year;
    private String house, income, income_from, dept, work_year, dept_detail;
    private boolean dbr;
    private String birth, gender, certi, vaild;

    /**
     * Reads strictly in writeToParcel's order; Parcel values carry no names, so a mismatch shifts
     * values into the wrong fields rather than being matched by name.
     */
    protected ApplBasicInfo(Parcel in) {
        this.image1 = in.readString();
        this.image2 = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.number = in.readString();
        this.marital = in.readString();
        this.code = in.readString();
        this.tel = in.readString();
        this.huji = in.readString();
        this.address = in.readString();
        this.year = in.readInt();
        this.house = in.readString();
        this.income = in.readString();
        this.income_from = in.readString();
        this.dept = in.readString();
        this.work_year = in.readString();
        this.dept_detail = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.dbr = in.readByte() != 0;
        this.birth = in.readString();
        this.gender = in.readString();
        this.certi = in.readString();
        this.vaild = in.readString();
    }

    /**
     * Leaves every string null, year at 0 and dbr false, for callers that fill the object through
     * setters.
     */
    public ApplBasicInfo() {

    }

    /**
     * Parameters follow the same sequence as the Parcel layout, with year as the eleventh argument
     * and dbr as the eighteenth.
     */
    public ApplBasicInfo(String image1, String image2, String name, String type, String number,
                         String marital, String code, String tel, String huji, String address, int year, String house, String income, String income_from, String dept, String work_year,
                         String dept_detail, boolean dbr, String birth, String gender, String certi, String vaild) {
        this.image1 = image1;
        this.image2 = image2;
        this.name = name;
        this.type = type;
        this.number = number;
        this.marital = marital;
        this.code = code;
        this.tel = tel;
        this.huji = huji;
        this.address = address;
        this.year = year;
        this.house = house;
        this.income = income;
        this.income_from = income_from;
        this.dept = dept;
        this.work_year = work_year;
        this.dept_detail = dept_detail;
        this.dbr = dbr;
        this.birth = birth;
        this.gender = gender;
        this.certi = certi;
        this.vaild = vaild;
    }


    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getCerti() {
        return certi;
    }

    public String getCode() {
        return code;
    }

    public String getDept() {
        return dept;
    }

    public String getDept_detail() {
        return dept_detail;
    }

    public String getGender() {
        return gender;
    }

    public String getHouse() {
        return house;
    }

    public String getHuji() {
        return huji;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getIncome() {
        return income;
    }

    public String getIncome_from() {
        return income_from;
    }

    public String getMarital() {
        return marital;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getVaild() {
        return vaild;
    }

    public String getWork_year() {
        return work_year;
    }

    public int getYear() {
        return year;
    }

    /**
     * Returns the flag as last set or unparcelled; false on a fresh no-argument instance.
     */
    public boolean isDbr() {
        return dbr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCerti(String certi) {
        this.certi = certi;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDbr(boolean dbr) {
        this.dbr = dbr;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDept_detail(String dept_detail) {
        this.dept_detail = dept_detail;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setHuji(String huji) {
        this.huji = huji;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIncome_from(String income_from) {
        this.income_from = income_from;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVaild(String vaild) {
        this.vaild = vaild;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; flags is not consulted,
     * as every field is a string or primitive.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image1);
        dest.writeString(this.image2);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.number);
        dest.writeString(this.marital);
        dest.writeString(this.code);
        dest.writeString(this.tel);
        dest.writeString(this.huji);
        dest.writeString(this.address);
        // year is written as an int between address and house, matching readInt at the same
        // position.
        dest.writeInt(this.year);
        dest.writeString(this.house);
        dest.writeString(this.income);
        dest.writeString(this.income_from);
        dest.writeString(this.dept);
        dest.writeString(this.work_year);
        dest.writeString(this.dept_detail);
        // The boolean is stored as one byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean with a non-zero test.
        dest.writeByte(this.dbr ? (byte) 1 : (byte) 0);
        dest.writeString(this.birth);
        dest.writeString(this.gender);
        dest.writeString(this.certi);
        dest.writeString(this.vaild);
    }
}
