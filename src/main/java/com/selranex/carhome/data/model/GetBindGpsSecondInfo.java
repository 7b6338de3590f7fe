/*
 * Holds one device binding record: a string id, int audit and creator ids, the device,
 * LianXiRenName and LianXiRenTel, an address and a creation date kept as a String. Every accessor
 * reads or writes one public field directly, with no checks or conversion.
 */
package com.selranex.carhome.data.model;

/**
 * Mirrors GetBindGpsInfo.DataBean field for field, but does not extend BaseModel and has no toString, so
 * printing it gives the default Object text.
 */
public class GetBindGpsSecondInfo {

    /**
     * Id is a String while the two other id fields are ints that default to 0; all String fields
     * start null.
     */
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

    /**
     * Stores the date text as given, with no format check and no parsing.
     */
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
}
