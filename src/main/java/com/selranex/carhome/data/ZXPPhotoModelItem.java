/*
 * Holds one photo slot of a template. Only clickAdd, imgUrl and imgPath have setters, so those can
 * change while the item is in use; every other field is fixed by the constructor. The help-image
 * list holds ZXPImgUrl, which is also Serializable, so the whole item can be serialised.
 */
package com.selranex.carhome.data;

import java.io.Serializable;
import java.util.List;

/**
 * One photo slot of an assessment: its group, name, tips and whether it must be taken; imgUrl is
 * the uploaded copy, imgPath the local file.
 */
public class ZXPPhotoModelItem implements Serializable {
    private int photoGroupID;
    private String photoGroupName;
    private String photoGroupTipInfo;
    private int photoID;
    private String photoName;
    private String photoTipInfo;
    /**
     * An int rather than a boolean; the template data decides which value marks a required photo.
     */
    private int isNotNull;
    private String takePhotoHelpInfo;
    private List<ZXPImgUrl> photoHelpImgs;
    private boolean clickAdd;
    private String imgUrl;
    private String imgPath;

    /**
     * Takes all twelve fields in declaration order and keeps the list reference it is given, so
     * later changes to that list show through getPhotoHelpImgs.
     */
    public ZXPPhotoModelItem(int photoGroupID, String photoGroupName, String photoGroupTipInfo, int photoID, String photoName, String photoTipInfo, int isNotNull, String takePhotoHelpInfo, List<ZXPImgUrl> photoHelpImgs, boolean clickAdd, String imgUrl, String imgPath) {
        this.photoGroupID = photoGroupID;
        this.photoGroupName = photoGroupName;
        this.photoGroupTipInfo = photoGroupTipInfo;
        this.photoID = photoID;
        this.photoName = photoName;
        this.photoTipInfo = photoTipInfo;
        this.isNotNull = isNotNull;
        this.takePhotoHelpInfo = takePhotoHelpInfo;
        this.photoHelpImgs = photoHelpImgs;
        this.clickAdd = clickAdd;
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }

    public int getPhotoGroupID() {
        return photoGroupID;
    }

    public String getPhotoGroupName() {
        return photoGroupName;
    }

    public String getPhotoGroupTipInfo() {
        return photoGroupTipInfo;
    }

    public int getPhotoID() {
        return photoID;
    }

    public String getPhotoName() {
        return photoName;
    }

    public String getPhotoTipInfo() {
        return photoTipInfo;
    }

    public int getIsNotNull() {
        return isNotNull;
    }

    public String getTakePhotoHelpInfo() {
        return takePhotoHelpInfo;
    }

    public List<ZXPImgUrl> getPhotoHelpImgs() {
        return photoHelpImgs;
    }

    public boolean getClickAdd() {
        return clickAdd;
    }

    public void setClickAdd(boolean clickAdd) {
        this.clickAdd = clickAdd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * imgUrl and imgPath are set separately, so an item can hold a local file with no uploaded
     * copy yet, or the reverse.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
