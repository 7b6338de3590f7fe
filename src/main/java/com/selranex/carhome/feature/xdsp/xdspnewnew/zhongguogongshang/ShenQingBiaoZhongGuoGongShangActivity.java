package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.config.ApiConfig;

import kotlin.Metadata;

import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.fragment.ReviewedFragment;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.fragment.ReviewingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0013\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\u0012H\u0014\u00a2\u0006\u0002\u0010\u0013J\b\u0010\u0014\u001a\u00020\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0015H\u0014J\b\u0010\u0017\u001a\u00020\u0018H\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0007R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0019", d2 = {"Lcom/selranex/carhome/feature/xdsp/xdspnewnew/zhongguogongshang/ShenQingBiaoZhongGuoGongShangActivity;", "Lcom/daltevex/tcraftlib/base/BaseHttpActivity;", "()V", "top_fragment_list", "", "Landroid/support/v4/app/Fragment;", "getTop_fragment_list", "()Ljava/util/List;", "top_title_list", "", "getTop_title_list", "vpAdapter", "Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "getVpAdapter", "()Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "setVpAdapter", "(Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;)V", "addCheckPermissions", "", "()[Ljava/lang/String;", "initData", "", "initView", "setLayoutRes", "", "app_pubRelease"}, k = 1, mv = {1, 1, 13})
public final class ShenQingBiaoZhongGuoGongShangActivity extends BaseHttpActivity
{
    @Nullable
    public TopViewPagerAdapter vpAdapter;
    public HashMap viewCache;
    @NotNull
    public final List<String> top_title_list = new ArrayList<>();
    @NotNull
    public final List<Fragment> top_fragment_list = new ArrayList<>();
    
    @Nullable
    public final TopViewPagerAdapter getVpAdapter() {
        return vpAdapter;
    }
    
    public final void setVpAdapter(@Nullable TopViewPagerAdapter vpAdapter) {
        this.vpAdapter = vpAdapter;
    }
    
    @NotNull
    public final List<String> getTop_title_list() {
        return top_title_list;
    }
    
    @NotNull
    public final List<Fragment> getTop_fragment_list() {
        return top_fragment_list;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_zhongguogongshang;
    }
    
    @Override
    public void initViews() {
        ((LinearLayout) findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShenQingBiaoZhongGuoGongShangActivity.this.onBackPressed();
            }
        });
        TextView view = (TextView) findCachedViewById(R.id.tv_bar_title);
        view.setText("工商银行预审批");
        top_title_list.add("审核中");
        top_title_list.add("已审核");
        top_fragment_list.add(new ReviewingFragment());
        top_fragment_list.add(new ReviewedFragment());
        Iterator<String> iterator = top_title_list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            iterator.next();
            TabLayout layout = (TabLayout) findCachedViewById(R.id.tb_top_zhongguogongshang);
            if (layout != null) {
                layout.addTab(((TabLayout) findCachedViewById(R.id.tb_top_zhongguogongshang)).newTab().setText(top_title_list.get(i)));
            }
            i++;
        }
        vpAdapter = new TopViewPagerAdapter(getSupportFragmentManager(), top_title_list, top_fragment_list);
        ViewPager pager = (ViewPager) findCachedViewById(R.id.vp_content_zhongguogongshang);
        pager.setAdapter(vpAdapter);
        ((TabLayout) findCachedViewById(R.id.tb_top_zhongguogongshang))
                .setupWithViewPager((ViewPager) findCachedViewById(R.id.vp_content_zhongguogongshang));
    }
    
    @Override
    public void initData() {
        ((Button) findCachedViewById(R.id.bt_gongshang_create)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseWebViewActivity.Companion.start(ShenQingBiaoZhongGuoGongShangActivity.this,
                        ApiConfig.getBaseUrl() + "/MTArea/Apply/GongHangApplyForm?EmployeeId=" + SPUtils.getInstance().getInt("Id"),
                        "", false);
            }
        });
    }
    
    @NotNull
    @Override
    public String[] addCheckPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
    }
    
    // Looks a view up once and caches it by id.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    // Clears the cached views.
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
