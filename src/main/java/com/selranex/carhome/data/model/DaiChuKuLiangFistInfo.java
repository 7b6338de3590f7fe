/*
 * Holds a list response on top of BaseModel: a string code, a message and info, a list of InfoBean
 * groups. Each group has a name and a bomlist of BomlistBean entries. Each entry holds a name, a
 * string id, an int num and an Object mtlist. Accessors pass values through unchanged.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * 代处库良品领用列表
 *
 */

public class DaiChuKuLiangFistInfo extends BaseModel {

    /**
     * code : 0
     * msg :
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

    public static class InfoBean {
        /**
         * bomlist : [{"name":"四门两盖组件","id":"4318375546a841b1a1286e8ca89fa1f6","num":1,"mtlist":null}]
         */

        public String name;
        /**
         * bomlist is null until set, so check it before iterating a group; the getter returns the
         * stored list, not a copy.
         */
        public List<BomlistBean> bomlist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<BomlistBean> getBomlist() {
            return bomlist;
        }

        public void setBomlist(List<BomlistBean> bomlist) {
            this.bomlist = bomlist;
        }

        public static class BomlistBean {
            /**
             * name : 四门两盖组件
             * id : 4318375546a841b1a1286e8ca89fa1f6
             * num : 1
             * mtlist : null
             */

            public String name;
            public String id;
            /**
             * num is an int; the sample shows 1, and an unset value reads 0.
             */
            public int num;
            /**
             * mtlist is typed Object and null in the sample, so test for null and its runtime type
             * before casting.
             */
            public Object mtlist;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public Object getMtlist() {
                return mtlist;
            }

            public void setMtlist(Object mtlist) {
                this.mtlist = mtlist;
            }
        }
    }
}
