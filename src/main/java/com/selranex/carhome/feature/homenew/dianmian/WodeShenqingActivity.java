/*
 * Lists the user's applications in four tabs, and each tab is backed by a ShenqingListFragment
 * that receives its filter through its arguments. start passes isCarWash under the "key" extra.
 * initViews reads that flag, sets the title suffix, and rebuilds tabTitles and fragments in
 * matching order before attaching the adapter, because the adapter reads both lists by position.
 * Every fragment gets the same "status" value, "0" for car wash and "1" otherwise, along with its
 * own "IsAgree" value.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.homenew.dianmian.shenqing.ShenqingListFragment;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class WodeShenqingActivity extends BaseHttpActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public List<String> tabTitles = new ArrayList<>();
    public List<ShenqingListFragment> fragments = new ArrayList<>();
    /**
     * Created during field initialization. It looks up the fragments and tabTitles fields on every
     * call, so it serves the new lists that initViews assigns.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getRxActivity().getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不调用父类方法,页面不会被销毁
        }

        @Override
        public int getCount() {
            return fragments.size();
        }//因为fragments是一个list对象,size()方法返回该list的长度

        @NonNull
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    };

    public boolean isCarWash = false;

    public static void start(Activity activity, boolean isCarWash) {
        Intent i = new Intent(activity, WodeShenqingActivity.class);
        i.putExtra("key", isCarWash);
        activity.startActivity(i);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        isCarWash = getIntent().getBooleanExtra("key", false);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        AppUtils2.setTitle(getRxActivity(), "我的申请" + (isCarWash ? "(洗车店)" : "(维修站)"));
        //添加标题
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        tabTitles.add("未审核");
        tabTitles.add("已审核");
        tabTitles.add("生成签约");
        tabTitles.add("签约完成");
        //创建fragment并添加到集合
        ShenqingListFragment f1 = new ShenqingListFragment();
        Bundle b1 = new Bundle();
        // The four tabs use IsAgree "0", "1", "3" and "4", in tab order.
        b1.putString("IsAgree", "0");
        b1.putString("status", isCarWash ? "0" : "1");
        f1.setArguments(b1);
        fragments.add(f1);
        ShenqingListFragment f2 = new ShenqingListFragment();
        Bundle b2 = new Bundle();
        b2.putString("IsAgree", "1");
        b2.putString("status", isCarWash ? "0" : "1");
        f2.setArguments(b2);
        fragments.add(f2);
        ShenqingListFragment f3 = new ShenqingListFragment();
        Bundle b3 = new Bundle();
        b3.putString("IsAgree", "3");
        b3.putString("status", isCarWash ? "0" : "1");
        f3.setArguments(b3);
        fragments.add(f3);
        ShenqingListFragment f4 = new ShenqingListFragment();
        Bundle b4 = new Bundle();
        b4.putString("IsAgree", "4");
        b4.putString("status", isCarWash ? "0" : "1");
        f4.setArguments(b4);
        fragments.add(f4);
        // Set only after both lists are filled, since the ViewPager asks for getCount as soon as
        // the adapter is attached.
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
        }

        // setupWithViewPager repopulates the tabs from the adapter's page titles, which come from
        // tabTitles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_wode_shenqing;
    }

}
