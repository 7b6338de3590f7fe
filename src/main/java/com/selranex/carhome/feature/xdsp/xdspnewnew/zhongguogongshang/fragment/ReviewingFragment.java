/*
 * Configures ApplyTabFragment with the label 工商银行 and the flag false; the 已审核 tab passes true.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 工商银行.
 */
public final class ReviewingFragment extends ApplyTabFragment {
    public ReviewingFragment() {
        super("工商银行", false);
    }
}
