package com.selranex.carhome.feature.xdsp.xdspnewnew.dazhongjinrong.dazhongfragment;

import com.selranex.carhome.feature.xdsp.xdspnewnew.ApplyTabFragment;

/**
 * The 已审核 tab of 大众金融.
 */
public final class ReviewedFragment extends ApplyTabFragment {
    public ReviewedFragment() {
        super("大众金融", true);
    }
}
