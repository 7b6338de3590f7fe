/*
 * Configures ApplyTabFragment with the label 中远海运 and the flag false; the 已审核 tab passes true.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zhongyuan;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 中远海运.
 */
public final class ZhongYuanReviewingFragment extends ApplyTabFragment {
    public ZhongYuanReviewingFragment() {
        super("中远海运", false);
    }
}
