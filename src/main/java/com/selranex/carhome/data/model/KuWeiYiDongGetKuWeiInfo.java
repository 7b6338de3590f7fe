/*
 * Holds a response with the same layout as KuWeiInfo: a String code, a String msg and a List of
 * InfoBean entries whose seven fields match KuWeiInfo.ListBean by name and type. InfoBean and
 * ListBean are separate classes, so a list of one cannot be assigned to a variable of the other,
 * and values have to be copied field by field.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class KuWeiYiDongGetKuWeiInfo extends BaseModel {

    /**
     * code is a String that starts null, so comparisons need a null-safe equals.
     */
    public String code;
    public String msg;
    public List<InfoBean> info;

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

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * This is a static nested class whose int fields id, warehouse and docstatus default to 0, so
     * an unset entry reads 0 rather than null for those three.
     */
    public static class InfoBean {

        public String owner;
        public String name;
        public String creation;
        public String warehouse_name;
        public int docstatus;
        public int id;
        public int warehouse;

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreation() {
            return creation;
        }

        public void setCreation(String creation) {
            this.creation = creation;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public int getDocstatus() {
            return docstatus;
        }

        public void setDocstatus(int docstatus) {
            this.docstatus = docstatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(int warehouse) {
            this.warehouse = warehouse;
        }
    }
}
