/*
 * Holds an answer with a code, a message and an info block carrying one warehouse object and a
 * list of id-and-name storage locations. Its nested beans mirror those of KuaiJieRuKuBean but are
 * separate types.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Inbound screen data: the user's warehouse and its storage locations.
 */
public class WuLiaoRuKuInfo extends BaseModel {

    public String code;
    public String msg;
    public InfoBean info;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        public MyarehouseBean myarehouse;
        /**
         * This stays null until filled, and its getter returns it unchanged.
         */
        public List<StorehouseBean> storehouse;

        public MyarehouseBean getMyarehouse() {
            return myarehouse;
        }

        public List<StorehouseBean> getStorehouse() {
            return storehouse;
        }

        /**
         * Exposes a getter for name only; id stays a public field.
         */
        public static class MyarehouseBean {

            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }

        public static class StorehouseBean {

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
}
