package com.selranex.carhome.feature.xdsp.xdspnewnew.dazhongjinrong.dazhongfragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 审核中 tab of 大众金融.
 */
public final class ReviewingFragment extends ApplyTabFragment {
    public ReviewingFragment() {
        super("大众金融", false);
    }
}
