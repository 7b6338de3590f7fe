/*
 * Models a three-level response. A String code and msg wrap a list of InfoBean. Each InfoBean
 * holds an int id, a name and a list of MaterielListBean, and each of those has its own id, name,
 * two Object values and a list of strings. The accessors only return or replace the stored
 * references, so lists handed out by the getters are the live lists inside the model.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class XingZhengShenPiInfo extends BaseModel {

    /**
     * code is a String here, not an int as in other envelopes, so checks against it need String
     * equality rather than numeric comparison.
     */
    public String code;
    public String msg;
    /**
     * info and each nested list start as null because none has an initialiser, so iterating them
     * needs a null check first.
     */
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

    public static class InfoBean {

        public int id;
        public String name;
        /**
         * materiel_list is returned as the stored reference, so adding to the list a getter
         * returns changes this InfoBean.
         */
        public List<MaterielListBean> materiel_list;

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

        public List<MaterielListBean> getMateriel_list() {
            return materiel_list;
        }

        public void setMateriel_list(List<MaterielListBean> materiel_list) {
            this.materiel_list = materiel_list;
        }

        public static class MaterielListBean {
            /**
             * id : 33
             * name : 机动车登记证书
             * count : null
             * unit : null
             * code_list : ["页数:2","编号:"]
             */

            public int id;
            public String name;
            /**
             * count and unit are typed Object, so they can hold null or a value of any type. Code
             * reading them must check the type before casting.
             */
            public Object count;
            public Object unit;
            /**
             * code_list holds plain strings, and the model neither splits nor parses them. Any
             * structure inside each string is for the caller to interpret.
             */
            public List<String> code_list;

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

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public Object getUnit() {
                return unit;
            }

            public void setUnit(Object unit) {
                this.unit = unit;
            }

            public List<String> getCode_list() {
                return code_list;
            }

            public void setCode_list(List<String> code_list) {
                this.code_list = code_list;
            }
        }
    }
}
