/*
 * Supplies two pages to the pager: position 0 is a NoticeListFragment and position 1 is a
 * LearnListFragment. Each fragment is created on first request and then kept in a map keyed by
 * position.
 */
package com.selranex.carhome.feature.notice.list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.HashMap;

public final class NoticePagerAdapter extends FragmentPagerAdapter {
    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
        // Field initializers run before the constructor body, so count is already 2 when the map
        // is assigned here.
        fragments = new HashMap<>();
    }
    private final int count = 2;
    private final HashMap<Integer,Fragment> fragments ;

    /**
     * 根据子页面的index创建对应的页面逻辑
     */
    private Fragment createFragment( int position){
        // A position other than 0 or 1 matches no case, so it returns null and nothing is cached.
        Fragment fragment = fragments.get(position);
        if (fragment == null){
            switch (position) {
                case 0:
                    fragment = new NoticeListFragment();
                    break;
                case 1:
                    fragment = new LearnListFragment();
                    break;
            }
            if (fragment != null) {
                fragments.put(position, fragment);
            }
        }
        return fragment;
    }

    // page fragment for the given position
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    // number of pages
    @Override
    public int getCount() {
        // This stays at 2, matching the two cases handled in createFragment.
        return count;
    }
}
