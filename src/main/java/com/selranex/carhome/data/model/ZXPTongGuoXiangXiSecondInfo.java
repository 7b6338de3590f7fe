/*
 * Holds one detailed record: scalar fields for prices, dates, status and vehicle details, plus a
 * list of PhotoItemsBean entries that each name a photo, its group and an image URL. Unlike most
 * other classes in this package, it does not extend BaseModel and has no Code or Msg fields. Every
 * field is public, with a plain getter and setter that neither copy nor check. toString prints all
 * fields and descends into PhotoItems through each PhotoItemsBean's own toString.
 */
package com.selranex.carhome.data.model;

import java.util.List;

public class ZXPTongGuoXiangXiSecondInfo {

    /**
     * String fields get no default here and start as null, so any caller that formats or compares
     * them should expect null.
     */
    public String ProductType;
    public String VehicleType;
    /**
     * Prices take three numeric shapes in this class. PresellPrice is an int; ResidualPrice,
     * EvaluatePrice and PreApplyPrice are doubles; ApplyPrice is a String. Arithmetic across them
     * needs ApplyPrice parsed first.
     */
    public int PresellPrice;
    public String CompanyName;
    public String Remark;
    /**
     * Declared as Object, like IdentityCard, LabelTypeNum, EngineNum, SendBackCauses, CarSetName,
     * CarTypeName and PhotoPath. Such fields accept any assigned value, so a reader must test the
     * type with instanceof before casting.
     */
    public Object CustomerName;
    public String ReportUrl;
    /**
     * A primitive boolean, so an unset value reads as false rather than unknown. Its getter uses
     * the is-prefix form, isCanResubmit.
     */
    public boolean CanResubmit;
    public Object IdentityCard;
    public double ResidualPrice;
    public String CarUserName;
    public Object LabelTypeNum;
    public String RegDate;
    public String UseNature;
    public Object EngineNum;
    public String CarUserType;
    /**
     * An int that defaults to 0, which cannot be told apart from a stored zero.
     */
    public int RunNum;
    public String CarClass;
    public String ApplyPrice;
    public String PdfReportUrl;
    public String ValidUntil;
    /**
     * This plural Object field sits next to the singular String LastSendBackCause. The two are
     * independent, and nothing here keeps them in step.
     */
    public Object SendBackCauses;
    /**
     * BillID, BillNo, BillType, BasicStatus and BasicStatusText repeat fields of
     * ZXPProduceNewInfo.DataBean with the same Java types, so these five copy across without
     * conversion.
     */
    public int BillID;
    public String BillNo;
    public int BillType;
    public int BasicStatus;
    public String BasicStatusText;
    /**
     * CarSetName and CarTypeName are Object here but String in ZXPProduceNewInfo.DataBean. Moving
     * a value between the two classes needs a cast or a toString call.
     */
    public Object CarSetName;
    public Object CarTypeName;
    public String CarFrameNum;
    public String CreatedOn;
    public String EndTime;
    public String LastCommitTime;
    public String SubmitTime;
    /**
     * EvaluatePrice is a double here but a String in ZXPProduceNewInfo.DataBean, and PreApplyPrice
     * is a double here but an int there. Copying from this class into a DataBean needs a
     * conversion, and casting PreApplyPrice to int drops the fraction: 12.7 becomes 12.
     */
    public double EvaluatePrice;
    public double PreApplyPrice;
    public String LastSendBackCause;
    public Object PhotoPath;
    /**
     * Null until set. The getter hands back this same list, so adding or removing items through it
     * changes this record.
     */
    public List<PhotoItemsBean> PhotoItems;

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String VehicleType) {
        this.VehicleType = VehicleType;
    }

    public int getPresellPrice() {
        return PresellPrice;
    }

    public void setPresellPrice(int PresellPrice) {
        this.PresellPrice = PresellPrice;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public Object getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(Object CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getReportUrl() {
        return ReportUrl;
    }

    public void setReportUrl(String ReportUrl) {
        this.ReportUrl = ReportUrl;
    }

    public boolean isCanResubmit() {
        return CanResubmit;
    }

    public void setCanResubmit(boolean CanResubmit) {
        this.CanResubmit = CanResubmit;
    }

    public Object getIdentityCard() {
        return IdentityCard;
    }

    public void setIdentityCard(Object IdentityCard) {
        this.IdentityCard = IdentityCard;
    }

    public double getResidualPrice() {
        return ResidualPrice;
    }

    public void setResidualPrice(double ResidualPrice) {
        this.ResidualPrice = ResidualPrice;
    }

    public String getCarUserName() {
        return CarUserName;
    }

    public void setCarUserName(String CarUserName) {
        this.CarUserName = CarUserName;
    }

    public Object getLabelTypeNum() {
        return LabelTypeNum;
    }

    public void setLabelTypeNum(Object LabelTypeNum) {
        this.LabelTypeNum = LabelTypeNum;
    }

    public String getRegDate() {
        return RegDate;
    }

    public void setRegDate(String RegDate) {
        this.RegDate = RegDate;
    }

    public String getUseNature() {
        return UseNature;
    }

    public void setUseNature(String UseNature) {
        this.UseNature = UseNature;
    }

    public Object getEngineNum() {
        return EngineNum;
    }

    public void setEngineNum(Object EngineNum) {
        this.EngineNum = EngineNum;
    }

    public String getCarUserType() {
        return CarUserType;
    }

    public void setCarUserType(String CarUserType) {
        this.CarUserType = CarUserType;
    }

    public int getRunNum() {
        return RunNum;
    }

    public void setRunNum(int RunNum) {
        this.RunNum = RunNum;
    }

    public String getCarClass() {
        return CarClass;
    }

    public void setCarClass(String CarClass) {
        this.CarClass = CarClass;
    }

    public String getApplyPrice() {
        return ApplyPrice;
    }

    public void setApplyPrice(String ApplyPrice) {
        this.ApplyPrice = ApplyPrice;
    }

    public String getPdfReportUrl() {
        return PdfReportUrl;
    }

    public void setPdfReportUrl(String PdfReportUrl) {
        this.PdfReportUrl = PdfReportUrl;
    }

    public String getValidUntil() {
        return ValidUntil;
    }

    public void setValidUntil(String ValidUntil) {
        this.ValidUntil = ValidUntil;
    }

    public Object getSendBackCauses() {
        return SendBackCauses;
    }

    public void setSendBackCauses(Object SendBackCauses) {
        this.SendBackCauses = SendBackCauses;
    }

    public int getBillID() {
        return BillID;
    }

    public void setBillID(int BillID) {
        this.BillID = BillID;
    }

    public String getBillNo() {
        return BillNo;
    }

    public void setBillNo(String BillNo) {
        this.BillNo = BillNo;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int BillType) {
        this.BillType = BillType;
    }

    public int getBasicStatus() {
        return BasicStatus;
    }

    public void setBasicStatus(int BasicStatus) {
        this.BasicStatus = BasicStatus;
    }

    public String getBasicStatusText() {
        return BasicStatusText;
    }

    public void setBasicStatusText(String BasicStatusText) {
        this.BasicStatusText = BasicStatusText;
    }

    public Object getCarSetName() {
        return CarSetName;
    }

    public void setCarSetName(Object CarSetName) {
        this.CarSetName = CarSetName;
    }

    public Object getCarTypeName() {
        return CarTypeName;
    }

    public void setCarTypeName(Object CarTypeName) {
        this.CarTypeName = CarTypeName;
    }

    public String getCarFrameNum() {
        return CarFrameNum;
    }

    public void setCarFrameNum(String CarFrameNum) {
        this.CarFrameNum = CarFrameNum;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String CreatedOn) {
        this.CreatedOn = CreatedOn;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getLastCommitTime() {
        return LastCommitTime;
    }

    public void setLastCommitTime(String LastCommitTime) {
        this.LastCommitTime = LastCommitTime;
    }

    public String getSubmitTime() {
        return SubmitTime;
    }

    public void setSubmitTime(String SubmitTime) {
        this.SubmitTime = SubmitTime;
    }

    public double getEvaluatePrice() {
        return EvaluatePrice;
    }

    public void setEvaluatePrice(double EvaluatePrice) {
        this.EvaluatePrice = EvaluatePrice;
    }

    public double getPreApplyPrice() {
        return PreApplyPrice;
    }

    public void setPreApplyPrice(double PreApplyPrice) {
        this.PreApplyPrice = PreApplyPrice;
    }

    public String getLastSendBackCause() {
        return LastSendBackCause;
    }

    public void setLastSendBackCause(String LastSendBackCause) {
        this.LastSendBackCause = LastSendBackCause;
    }

    public Object getPhotoPath() {
        return PhotoPath;
    }

    public void setPhotoPath(Object PhotoPath) {
        this.PhotoPath = PhotoPath;
    }

    public List<PhotoItemsBean> getPhotoItems() {
        return PhotoItems;
    }

    public void setPhotoItems(List<PhotoItemsBean> PhotoItems) {
        this.PhotoItems = PhotoItems;
    }

    /**
     * Concatenates every field in declaration order. String fields are wrapped in single quotes;
     * Object and numeric fields are not, and Object fields print through their own toString. A
     * null String prints as 'null' and a null Object as null. Doubles use Java's default form, so
     * an unset ResidualPrice prints as 0.0. PhotoItems prints as a bracketed, comma-separated list
     * of PhotoItemsBean strings, or null if unset.
     */
    @Override
    public String toString() {
        return "ZXPTongGuoXiangXiSecondInfo{" +
                "ProductType='" + ProductType + '\'' +
                ", VehicleType='" + VehicleType + '\'' +
                ", PresellPrice=" + PresellPrice +
                ", CompanyName='" + CompanyName + '\'' +
                ", Remark='" + Remark + '\'' +
                ", CustomerName=" + CustomerName +
                ", ReportUrl='" + ReportUrl + '\'' +
                ", CanResubmit=" + CanResubmit +
                ", IdentityCard=" + IdentityCard +
                ", ResidualPrice=" + ResidualPrice +
                ", CarUserName='" + CarUserName + '\'' +
                ", LabelTypeNum=" + LabelTypeNum +
                ", RegDate='" + RegDate + '\'' +
                ", UseNature='" + UseNature + '\'' +
                ", EngineNum=" + EngineNum +
                ", CarUserType='" + CarUserType + '\'' +
                ", RunNum=" + RunNum +
                ", CarClass='" + CarClass + '\'' +
                ", ApplyPrice='" + ApplyPrice + '\'' +
                ", PdfReportUrl='" + PdfReportUrl + '\'' +
                ", ValidUntil='" + ValidUntil + '\'' +
                ", SendBackCauses=" + SendBackCauses +
                ", BillID=" + BillID +
                ", BillNo='" + BillNo + '\'' +
                ", BillType=" + BillType +
                ", BasicStatus=" + BasicStatus +
                ", BasicStatusText='" + BasicStatusText + '\'' +
                ", CarSetName=" + CarSetName +
                ", CarTypeName=" + CarTypeName +
                ", CarFrameNum='" + CarFrameNum + '\'' +
                ", CreatedOn='" + CreatedOn + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", LastCommitTime='" + LastCommitTime + '\'' +
                ", SubmitTime='" + SubmitTime + '\'' +
                ", EvaluatePrice=" + EvaluatePrice +
                ", PreApplyPrice=" + PreApplyPrice +
                ", LastSendBackCause='" + LastSendBackCause + '\'' +
                ", PhotoPath=" + PhotoPath +
                ", PhotoItems=" + PhotoItems +
                '}';
    }

    /**
     * Static nested class describing one photo: an int group ID and a group name, an int photo ID
     * and a photo name, and an image URL string. Nothing here groups items by PhotoGroupID.
     * ZXPTongGuoXiangXiBean wraps single instances of this class as section rows.
     */
    public static class PhotoItemsBean {

        /**
         * IDs are ints that default to 0, so 0 is also what a missing ID reads as.
         */
        public int PhotoGroupID;
        public String PhotoGroupName;
        public int PhotoID;
        public String PhotoName;
        /**
         * Stored as given; nothing here checks that it is non-empty or a well-formed URL.
         */
        public String ImgUrl;

        public int getPhotoGroupID() {
            return PhotoGroupID;
        }

        public void setPhotoGroupID(int PhotoGroupID) {
            this.PhotoGroupID = PhotoGroupID;
        }

        public String getPhotoGroupName() {
            return PhotoGroupName;
        }

        public void setPhotoGroupName(String PhotoGroupName) {
            this.PhotoGroupName = PhotoGroupName;
        }

        public int getPhotoID() {
            return PhotoID;
        }

        public void setPhotoID(int PhotoID) {
            this.PhotoID = PhotoID;
        }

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

        /**
         * Prints IDs bare and names and URL in single quotes. A fresh instance gives
         * PhotoItemsBean{PhotoGroupID=0, PhotoGroupName='null', PhotoID=0, PhotoName='null',
         * ImgUrl='null'}.
         */
        @Override
        public String toString() {
            return "PhotoItemsBean{" +
                    "PhotoGroupID=" + PhotoGroupID +
                    ", PhotoGroupName='" + PhotoGroupName + '\'' +
                    ", PhotoID=" + PhotoID +
                    ", PhotoName='" + PhotoName + '\'' +
                    ", ImgUrl='" + ImgUrl + '\'' +
                    '}';
        }
    }
}
