/*
 * Wraps either a section title or one ZXPTongGuoXiangXiSecondInfo.PhotoItemsBean as a
 * SectionEntity row. The two-argument constructor makes a header row and the one-argument
 * constructor makes an item row.
 */
package com.selranex.carhome.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ZXPTongGuoXiangXiBean extends SectionEntity<ZXPTongGuoXiangXiSecondInfo.PhotoItemsBean> {

    public ZXPTongGuoXiangXiBean(boolean isHeader, String header)
    {
        super(isHeader, header);
    }

    public ZXPTongGuoXiangXiBean(ZXPTongGuoXiangXiSecondInfo.PhotoItemsBean photo)
    {
        super(photo);
    }

}
