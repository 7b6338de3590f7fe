/*
 * Pairs one search record with an item type so that a multi-type adapter from the
 * BaseRecyclerViewAdapterHelper library can choose a layout for each row through getItemType.
 */
package com.selranex.carhome.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索结果列表项，带条目类型
 */
public class ZxpSouSuoWaiCengInfo implements MultiItemEntity {

    public ZxpSouSuoInfo.DataBean dataBean;
    public int itemType;

    public ZxpSouSuoWaiCengInfo(ZxpSouSuoInfo.DataBean dataBean, int itemType) {
        this.dataBean = dataBean;
        this.itemType = itemType;
    }

    public ZxpSouSuoInfo.DataBean getDataBean() {
        return dataBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
