package com.selranex.carhome.feature.xdsp.xdspnewnew.huaxiayinhang.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 华夏银行.
 */
public final class HuaxiaReviewedFragment extends ApplyTabFragment {
    public HuaxiaReviewedFragment() {
        super("华夏银行", true);
    }
}
