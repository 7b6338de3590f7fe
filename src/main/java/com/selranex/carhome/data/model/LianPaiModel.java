/*
 * Holds one entry made of a position, a title, a zhezhao int and three help-tip strings, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order: int, string, int, then three strings. The Parcel constructor reads them back in that same
 * order. CREATOR sends unmarshalling to that constructor. The public fields can also be changed
 * directly or through the setters.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LianPaiModel implements Parcelable {

    public int position;
    public String title;
    public int zhezhao;
    public String photohelpTip;
    public String firstHelpTipImg;
    public String secondHelpTipImg;

    public LianPaiModel(int position, String title, int zhezhao, String photohelpTip, String firstHelpTipImg, String secondHelpTipImg) {
        this.position = position;
        this.title = title;
        this.zhezhao = zhezhao;
        this.photohelpTip = photohelpTip;
        this.firstHelpTipImg = firstHelpTipImg;
        this.secondHelpTipImg = secondHelpTipImg;
    }

    /**
     * This must mirror writeToParcel field for field. If either side is reordered, every later
     * value shifts; for example, title would be read from the slot where zhezhao was written.
     */
    public LianPaiModel(Parcel in) {
        position = in.readInt();
        title = in.readString();
        zhezhao = in.readInt();
        photohelpTip = in.readString();
        firstHelpTipImg = in.readString();
        secondHelpTipImg = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds the
     * object from a Parcel, so it must keep that name and stay static.
     */
    public static final Creator<LianPaiModel> CREATOR = new Creator<LianPaiModel>() {
        @Override
        public LianPaiModel createFromParcel(Parcel in) {
            return new LianPaiModel(in);
        }

        @Override
        public LianPaiModel[] newArray(int size) {
            // This only allocates an array of null slots; the framework fills them with objects
            // from createFromParcel.
            return new LianPaiModel[size];
        }
    };

    public String getFirstHelpTipImg() {
        return firstHelpTipImg;
    }

    public String getPhotohelpTip() {
        return photohelpTip;
    }

    public int getPosition() {
        return position;
    }

    public String getSecondHelpTipImg() {
        return secondHelpTipImg;
    }

    public String getTitle() {
        return title;
    }

    public int getZhezhao() {
        return zhezhao;
    }

    public void setFirstHelpTipImg(String firstHelpTipImg) {
        this.firstHelpTipImg = firstHelpTipImg;
    }

    public void setPhotohelpTip(String photohelpTip) {
        this.photohelpTip = photohelpTip;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSecondHelpTipImg(String secondHelpTipImg) {
        this.secondHelpTipImg = secondHelpTipImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZhezhao(int zhezhao) {
        this.zhezhao = zhezhao;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as null.
        return "LianPaiModel{" +
                "position=" + position +
                ", title='" + title + '\'' +
                ", zhezhao=" + zhezhao +
                ", photohelpTip='" + photohelpTip + '\'' +
                ", firstHelpTipImg='" + firstHelpTipImg + '\'' +
                ", secondHelpTipImg='" + secondHelpTipImg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the parcel layout that the Parcel constructor reads back. Adding a
        // field means adding it at the same point on both sides.
        parcel.writeInt(position);
        parcel.writeString(title);
        parcel.writeInt(zhezhao);
        parcel.writeString(photohelpTip);
        parcel.writeString(firstHelpTipImg);
        parcel.writeString(secondHelpTipImg);
    }
}
