package com.selranex.carhome.feature.xdsp.xdspnewnew.sumeng.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 苏盟.
 */
public final class SumengPendingFragment extends ApplyTabFragment {
    public SumengPendingFragment() {
        super("苏盟", false);
    }
}
