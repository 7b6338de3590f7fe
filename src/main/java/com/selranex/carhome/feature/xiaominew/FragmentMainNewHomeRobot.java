/*
 * Shows a home-screen fragment by inflating one fixed layout; onViewCreated only passes through to
 * BaseFragment.
 */
package com.selranex.carhome.feature.xiaominew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selranex.carhome.R;

import com.selranex.carhome.base.BaseFragment;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class FragmentMainNewHomeRobot extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // With a null root, the layout's own root layout attributes are not resolved against
        // container, and the view is not attached here.
        View view = inflater.inflate(R.layout.fragment_main_new_home3, null);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
