/*
 * Holds a QrCode string, a Code int, a Msg string and a nested DataBean record with device,
 * contact, address and creation details. Each accessor reads or writes one public field with no
 * checks, and both classes override toString to print their fields for inspection. The outer
 * toString embeds the DataBean's own text, so one call prints the whole tree.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Keeps its own Code and Msg alongside anything BaseModel provides; Data is a nested DataBean and stays
 * null until set.
 */
public class GetBindGpsInfo extends BaseModel {

    public String QrCode;
    /**
     * Defaults to 0 when never set, so a 0 cannot tell an unset value from an explicit 0.
     */
    public int Code;
    public DataBean Data;
    public String Msg;

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    @Override
    public String toString() {
        // Leaves QrCode out of the text; Data is printed through DataBean.toString, or as null
        // when unset, and Msg is wrapped in single quotes, so a null Msg prints as 'null'.
        return "GetBindGpsInfo{" +
                "Code=" + Code +
                ", Data=" + Data +
                ", Msg='" + Msg + '\'' +
                '}';
    }

    /**
     * Id is a String while AuditId and CreateUserId are ints, and CreateDate is kept as an
     * unparsed String.
     */
    public static class DataBean {

        public String Id;
        public int AuditId;
        public String GpsDevice;
        public String LianXiRenName;
        public String LianXiRenTel;
        public String Address;
        public String CreateDate;
        public int CreateUserId;

        public String getAddress() {
            return Address;
        }

        public int getAuditId() {
            return AuditId;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public int getCreateUserId() {
            return CreateUserId;
        }

        public String getGpsDevice() {
            return GpsDevice;
        }

        public String getId() {
            return Id;
        }

        public String getLianXiRenName() {
            return LianXiRenName;
        }

        public String getLianXiRenTel() {
            return LianXiRenTel;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setAuditId(int auditId) {
            AuditId = auditId;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public void setCreateUserId(int createUserId) {
            CreateUserId = createUserId;
        }

        public void setGpsDevice(String gpsDevice) {
            GpsDevice = gpsDevice;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLianXiRenName(String lianXiRenName) {
            LianXiRenName = lianXiRenName;
        }

        public void setLianXiRenTel(String lianXiRenTel) {
            LianXiRenTel = lianXiRenTel;
        }

        @Override
        public String toString() {
            // Quotes String fields but not int fields, so Id "7" with AuditId 3 gives
            // DataBean{Id='7', AuditId=3, ...}, and a null field prints as 'null'.
            return "DataBean{" +
                    "Id='" + Id + '\'' +
                    ", AuditId=" + AuditId +
                    ", GpsDevice='" + GpsDevice + '\'' +
                    ", LianXiRenName='" + LianXiRenName + '\'' +
                    ", LianXiRenTel='" + LianXiRenTel + '\'' +
                    ", Address='" + Address + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", CreateUserId=" + CreateUserId +
                    '}';
        }
    }
}
