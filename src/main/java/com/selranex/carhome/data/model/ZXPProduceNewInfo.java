/*
 * Holds a response made of an integer Code, a message string Msg and a list Data of DataBean rows,
 * where each DataBean is a flat record of strings and ints with one getter and one setter per
 * field. The outer class extends BaseModel but DataBean does not, so only the outer object carries
 * whatever BaseModel adds. Every field is public, so callers can read or write it directly or
 * through the accessors. Both routes reach the same storage, with no checks or conversions.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class ZXPProduceNewInfo extends BaseModel {

    public int Code;
    public String Msg;
    /**
     * Stays null until set. getData returns this same list reference, so any change made through
     * the returned list shows up here.
     */
    public List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so a DataBean needs no outer ZXPProduceNewInfo instance and can be
     * built on its own. Unset String and Object fields are null and unset int fields are 0. A 0 in
     * BillID, BasicStatus or BillType therefore reads the same as a value that was never set.
     */
    public static class DataBean {

        /**
         * Starts with a lowercase letter, unlike every other field here. Its accessor pair still
         * uses the capitalized form, so the field name and the property name differ only in case.
         */
        public String canCheJiaFuYi;
        public String CarFrameNum;
        public String CarSetName;
        public String CarTypeName;
        public String CreatedOn;
        public String EndTime;
        public String LastCommitTime;
        /**
         * Typed as Object, so it holds whatever was assigned, and callers must check its runtime
         * type before casting. ZXPTongGuoXiangXiSecondInfo declares a field of the same name as
         * String.
         */
        public Object LastSendBackCause;
        public String SubmitTime;
        public String ZhiBaoState;
        public String ZhiBaoTuiHuiReason;
        public String BillNo;
        public int BillID;
        public int BasicStatus;
        public String BasicStatusText;
        public int BillType;
        public String PhotoPath;
        /**
         * An int, while EvaluatePrice is a String. Comparing the two prices means parsing
         * EvaluatePrice first, and a null or non-numeric EvaluatePrice has to be handled at that
         * point.
         */
        public int PreApplyPrice;
        public String EvaluatePrice;

        public String getCanCheJiaFuYi() {
            return canCheJiaFuYi;
        }

        public void setCanCheJiaFuYi(String canCheJiaFuYi) {
            this.canCheJiaFuYi = canCheJiaFuYi;
        }

        public String getCarFrameNum() {
            return CarFrameNum;
        }

        public void setCarFrameNum(String CarFrameNum) {
            this.CarFrameNum = CarFrameNum;
        }

        public String getCarSetName() {
            return CarSetName;
        }

        public void setCarSetName(String CarSetName) {
            this.CarSetName = CarSetName;
        }

        public String getCarTypeName() {
            return CarTypeName;
        }

        public void setCarTypeName(String CarTypeName) {
            this.CarTypeName = CarTypeName;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getLastCommitTime() {
            return LastCommitTime;
        }

        public void setLastCommitTime(String LastCommitTime) {
            this.LastCommitTime = LastCommitTime;
        }

        public Object getLastSendBackCause() {
            return LastSendBackCause;
        }

        public void setLastSendBackCause(Object LastSendBackCause) {
            this.LastSendBackCause = LastSendBackCause;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public String getZhiBaoState() {
            return ZhiBaoState;
        }

        public void setZhiBaoState(String ZhiBaoState) {
            this.ZhiBaoState = ZhiBaoState;
        }

        public String getZhiBaoTuiHuiReason() {
            return ZhiBaoTuiHuiReason;
        }

        public void setZhiBaoTuiHuiReason(String ZhiBaoTuiHuiReason) {
            this.ZhiBaoTuiHuiReason = ZhiBaoTuiHuiReason;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public int getBillID() {
            return BillID;
        }

        public void setBillID(int BillID) {
            this.BillID = BillID;
        }

        public int getBasicStatus() {
            return BasicStatus;
        }

        public void setBasicStatus(int BasicStatus) {
            this.BasicStatus = BasicStatus;
        }

        public String getBasicStatusText() {
            return BasicStatusText;
        }

        public void setBasicStatusText(String BasicStatusText) {
            this.BasicStatusText = BasicStatusText;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int BillType) {
            this.BillType = BillType;
        }

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public int getPreApplyPrice() {
            return PreApplyPrice;
        }

        public void setPreApplyPrice(int PreApplyPrice) {
            this.PreApplyPrice = PreApplyPrice;
        }

        public String getEvaluatePrice() {
            return EvaluatePrice;
        }

        public void setEvaluatePrice(String EvaluatePrice) {
            this.EvaluatePrice = EvaluatePrice;
        }
    }
}
