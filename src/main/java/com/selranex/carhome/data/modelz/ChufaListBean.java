/*
 * Models a list response made of a float total, an int count and a list of ChufaListBaseBean
 * entries, each entry holding mostly strings plus a few int codes. Every accessor passes its field
 * through unchanged except the entry's getCreateTime, which returns AppUtils2.formatDate of the
 * stored text. Both classes override toString, so printing the outer bean also prints every entry
 * in its list.
 */
package com.selranex.carhome.data.modelz;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.utils.AppUtils2;

import com.selranex.carhome.base.BaseModel;

public class ChufaListBean extends BaseModel {

    /**
     * Declared float while each entry's Fine is an int, so this total can hold a fractional value
     * that no single entry can hold.
     */
    public float PunFine = 0;
    public int totalCount = 0;
    /**
     * Starts as an empty list rather than null, so iterating before any set sees zero entries
     * instead of throwing; setPunList can still store null.
     */
    public List<ChufaListBaseBean> PunList = new ArrayList<>();

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public float getPunFine() {
        return PunFine;
    }

    /**
     * The parameter is spelled Punfine, but the assignment writes the PunFine field.
     */
    public void setPunFine(float Punfine) {
        this.PunFine = Punfine;
    }

    public List<ChufaListBaseBean> getPunList() {
        return PunList;
    }

    public void setPunList(List<ChufaListBaseBean> PunList) {
        this.PunList = PunList;
    }

    @Override
    public String toString() {
        // The label printed for PunFine is written Punfine, and PunList is rendered through each
        // entry's own toString.
        return "ChufaListBean{" +
                "totalCount=" + totalCount +
                ", Punfine=" + PunFine +
                ", PunList=" + PunList +
                '}';
    }

    /**
     * Declared static, so entries can be created without an outer ChufaListBean instance.
     */
    public static class ChufaListBaseBean {

        public int ID;
        public String BePunishedName;
        public String BePunishedUserTel;
        public String CreateTime;
        public int Fine;
        public String Note;
        public String AgentName;
        public String AddUserName;
        public String AddUserTel;
        public String ImgFilePath;
        public String PunishBeiZhu;
        public String PunishTitle;
        public int PunishStatus;
        public String PunishModule;
        /**
         * The only field here with an explicit initial value; the strings start null and the other
         * ints start at 0.
         */
        public int IsRead = 0;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getBePunishedName() {
            return BePunishedName;
        }

        public void setBePunishedName(String BePunishedName) {
            this.BePunishedName = BePunishedName;
        }

        public String getBePunishedUserTel() {
            return BePunishedUserTel;
        }

        public void setBePunishedUserTel(String BePunishedUserTel) {
            this.BePunishedUserTel = BePunishedUserTel;
        }

        /**
         * Returns the stored text run through AppUtils2.formatDate, not the raw value, so a get
         * after a set need not return what was set; toString prints the raw CreateTime.
         */
        public String getCreateTime() {
            return AppUtils2.formatDate(CreateTime);
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getFine() {
            return Fine;
        }

        public void setFine(int Fine) {
            this.Fine = Fine;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getAgentName() {
            return AgentName;
        }

        public void setAgentName(String AgentName) {
            this.AgentName = AgentName;
        }

        public String getAddUserName() {
            return AddUserName;
        }

        public void setAddUserName(String AddUserName) {
            this.AddUserName = AddUserName;
        }

        public String getAddUserTel() {
            return AddUserTel;
        }

        public void setAddUserTel(String AddUserTel) {
            this.AddUserTel = AddUserTel;
        }

        public String getImgFilePath() {
            return ImgFilePath;
        }

        public void setImgFilePath(String ImgFilePath) {
            this.ImgFilePath = ImgFilePath;
        }

        public String getPunishBeiZhu() {
            return PunishBeiZhu;
        }

        public void setPunishBeiZhu(String PunishBeiZhu) {
            this.PunishBeiZhu = PunishBeiZhu;
        }

        public String getPunishTitle() {
            return PunishTitle;
        }

        public void setPunishTitle(String PunishTitle) {
            this.PunishTitle = PunishTitle;
        }

        public int getPunishStatus() {
            return PunishStatus;
        }

        public void setPunishStatus(int PunishStatus) {
            this.PunishStatus = PunishStatus;
        }

        public String getPunishModule() {
            return PunishModule;
        }

        public void setPunishModule(String PunishModule) {
            this.PunishModule = PunishModule;
        }

        public int getIsRead() {
            return IsRead;
        }

        /**
         * The parameter is lower-case isRead, so the assignment reaches the IsRead field without a
         * this prefix.
         */
        public void setIsRead(int isRead) {
            IsRead = isRead;
        }

        @Override
        public String toString() {
            // Prints every field, with string fields in single quotes; a null string prints as
            // null inside the quotes.
            return "ChufaListBaseBean{" +
                    "ID=" + ID +
                    ", BePunishedName='" + BePunishedName + '\'' +
                    ", BePunishedUserTel='" + BePunishedUserTel + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Fine=" + Fine +
                    ", Note='" + Note + '\'' +
                    ", AgentName='" + AgentName + '\'' +
                    ", AddUserName='" + AddUserName + '\'' +
                    ", AddUserTel='" + AddUserTel + '\'' +
                    ", ImgFilePath='" + ImgFilePath + '\'' +
                    ", PunishBeiZhu='" + PunishBeiZhu + '\'' +
                    ", PunishTitle='" + PunishTitle + '\'' +
                    ", PunishStatus=" + PunishStatus +
                    ", PunishModule='" + PunishModule + '\'' +
                    ", IsRead=" + IsRead +
                    '}';
        }
    }
}
