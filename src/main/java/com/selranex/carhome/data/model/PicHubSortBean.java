/*
 * Holds two string lists, GeshiList and LeiXingList, whose getters and setters store and return
 * the same list references without copying; lists never set read null.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class PicHubSortBean extends BaseModel {

    public List<String> GeshiList;
    public List<String> LeiXingList;

    public List<String> getGeshiList() {
        return GeshiList;
    }

    public void setGeshiList(List<String> GeshiList) {
        this.GeshiList = GeshiList;
    }

    public List<String> getLeiXingList() {
        return LeiXingList;
    }

    public void setLeiXingList(List<String> LeiXingList) {
        this.LeiXingList = LeiXingList;
    }
}
