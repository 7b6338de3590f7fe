package com.selranex.carhome.feature.xdsp.xdspnewnew.changanxinsheng.changanfragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 长安新生.
 */
public final class ReviewedFragment extends ApplyTabFragment {
    public ReviewedFragment() {
        super("长安新生", true);
    }
}
