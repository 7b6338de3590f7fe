/*
 * Shows one list of reports per status in four swipeable tabs, and sends keyboard searches to the
 * visible tab. initViews builds a titles list and a fragments list of the same length, and gives
 * each fragment its tab index as a "state" argument. pagerAdapter reads both lists by position, so
 * they must stay in step. The search box's search action calls search with the pager's current
 * page, and only that page's fragment gets the keyword.
 */
package com.selranex.carhome.feature.homenew.jiancebaogao;

import android.support.v4.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.homenew.jiancebaogao.JianceBaogaoFragment;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class JianceBaogaoNewListActivity extends BaseHttpActivity {

    public LinearLayout rootLayout;
    public LinearLayout backLayout;
    public EditText searchEdit;
    public ImageView sortImage;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Index i of titles labels the page held at index i of fragments; getItem, getPageTitle and
     * search all rely on this pairing, so adding to one list without the other breaks paging.
     */
    public List<String> titles = new ArrayList<>();
    public List<JianceBaogaoFragment> fragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.layout_jiance_baogao_new;
    }

    @Override
    public void initViews() {

        //设置状态栏
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        rootLayout = findViewById(R.id.rootView);
        backLayout = findViewById(R.id.act_title_view_return);
        searchEdit = findViewById(R.id.layout_jiance_baogao_new_search_edt);
        sortImage = findViewById(R.id.layout_jiance_baogao_new_search_sort);
        tabLayout = findViewById(R.id.tl_3);
        viewPager = findViewById(R.id.viewPager);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });

        // Both lists are rebuilt here, so the adapter holds exactly four entries when it is
        // attached below.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("全部状态");
        titles.add("已完成");
        titles.add("待审核");
        titles.add("待完成");

        //viewpager创建fragment
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            // The state argument is the tab index as text, e.g. the second title "已完成" gets state
            // "1".
            bundle.putString("state", i + "");
            JianceBaogaoFragment jianceBaogaoFragment = new JianceBaogaoFragment();
            jianceBaogaoFragment.setArguments(bundle);
            fragments.add(jianceBaogaoFragment);
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(3)));

        // Links swipes and tab taps; after this the tab labels come from
        // pagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);


        //输入框监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; any other action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils2.hideKeyboard(searchEdit);
                    search(viewPager.getCurrentItem(), searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * position must be a valid index into fragments (0 to 3 here); only that fragment receives the
     * keyword, and the other tabs are not told of it.
     */
    public void search(int position, String text) {

        fragments.get(position).searchKeyword(text);

    }


    @Override
    public void initData() {

    }

    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getRxActivity().getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Left empty so a page swiped off screen is not detached and keeps its fragment state
        // while the activity lives.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //不销毁fragment
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    };


}
