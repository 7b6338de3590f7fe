package com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;

import kotlin.Metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zonghe.ZongHeReviewedFragment;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.zonghe.ZongHeReviewingFragment;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000>\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0011\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u0013\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\t0\u0012H\u0014¢\u0006\u0002\u0010\u0013J\b\u0010\u0014\u001a\u00020\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0015H\u0014J\b\u0010\u0017\u001a\u00020\u0018H\u0014R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004¢\u0006\b\n\u0000\u001a\u0004\b\u0006\u0010\u0007R\u0017\u0010\b\u001a\b\u0012\u0004\u0012\u00020\t0\u0004¢\u0006\b\n\u0000\u001a\u0004\b\n\u0010\u0007R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010¨\u0006\u0019"}, d2 = {"Lcom/selranex/carhome/feature/xdsp/xdspnewnew/zhongyuanhaiyun/ZongHeYuShenActivity;", "Lcom/daltevex/tcraftlib/base/BaseHttpActivity;", "()V", "top_fragment_list", "", "Landroid/support/v4/app/Fragment;", "getTop_fragment_list", "()Ljava/util/List;", "top_title_list", "", "getTop_title_list", "vpAdapter", "Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "getVpAdapter", "()Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;", "setVpAdapter", "(Lcom/selranex/carhome/feature/xdsp/xdspnew/myadapter/TopViewPagerAdapter;)V", "addCheckPermissions", "", "()[Ljava/lang/String;", "initData", "", "initView", "setLayoutRes", "", "app_pubRelease"}, k = 1, mv = {1, 1, 13})
public final class ZongHeYuShenActivity extends com.daltevex.tcraftlib.base.BaseHttpActivity {
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> top_title_list = new ArrayList<>();
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<android.support.v4.app.Fragment> top_fragment_list = new ArrayList<>();
    @org.jetbrains.annotations.Nullable()
    public TopViewPagerAdapter vpAdapter;
    public java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> getTop_title_list() {
        return top_title_list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<android.support.v4.app.Fragment> getTop_fragment_list() {
        return top_fragment_list;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final TopViewPagerAdapter getVpAdapter() {
        return vpAdapter;
    }
    
    public final void setVpAdapter(@org.jetbrains.annotations.Nullable()
    TopViewPagerAdapter newAdapter) {
        vpAdapter = newAdapter;
    }
    
    @java.lang.Override()
    public int getLayoutId() {
        return R.layout.activity_sqb_zongheyushen;
    }
    
    @java.lang.Override()
    public void initData() {
        ((Button) _$_findCachedViewById(R.id.bt_zonghe_create)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseWebViewActivity.Companion.start(ZongHeYuShenActivity.this,
                        ApiConfig.Companion.getBaseUrl() + "/MTArea/Apply/OtherApplyForm?EmployeeId=" + SPUtils.getInstance().getInt("Id")
                        + "&ApplyId=-1", "", false);
            }
        });
    }
    
    @java.lang.Override()
    public void initViews() {
        ((LinearLayout) _$_findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZongHeYuShenActivity.this.onBackPressed();
            }
        });
        TextView titleView = (TextView) _$_findCachedViewById(R.id.tv_bar_title);
        titleView.setText("\u7efc\u5408\u9884\u5ba1\u6279");
        top_title_list.add("\u5ba1\u6838\u4e2d");
        top_title_list.add("\u5df2\u5ba1\u6838");
        top_fragment_list.add(new ZongHeReviewingFragment());
        top_fragment_list.add(new ZongHeReviewedFragment());
        Iterator<String> iterator = top_title_list.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            String title = iterator.next();
            TabLayout layout = (TabLayout) _$_findCachedViewById(R.id.tb_top_zonghe);
            if (layout != null) {
                layout.addTab(((TabLayout) _$_findCachedViewById(R.id.tb_top_zonghe)).newTab().setText(top_title_list.get(i)));
            }
            i++;
        }
        vpAdapter = new TopViewPagerAdapter(getSupportFragmentManager(), top_title_list, top_fragment_list);
        ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.vp_content_zonghe);
        pager.setAdapter(vpAdapter);
        ((TabLayout) _$_findCachedViewById(R.id.tb_top_zonghe)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.vp_content_zonghe));
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String[] addCheckPermissions() {
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
    }
    
    public ZongHeYuShenActivity() {
        super();
    }
    
    // Looks a view up once and keeps it in the cache for later calls.
    public android.view.View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
