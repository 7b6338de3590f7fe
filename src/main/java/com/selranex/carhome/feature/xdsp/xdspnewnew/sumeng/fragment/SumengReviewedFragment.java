package com.selranex.carhome.feature.xdsp.xdspnewnew.sumeng.fragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 苏盟.
 */
public final class SumengReviewedFragment extends ApplyTabFragment {
    public SumengReviewedFragment() {
        super("苏盟", true);
    }
}
