/*
 * Hosts the order list fragment declared in layout_order_list. initViews finds it by id, calls its
 * initData directly to start loading, then commits a transaction that shows it; this activity's
 * own initData is empty.
 */
package com.selranex.carhome.feature.ordernew;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.ordernew.fragment.FragmentMainNewHomeOrder;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

public class OrderListActivity extends BaseHttpActivity {

    public FragmentMainNewHomeOrder orderFragment;


    @Override
    public void initViews() {
        orderFragment = (FragmentMainNewHomeOrder) getSupportFragmentManager().findFragmentById(R.id.fragmentOrder);
        orderFragment.initData();
        getSupportFragmentManager().beginTransaction().show(orderFragment).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_list;
    }
}
