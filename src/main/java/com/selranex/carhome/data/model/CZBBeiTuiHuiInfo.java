/*
 * Nests an OlBean under ol, and OlBean carries a message, a success flag and a list of DataBean
 * rows. Reaching a row means calling getOl(), then getData(), then indexing, and both the ol
 * reference and the list are null until set. success is a primitive boolean, so it reads false
 * when never assigned. Each row keeps vin as Object, its time, reason, picture and message values
 * as Strings, and status as an int.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class CZBBeiTuiHuiInfo extends BaseModel {

    public OlBean ol;

    public OlBean getOl() {
        return ol;
    }

    public void setOl(OlBean ol) {
        this.ol = ol;
    }

    /**
     * Static nested wrapper. getData and setData pass the list reference through unchanged, so
     * edits made through the getter alter this OlBean.
     */
    public static class OlBean {

        public String message;
        public boolean success;
        public List<DataBean> data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            public String orderNo;
            /**
             * Typed Object, so it holds whatever value is stored, null included, and needs a type
             * check before use as text. CZBYiTiaoJiaoInfo types the same key as String.
             */
            public Object vin;
            public String backTime;
            public String defaultPic;
            public String backReason;
            public String statusMsg;
            /**
             * int status sits beside the String statusMsg and reads 0 when unset; nothing here
             * keeps the two consistent.
             */
            public int status;
            public String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public Object getVin() {
                return vin;
            }

            public void setVin(Object vin) {
                this.vin = vin;
            }

            public String getBackTime() {
                return backTime;
            }

            public void setBackTime(String backTime) {
                this.backTime = backTime;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public void setDefaultPic(String defaultPic) {
                this.defaultPic = defaultPic;
            }

            public String getBackReason() {
                return backReason;
            }

            public void setBackReason(String backReason) {
                this.backReason = backReason;
            }

            public String getStatusMsg() {
                return statusMsg;
            }

            public void setStatusMsg(String statusMsg) {
                this.statusMsg = statusMsg;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
