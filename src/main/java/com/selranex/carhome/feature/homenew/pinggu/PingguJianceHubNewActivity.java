/*
 * Offers four ways to begin from a hub screen, and each tap starts a PingguJianceFlow variant or a
 * tool. Opening the screen sets the shared PingguJianceFlow.flowStarted flag to true. Option 1
 * clears the flag before startFlow, options 2 and 4 set it again before startFlowWithOptions, and
 * option 3 leaves it unchanged. chooseVehicleType lets a caller pick one of three vehicle
 * categories and receive its id.
 */
package com.selranex.carhome.feature.homenew.pinggu;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.tools.ToolLauncher;
import com.selranex.carhome.utils.AppUtils2;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;

public class PingguJianceHubNewActivity extends BaseHttpActivity {

    public RelativeLayout firstOptionLayout;
    public RelativeLayout secondOptionLayout;
    public RelativeLayout thirdOptionLayout;
    public RelativeLayout fourthOptionLayout;


    @Override
    public int getLayoutId() {
        return R.layout.layout_pinggu_cheyuan_jiance_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        findViewById(R.id.act_title_view_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });
        ((TextView) findViewById(R.id.act_title_view_tv_title)).setText("评估车源检测");

        firstOptionLayout = findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn1);
        secondOptionLayout = findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn2);
        thirdOptionLayout = findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn3);
        fourthOptionLayout = findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn4);

        // Any visit to this screen marks the flow as started, whichever screen opened it.
        PingguJianceFlow.flowStarted = true;

        firstOptionLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {

                // Cleared just before startFlow, so that call sees the flag as false.
                PingguJianceFlow.flowStarted = false;

                PingguJianceFlow.startFlow((BaseHttpActivity) getRxActivity());

            }
        });

        secondOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PingguJianceFlow.flowStarted = true;

                // Options 2 and 4 pass the same first two flags and differ only in the last: false
                // here, true for option 4.
                PingguJianceFlow.startFlowWithOptions((BaseHttpActivity) getRxActivity(), true, true, false);

            }
        });

        thirdOptionLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {

                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_cysc));

            }
        });

        fourthOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PingguJianceFlow.flowStarted = true;

                PingguJianceFlow.startFlowWithOptions((BaseHttpActivity) getRxActivity(), true, true, true);

            }
        });


    }


    /**
     * Shows a three-item picker and reports the chosen item's id as text to folderOpenListener,
     * e.g. picking the third entry gives "3"; with a null listener the choice is dropped.
     */
    public void chooseVehicleType(FolderOpenListener folderOpenListener) {

        List<SimpleItem> items = new ArrayList<>();

        items.add(new SimpleItem(1, "常规车型", ""));
        items.add(new SimpleItem(2, "轻卡", ""));
        items.add(new SimpleItem(3, "库存车", ""));

        SimplePickerDialog.show(getRxActivity(), "创建单据", items, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListDialog dialog, BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {

                // position indexes items directly, so the dialog must list items in the order they
                // were added.
                SimpleItem item = items.get(position);

                if (folderOpenListener != null)
                    folderOpenListener.onOpen(item.getId() + "");

            }
        });

    }


}
