/*
 * Holds five string values about a car as a Parcelable so they can be passed between Android
 * components in an Intent or Bundle. The Parcel constructor and writeToParcel must handle the
 * fields in the same order (CarBagType, CarType, QuDao, ChuChangDate, GuaPaiDate), because a
 * Parcel is read back by position, not by name.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplCarInfo implements Parcelable{
    /**
     * The framework calls this to rebuild instances. createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array whose slots are null.
     */
    public static final Creator<ApplCarInfo> CREATOR = new Creator<ApplCarInfo>() {
        @Override
        public ApplCarInfo createFromParcel(Parcel in) {
            return new ApplCarInfo(in);
        }

        @Override
        public ApplCarInfo[] newArray(int size) {
            return new ApplCarInfo[size];
        }
    };

    private String CarBagType;
    private String CarType;
    private String QuDao;
    private String ChuChangDate;
    private String GuaPaiDate;

    public ApplCarInfo() {
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them. Swapping two reads would not
     * fail; it would put each value in the other field.
     */
    protected ApplCarInfo(Parcel in) {
        CarBagType = in.readString();
        CarType = in.readString();
        QuDao = in.readString();
        ChuChangDate = in.readString();
        GuaPaiDate = in.readString();
    }

    public ApplCarInfo(String carBagType, String carType, String quDao, String chuChangDate, String guaPaiDate) {
        CarBagType = carBagType;
        CarType = carType;
        QuDao = quDao;
        ChuChangDate = chuChangDate;
        GuaPaiDate = guaPaiDate;
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCarBagType() {
        return CarBagType;
    }

    public String getCarType() {
        return CarType;
    }

    public String getChuChangDate() {
        return ChuChangDate;
    }

    public String getGuaPaiDate() {
        return GuaPaiDate;
    }

    public String getQuDao() {
        return QuDao;
    }

    public void setCarBagType(String carBagType) {
        CarBagType = carBagType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public void setChuChangDate(String chuChangDate) {
        ChuChangDate = chuChangDate;
    }

    public void setGuaPaiDate(String guaPaiDate) {
        GuaPaiDate = guaPaiDate;
    }

    public void setQuDao(String quDao) {
        QuDao = quDao;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CarBagType);
        dest.writeString(CarType);
        dest.writeString(QuDao);
        dest.writeString(ChuChangDate);
        dest.writeString(GuaPaiDate);
    }
}
