/*
 * Lists new car dealers in two tabs, pending review and reviewed, each a fragment in a ViewPager
 * tied to a TabLayout through TopViewPagerAdapter. A button opens ChaCanCheShangActivity on a web
 * form whose URL carries the stored employee id and the latest location, which handleLocation
 * keeps in two string fields. View lookups go through a small HashMap cache.
 */
package com.selranex.carhome.feature.xdsp.xjcs;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseLocationActivity;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.feature.xdsp.xjcs.fragments.AuditedFragment;
import com.selranex.carhome.feature.xdsp.xjcs.fragments.PendingAuditFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

//  新进车商
public final class XinJinCheShangActivity extends BaseLocationActivity {

    /**
     * Maps boxed view ids to views, created on first lookup.
     */
    public HashMap viewCache;

    public final List<String> titleList = new ArrayList<>();
    public final List<Fragment> fragmentList = new ArrayList<>();
    public TopViewPagerAdapter tabPagerAdapter;
    public String longitude = "";
    public String latitude = "";

    public final List<String> getTitleList() {
        return this.titleList;
    }

    public final List<Fragment> getFragmentList() {
        return this.fragmentList;
    }

    public final TopViewPagerAdapter getTabPagerAdapter() {
        return this.tabPagerAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xdsp_xinjincheshang;
    }

    public final void setTabPagerAdapter(TopViewPagerAdapter tabPagerAdapter) {
        this.tabPagerAdapter = tabPagerAdapter;
    }

    @Override
    public void initViews() {

        ((LinearLayout) _$_findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                XinJinCheShangActivity.this.onBackPressed();
            }
        });

        TextView tv_bar_title = (TextView) _$_findCachedViewById(R.id.tv_bar_title);
        tv_bar_title.setText("新进车商");

        // Titles and fragments are parallel lists: the adapter pairs them by index, so position 0
        // is pending and 1 is reviewed.
        this.titleList.add("审核中");
        this.titleList.add("已审核");

        this.fragmentList.add(new PendingAuditFragment());
        this.fragmentList.add(new AuditedFragment());
        int i = 0;
        // Adds one tab per title, using i to index the same title the iterator returns.
        for (Iterator<String> iterator = this.titleList.iterator(); iterator.hasNext(); ++i) {
            String it = iterator.next();
            TabLayout temLayout = (TabLayout) _$_findCachedViewById(R.id.tb_top_xinjincheshang);
            if (temLayout != null) {
                temLayout.addTab(((TabLayout) _$_findCachedViewById(R.id.tb_top_xinjincheshang)).newTab().setText(this.titleList.get(i)));
            }
        }

        // setupWithViewPager below rebuilds the tab strip from this adapter, so its titles decide
        // what the tabs show.
        this.tabPagerAdapter = new TopViewPagerAdapter(getSupportFragmentManager(), this.titleList, this.fragmentList);
        ViewPager vp_content_xinjincheshang = (ViewPager) _$_findCachedViewById(R.id.vp_content_xinjincheshang);
        vp_content_xinjincheshang.setAdapter(this.tabPagerAdapter);
        ((TabLayout) _$_findCachedViewById(R.id.tb_top_xinjincheshang)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.vp_content_xinjincheshang));
    }

    @Override
    public void initData() {

        ((Button) _$_findCachedViewById(R.id.bt_xinjincheshang_create)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(XinJinCheShangActivity.this, ChaCanCheShangActivity.class);
                // Coordinates are read at click time, so the latest fix is used; with longitude
                // 116.4 and latitude 39.9 the query ends "ZuoBiao=116.4,39.9", and before any fix
                // it ends "ZuoBiao=,". id=-1 is sent for every new form.
                intent.putExtra("url", ApiConfig.getBaseUrl() + "/MTArea/CarDealer/CarDealerForm?id=-1&EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&ZuoBiao=" + longitude + "," + latitude);
                startActivity(intent);
            }
        });
    }

    @Override
    public void handleLocation(AMapLocation amapLocation) {
        // A null fix keeps the previous coordinates.
        if (amapLocation != null) {
            longitude = String.valueOf(amapLocation.getLongitude());
            latitude = String.valueOf(amapLocation.getLatitude());
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // A missing or null entry falls back to findViewById and stores the result.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * After clearing, the next lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public String[] addCheckPermissions() {
        // Camera and storage permissions handed to the base activity to check.
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
    }

}
