/*
 * Holds a response made of an int Code, a String Msg and a list of DataBean bills. Each bill is a
 * flat set of ids, status values, prices, texts and time strings. The getters and setters only
 * read or assign fields, with no checks. toString prints the envelope, rendering Data through the
 * list's own toString.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class ZXPProduceInfo extends BaseModel {

    /**
     * These three fields have no initialisers: Code is 0, and Msg and Data are null until set.
     */
    public int Code;
    public String Msg;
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

    @Override
    public String toString() {
        // Data is joined in through List.toString, which calls toString on each DataBean. DataBean
        // does not override it, so each element shows as its class name, @ and a hex hash code
        // rather than its fields. A null Data prints as null.
        return "ZXPProduceInfo{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Data=" + Data +
                '}';
    }

    /**
     * Static nested class with no initialisers: its ints start at 0 and its references at null.
     */
    public static class DataBean {

        /**
         * BillID and BillType default to 0, so an unset value cannot be told apart from a real 0.
         */
        public int BillID;
        public int BillType;
        public String BillNo;
        /**
         * BasicStatus is an int and BasicStatusText is a separate String. Nothing keeps the two in
         * agreement, so setting one leaves the other unchanged.
         */
        public int BasicStatus;
        public String BasicStatusText;
        public String CarFrameNum;
        /**
         * PreApplyPrice is an int while EvaluatePrice is a String. Comparing or adding them needs
         * an explicit parse of EvaluatePrice, which may also be null.
         */
        public int PreApplyPrice;
        public String EvaluatePrice;
        public String ZhiBaoState;
        public String ZhiBaoTuiHuiReason;
        public String PhotoPath;
        /**
         * CreatedOn, LastCommitTime, SubmitTime and EndTime are Strings. String order matches time
         * order only if every value uses the same fixed-width format, so sorting them safely means
         * parsing first.
         */
        public String CreatedOn;
        /**
         * CarTypeName and CarSetName are Object, so they may hold null or any type and need a type
         * check before being cast or shown as text.
         */
        public Object CarTypeName;
        public Object CarSetName;
        public String LastSendBackCause;
        public String LastCommitTime;
        public String SubmitTime;
        public String EndTime;

        /**
         * Every accessor below only returns or assigns its field. For example,
         * setPreApplyPrice(-1) stores -1 with no range check.
         */
        public int getBillID() {
            return BillID;
        }

        public void setBillID(int BillID) {
            this.BillID = BillID;
        }

        public int getBillType() {
            return BillType;
        }

        public void setBillType(int BillType) {
            this.BillType = BillType;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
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

        public String getCarFrameNum() {
            return CarFrameNum;
        }

        public void setCarFrameNum(String CarFrameNum) {
            this.CarFrameNum = CarFrameNum;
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

        public String getPhotoPath() {
            return PhotoPath;
        }

        public void setPhotoPath(String PhotoPath) {
            this.PhotoPath = PhotoPath;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public Object getCarTypeName() {
            return CarTypeName;
        }

        public void setCarTypeName(Object CarTypeName) {
            this.CarTypeName = CarTypeName;
        }

        public Object getCarSetName() {
            return CarSetName;
        }

        public void setCarSetName(Object CarSetName) {
            this.CarSetName = CarSetName;
        }

        public String getLastSendBackCause() {
            return LastSendBackCause;
        }

        public void setLastSendBackCause(String LastSendBackCause) {
            this.LastSendBackCause = LastSendBackCause;
        }

        public String getLastCommitTime() {
            return LastCommitTime;
        }

        public void setLastCommitTime(String LastCommitTime) {
            this.LastCommitTime = LastCommitTime;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }
    }
}
