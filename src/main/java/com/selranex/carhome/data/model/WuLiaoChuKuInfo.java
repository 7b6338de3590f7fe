/*
 * Holds an answer with a code, a message and an info block carrying one warehouse object and two
 * id-and-name lists, for materials and target warehouses. Its nested types are its own, separate
 * from the like-shaped ones in KuaiJieRuKuBean and WuLiaoRuKuInfo.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Outbound screen data: the user's warehouse, its materials and the target warehouses. A target
 * whose id is 0 stands for handing over to a person.
 */
public class WuLiaoChuKuInfo extends BaseModel {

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

        public MywarehouseBean mywarehouse;
        public List<MaterielBean> materiel;
        /**
         * This starts null and its getter returns it unchanged, so an answer without it gives null
         * rather than an empty list.
         */
        public List<WarehouseBean> warehouse;

        public MywarehouseBean getMywarehouse() {
            return mywarehouse;
        }

        public List<MaterielBean> getMateriel() {
            return materiel;
        }

        public List<WarehouseBean> getWarehouse() {
            return warehouse;
        }

        /**
         * Only name has a getter; id is read through the public field.
         */
        public static class MywarehouseBean {

            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }

        /**
         * There are no getters at all: id and name can be reached only as public fields.
         */
        public static class MaterielBean {

            public int id;
            public String name;
        }

        public static class WarehouseBean {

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
