package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Materials waiting to be booked in. An item with an approval value still waits for the office's
 * approval and is left out of a one-tap inbound.
 */
public class DaiRuKuLiangInfo extends BaseModel {

    public String code;
    public String msg;
    public List<InfoBean> info;

    public String getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {

        public String bar_code;
        public String matr_name;
        public String approval;

        public String getBar_code() {
            return bar_code;
        }

        public String getMatr_name() {
            return matr_name;
        }

        public String getApproval() {
            return approval;
        }
    }
}
