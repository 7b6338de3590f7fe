/*
 * Configures ApplyTabFragment with the label 工商银行 and the flag true; the 审核中 tab passes false.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 工商银行.
 */
public final class ReviewedFragment extends ApplyTabFragment {
    public ReviewedFragment() {
        super("工商银行", true);
    }
}
