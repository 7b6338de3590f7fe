/*
 * Shows a screen with a title bar, a back button, and two tabs over a ViewPager, with one fragment
 * per tab. initViews fills matching title and fragment lists, adds a tab per title, builds the
 * pager adapter from both lists and links the tab strip to the pager. initData hands the create
 * button to the shared placeholder listener. Every view is fetched through a per-activity
 * id-to-view cache.
 */
package com.selranex.carhome.feature.czb;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.selranex.carhome.feature.czb.fragment.ReturnedFragment;
import com.selranex.carhome.feature.czb.fragment.SubmittedFragment;
import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssessCZBListActivity extends BaseHttpActivity {
    /**
     * Tab titles. Entry i labels the page at index i of top_fragment_list, so both lists have to
     * be appended in the same order.
     */
    @NotNull
    public final List<String> top_title_list = new ArrayList();
    @NotNull
    public final List<Fragment> top_fragment_list = new ArrayList();
    @Nullable
    public TopViewPagerAdapter vpAdapter;
    /**
     * Map from view id to the view found for it, created lazily and null until the first lookup.
     */
    public HashMap _$_findViewCache;

    @NotNull
    public final List<String> getTop_title_list() {
        return this.top_title_list;
    }

    @NotNull
    public final List<Fragment> getTop_fragment_list() {
        return this.top_fragment_list;
    }

    @Nullable
    public final TopViewPagerAdapter getVpAdapter() {
        return this.vpAdapter;
    }

    public final void setVpAdapter(@Nullable TopViewPagerAdapter adapter) {
        this.vpAdapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_czb_assess_list;
    }

    @Override
    public void initViews() {
        TextView tv_bar_title_list = (TextView)this._$_findCachedViewById(R.id.tv_bar_title_list);
        Intrinsics.checkExpressionValueIsNotNull(tv_bar_title_list, "tv_bar_title_list");
        tv_bar_title_list.setText("车置宝");
        ((LinearLayout)this._$_findCachedViewById(R.id.ll_back_list)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AssessCZBListActivity.this.onBackPressed();
            }
        });
        // Titles and fragments are added in matching order, so index 0 pairs the first title with
        // SubmittedFragment and index 1 pairs the second with ReturnedFragment.
        List list = this.top_title_list;
        list.add("已提交");
        list.add("被退回");
        list = this.top_fragment_list;
        list.add(new SubmittedFragment());
        list.add(new ReturnedFragment());
        int i = 0;

        // One tab per title, in list order
        String title;
        // i advances with the iterator, so get(i) yields the same title as next(). With two titles
        // this adds tabs 0 and 1. If the TabLayout is absent from the layout, no tab is added.
        for(Iterator<String> iterator = this.top_title_list.iterator(); iterator.hasNext(); ++i) {
            title = iterator.next();
            TabLayout tabLayout = (TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller);
            if (tabLayout != null) {
                TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller)).newTab().setText(this.top_title_list.get(i));
                tabLayout.addTab(tab);
            }
        }

        // The adapter is created and set on the pager before setupWithViewPager runs, so the tab
        // strip is linked to a pager that already has its adapter.
        this.vpAdapter = new TopViewPagerAdapter(this.getSupportFragmentManager(), this.top_title_list, this.top_fragment_list);
        ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.vp_czb_content);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "vp_czb_content");
        viewPager.setAdapter(this.vpAdapter);
        ((TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller)).setupWithViewPager((ViewPager)this._$_findCachedViewById(R.id.vp_czb_content));
    }

    @Override
    @NotNull
    public String[] addCheckPermissions() {
        // Camera, then external storage write and read permissions, in that order.
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    public void initData() {
        ((TextView)this._$_findCachedViewById(R.id.bt_create_czb)).setOnClickListener(ComingSoonClickListener.INSTANCE);
    }

    /**
     * Empties the cache so later lookups call findViewById again. Does nothing before the first
     * lookup.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Looks a view up by id once and caches it
    public View _$_findCachedViewById(int i) {
        // A view that is not found is stored as null, so get returns null again and that id is
        // searched on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;
    }
}
