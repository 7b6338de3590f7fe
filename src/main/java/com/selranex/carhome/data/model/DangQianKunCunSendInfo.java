/*
 * Carries an id, a count and a name and flattens them into an Android Parcel, so the entry can be
 * put in a Bundle or Intent and rebuilt on the other side through CREATOR.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stock entry handed from the grouped stock list to the entry list.
 */
public class DangQianKunCunSendInfo implements Parcelable {

    public String id;
    public int num;
    public String name;

    public DangQianKunCunSendInfo(String id, int num, String name) {
        this.id = id;
        this.num = num;
        this.name = name;
    }

    /**
     * Reads id, num and name in the same order that writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    public DangQianKunCunSendInfo(Parcel in) {
        id = in.readString();
        num = in.readInt();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(num);
        parcel.writeString(name);
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator<DangQianKunCunSendInfo> CREATOR = new Creator<DangQianKunCunSendInfo>() {
        @Override
        public DangQianKunCunSendInfo createFromParcel(Parcel in) {
            return new DangQianKunCunSendInfo(in);
        }

        @Override
        public DangQianKunCunSendInfo[] newArray(int size) {
            return new DangQianKunCunSendInfo[size];
        }
    };
}
