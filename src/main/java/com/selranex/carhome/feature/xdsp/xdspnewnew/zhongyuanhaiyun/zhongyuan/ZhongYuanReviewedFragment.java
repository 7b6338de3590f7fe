/*
 * Configures ApplyTabFragment with the label 中远海运 and the flag true; the 审核中 tab passes false.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zhongyuan;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 中远海运.
 */
public final class ZhongYuanReviewedFragment extends ApplyTabFragment {
    public ZhongYuanReviewedFragment() {
        super("中远海运", true);
    }
}
