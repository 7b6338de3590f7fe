package com.selranex.carhome.feature.xdsp.xdspnewnew.huaxiayinhang.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 华夏银行.
 */
public final class HuaxiaPendingFragment extends ApplyTabFragment {
    public HuaxiaPendingFragment() {
        super("华夏银行", false);
    }
}
