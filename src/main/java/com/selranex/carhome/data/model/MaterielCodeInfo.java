/*
 * Plain holder that pairs an int ID with a Code string and a status string. It has no framework
 * base class and is not Parcelable.
 */
package com.selranex.carhome.data.model;

public class MaterielCodeInfo {

    public int ID;
    public String Code;
    public String status;

    /**
     * This constructor sets status to an empty string rather than null. An object built this way
     * has a non-null status until setStatus(null) is called.
     */
    public MaterielCodeInfo(int ID, String code) {
        this.ID = ID;
        Code = code;
        status = "";
    }

    /**
     * This constructor stores status as given, so it may be null.
     */
    public MaterielCodeInfo(int ID, String code, String status) {
        this.ID = ID;
        Code = code;
        this.status = status;
    }

    public String getCode() {
        return Code;
    }

    public int getID() {
        return ID;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "MaterielCodeInfo{" +
                "ID=" + ID +
                ", Code='" + Code + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
