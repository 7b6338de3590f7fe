package com.selranex.carhome.feature.xdsp.xdspnewnew.changanxinsheng.changanfragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 长安新生.
 */
public final class ReviewingFragment extends ApplyTabFragment {
    public ReviewingFragment() {
        super("长安新生", false);
    }
}
