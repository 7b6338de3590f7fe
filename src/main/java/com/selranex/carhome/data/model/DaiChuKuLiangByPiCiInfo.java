/*
 * Holds a list response on top of BaseModel: a string code, a message and info, a list of InfoBean
 * rows. Each row has ids and names for matr_type and matr_name, storehouse, warehouse, supplier
 * and owner. It also has a batch string, status and time strings, track_num and mark text, use_*
 * contact fields and int docstatus and isshow values. Getters and setters pass values through
 * unchanged, leaving code meanings, date parsing and null handling to callers.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * 代处库良品领用列表  根据负责人与批次号合集
 *
 */

public class DaiChuKuLiangByPiCiInfo extends BaseModel {

    /**
     * code : 0
     * msg :
     */

    public String code;
    public String msg;

    /**
     * info is null until set; check it before reading rows, and note the getter hands out the
     * stored list itself.
     */
    public List<InfoBean> info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested row type; its sample lists the fields a row may carry, while owner,
     * warehouse_name and supplier_name are declared here but absent from that sample.
     */
    public static class InfoBean {
        /**
         * id : 11
         * matr_type : 1
         * bar_code : L7KFSAAAXMX000002
         * matr_name : 给寄回总部
         * storehouse : 0
         * storehouse_name :
         * batch : 100001001
         * owner_id : 470
         * status :
         * creation : 2020-06-29
         * signfortime : 2020-06-29 00:00:00
         * warehouse : 9
         * supplier : 0
         * track_num :
         * mark :
         * warehouse_to : null
         * approval : null
         * use_id : null
         * use_name :
         * use_tel :
         * deliver : null
         * docstatus : 1
         * isshow : 0
         * warehouse_to_name :
         * picture : null
         */

        public int id;
        /**
         * matr_type is an int with no constants or checks here, so nothing restricts which values
         * it holds.
         */
        public int matr_type;
        public String bar_code;
        public String matr_name;
        /**
         * storehouse, warehouse and supplier are ints, so a missing value and a real 0 both read
         * 0; in the sample, storehouse 0 comes with an empty storehouse_name.
         */
        public int storehouse;
        public String storehouse_name;
        /**
         * batch is a String, so a numeric-looking batch number keeps every digit, including any
         * leading zeros, and must be compared with equals rather than ==.
         */
        public String batch;
        public String owner;
        /**
         * owner_id is an int while use_id is an Object, so the two ids need different handling
         * when compared or displayed.
         */
        public int owner_id;
        /**
         * status is a String, empty in the sample, unlike the int docstatus and isshow.
         */
        public String status;
        /**
         * In the sample, creation and signfortime hold strings in different layouts, a date alone
         * versus a date with a time, so each needs its own parsing.
         */
        public String creation;
        public String signfortime;
        public int warehouse;
        public String warehouse_name;
        public int supplier;
        public String supplier_name;
        public String track_num;
        public String mark;
        /**
         * warehouse_to, approval, use_id, deliver and picture are typed Object and null in the
         * sample; a caller must check for null and test the runtime type before casting.
         */
        public Object warehouse_to;
        public Object approval;
        public Object use_id;
        public String use_name;
        public String use_tel;
        public Object deliver;
        /**
         * docstatus and isshow are ints with no named values here; an unset one reads 0.
         */
        public int docstatus;
        public int isshow;
        public String warehouse_to_name;
        public Object picture;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMatr_type() {
            return matr_type;
        }

        public void setMatr_type(int matr_type) {
            this.matr_type = matr_type;
        }

        public String getBar_code() {
            return bar_code;
        }

        public void setBar_code(String bar_code) {
            this.bar_code = bar_code;
        }

        public String getMatr_name() {
            return matr_name;
        }

        public void setMatr_name(String matr_name) {
            this.matr_name = matr_name;
        }

        public int getStorehouse() {
            return storehouse;
        }

        public void setStorehouse(int storehouse) {
            this.storehouse = storehouse;
        }

        public String getStorehouse_name() {
            return storehouse_name;
        }

        public void setStorehouse_name(String storehouse_name) {
            this.storehouse_name = storehouse_name;
        }

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public int getOwner_id() {
            return owner_id;
        }

        public void setOwner_id(int owner_id) {
            this.owner_id = owner_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreation() {
            return creation;
        }

        public void setCreation(String creation) {
            this.creation = creation;
        }

        public String getSignfortime() {
            return signfortime;
        }

        public void setSignfortime(String signfortime) {
            this.signfortime = signfortime;
        }

        public int getWarehouse() {
            return warehouse;
        }

        public void setWarehouse(int warehouse) {
            this.warehouse = warehouse;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public int getSupplier() {
            return supplier;
        }

        public void setSupplier(int supplier) {
            this.supplier = supplier;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getTrack_num() {
            return track_num;
        }

        public void setTrack_num(String track_num) {
            this.track_num = track_num;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        /**
         * Returns the raw Object as stored; nothing here fills or derives warehouse_to_name from
         * it.
         */
        public Object getWarehouse_to() {
            return warehouse_to;
        }

        public void setWarehouse_to(Object warehouse_to) {
            this.warehouse_to = warehouse_to;
        }

        public Object getApproval() {
            return approval;
        }

        public void setApproval(Object approval) {
            this.approval = approval;
        }

        public Object getUse_id() {
            return use_id;
        }

        public void setUse_id(Object use_id) {
            this.use_id = use_id;
        }

        public String getUse_name() {
            return use_name;
        }

        public void setUse_name(String use_name) {
            this.use_name = use_name;
        }

        public String getUse_tel() {
            return use_tel;
        }

        public void setUse_tel(String use_tel) {
            this.use_tel = use_tel;
        }

        public Object getDeliver() {
            return deliver;
        }

        public void setDeliver(Object deliver) {
            this.deliver = deliver;
        }

        public int getDocstatus() {
            return docstatus;
        }

        public void setDocstatus(int docstatus) {
            this.docstatus = docstatus;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getWarehouse_to_name() {
            return warehouse_to_name;
        }

        public void setWarehouse_to_name(String warehouse_to_name) {
            this.warehouse_to_name = warehouse_to_name;
        }

        /**
         * Returns the Object unchanged; expect null when absent, as in the sample.
         */
        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }
    }
}
