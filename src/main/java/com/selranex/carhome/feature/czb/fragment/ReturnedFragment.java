/*
 * Inflates the shared fragment_czb_list layout and binds no data to it.
 */
package com.selranex.carhome.feature.czb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranex.carhome.R;

/**
 * The "被退回" page of 车置宝.
 */
public final class ReturnedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(R.layout.fragment_czb_list, container, false);
    }
}
