package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

/**
 * A server answer with a message and a status text ("1" = done).
 */
public class CommonInfoBean extends BaseModel {
    public String info;
    public String status;

    public String getInfo() {
        return info;
    }

    public String getStatus() {
        return status;
    }
}
