/*
 * Stores two contacts as a Parcelable for handing between Android components. Each contact is a
 * name, tel and rela string with suffix 1 or 2. The parcel layout is all of contact 1, then all of
 * contact 2, each as name, tel, rela. The Parcel constructor depends on reading it back in exactly
 * that order.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplUrgencyInfo implements Parcelable {
    public static final Creator<ApplUrgencyInfo> CREATOR = new Creator<ApplUrgencyInfo>() {
        @Override
        public ApplUrgencyInfo createFromParcel(Parcel in) {
            return new ApplUrgencyInfo(in);
        }

        @Override
        public ApplUrgencyInfo[] newArray(int size) {
            return new ApplUrgencyInfo[size];
        }
    };

    private String name1;
    private String tel1;
    private String rela1;
    private String name2;
    private String tel2;
    private String rela2;

    /**
     * Reading name1, tel1, rela1, name2, tel2, rela2 in turn mirrors writeToParcel. Interleaving
     * the two contacts here would swap data between them.
     */
    protected ApplUrgencyInfo(Parcel in) {
        name1 = in.readString();
        tel1 = in.readString();
        rela1 = in.readString();
        name2 = in.readString();
        tel2 = in.readString();
        rela2 = in.readString();
    }

    /**
     * Both contacts are required at construction. For a single contact, the second trio can be
     * null, and it stays null after parceling.
     */
    public ApplUrgencyInfo(String name1, String tel1, String rela1, String name2, String tel2, String rela2) {
        this.name1 = name1;
        this.tel1 = tel1;
        this.rela1 = rela1;
        this.name2 = name2;
        this.tel2 = tel2;
        this.rela2 = rela2;
    }

    /**
     * Returns 0 because there are no file descriptors among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getRela1() {
        return rela1;
    }

    public String getRela2() {
        return rela2;
    }

    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setRela1(String rela1) {
        this.rela1 = rela1;
    }

    public void setRela2(String rela2) {
        this.rela2 = rela2;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name1);
        dest.writeString(tel1);
        dest.writeString(rela1);
        dest.writeString(name2);
        dest.writeString(tel2);
        dest.writeString(rela2);
    }
}
