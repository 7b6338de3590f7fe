/*
 * Wraps a list of CheckListBean records, each a set of String fields plus one int flag, all given
 * empty or zero defaults. checkList itself starts as an empty ArrayList, so a new instance can be
 * iterated without a null check. setCheckList accepts any list, null included, and replaces the
 * current one. The accessors only read or assign fields.
 */
package com.selranex.carhome.data.model;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.base.BaseModel;

//根据VIN码,获取验车交车预检单数据列表的返回的bean
public class YanBaoJianCeListInfo extends BaseModel {
    /**
     * CheckID	int	验车预检ID
     * VIN	string	车架号
     * HandTime	date	交车时间
     * CheckShop	string	验车预检门店
     * PartName	string	部品名称
     * JianCeImg	string	检测单图片
     * IsJianCeUpload	int	是否上传检测单,1代表是
     * IsZhiXinPing	string	是否车况说明(质押认购),1代表是
     * IsCar	string	二手车成交证明
     * TuiHuiReason	string	不符合退回原因
     * IsSelled	string	是否已开车
     * Note	string	备注
     * ZBStatus	string	质保状态
     */
    public List<CheckListBean> checkList = new ArrayList<>();

    public List<CheckListBean> getCheckList() {
        return checkList;
    }

    /**
     * Passing null here undoes the empty-list default, after which getCheckList returns null and
     * iteration fails.
     */
    public void setCheckList(List<CheckListBean> checkList) {
        this.checkList = checkList;
    }

    /**
     * Static nested class, so items can be created on their own without an enclosing list
     * instance.
     */
    public static class CheckListBean {

        /**
         * Every field starts as "" or 0, so getters on a new item return empty values rather than
         * null. A later setter call with null can still store null, because no setter checks its
         * argument.
         */
        public String check_Id = "";
        /**
         * check_Id and check_Shop use a lowercase prefix and underscore, while Vin, HandTime and
         * the rest start with a capital. Any code that maps keys to these fields by name must use
         * the spelling exactly as written.
         */
        public String Vin = "";
        public String HandTime = "";
        public String check_Shop = "";
        public String PartName = "";
        public String JianCeImg = "";
        /**
         * IsJianCeUpload is the only int flag, while the other Is fields are Strings. A check on
         * this one uses ==, and checks on the others use equals.
         */
        public int IsJianCeUpload = 0;
        public String IsZhiXinPing = "";
        public String IsCar = "";
        public String TuiHuiReason = "";
        public String IsSelled = "";
        public String Note = "";
        /**
         * ZBStatus is free text with an empty default. This class gives no meaning to any value.
         */
        public String ZBStatus = "";

        public String getCheck_Id() {
            return check_Id;
        }

        public void setCheck_Id(String check_Id) {
            this.check_Id = check_Id;
        }

        public String getVin() {
            return Vin;
        }

        public void setVin(String Vin) {
            this.Vin = Vin;
        }

        public String getHandTime() {
            return HandTime;
        }

        public void setHandTime(String HandTime) {
            this.HandTime = HandTime;
        }

        public String getCheck_Shop() {
            return check_Shop;
        }

        public void setCheck_Shop(String check_Shop) {
            this.check_Shop = check_Shop;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getJianCeImg() {
            return JianCeImg;
        }

        public void setJianCeImg(String JianCeImg) {
            this.JianCeImg = JianCeImg;
        }

        public int getIsJianCeUpload() {
            return IsJianCeUpload;
        }

        public void setIsJianCeUpload(int IsJianCeUpload) {
            this.IsJianCeUpload = IsJianCeUpload;
        }

        public String getIsZhiXinPing() {
            return IsZhiXinPing;
        }

        public void setIsZhiXinPing(String IsZhiXinPing) {
            this.IsZhiXinPing = IsZhiXinPing;
        }

        public String getIsCar() {
            return IsCar;
        }

        public void setIsCar(String IsCar) {
            this.IsCar = IsCar;
        }

        public String getTuiHuiReason() {
            return TuiHuiReason;
        }

        public void setTuiHuiReason(String TuiHuiReason) {
            this.TuiHuiReason = TuiHuiReason;
        }

        public String getIsSelled() {
            return IsSelled;
        }

        public void setIsSelled(String IsSelled) {
            this.IsSelled = IsSelled;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getZBStatus() {
            return ZBStatus;
        }

        public void setZBStatus(String ZBStatus) {
            this.ZBStatus = ZBStatus;
        }
    }
}
