/*
 * Holds a response made of a String code, a String msg and a List of ListBean entries, each entry
 * a flat record of strings and ints with plain getters and setters. No accessor validates or
 * converts anything, so reading or writing the public fields directly has the same effect as using
 * the accessors.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class KuWeiInfo extends BaseModel {

    /**
     * Here code is a String, unlike the int Code in the other models. It starts null, and checks
     * on it need equals rather than ==.
     */
    public String code;
    public String msg;
    /**
     * info starts as null, not as an empty list. getInfo returns the stored list itself, so
     * changes made through it alter this object.
     */
    public List<ListBean> info;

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

    public List<ListBean> getInfo() {
        return info;
    }

    public void setInfo(List<ListBean> info) {
        this.info = info;
    }

    public static class ListBean {

        public String owner;
        public String name;
        public String creation;
        /**
         * warehouse_name is a String and warehouse is an int, and nothing here keeps the two
         * consistent with each other.
         */
        public String warehouse_name;
        public int docstatus;
        /**
         * id, docstatus and warehouse are ints, so an entry that was never filled in reads 0 for
         * each rather than null.
         */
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
