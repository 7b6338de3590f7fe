/*
 * Holds the bdilist of nested BdilistBean rows, each made of three String fields, with plain
 * accessors.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class BaoDanSQBChooseInfo extends BaseModel {
    public List<BdilistBean> bdilist;

    public List<BdilistBean> getBdilist() {
        return bdilist;
    }

    public void setBdilist(List<BdilistBean> bdilist) {
        this.bdilist = bdilist;
    }

    /**
     * This BdilistBean is its own type, distinct from the same-named class in BDInfoJavaInfo, so a
     * list of one cannot be assigned to the other despite identical fields.
     */
    public static class BdilistBean {
        public String Name;
        public String TubiaoUrl;
        public String BDUrl;

        public String getBDUrl() {
            return BDUrl;
        }

        public String getName() {
            return Name;
        }

        public String getTubiaoUrl() {
            return TubiaoUrl;
        }

        public void setBDUrl(String BDUrl) {
            this.BDUrl = BDUrl;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setTubiaoUrl(String TubiaoUrl) {
            this.TubiaoUrl = TubiaoUrl;
        }
    }
}
