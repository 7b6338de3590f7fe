/*
 * Models a nested reply: an outer msg and code, both text, wrap an InfoBean whose skmtlist holds
 * SkmtlistBean rows of thirteen values each. To read a row, call getInfo, then getSkmtlist, then
 * index the list, and each step can return null because no field is initialised. Every class here
 * stores values as given, with no checks and no derived values.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class WuLiaoZhuiZongDetailsInfo extends BaseModel {

    public String msg;
    /**
     * code is a String, so a success check must compare the text with equals rather than ==.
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
     * InfoBean is a static nested class, so it can be created without an outer instance; the outer
     * object only holds a reference to it.
     */
    public static class InfoBean {
        public List<SkmtlistBean> skmtlist;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes what this object holds.
         */
        public List<SkmtlistBean> getSkmtlist() {
            return skmtlist;
        }

        public void setSkmtlist(List<SkmtlistBean> skmtlist) {
            this.skmtlist = skmtlist;
        }

        /**
         * Each row mixes types: warehouse, owner_id, docstatus, id and matr_type are ints that
         * read 0 until set, and the other eight values are Strings that read null.
         */
        public static class SkmtlistBean {
            /**
             * warehouse holds an int and warehouse_name holds text; nothing links the two, so
             * setting one leaves the other unchanged.
             */
            public int warehouse;
            public String mark;
            /**
             * status is text while docstatus is an int, so code that checks both must compare them
             * in different ways.
             */
            public String status;
            public String bar_code;
            public String warehouse_name;
            public String creation;
            public int owner_id;
            public int docstatus;
            public String matr_name;
            public String newItem;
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

            public String getNewItem() {
                return newItem;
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

            public void setNewItem(String newItem) {
                this.newItem = newItem;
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
