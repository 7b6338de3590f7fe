/*
 * Holds an answer with a code, a message and an info block; the block carries one warehouse object
 * and three lists of id-and-name entries for materials, storage locations and suppliers.
 * WaiGouRuKuBean extends this class without adding members, so both screens read these same nested
 * types.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Quick and bought-in inbound screen data: the user's warehouse, the material kinds, the storage
 * locations and the suppliers.
 */
public class KuaiJieRuKuBean extends BaseModel {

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

    /**
     * Every field starts as null and each getter returns it unchanged, so a list the answer leaves
     * out stays null rather than empty.
     */
    public static class InfoBean {

        public MyarehouseBean myarehouse;
        public List<MaterielBean> materiel;
        public List<StorehouseBean> storehouse;
        public List<SupplierBean> supplier;

        public MyarehouseBean getMyarehouse() {
            return myarehouse;
        }

        public List<MaterielBean> getMateriel() {
            return materiel;
        }

        public List<StorehouseBean> getStorehouse() {
            return storehouse;
        }

        public List<SupplierBean> getSupplier() {
            return supplier;
        }

        /**
         * Only the name has a getter here; the id can be reached only through the public field.
         */
        public static class MyarehouseBean {

            public int id;
            public String name;

            public String getName() {
                return name;
            }
        }

        public static class MaterielBean {

            public int id;
            public String name;

            public int getId() {
                return id;
            }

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

        /**
         * Has the same int id and name shape as MaterielBean and StorehouseBean, but is a separate
         * type.
         */
        public static class SupplierBean {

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
