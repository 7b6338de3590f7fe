/*
 * Carries a list of EmitemBean entries, each pairing an EmailItemName with an int ID; the getters
 * and setters pass the public fields through unchanged.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class EmailTypeInfo extends BaseModel {

    /**
     * Null until set; setEmitem stores the caller's list reference rather than a copy.
     */
    public List<EmitemBean> emitem;

    public List<EmitemBean> getEmitem() {
        return emitem;
    }

    public void setEmitem(List<EmitemBean> emitem) {
        this.emitem = emitem;
    }

    public static class EmitemBean {
        public String EmailItemName;
        public int ID;

        public String getEmailItemName() {
            return EmailItemName;
        }

        public int getID() {
            return ID;
        }

        public void setEmailItemName(String emailItemName) {
            EmailItemName = emailItemName;
        }

        public void setID(int ID) {
            this.ID = ID;
        }
    }
}
