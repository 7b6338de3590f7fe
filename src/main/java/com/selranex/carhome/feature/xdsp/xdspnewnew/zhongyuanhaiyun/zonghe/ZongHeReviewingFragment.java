/*
 * Configures ApplyTabFragment with the label 综合 and the flag false; the 已审核 tab passes true.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zonghe;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 综合.
 */
public final class ZongHeReviewingFragment extends ApplyTabFragment {
    public ZongHeReviewingFragment() {
        super("综合", false);
    }
}
