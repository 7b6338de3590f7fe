/*
 * Holds a String flag and a list of DataBean records, each with five String fields, and gives both
 * levels a toString that prints every field. The outer toString appends data, which calls
 * List.toString and so each element's DataBean.toString in list order; a null list prints as null.
 */
package com.selranex.carhome.data.model;

import java.util.List;

/**
 * Unlike the other models beside it, this class does not extend BaseModel.
 */
public class RequestInforMationBean {
    /**
     * flag is a String, not a boolean, so checking it means comparing text, and calling equals on
     * it while it is null throws.
     */
    public String flag;
    public List<DataBean> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this method does not throw
        // on unset values; for example, flag "1" with an empty list prints
        // RequestInforMationBean{flag='1', data=[]}.
        return "RequestInforMationBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public String PhotoName;
        public String ImgUrl;
        public String AuditId;
        public String EmployeeId;
        public String FileName;

        public String getPhotoName() {
            return PhotoName;
        }

        public void setPhotoName(String PhotoName) {
            this.PhotoName = PhotoName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getAuditId() {
            return AuditId;
        }

        public void setAuditId(String AuditId) {
            this.AuditId = AuditId;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(String EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
        }

        @Override
        public String toString() {
            // Each field is wrapped in single quotes, so an unset field shows as 'null' and looks
            // the same as one holding the literal text null.
            return "DataBean{" +
                    "PhotoName='" + PhotoName + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    ", AuditId='" + AuditId + '\'' +
                    ", EmployeeId='" + EmployeeId + '\'' +
                    ", FileName='" + FileName + '\'' +
                    '}';
        }
    }
}
