/*
 * Runs a two-tab notice screen in which a ViewPager and a TabLayout follow each other: swiping
 * moves the tab and tapping a tab moves the pager. The second tab uses a custom view with a title
 * and a filter icon. That icon can be clicked only while position 1 is selected. Tapping it opens
 * or closes a popup that is built once and anchored under the title. Each of the popup's five rows
 * sends a fixed id from 1 to 5 to the single registered listener and then closes the popup. The
 * back row, the system back key and destruction all close an open popup before anything else
 * happens.
 */
package com.selranex.carhome.feature.notice;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.notice.list.NoticePagerAdapter;
import com.daltevex.tcraftlib.base.BasePermissionActivity;

import java.util.HashMap;

/**
 * 公告通知
 */
public final class NoticeListActivity extends BasePermissionActivity {

    /**
     * Null until the first showPopup call, then reused for every later show, which is why each use
     * checks it for null.
     */
    private PopupWindow popupWindow;

    /**
     * Holds one listener at a time; a later setOnDataChangeListener call replaces it, and filter
     * taps are dropped while it is null.
     */
    private OnFilterSelectedListener filterListener;

    /**
     * Created on the first findCachedViewById call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Passing null stops popup choices from being delivered.
     */
    public final void setOnDataChangeListener(OnFilterSelectedListener listener) {
        filterListener = listener;
    }

    /**
     * Looks up a view by id once and keeps it for later calls.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result from findViewById is stored too, but get then returns null again, so a
        // missing id is looked up afresh on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    /**
     * Inflates the layout and wires its rows only on the first call; later calls just show the
     * same window under selectTitle again.
     */
    private void showPopup(final View selectTitle) {
        if (popupWindow == null) {
            View popView = LayoutInflater.from(NoticeListActivity.this).inflate(R.layout.view_notice_popup_window, null);
            final TextView tv_1 = popView.findViewById(R.id.tv_1);
            final TextView tv_2 = popView.findViewById(R.id.tv_2);
            final TextView tv_3 = popView.findViewById(R.id.tv_3);
            final TextView tv_4 = popView.findViewById(R.id.tv_4);
            final TextView tv_5 = popView.findViewById(R.id.tv_5);
            // Rows map in order to ids 1 to 5, so tapping tv_3 reports 3. The listener is called
            // before the popup is dismissed.
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onFilterSelected(1);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onFilterSelected(2);
                    }

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onFilterSelected(3);
                    }

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            tv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onFilterSelected(4);
                    }

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            tv_5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterListener != null) {
                        filterListener.onFilterSelected(5);
                    }

                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });


            // A null background and wrap-content width and height make the window exactly the size
            // of the inflated row layout.
            popupWindow = new PopupWindow(NoticeListActivity.this);
            if (popupWindow != null) {
                popupWindow.setContentView(popView);
            }
            if (popupWindow != null) {
                popupWindow.setBackgroundDrawable(null);
            }
            if (popupWindow != null) {
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (popupWindow != null) {
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (popupWindow != null) {
            popupWindow.showAsDropDown(selectTitle);
        }
    }


    /**
     * Receives the id of the popup row that was tapped, from 1 to 5.
     */
    public interface OnFilterSelectedListener {
        /**
         * 通知切换item
         */
        void onFilterSelected(int checkedId);
    }

    /**
     * When a popup is showing, the first back press only closes it and the screen stays open; a
     * back press with no popup showing leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
           if (popupWindow != null) {
               popupWindow.dismiss();
           }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a popup that is still showing before the activity is torn down.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        ((LinearLayout) findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means the back row also closes an open popup first
                // instead of leaving at once.
                onBackPressed();
            }
        });

        ((TextView) findCachedViewById(R.id.tv_bar_title)).setText(getString(R.string.notice_list_title));

        // The first tab is plain text; the second is built from a custom layout holding the title
        // and the filter icon.
        final TabLayout tabLayout = (TabLayout) findCachedViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.notice_list_subtitle_1)));
        TabLayout.Tab tab2 = tabLayout.newTab().setCustomView(R.layout.view_tablayout_item_select);
        final View view = tab2.getCustomView();
        final TextView selectTitle;
        final ImageView selectView;
        // If the custom view is missing, both fields stay null and every later filter step is
        // skipped, so the second tab then has no popup.
        if (view != null) {
            selectTitle = view.findViewById(R.id.tv_title);
            selectView = view.findViewById(R.id.iv_select);
        } else {
            selectTitle = null;
            selectView = null;
        }
        if (selectTitle != null) {
            selectTitle.setText(getString(R.string.notice_list_subtitle_2));
        }
        if (selectView != null) {
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon acts as a toggle: one tap opens the popup under the title and the
                    // next tap closes it.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    } else {
                        showPopup(selectTitle);
                    }
                }
            });
        }
        // the filter button only becomes clickable while its tab is selected
        if (selectView != null) {
            selectView.setClickable(false);
        }

        tabLayout.addTab(tab2);

        final ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
        viewPager.setAdapter(new NoticePagerAdapter(getSupportFragmentManager()));

        // This keeps the tab in step with pager swipes; the tab listener below moves the pager the
        // other way, and together they keep both in sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (selectView != null) {
                    // Only position 1, the second tab, enables the icon; choosing position 0 turns
                    // clicks off again.
                    selectView.setClickable(tab.getPosition() == 1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
