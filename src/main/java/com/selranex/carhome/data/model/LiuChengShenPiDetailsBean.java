/*
 * Describes one row with an item type, a name, a content string and an int checked flag. It serves
 * as a Parcelable and as a MultiItemEntity, so a multi-type BaseRecyclerViewAdapterHelper list can
 * pick a layout from getItemType. The parcel layout is itemType, Name, content, isChecked, and the
 * Parcel constructor reads it back in that order.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiuChengShenPiDetailsBean implements Parcelable, MultiItemEntity {

    // 类型
    public int itemType;
    // 名字
    public String Name;
    // 内容
    public String content;
    //是否选中
    public int isChecked;

    /**
     * isChecked is an int rather than a boolean and is stored without a range check, so any value
     * a caller passes is kept.
     */
    public LiuChengShenPiDetailsBean(int itemType, String name, String content,int isChecked) {
        this.itemType = itemType;
        Name = name;
        this.content = content;
        this.isChecked =isChecked;
    }

    public String getContent() {
        return content;
    }
    public int getIsChecked() {
        return isChecked;
    }

    /**
     * The multi-item adapter reads this value to choose the row's view type, so it should match a
     * type the adapter has registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return Name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return "LiuChengShenPiDetailsBean{" +
                "itemType=" + itemType +
                ", Name='" + Name + '\'' +
                ", content='" + content + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the layout that the Parcel constructor below must read in the
        // same sequence.
        parcel.writeInt(itemType);
        parcel.writeString(Name);
        parcel.writeString(content);
        parcel.writeInt(isChecked);
    }

    /**
     * This mirrors writeToParcel exactly: int, string, string, int. Swapping Name and content on
     * only one side would silently exchange their values.
     */
    public LiuChengShenPiDetailsBean(Parcel in) {
        itemType = in.readInt();
        Name = in.readString();
        content = in.readString();
        isChecked = in.readInt();
    }

    /**
     * The parcel framework looks up this field by name to rebuild instances and arrays.
     */
    public static final Creator<LiuChengShenPiDetailsBean> CREATOR = new Creator<LiuChengShenPiDetailsBean>() {
        @Override
        public LiuChengShenPiDetailsBean createFromParcel(Parcel in) {
            return new LiuChengShenPiDetailsBean(in);
        }

        @Override
        public LiuChengShenPiDetailsBean[] newArray(int size) {
            return new LiuChengShenPiDetailsBean[size];
        }
    };
}
