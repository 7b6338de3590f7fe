/*
 * Abstract BaseModel that also implements MultiItemEntity, so each concrete subclass must supply
 * getItemType. TYPE_UNDEFINED is -1, and four flags mark the button and detail combinations.
 */
package com.selranex.carhome.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.selranex.carhome.base.BaseModel;

public abstract class OrderJinduListItemBaseInfo extends BaseModel implements MultiItemEntity {

    public static final int TYPE_UNDEFINED = -1;

    /** 1个按钮，无明细 */
    public static final int FLAG_ONE_BTN_NO_DETAIL = 10;
    /** 1个按钮，有明细 */
    public static final int FLAG_ONE_BTN_WITH_DETAIL = 11;
    /** 多个按钮，无明细 */
    public static final int FLAG_MORE_BTN_NO_DETAIL = 30;
    /** 多个按钮，有明细 */
    public static final int FLAG_MORE_BTN_WITH_DETAIL = 20;
}
