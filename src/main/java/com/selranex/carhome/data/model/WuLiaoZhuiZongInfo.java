/*
 * Models a nested reply: a text msg and code wrap an InfoBean whose skmtlist holds SkmtlistBean
 * rows of twelve values each. A caller reaches a row through getInfo, getSkmtlist and a list
 * index, and each step may give null because every field starts unset. The accessors only store
 * and return values; none of them validates or converts anything.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class WuLiaoZhuiZongInfo extends BaseModel {

    public String msg;
    /**
     * code is text, so it is compared with equals; an unset code is null, not an empty string.
     */
    public String code;
    public InfoBean info;

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * InfoBean is a static nested class and is created on its own; the outer object keeps only a
     * reference, which stays null until setInfo is called.
     */
    public static class InfoBean {
        public List<SkmtlistBean> skmtlist;

        /**
         * Gives back the same list object that is stored, so changes made through the returned
         * list show up in this object.
         */
        public List<SkmtlistBean> getSkmtlist() {
            return skmtlist;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes the caller makes
         * to that list are visible here too.
         */
        public void setSkmtlist(List<SkmtlistBean> skmtlist) {
            this.skmtlist = skmtlist;
        }

        /**
         * In a row, warehouse, owner_id, docstatus, id and matr_type are ints that default to 0,
         * and the remaining seven values are Strings that default to null.
         */
        public static class SkmtlistBean {
            public int warehouse;
            public String mark;
            public String status;
            public String bar_code;
            public String warehouse_name;
            public String creation;
            /**
             * owner_id is an int and owner is text; they are set separately, and nothing keeps
             * them consistent with each other.
             */
            public int owner_id;
            public int docstatus;
            public String matr_name;
            public String owner;
            public int id;
            public int matr_type;

            public int getWarehouse() {
                return warehouse;
            }

            public String getMark() {
                return mark;
            }

            public String getStatus() {
                return status;
            }

            public String getBar_code() {
                return bar_code;
            }

            public String getWarehouse_name() {
                return warehouse_name;
            }

            public String getCreation() {
                return creation;
            }

            public int getOwner_id() {
                return owner_id;
            }

            public int getDocstatus() {
                return docstatus;
            }

            public String getMatr_name() {
                return matr_name;
            }

            public String getOwner() {
                return owner;
            }

            public int getId() {
                return id;
            }

            public int getMatr_type() {
                return matr_type;
            }

            public void setWarehouse(int warehouse) {
                this.warehouse = warehouse;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setBar_code(String bar_code) {
                this.bar_code = bar_code;
            }

            public void setWarehouse_name(String warehouse_name) {
                this.warehouse_name = warehouse_name;
            }

            public void setCreation(String creation) {
                this.creation = creation;
            }

            public void setOwner_id(int owner_id) {
                this.owner_id = owner_id;
            }

            public void setDocstatus(int docstatus) {
                this.docstatus = docstatus;
            }

            public void setMatr_name(String matr_name) {
                this.matr_name = matr_name;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMatr_type(int matr_type) {
                this.matr_type = matr_type;
            }
        }
    }
}
