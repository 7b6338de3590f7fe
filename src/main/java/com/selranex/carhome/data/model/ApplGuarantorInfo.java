/*
 * Carries eighteen string values about a guarantor, including two image strings, as a Parcelable
 * for passing between Android components. Values enter through the all-argument constructor or the
 * setters and leave through the getters. They cross component boundaries through writeToParcel,
 * then CREATOR and the Parcel constructor. Those two methods share one fixed field order, image1
 * first and vaild last, and that order is the only thing holding the serialized form together.
 * There is no no-argument constructor, so callers must supply every value up front, though any of
 * them may be null.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplGuarantorInfo implements Parcelable {

    private String image1;
    private String image2;
    private String name;
    private String tel;
    private String type;
    private String number;
    private String marital;
    private String income;
    private String house;
    private String address;
    private String dept;
    private String dept_tel;
    private String dept_detail;
    private String huji;
    private String birth;
    private String gender;
    private String certi;
    private String vaild;

    /**
     * Reads eighteen strings by position. A field added here needs a matching writeString at the
     * same position in writeToParcel; otherwise every later field receives its neighbour's value.
     */
    protected ApplGuarantorInfo(Parcel in) {
        image1 = in.readString();
        image2 = in.readString();
        name = in.readString();
        tel = in.readString();
        type = in.readString();
        number = in.readString();
        marital = in.readString();
        income = in.readString();
        house = in.readString();
        address = in.readString();
        dept = in.readString();
        dept_tel = in.readString();
        dept_detail = in.readString();
        huji = in.readString();
        birth = in.readString();
        gender = in.readString();
        certi = in.readString();
        vaild = in.readString();
    }

    /**
     * The parameter order matches the parcel order. With eighteen String parameters in a row, two
     * swapped arguments still compile and are stored in the wrong fields.
     */
    public ApplGuarantorInfo(String image1, String image2, String name, String tel, String type, String number, String marital, String income, String house, String address, String dept, String dept_tel, String dept_detail, String huji, String birth, String gender, String certi, String vaild) {
        this.image1 = image1;
        this.image2 = image2;
        this.name = name;
        this.tel = tel;
        this.type = type;
        this.number = number;
        this.marital = marital;
        this.income = income;
        this.house = house;
        this.address = address;
        this.dept = dept;
        this.dept_tel = dept_tel;
        this.dept_detail = dept_detail;
        this.huji = huji;
        this.birth = birth;
        this.gender = gender;
        this.certi = certi;
        this.vaild = vaild;
    }

    /**
     * Returns 0 because all state is plain strings with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when a Parcel or Intent extra is turned back into objects. createFromParcel assumes the
     * Parcel is positioned at the start of data written by writeToParcel.
     */
    public static final Creator<ApplGuarantorInfo> CREATOR = new Creator<ApplGuarantorInfo>() {
        @Override
        public ApplGuarantorInfo createFromParcel(Parcel in) {
            return new ApplGuarantorInfo(in);
        }

        @Override
        public ApplGuarantorInfo[] newArray(int size) {
            return new ApplGuarantorInfo[size];
        }
    };

    /**
     * The accessors from here on are plain reads and writes with no validation or trimming. Empty
     * strings and nulls pass through unchanged and are serialized as they are.
     */
    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getCerti() {
        return certi;
    }

    public String getDept() {
        return dept;
    }

    public String getDept_detail() {
        return dept_detail;
    }

    public String getDept_tel() {
        return dept_tel;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCerti(String certi) {
        this.certi = certi;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDept_detail(String dept_detail) {
        this.dept_detail = dept_detail;
    }

    public void setDept_tel(String dept_tel) {
        this.dept_tel = dept_tel;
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

    /**
     * writeString accepts null and the matching readString returns null, so unset fields
     * round-trip as null rather than as empty strings. The write order here is the reference that
     * the Parcel constructor follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image1);
        dest.writeString(image2);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(marital);
        dest.writeString(income);
        dest.writeString(house);
        dest.writeString(address);
        dest.writeString(dept);
        dest.writeString(dept_tel);
        dest.writeString(dept_detail);
        dest.writeString(huji);
        dest.writeString(birth);
        dest.writeString(gender);
        dest.writeString(certi);
        dest.writeString(vaild);
    }
}
