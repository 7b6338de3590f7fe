/*
 * Reply model whose data list holds warehouses as id and name pairs. The fields are public and
 * also have setters, so setData replaces the whole list.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * The warehouses an employee may work in.
 */
public class CangkuListBean extends BaseModel {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One warehouse: an int id and its display name.
     */
    public static class DataBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
