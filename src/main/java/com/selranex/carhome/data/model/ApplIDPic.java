/*
 * Groups seven image path strings into a Parcelable so the whole set can be handed between Android
 * components in one Intent extra. The seven paths are independent: nothing checks that a path
 * exists, is non-null, or differs from another. Serialization writes image1Path through image7Path
 * in numeric order, and the Parcel constructor reads them back in that same order.
 */
package com.selranex.carhome.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplIDPic implements Parcelable {
    /**
     * Framework hook that rebuilds an ApplIDPic from a Parcel. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<ApplIDPic> CREATOR = new Creator<ApplIDPic>() {
        @Override
        public ApplIDPic createFromParcel(Parcel in) {
            return new ApplIDPic(in);
        }

        @Override
        public ApplIDPic[] newArray(int size) {
            return new ApplIDPic[size];
        }
    };

    private String image1Path;
    private String image2Path;
    private String image3Path;
    private String image4Path;
    private String image5Path;
    private String image6Path;
    private String image7Path;

    /**
     * Reads by position: the third readString fills image3Path only because writeToParcel wrote
     * image3Path third.
     */
    protected ApplIDPic(Parcel in) {
        image1Path = in.readString();
        image2Path = in.readString();
        image3Path = in.readString();
        image4Path = in.readString();
        image5Path = in.readString();
        image6Path = in.readString();
        image7Path = in.readString();
    }

    /**
     * The only public constructor and it requires all seven paths. Pass null for a slot with no
     * picture; writeToParcel and the Parcel constructor carry it through as null.
     */
    public ApplIDPic(String image1Path, String image2Path, String image3Path, String image4Path, String image5Path, String image6Path, String image7Path) {
        this.image1Path = image1Path;
        this.image2Path = image2Path;
        this.image3Path = image3Path;
        this.image4Path = image4Path;
        this.image5Path = image5Path;
        this.image6Path = image6Path;
        this.image7Path = image7Path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImage1Path() {
        return image1Path;
    }

    public String getImage2Path() {
        return image2Path;
    }

    public String getImage3Path() {
        return image3Path;
    }

    public String getImage4Path() {
        return image4Path;
    }

    public String getImage5Path() {
        return image5Path;
    }

    public String getImage6Path() {
        return image6Path;
    }

    public String getImage7Path() {
        return image7Path;
    }

    public void setImage1Path(String image1Path) {
        this.image1Path = image1Path;
    }

    public void setImage2Path(String image2Path) {
        this.image2Path = image2Path;
    }

    public void setImage3Path(String image3Path) {
        this.image3Path = image3Path;
    }

    public void setImage4Path(String image4Path) {
        this.image4Path = image4Path;
    }

    public void setImage5Path(String image5Path) {
        this.image5Path = image5Path;
    }

    public void setImage6Path(String image6Path) {
        this.image6Path = image6Path;
    }

    public void setImage7Path(String image7Path) {
        this.image7Path = image7Path;
    }

    /**
     * Writes strings only, which is why describeContents can return 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image1Path);
        dest.writeString(image2Path);
        dest.writeString(image3Path);
        dest.writeString(image4Path);
        dest.writeString(image5Path);
        dest.writeString(image6Path);
        dest.writeString(image7Path);
    }
}
