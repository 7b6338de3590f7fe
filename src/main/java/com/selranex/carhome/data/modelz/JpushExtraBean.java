/*
 * Carries an int JGID plus type and url strings, and is Serializable but, unlike the other beans
 * here, does not extend BaseModel.
 */
package com.selranex.carhome.data.modelz;

import java.io.Serializable;

public class JpushExtraBean implements Serializable {

    /**
     * Starts at -1 rather than 0, so a bean whose JGID was never set can be told apart from one
     * set to 0.
     */
    public int JGID = -1;
    public String type;
    public String url;

    public int getJGID() {
        return JGID;
    }

    public void setJGID(int JGID) {
        this.JGID = JGID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "JpushExtraBean{" +
                "JGID=" + JGID +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
