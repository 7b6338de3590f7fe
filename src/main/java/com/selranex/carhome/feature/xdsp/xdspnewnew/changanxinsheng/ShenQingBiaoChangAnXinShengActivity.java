package com.selranex.carhome.feature.xdsp.xdspnewnew.changanxinsheng;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.feature.xdsp.xdspnewnew.changanxinsheng.changanfragment.ReviewedFragment;
import com.selranex.carhome.feature.xdsp.xdspnewnew.changanxinsheng.changanfragment.ReviewingFragment;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;

import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0013\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\u0012H\u0014\u00a2\u0006\u0002\u0010\u0013J\b\u0010\u0014\u001a\u00020\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0015H\u0014J\b\u0010\u0017\u001a\u00020\u0018H\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0019", d2 = {"Lcom/selranex/carhome/feature/xdsp/xdspnewnew/changanxinsheng/ShenQingBiaoChangAnXinShengActivity;", "Lcom/daltevex/tcraftlib/base/BaseHttpActivity;", "()V", "top_fragment_list", "", "Landroid/support/v4/app/Fragment;", "getTop_fragment_list", "()Ljava/util/List;", "top_title_list", "", "getTop_title_list", "vpAdapter", "Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "getVpAdapter", "()Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "setVpAdapter", "(Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;)V", "addCheckPermissions", "", "()[Ljava/lang/String;", "initData", "", "initView", "setLayoutRes", "", "app_pubRelease"}, k = 1, mv = {1, 1, 13})
public final class ShenQingBiaoChangAnXinShengActivity extends BaseHttpActivity {
    @NotNull
    public final List<String> top_title_list = new ArrayList();
    @NotNull
    public final List<Fragment> top_fragment_list = new ArrayList();
    @Nullable
    public TopViewPagerAdapter vpAdapter;
    public HashMap viewCache;

    public final void setVpAdapter(@Nullable TopViewPagerAdapter vpAdapter) {
        this.vpAdapter = vpAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_changanxinsheng;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        ((LinearLayout) findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        TextView textView = (TextView) findCachedViewById(R.id.tv_bar_title);
        textView.setText("长安新生预审批");
        this.top_title_list.add("审核中");
        this.top_title_list.add("已审核");
        this.top_fragment_list.add(new ReviewingFragment());
        this.top_fragment_list.add(new ReviewedFragment());
        Iterator<String> it = this.top_title_list.iterator();
        int i = 0;
        while (it.hasNext()) {
            it.next();
            TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tb_top_changanxinsheng);
            if (tabLayout != null) {
                tabLayout.addTab(((TabLayout) findCachedViewById(R.id.tb_top_changanxinsheng)).newTab().setText(this.top_title_list.get(i)));
            }
            i++;
        }
        this.vpAdapter = new TopViewPagerAdapter(getSupportFragmentManager(), this.top_title_list, this.top_fragment_list);
        ViewPager viewPager = (ViewPager) findCachedViewById(R.id.vp_content_changanxinsheng);
        viewPager.setAdapter(this.vpAdapter);
        ((TabLayout) findCachedViewById(R.id.tb_top_changanxinsheng)).setupWithViewPager((ViewPager) findCachedViewById(R.id.vp_content_changanxinsheng));
    }

    @NotNull
    public final List<Fragment> getTop_fragment_list() {
        return this.top_fragment_list;
    }

    @NotNull
    public final List<String> getTop_title_list() {
        return this.top_title_list;
    }

    @Nullable
    public final TopViewPagerAdapter getVpAdapter() {
        return this.vpAdapter;
    }

    @Override
    @NotNull
    public String[] addCheckPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once and keeps it in the cache by its id
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
