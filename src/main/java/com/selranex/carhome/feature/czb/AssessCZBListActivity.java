package com.selranex.carhome.feature.czb;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import ee.KotlinMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import i5.CheZhiBaoViewPagerAdapter;
import j5.ReturnedFragment;
import j5.SubmittedFragment;

import ng.NonNull;
import ng.Nullable;

import ze.Intrinsics;

@KotlinMetadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0013\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\u0012H\u0014\u00a2\u0006\u0002\u0010\u0013J\b\u0010\u0014\u001a\u00020\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0015H\u0014J\b\u0010\u0017\u001a\u00020\u0018H\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0019", d2 = {"Lcom/selranex/carhome/feature/czb/AssessCZBListActivity;",
        "Lcom/daltevex/tcraftlib/base/BaseHttpActivity;", "()V", "top_fragment_list", "",
        "Landroid/support/v4/app/Fragment;", "getTop_fragment_list", "()Ljava/util/List;", "top_title_list", "",
        "getTop_title_list", "vpAdapter", "Lcom/selranex/carhome/feature/czb/myadapter/CheZhiBaoViewPagerAdapter;",
        "getVpAdapter", "()Lcom/selranex/carhome/feature/czb/myadapter/CheZhiBaoViewPagerAdapter;", "setVpAdapter",
        "(Lcom/selranex/carhome/feature/czb/myadapter/CheZhiBaoViewPagerAdapter;)V", "addCheckPermissions", "",
        "()[Ljava/lang/String;", "initData", "", "initView", "setLayoutRes", "", "app_pubRelease"}, k = 1, mv = {1, 1,
        13})
public final class AssessCZBListActivity extends BaseHttpActivity {
    @NonNull
    public final List<String> top_title_list = new ArrayList();
    @NonNull
    public final List<Fragment> top_fragment_list = new ArrayList();
    @Nullable
    public CheZhiBaoViewPagerAdapter vpAdapter;
    public HashMap _$_findViewCache;

    @NonNull
    public final List<String> getTop_title_list() {
        return this.top_title_list;
    }

    @NonNull
    public final List<Fragment> getTop_fragment_list() {
        return this.top_fragment_list;
    }

    @Nullable
    public final CheZhiBaoViewPagerAdapter getVpAdapter() {
        return this.vpAdapter;
    }

    public final void setVpAdapter(@Nullable CheZhiBaoViewPagerAdapter adapter) {
        this.vpAdapter = adapter;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_czb_assess_list;
    }

    @Override
    public void initView() {
        TextView tv_bar_title_list = (TextView)this._$_findCachedViewById(R.id.tv_bar_title_list);
        Intrinsics.a(tv_bar_title_list, "tv_bar_title_list");
        tv_bar_title_list.setText("车置宝");
        ((LinearLayout)this._$_findCachedViewById(R.id.ll_back_list)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AssessCZBListActivity.this.onBackPressed();
            }
        });
        List list = this.top_title_list;
        list.add("已提交");
        list.add("被退回");
        list = this.top_fragment_list;
        list.add(new SubmittedFragment());
        list.add(new ReturnedFragment());
        int i = 0;

        // One tab per title, in list order
        String title;
        for(Iterator<String> iterator = this.top_title_list.iterator(); iterator.hasNext(); ++i) {
            title = iterator.next();
            TabLayout tabLayout = (TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller);
            if (tabLayout != null) {
                TabLayout.Tab tab = ((TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller)).b().b(this.top_title_list.get(i));
                tabLayout.a(tab);
            }
        }

        this.vpAdapter = new CheZhiBaoViewPagerAdapter(this.getSupportFragmentManager(), this.top_title_list, this.top_fragment_list);
        ViewPager viewPager = (ViewPager)this._$_findCachedViewById(R.id.vp_czb_content);
        Intrinsics.a(viewPager, "vp_czb_content");
        viewPager.setAdapter(this.vpAdapter);
        ((TabLayout)this._$_findCachedViewById(R.id.tb_top_czb_controller)).setupWithViewPager((ViewPager)this._$_findCachedViewById(R.id.vp_czb_content));
    }

    @Override
    @NonNull
    public String[] addCheckPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    @Override
    public void initData() {
        ((TextView)this._$_findCachedViewById(R.id.bt_create_czb)).setOnClickListener(ComingSoonClickListener.INSTANCE);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    // Looks a view up by id once and caches it
    public View _$_findCachedViewById(int i) {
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
