/*
 * Holds a message-center reply: a code string, a message string and a list of message items. Each
 * item has an ID, a phone, a title, a body, a raw creation time, read and delete flags as ints,
 * and a local selection flag. The list lives in the field MsgList but is read and replaced through
 * getData and setData. Items format their creation time only when it is read, through
 * WatermarkProvider.convertDate, while toString still prints the raw value.
 */
package com.selranex.carhome.data.modelz;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import com.selranex.carhome.utils.WatermarkProvider;

import com.selranex.carhome.base.BaseModel;

public class MsgCenterListBean extends BaseModel {

    public String code = "";
    public String msg = "";
    /**
     * Starts as an empty list, so getData returns null only after setData(null).
     */
    public ArrayList<MsgCenterListItemBean> MsgList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<MsgCenterListItemBean> getData() {
        return MsgList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here too.
     */
    public void setData(ArrayList<MsgCenterListItemBean> data) {
        this.MsgList = data;
    }

    @Override
    public String toString() {
        return "MsgCenterListBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + MsgList +
                '}';
    }

    public static class MsgCenterListItemBean implements Serializable {

        public String ID = "";
        public String EmpTel = "";
        public String JGTitle = "";
        public String JGMsg = "";
        public String JGCreateTime = "";
        public int JGIsRead;
        public int JGIsDel;

        /**
         * Local-only flag: it defaults to false and toString leaves it out.
         */
        public boolean hasSelected = false;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getEmpTel() {
            return EmpTel;
        }

        public void setEmpTel(String EmpTel) {
            this.EmpTel = EmpTel;
        }

        public String getJGTitle() {
            return JGTitle;
        }

        public void setJGTitle(String JGTitle) {
            this.JGTitle = JGTitle;
        }

        public String getJGMsg() {
            return JGMsg;
        }

        public void setJGMsg(String JGMsg) {
            this.JGMsg = JGMsg;
        }

        /**
         * Returns "x" when the raw value is null or empty; otherwise strips the wrapper and hands
         * the rest to convertDate with 101. Example: "/Date(1500000000000)/" becomes
         * "1500000000000" before conversion.
         */
        public String getJGCreateTime() {
            if(TextUtils.isEmpty(JGCreateTime)){
                return "x";
            }
            // replaceAll takes a regex, hence the escaped parentheses; every occurrence is
            // removed, not only the first.
            String _t1 = JGCreateTime.replaceAll("/Date\\(", "");
            String _t2 = _t1.replaceAll("\\)/", "");
            return WatermarkProvider.convertDate(_t2, 101);
        }

        public void setJGCreateTime(String JGCreateTime) {
            this.JGCreateTime = JGCreateTime;
        }

        public int getJGIsRead() {
            return JGIsRead;
        }

        public void setJGIsRead(int JGIsRead) {
            this.JGIsRead = JGIsRead;
        }

        public int getJGIsDel() {
            return JGIsDel;
        }

        public void setJGIsDel(int JGIsDel) {
            this.JGIsDel = JGIsDel;
        }

        public boolean isHasSelected() {
            return hasSelected;
        }

        public void setHasSelected(boolean hasSelected) {
            this.hasSelected = hasSelected;
        }

        /**
         * True only when JGIsRead is exactly 1; 0 or any other value counts as not read.
         */
        public boolean hasRead(){
            return getJGIsRead() == 1;
        }

        @Override
        public String toString() {
            return "MsgCenterListItemBean{" +
                    "ID='" + ID + '\'' +
                    ", EmpTel='" + EmpTel + '\'' +
                    ", JGTitle='" + JGTitle + '\'' +
                    ", JGMsg='" + JGMsg + '\'' +
                    ", JGCreateTime='" + JGCreateTime + '\'' +
                    ", JGIsRead=" + JGIsRead +
                    ", JGIsDel=" + JGIsDel +
                    '}';
        }
    }
}
