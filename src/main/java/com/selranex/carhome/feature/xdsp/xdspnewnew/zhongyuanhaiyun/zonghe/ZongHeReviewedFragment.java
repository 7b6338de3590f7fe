/*
 * Configures ApplyTabFragment with the label 综合 and the flag true; the 审核中 tab passes false.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zonghe;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 综合.
 */
public final class ZongHeReviewedFragment extends ApplyTabFragment {
    public ZongHeReviewedFragment() {
        super("综合", true);
    }
}
