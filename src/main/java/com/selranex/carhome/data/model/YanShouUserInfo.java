/*
 * Holds an answer code and a list of people, each an int id with a name; msg has no getter, and
 * info here is a list rather than a nested object.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * The people who may receive materials handed over in person.
 */
public class YanShouUserInfo extends BaseModel {

    public String code;
    public String msg;
    public List<EmpllistBean> info;

    public String getCode() {
        return code;
    }

    public List<EmpllistBean> getInfo() {
        return info;
    }

    public static class EmpllistBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
