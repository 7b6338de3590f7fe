/*
 * Carries a list of email entries, each an EmailListBean with an item id, an item name, receive,
 * event, copy and theme strings, and a separate ID. The fields are public, so the getters and
 * setters are plain passthroughs with no checks, and code may also read or write the fields
 * directly.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

/**
 * Response body holding a list of email entries, plus whatever BaseModel provides.
 */
public class EmailDetailsInfo extends BaseModel {

    /**
     * Starts null, not empty, until set, so callers that iterate it must check for null first.
     */
    public List<EmailListBean> emailList;

    public List<EmailListBean> getEmailList() {
        return emailList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through this bean,
     * and a null argument clears it.
     */
    public void setEmailList(List<EmailListBean> emailList) {
        this.emailList = emailList;
    }

    /**
     * EmailItemID and ID are separate int fields that are both 0 until set, while every String
     * field stays null until set.
     */
    public static class EmailListBean {

        public int EmailItemID;
        public String EmailItemName;
        public String EmailReceive;
        public String EmailEvent;
        public String EmailCopy;
        public String EmailTheme;
        public int ID;

        public String getEmailCopy() {
            return EmailCopy;
        }

        public String getEmailEvent() {
            return EmailEvent;
        }

        public int getEmailItemID() {
            return EmailItemID;
        }

        public String getEmailItemName() {
            return EmailItemName;
        }

        public String getEmailReceive() {
            return EmailReceive;
        }

        public String getEmailTheme() {
            return EmailTheme;
        }

        public int getID() {
            return ID;
        }

        public void setEmailCopy(String emailCopy) {
            EmailCopy = emailCopy;
        }

        public void setEmailEvent(String emailEvent) {
            EmailEvent = emailEvent;
        }

        public void setEmailItemID(int emailItemID) {
            EmailItemID = emailItemID;
        }

        public void setEmailItemName(String emailItemName) {
            EmailItemName = emailItemName;
        }

        public void setEmailReceive(String emailReceive) {
            EmailReceive = emailReceive;
        }

        public void setEmailTheme(String emailTheme) {
            EmailTheme = emailTheme;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
