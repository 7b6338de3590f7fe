/*
 * Parcelable holder of an id, a name and a count passed between screens. The Parcel constructor
 * reads string, string, int in the same order writeToParcel writes them, so the two must change
 * together.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pending-outbound entry handed from the grouped list to the entry list. The constructor
 * takes name before num, unlike DangQianKunCunSendInfo.
 */
public class DaiChuKuLiangSendInfo implements Parcelable {

    public String id;
    public String name;
    public int num;

    public DaiChuKuLiangSendInfo(String id, String name, int num) {
        this.id = id;
        this.name = name;
        this.num = num;
    }

    /**
     * Public, unlike ApplConjugalInfo's Parcel constructor, so any code can build one from a
     * Parcel positioned at these three values.
     */
    public DaiChuKuLiangSendInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        num = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeInt(num);
    }

    /**
     * Declared after the fields here, but Android finds it by name, so where it sits in the class
     * does not matter.
     */
    public static final Creator<DaiChuKuLiangSendInfo> CREATOR = new Creator<DaiChuKuLiangSendInfo>() {
        @Override
        public DaiChuKuLiangSendInfo createFromParcel(Parcel in) {
            return new DaiChuKuLiangSendInfo(in);
        }

        @Override
        public DaiChuKuLiangSendInfo[] newArray(int size) {
            return new DaiChuKuLiangSendInfo[size];
        }
    };
}
