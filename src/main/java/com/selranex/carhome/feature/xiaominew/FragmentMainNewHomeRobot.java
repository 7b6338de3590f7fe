package com.selranex.carhome.feature.xiaominew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranex.carhome.R;

import base.BaseFragment;

import h.f0_2;
import h.g0_2;

public class FragmentMainNewHomeRobot extends BaseFragment {

    @g0_2
    @Override
    public View onCreateView(@f0_2 LayoutInflater inflater, @g0_2 ViewGroup container, @g0_2 Bundle
            savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the XML root are ignored and the
        // view is not attached here.
        View view = inflater.inflate(R.layout.fragment_main_new_home3, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, @g0_2 Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
