/*
 * Carries a person's seven text fields between Android components as a Parcelable. The Parcel
 * constructor reads the strings in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both together.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The spouse or relative of a lease applicant.
 */
public class ApplConjugalInfo implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it unparcels, so it must stay public
     * static final.
     */
    public static final Creator<ApplConjugalInfo> CREATOR = new Creator<ApplConjugalInfo>() {
        @Override
        public ApplConjugalInfo createFromParcel(Parcel in) {
            return new ApplConjugalInfo(in);
        }

        @Override
        public ApplConjugalInfo[] newArray(int size) {
            return new ApplConjugalInfo[size];
        }
    };

    private String name;
    private String tel;
    private String type;
    private String number;
    private String address;
    private String dept;
    private String dept_detail;

    /**
     * Protected, so only CREATOR, subclasses and the package rebuild from a Parcel; readString
     * gives back a null that writeString wrote, so null fields survive the round trip.
     */
    protected ApplConjugalInfo(Parcel in) {
        name = in.readString();
        tel = in.readString();
        type = in.readString();
        number = in.readString();
        address = in.readString();
        dept = in.readString();
        dept_detail = in.readString();
    }

    public ApplConjugalInfo(String name, String tel, String type, String number, String address, String dept, String dept_detail) {
        this.name = name;
        this.tel = tel;
        this.type = type;
        this.number = number;
        this.address = address;
        this.dept = dept;
        this.dept_detail = dept_detail;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    public String getAddress() {
        return address;
    }

    public String getDept() {
        return dept;
    }

    public String getDept_detail() {
        return dept_detail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(type);
        dest.writeString(number);
        dest.writeString(address);
        dest.writeString(dept);
        dest.writeString(dept_detail);
    }
}
