/*
 * Shows the flattened material rows passed in the "shenpidata" extra, lets the user toggle code
 * rows on and off, and submits the selected codes with an approval status. initViews builds
 * detailsList and the adapter from the extra, and initData wires the toggle and the two action
 * buttons, both of which lead into submitApproval. The check state lives only in the beans of
 * detailsList, which the adapter also displays, and submitApproval reads it back from there. A
 * response whose code is "1" closes the screen once the result dialog is confirmed.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.LiuChengShenPiDetailsBean;
import com.selranex.carhome.data.model.LiuChengShenPiResultBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.DetailsAdapter;

import java.util.ArrayList;

import com.selranex.carhome.dialog.ConfirmDialog;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

public class LiuChengShenPiDetailsActivity extends BaseHttpActivity {

    public TextView mTitleTV;
    public RecyclerView mRvList;
    public TextView mTvJujue;
    public TextView mTvTongyi;
    /**
     * Shared with DetailsAdapter; the toggle handler and submitApproval read and write these same
     * beans.
     */
    public ArrayList<LiuChengShenPiDetailsBean> detailsList;

    public DetailsAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_liuchengshenpidetails;
    }

    @Override
    public void initData() {
        // Uses adapter, mTvJujue and mTvTongyi, which are created in initViews, so initViews must
        // run first.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_liuchengshenpidetails_content_switch:
                        // Flips between 0 and 1, and any value other than 0 becomes 0; the row
                        // view is not refreshed here.
                        if(detailsList.get(position).getIsChecked()==0){
                            detailsList.get(position).setIsChecked(1);
                        }else{
                            detailsList.get(position).setIsChecked(0);
                        }
                        break;

                }
            }
        });

        mTvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTvJujue submits status 2 and mTvTongyi submits status 1.
                submitApproval(2);
            }
        });

        mTvTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(1);
            }
        });
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        detailsList = new ArrayList<LiuChengShenPiDetailsBean>();
        // The caller must supply "shenpidata": Intent returns null for a missing extra, and
        // addAll(null) throws.
        detailsList.addAll(getIntent().getParcelableArrayListExtra("shenpidata"));
        mTitleTV = findViewById(R.id.tv_title);
        mTitleTV.setText("详细审批");

        mRvList = findViewById(R.id.recyclerView_oa_wlgl_liuchengshenpi_details);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailsAdapter(detailsList);
        mRvList.setAdapter(adapter);

        mTvJujue = findViewById(R.id.textView_oa_wlgl_liuchengshenpi_details_jujue);
        mTvTongyi = findViewById(R.id.textView_oa_wlgl_liuchengshenpi_details_tongyi);
    }

    /**
     * Nothing is sent unless at least one code row is checked; status is passed unchanged to
     * xingzhengshenpiResult.
     */
    public void submitApproval(int status){
        // Collect the checked code rows into a comma-separated list
        String code = "";
        for(int i=0;i<detailsList.size();i++){
            // Header rows never count, only rows of type 1 with isChecked 1; checked codes "c1"
            // and "c3" give "c1,c3".
            if(detailsList.get(i).getItemType()==1&&detailsList.get(i).getIsChecked()==1){
                if(TextUtils.isEmpty(code)){
                    code = detailsList.get(i).getContent();
                }else{
                    code += ","+detailsList.get(i).getContent();
                }
            }
        }

        if(TextUtils.isEmpty(code)){
            ToastUtils.showShort("请至少选择一个物料！！！");
            return;
        }

        // The loading indicator stays up until doFinally dismisses it after success or error.
        showLoading();

        BGGLAPI service = ApiServiceProvider.getInstance().create(BGGLAPI.class);
        service.xingzhengshenpiResult(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), status, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<LiuChengShenPiResultBean>() {
                    @Override
                    public void onSuccess(LiuChengShenPiResultBean main) {
                        // The dialog shows the server message for any result code, success or not.
                        ConfirmDialog dialog = new ConfirmDialog(LiuChengShenPiDetailsActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage(main.getMsg());
                        dialog.setOnYesClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Only code "1" finishes; otherwise the dialog closes and the
                                // selections stay, so the user can submit again.
                                if(main.getCode().equals("1")){
                                    finish();
                                }
                            }
                        });
                        dialog.show();
                    }
                });
    }
}
