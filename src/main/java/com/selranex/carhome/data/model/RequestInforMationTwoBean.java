/*
 * Holds one response object whose data member carries five text values. Each value can be reached
 * through its public field or through the matching getter and setter, which read and assign the
 * same storage with no checks or copying.
 */
package com.selranex.carhome.data.model;

public class RequestInforMationTwoBean
{

    /**
     * Stays null until setData runs or a value is assigned directly, so callers must check it
     * before reading the nested values.
     */
    public DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    /**
     * Static nested type, so instances can be built on their own without an enclosing
     * RequestInforMationTwoBean.
     */
    public static class DataBean
    {

        public String AuditId;
        public String EmployeeId;
        public String FileName;
        public String ImgUrl;
        public String PhotoName;

        public String getAuditId()
        {
            return AuditId;
        }

        public void setAuditId(String AuditId)
        {
            this.AuditId = AuditId;
        }

        public String getEmployeeId()
        {
            return EmployeeId;
        }

        public void setEmployeeId(String EmployeeId)
        {
            this.EmployeeId = EmployeeId;
        }

        public String getFileName()
        {
            return FileName;
        }

        public void setFileName(String FileName)
        {
            this.FileName = FileName;
        }

        public String getImgUrl()
        {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl)
        {
            this.ImgUrl = ImgUrl;
        }

        public String getPhotoName()
        {
            return PhotoName;
        }

        public void setPhotoName(String PhotoName)
        {
            this.PhotoName = PhotoName;
        }
    }
}
