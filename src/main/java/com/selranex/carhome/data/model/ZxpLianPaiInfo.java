/*
 * Describes one photo to be taken: an id, a prompt, an overlay value, a help title and two help
 * image strings. It implements Parcelable so it can pass between Android components. writeToParcel
 * emits the six fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>如果您设置了混淆规则，请添加代码：<br>
 * ~~~~~~~~~
 * -keep class com.selranex.carhome.data.model.** { *;}
 * ~~~~~~~~~
 */
public class ZxpLianPaiInfo implements Parcelable {

    // 拍照id
    public int photoId;
    // 提示
    public String tip;
    // 遮罩
    public int zhezhao;
    // 图片拍照提示标题
    public String photohelpTip;
    // 第一张图
    public String firstHelpTipImg;
    // 第二张图
    public String secondHelpTipImg;

    /**
     * Parameter order matches field order. photoId and zhezhao are the only two ints, so swapping
     * them at a call site still compiles.
     */
    public ZxpLianPaiInfo(int photoId,
                          String tip,
                          int zhezhao,
                          String photohelpTip,
                          String firstHelpTipImg,
                          String secondHelpTipImg) {
        this.photoId = photoId;
        this.tip = tip;
        this.zhezhao = zhezhao;
        this.photohelpTip = photohelpTip;
        this.firstHelpTipImg = firstHelpTipImg;
        this.secondHelpTipImg = secondHelpTipImg;
    }

    public String getFirstHelpTipImg() {
        return firstHelpTipImg;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotohelpTip() {
        return photohelpTip;
    }

    public String getSecondHelpTipImg() {
        return secondHelpTipImg;
    }

    public String getTip() {
        return tip;
    }

    public int getZhezhao() {
        return zhezhao;
    }

    public void setFirstHelpTipImg(String firstHelpTipImg) {
        this.firstHelpTipImg = firstHelpTipImg;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setPhotohelpTip(String photohelpTip) {
        this.photohelpTip = photohelpTip;
    }

    public void setSecondHelpTipImg(String secondHelpTipImg) {
        this.secondHelpTipImg = secondHelpTipImg;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setZhezhao(int zhezhao) {
        this.zhezhao = zhezhao;
    }

    /**
     * Reads must follow writeToParcel exactly: int, string, int, string, string, string.
     * Reordering either side without the other shifts every later value into the wrong field.
     */
    public ZxpLianPaiInfo(Parcel parcel) {
        this.photoId = parcel.readInt();
        this.tip = parcel.readString();
        this.zhezhao = parcel.readInt();
        this.photohelpTip = parcel.readString();
        this.firstHelpTipImg = parcel.readString();
        this.secondHelpTipImg = parcel.readString();
    }

    /**
     * Android finds this through the public static field named CREATOR when unparceling, so the
     * name and modifiers must stay. newArray only returns an array of nulls of the requested size.
     */
    public static final Creator<ZxpLianPaiInfo> CREATOR = new Creator<ZxpLianPaiInfo>() {
        @Override
        public ZxpLianPaiInfo createFromParcel(Parcel parcel) {
            return new ZxpLianPaiInfo(parcel);
        }

        @Override
        public ZxpLianPaiInfo[] newArray(int size) {
            return new ZxpLianPaiInfo[size];
        }
    };

    @Override
    public String toString() {
        return "ZxpLianPaiInfo{" +
                "photoId=" + photoId +
                ", tip='" + tip + '\'' +
                ", zhezhao=" + zhezhao +
                ", photohelpTip='" + photohelpTip + '\'' +
                ", firstHelpTipImg='" + firstHelpTipImg + '\'' +
                ", secondHelpTipImg='" + secondHelpTipImg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int flags argument is ignored. Any of the Strings may be null, which writeString and
        // readString carry through as null.
        parcel.writeInt(photoId);
        parcel.writeString(tip);
        parcel.writeInt(zhezhao);
        parcel.writeString(photohelpTip);
        parcel.writeString(firstHelpTipImg);
        parcel.writeString(secondHelpTipImg);
    }
}
