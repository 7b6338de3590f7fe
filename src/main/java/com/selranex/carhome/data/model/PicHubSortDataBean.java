/*
 * Holds a page of PyqBean entries together with an int totalCount. The list size and totalCount
 * are separate fields, so nothing here keeps them equal. Each PyqBean must be built with an image
 * path, and its other fields are filled in afterwards through setters or direct assignment.
 */
package com.selranex.carhome.data.model;

import java.io.Serializable;
import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class PicHubSortDataBean extends BaseModel {

    public int totalCount;
    /**
     * Null until assigned, and the getter returns this same list, so changes made through it alter
     * the stored entries.
     */
    public List<PyqBean> pyq;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<PyqBean> getPyq() {
        return pyq;
    }

    public void setPyq(List<PyqBean> pyq) {
        this.pyq = pyq;
    }

    /**
     * Implements Serializable, so every field must stay serializable; all current fields are
     * String or int.
     */
    public static class PyqBean implements Serializable {

        public String CreateTime;
        public String Geshi;
        public int ID;
        public String ImgPath;
        public String LeiXing;
        public String Name;
        /**
         * Unlike its siblings, imgHeight starts in lowercase and is stored as text, so using it as
         * a number requires parsing it first.
         */
        public String imgHeight;

        /**
         * Declaring this constructor removes the implicit no-argument one, so every creation of a
         * PyqBean must pass an image path, even null.
         */
        public PyqBean(String imgPath) {
            ImgPath = imgPath;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getGeshi() {
            return Geshi;
        }

        public void setGeshi(String Geshi) {
            this.Geshi = Geshi;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getImgPath() {
            return ImgPath;
        }

        public void setImgPath(String ImgPath) {
            this.ImgPath = ImgPath;
        }

        public String getLeiXing() {
            return LeiXing;
        }

        public void setLeiXing(String LeiXing) {
            this.LeiXing = LeiXing;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(String imgHeight) {
            this.imgHeight = imgHeight;
        }
    }
}
