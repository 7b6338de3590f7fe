/*
 * Has the same shape as the other two CZB models, an ol wrapper holding message, success and a
 * DataBean list, but its rows reverse which keys are loosely typed: vin is a String, while
 * backTime and backReason are Object. Code that reads rows from both this and CZBBeiTuiHuiInfo
 * therefore cannot share one typed path for vin, backTime or backReason without checks. success
 * reads false, status reads 0, and every reference is null until set.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class CZBYiTiaoJiaoInfo extends BaseModel {

    public OlBean ol;

    public OlBean getOl() {
        return ol;
    }

    public void setOl(OlBean ol) {
        this.ol = ol;
    }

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
             * Typed String here, so getVin can be used as text directly, unlike the Object vin in
             * the other two CZB models.
             */
            public String vin;
            /**
             * backTime and backReason are Object, so a null or non-String value is stored
             * unchanged, and callers must check its type before formatting or showing it.
             */
            public Object backTime;
            public String defaultPic;
            public Object backReason;
            public String statusMsg;
            public int status;
            /**
             * createTime stays a String while backTime is Object, so of the two only createTime
             * can be handled as text without a check.
             */
            public String createTime;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public Object getBackTime() {
                return backTime;
            }

            public void setBackTime(Object backTime) {
                this.backTime = backTime;
            }

            public String getDefaultPic() {
                return defaultPic;
            }

            public void setDefaultPic(String defaultPic) {
                this.defaultPic = defaultPic;
            }

            public Object getBackReason() {
                return backReason;
            }

            public void setBackReason(Object backReason) {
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
