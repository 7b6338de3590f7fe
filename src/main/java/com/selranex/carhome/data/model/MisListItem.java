/*
 * Holds one mission record as a Parcelable, mixing int fields (ID, PhotoNum, MissionNum,
 * MissCount, status) with string fields. Objects are either built empty and filled through
 * setters, or rebuilt from a Parcel via CREATOR; there is no all-argument constructor. The Parcel
 * constructor and writeToParcel share one interleaved order of ints and strings. Because a Parcel
 * stores no field names or types, that order must stay identical in both methods.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MisListItem implements Parcelable{
    public static final Creator<MisListItem> CREATOR = new Creator<MisListItem>() {
        @Override
        public MisListItem createFromParcel(Parcel in) {
            return new MisListItem(in);
        }

        @Override
        public MisListItem[] newArray(int size) {
            return new MisListItem[size];
        }
    };

    /**
     * Int fields default to 0 when the no-argument constructor is used, so 0 cannot be told apart
     * from an unset value. String fields default to null.
     */
    private int ID;
    private String Theme;
    private String Info;
    private String StartTime;
    private String EndTime;
    private int PhotoNum;
    private String MissionFile;
    private int MissionNum;
    private String MissTime;
    private int MissCount;
    private String MissionFileName;
    private int status;

    /**
     * Every field starts at its default here. Outside of parceling, the setters are the only way
     * to fill an object.
     */
    public MisListItem() {
    }

    /**
     * Mirrors writeToParcel field by field: readInt exactly where writeInt was used and readString
     * where writeString was used. For example, ID is read first as an int, then Theme and Info as
     * strings.
     */
    protected MisListItem(Parcel in) {
        ID = in.readInt();
        Theme = in.readString();
        Info = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        PhotoNum = in.readInt();
        MissionFile = in.readString();
        MissionNum = in.readInt();
        MissTime = in.readString();
        MissCount = in.readInt();
        MissionFileName = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getID() {
        return ID;
    }

    public String getInfo() {
        return Info;
    }

    public int getMissCount() {
        return MissCount;
    }

    public String getMissTime() {
        return MissTime;
    }

    public String getMissionFile() {
        return MissionFile;
    }

    public String getMissionFileName() {
        return MissionFileName;
    }

    public int getMissionNum() {
        return MissionNum;
    }

    public int getPhotoNum() {
        return PhotoNum;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTheme() {
        return Theme;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setMissCount(int missCount) {
        MissCount = missCount;
    }

    public void setMissTime(String missTime) {
        MissTime = missTime;
    }

    public void setMissionFile(String missionFile) {
        MissionFile = missionFile;
    }

    public void setMissionFileName(String missionFileName) {
        MissionFileName = missionFileName;
    }

    public void setMissionNum(int missionNum) {
        MissionNum = missionNum;
    }

    public void setPhotoNum(int photoNum) {
        PhotoNum = photoNum;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    /**
     * Writes ID first and status last. Changing a field's type between int and String means
     * changing the matching read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(Theme);
        dest.writeString(Info);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeInt(PhotoNum);
        dest.writeString(MissionFile);
        dest.writeInt(MissionNum);
        dest.writeString(MissTime);
        dest.writeInt(MissCount);
        dest.writeString(MissionFileName);
        dest.writeInt(status);
    }
}
