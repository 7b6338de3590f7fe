/*
 * Full-screen hint page shown before adding a dealer. Tapping the background panel simply closes
 * it. Tapping the confirm text opens CarDealerAddNewActivity and then finishes this page, so the
 * hint is no longer on the back stack when the user leaves the add form. Nothing is loaded beyond
 * the hint image.
 */
package com.selranex.carhome.feature.csgl.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.bumptech.glide.Glide;
import com.daltevex.tcraftlib.base.BaseActivity;
import com.selranex.carhome.utils.AppUtils2;

/**
 * 提示对话框
 */

public class CheshangGuanliHintDialogActivity extends BaseActivity {

    public LinearLayout panelLayout;
    public ImageView hintImage;
    public TextView confirmButton;

    @Override
    public int getLayoutId() {
        return R.layout.layout_csgl_hint_dialog;
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initViews() {
        panelLayout = findViewById(R.id.layout_csgl_hint_dialog_p);
        hintImage = findViewById(R.id.layout_csgl_hint_dialog_img);
        confirmButton = findViewById(R.id.layout_csgl_hint_dialog_btn);

        // 动态加载提示图片
        Glide.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_csgl_hint_dialog)).into(hintImage);

        // 点击空白处
        panelLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // 销毁
                getRxActivity().finish();
            }
        });

        // 点击去添加
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // Finishing after the start call removes this page from the back stack.
            public void onClick(View v) {

                // 跳转到添加摆访终端页面
                AppUtils2.startActivity(getRxActivity(), CarDealerAddNewActivity.class);

                // 销毁
                getRxActivity().finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }
}
