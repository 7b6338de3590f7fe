/*
 * Builds a screen with two tabs over a ViewPager, a pending list and a reviewed list, each shown
 * by its own fragment. initViews wires the back button and title, fills the title and fragment
 * lists in matching order, adds one tab per title, then gives both lists to a TopViewPagerAdapter
 * linked to the tab bar. Every view lookup goes through findCachedView.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.huaxiayinhang;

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

import com.selranex.carhome.feature.xdsp.xdspnew.myadapter.TopViewPagerAdapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selranex.carhome.feature.xdsp.xdspnewnew.huaxiayinhang.fragment.HuaxiaPendingFragment;
import com.selranex.carhome.feature.xdsp.xdspnewnew.huaxiayinhang.fragment.HuaxiaReviewedFragment;

public final class ShenQingBiaoHuaXiaYinHangActivity extends BaseHttpActivity {
	@NonNull
	public final List<String> topTitleList = new ArrayList<>();
	/**
	 * Holds HuaxiaPendingFragment at index 0 and HuaxiaReviewedFragment at index 1, matching the
	 * indices of topTitleList.
	 */
	@NonNull
	public final List<Fragment> topFragmentList = new ArrayList<>();
	/**
	 * Null until initViews builds it; the setter only swaps the reference and does not attach the
	 * new adapter to the ViewPager.
	 */
	@Nullable
	public TopViewPagerAdapter vpAdapter;

	@Nullable
	public final TopViewPagerAdapter getVpAdapter() {
		return this.vpAdapter;
	}

	public final void setVpAdapter(@Nullable TopViewPagerAdapter vpAdapter) {
		this.vpAdapter = vpAdapter;
	}

	@Override
	public void initViews() {
		((LinearLayout)this.findCachedView(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				ShenQingBiaoHuaXiaYinHangActivity.this.onBackPressed();
			}
		});
		TextView tv_bar_title = (TextView)this.findCachedView(R.id.tv_bar_title);
		tv_bar_title.setText("华夏银行预审批");
		this.topTitleList.add("审核中");
		this.topTitleList.add("已审核");
		this.topFragmentList.add(new HuaxiaPendingFragment());
		this.topFragmentList.add(new HuaxiaReviewedFragment());

		int _position = 0;
		// _position advances with the iterator, 0 then 1, so each pass adds one tab for the title
		// at that index.
		for (Iterator iterator = this.topTitleList.iterator(); iterator.hasNext(); ++_position) {
			String title = (String) iterator.next();
			TabLayout tb_top_huaxiayinhang = (TabLayout)this.findCachedView(R.id.tb_top_huaxiayinhang);
			if (tb_top_huaxiayinhang != null) {
				tb_top_huaxiayinhang.addTab(((TabLayout)this.findCachedView(R.id.tb_top_huaxiayinhang)).newTab().setText(this.topTitleList.get(_position)));
			}
		}

		// Built only after both lists are filled, then the tab bar is linked to the pager so tab
		// taps and swipes stay in step.
		this.vpAdapter = new TopViewPagerAdapter(this.getSupportFragmentManager(), this.topTitleList, this.topFragmentList);
		ViewPager vp_content_huaxiayinhang = (ViewPager)this.findCachedView(R.id.vp_content_huaxiayinhang);
		vp_content_huaxiayinhang.setAdapter(this.vpAdapter);
		((TabLayout)this.findCachedView(R.id.tb_top_huaxiayinhang)).setupWithViewPager((ViewPager)this.findCachedView(R.id.vp_content_huaxiayinhang));
	}

	@NonNull
	public final List<Fragment> getTopFragmentList() {
		return this.topFragmentList;
	}

	@NonNull
	public final List<String> getTopTitleList() {
		return this.topTitleList;
	}

	@Override
	@NonNull
	public String[] addCheckPermissions() {
		String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
		return permissions;
	}

	@Override
	public void initData() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_sqb_huaxiayinhang;
	}

	// Views already looked up, keyed by id
	public HashMap viewCache;

	/**
	 * The first call for an id uses findViewById and stores the result; later calls return the
	 * stored view. A stored null reads back as null, so that id is looked up again next time.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap<>();
		}
		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * After clearing, each id is looked up again on its next findCachedView call.
	 */
	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}
}
