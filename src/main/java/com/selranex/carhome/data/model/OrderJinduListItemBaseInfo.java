package com.selranex.carhome.data.model;

import q4.c_2;

import w4.d_2;

public abstract class OrderJinduListItemBaseInfo extends d_2 implements c_2 {

    /**
     * The multi-button flags are 30 without detail and 20 with detail, so test against the
     * constants, not numeric order.
     */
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
