/*
 * Models a search response: a Code, a Msg and a list of DataBean records, each describing one bill
 * with its car details, prices, times and status. Fields are public and the accessors add no
 * logic. The two toString overrides chain: printing the response prints the list, and the list
 * prints each record through DataBean.toString.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * 搜索数据 接口信息<br>
 * ~~~~~~~~~
 * -keep class com.selranex.carhome.data.model.** { *;}
 * ~~~~~~~~~
 */
public class ZxpSouSuoInfo extends BaseModel {

    /**
     * A primitive int, so a missing value and a real 0 look the same.
     */
    public int Code;
    public String Msg;
    /**
     * Null until set. getData returns this reference directly, so callers must null-check it, and
     * any change made through the returned list alters this response.
     */
    public List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Static nested, so adapters and wrappers can hold it without an outer ZxpSouSuoInfo;
     * ZxpSouSuoWaiCengInfo wraps one of these together with an item type.
     */
    public static class DataBean {

        public String PhotoPath;
        /**
         * BillID is a numeric key and BillNo a separate string. Nothing here ties the two
         * together, so setting one never updates the other.
         */
        public int BillID;
        /**
         * The time values in this record are plain strings with no parsing, so comparing them
         * compares text.
         */
        public String SubmitTime;
        public String LastCommitTime;
        public String CarSetName;
        public String CarTypeName;
        public String CarFrameNum;
        /**
         * EvaluatePrice is a double while PreApplyPrice is an int, so a value such as 1234.5 fits
         * the first but not the second.
         */
        public double EvaluatePrice;
        public int PreApplyPrice;
        public String LastSendBackCause;
        public String EndTime;
        public String CreatedOn;
        public String BillNo;
        public int BillType;
        /**
         * BasicStatus holds the numeric state and BasicStatusText its display text. They are
         * stored independently, so setting one does not update the other.
         */
        public int BasicStatus;
        public String BasicStatusText;

        public String getPhotoPath() {
            return PhotoPath;
        }

        public int getBillID() {
            return BillID;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public String getLastCommitTime() {
            return LastCommitTime;
        }

        public String getCarSetName() {
            return CarSetName;
        }

        public String getCarTypeName() {
            return CarTypeName;
        }

        public String getCarFrameNum() {
            return CarFrameNum;
        }

        public double getEvaluatePrice() {
            return EvaluatePrice;
        }

        public int getPreApplyPrice() {
            return PreApplyPrice;
        }

        public String getLastSendBackCause() {
            return LastSendBackCause;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public String getBillNo() {
            return BillNo;
        }

        public int getBillType() {
            return BillType;
        }

        public int getBasicStatus() {
            return BasicStatus;
        }

        public String getBasicStatusText() {
            return BasicStatusText;
        }

        public void setPhotoPath(String photoPath) {
            PhotoPath = photoPath;
        }

        public void setBillID(int billID) {
            BillID = billID;
        }

        public void setSubmitTime(String submitTime) {
            SubmitTime = submitTime;
        }

        public void setLastCommitTime(String lastCommitTime) {
            LastCommitTime = lastCommitTime;
        }

        public void setCarSetName(String carSetName) {
            CarSetName = carSetName;
        }

        public void setCarTypeName(String carTypeName) {
            CarTypeName = carTypeName;
        }

        public void setCarFrameNum(String carFrameNum) {
            CarFrameNum = carFrameNum;
        }

        public void setEvaluatePrice(double evaluatePrice) {
            EvaluatePrice = evaluatePrice;
        }

        public void setPreApplyPrice(int preApplyPrice) {
            PreApplyPrice = preApplyPrice;
        }

        public void setLastSendBackCause(String lastSendBackCause) {
            LastSendBackCause = lastSendBackCause;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public void setBillNo(String billNo) {
            BillNo = billNo;
        }

        public void setBillType(int billType) {
            BillType = billType;
        }

        public void setBasicStatus(int basicStatus) {
            BasicStatus = basicStatus;
        }

        public void setBasicStatusText(String basicStatusText) {
            BasicStatusText = basicStatusText;
        }

        /**
         * Lists fields in a grouped order that differs from the declaration order: identity and
         * status first, then car details, times, prices, the send-back cause and the photo path.
         * String fields print in quotes, so a null value shows as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "BillID=" + BillID +
                    ", BillNo='" + BillNo + '\'' +
                    ", BillType=" + BillType +
                    ", BasicStatus=" + BasicStatus +
                    ", BasicStatusText='" + BasicStatusText + '\'' +
                    ", CarSetName='" + CarSetName + '\'' +
                    ", CarTypeName='" + CarTypeName + '\'' +
                    ", CarFrameNum='" + CarFrameNum + '\'' +
                    ", CreatedOn='" + CreatedOn + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", LastCommitTime='" + LastCommitTime + '\'' +
                    ", SubmitTime='" + SubmitTime + '\'' +
                    ", EvaluatePrice=" + EvaluatePrice +
                    ", PreApplyPrice=" + PreApplyPrice +
                    ", LastSendBackCause='" + LastSendBackCause + '\'' +
                    ", PhotoPath='" + PhotoPath + '\'' +
                    '}';
        }
    }

    /**
     * Data is appended through string concatenation, which prints null for a missing list.
     * Otherwise it prints the list's bracketed form, with each DataBean rendered by its own
     * toString, for example Data=[DataBean{BillID=5, ...}].
     */
    @Override
    public String toString() {
        return "ZxpSouSuoInfo{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Data=" + Data +
                '}';
    }
}
