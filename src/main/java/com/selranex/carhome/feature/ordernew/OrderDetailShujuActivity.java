/*
 * Shows the loan figures of one order on a separate page. launch serializes the whole
 * OrderDetailEntity to JSON with Gson and puts it under the "entity" extra. initViews parses that
 * JSON back, finds the views and calls fillDetails. If parsing throws or yields null, initViews
 * shows a toast and finishes the page instead. initData does nothing, so all work happens in
 * initViews.
 */
package com.selranex.carhome.feature.ordernew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.OrderDetailEntity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.google.gson.Gson;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class OrderDetailShujuActivity extends BaseHttpActivity {

    /**
     * Passing JSON means the entity needs no Parcelable. The receiver must read the same "entity"
     * key and type.
     */
    public static void launch(Activity activity, OrderDetailEntity entity) {
        Intent intent = new Intent(activity, OrderDetailShujuActivity.class);
        intent.putExtra("entity", new Gson().toJson(entity));
        activity.startActivity(intent);
    }


    //标题部分
    public RelativeLayout titleLayout;
    public LinearLayout backButton;
    public TextView titleText;

    //订单部分
    public TextView newCarPriceText;
    public TextView bidPriceText;
    public TextView purchaseTaxText;
    public TextView downPaymentRateText;
    public TextView loanAmountText;
    public TextView monthlyPaymentText;
    public TextView termText;
    public TextView gpsFeeText;
    public TextView fjpText;
    public TextView otherText;

    /**
     * Holds the whole parsed response; fillDetails reads the monthly payment from it rather than
     * from the order bean.
     */
    public OrderDetailEntity entity = null;
    public OrderDetailEntity.EntityBean entityBean;

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Gson throws on malformed JSON, caught here. A missing extra makes fromJson return null,
        // which the check below handles.
        try {
            entity = new Gson().fromJson(getIntent().getStringExtra("entity"), OrderDetailEntity.class);
        } catch (Exception e) {
            ToastUtils.showShort("数据错误!");
            getRxActivity().finish();
            return;
        }
        if (entity == null) {
            ToastUtils.showShort("数据错误!");
            getRxActivity().finish();
            return;
        }

        titleLayout = (RelativeLayout) findViewById(R.id.act_title_view_root2);
        titleLayout.setBackgroundColor(AppUtils2.getColor(R.color.blue_5670ff));

        backButton = (LinearLayout) findViewById(R.id.layout_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRxActivity().finish();
            }
        });
        titleText = (TextView) findViewById(R.id.titleTextView);
        titleText.setText("订单详情");

        StatusBarUtils.setStatusBarColor(getRxActivity(), findViewById(R.id.rootView), AppUtils2.getColor(R.color.blue_5670ff));

        newCarPriceText = (TextView) findViewById(R.id.fragment_order_daikuan_xcj);
        bidPriceText = (TextView) findViewById(R.id.fragment_order_daikuan_tbj);
        purchaseTaxText = (TextView) findViewById(R.id.fragment_order_daikuan_gzs);
        downPaymentRateText = (TextView) findViewById(R.id.fragment_order_daikuan_sfbl);
        loanAmountText = (TextView) findViewById(R.id.fragment_order_daikuan_dke);
        monthlyPaymentText = (TextView) findViewById(R.id.fragment_order_daikuan_yg);
        termText = (TextView) findViewById(R.id.fragment_order_daikuan_qs);
        gpsFeeText = (TextView) findViewById(R.id.fragment_order_daikuan_gps);
        fjpText = (TextView) findViewById(R.id.fragment_order_daikuan_fjp);
        otherText = (TextView) findViewById(R.id.fragment_order_daikuan_other);


        // Passes the order bean inside the response. fillDetails also reads the outer response
        // through this.entity.
        fillDetails(entity.getEntity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail_shuju;
    }


    /**
     * The parameter named entity is the order bean and shadows the field, so this.entity below
     * means the whole response. If otherText has not been found, the method returns before writing
     * anything. Numbers get units appended as text; for example, getShouFuBiLi() of 30 shows
     * "30%".
     */
    private void fillDetails(OrderDetailEntity.EntityBean entity) {
        if (otherText == null) {
            entity = this.entityBean;
            return;
        }

        newCarPriceText.setText(entity.getExa_CarPrice() + "元");
        bidPriceText.setText(entity.getExa_Price() + "元");
        downPaymentRateText.setText(entity.getShouFuBiLi() + "%");


        loanAmountText.setText(entity.getExa_Money() + "元");
        // A missing repayment record shows "0元" rather than an empty field.
        if (this.entity.getHuanKuanJiLu() != null) {
            monthlyPaymentText.setText(this.entity.getHuanKuanJiLu().getYuegongMoney() + "元");
        }else{
            monthlyPaymentText.setText("0元");
        }
        termText.setText(entity.getDaiKuanQiShu() + "期");


        purchaseTaxText.setText(entity.getGouZhiShui() + "元");
        gpsFeeText.setText(entity.getPolicyGPSMoney() + "元");
        // These two rows always show fixed text: "0元" and "无".
        fjpText.setText("0元");
        otherText.setText("无");
    }

}
