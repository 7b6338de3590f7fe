/*
 * Wraps ZXPPhotoModelItem for a sectioned list. Each instance is either a header with a title or a
 * row holding one item.
 */
package com.selranex.carhome.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.selranex.carhome.data.ZXPPhotoModelItem;

public class ZXPMultipleItem extends SectionEntity<ZXPPhotoModelItem> {

    /**
     * Returns the inherited t. The header constructor passes no item, so check isHeader first.
     */
    public ZXPPhotoModelItem getDataT() {
        return t;
    }

    public ZXPMultipleItem(ZXPPhotoModelItem t) {
        super(t);
    }

    //section设置是否为标题，header为标题上显示的内容
    public ZXPMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
