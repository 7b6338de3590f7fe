/*
 * Fragment base that inflates its layout once and keeps the root view. It defers initData until
 * the fragment is both created and visible to the user. onCreateView loads at once when the
 * visible hint is already true. Otherwise setUserVisibleHint loads when the fragment becomes
 * visible, and reloads on every visible hint while reloadEachTime is true. onAttach keeps the host
 * as a BasePermissionActivity.
 */
package com.daltevex.tcraftlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 为Fragment加上Lazy加载特性
 * 通过重写 setUserVisibleHint 和 onCreateView 来触发数据载入
 * 通过isDataLoaded来控制只载入一次
 * reloadEachTime 为 true 时每次可见都重新载入数据，默认开启
 */
public abstract class LazyFragment extends LifecycleFragment {
    protected BasePermissionActivity baseActivity;
    protected View rootView;
    protected boolean isVisible = false;
    protected boolean isViewCreated = false;
    protected boolean isDataLoaded = false;
    /**
     * When false, isDataLoaded limits initData() to one call per fragment instance.
     */
    protected boolean reloadEachTime = true;

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips re-inflating and repeating initView() and the initial
        // load when the view is requested again.
        if (rootView != null) return rootView;

        View root = inflater.inflate(getLayoutId(), container, false);
        isViewCreated = true;
        rootView = root;
        initView();
        // Data loads here only when getUserVisibleHint() is true. Otherwise the first visible hint
        // after the view exists triggers it.
        if (getUserVisibleHint()) {
            initData();
            isDataLoaded = true;
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored; onCreateView() covers that case.
        if (isVisibleToUser && isViewCreated) {
            isVisible = true;
            if (!isDataLoaded || reloadEachTime) {
                initData();
                isDataLoaded = true;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (baseActivity == null) {
            // The cast throws ClassCastException if the host is not a BasePermissionActivity. The
            // null check in both overloads means the field is set only once.
            baseActivity = (BasePermissionActivity) context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (baseActivity == null) {
            baseActivity = (BasePermissionActivity) activity;
        }
    }
}
