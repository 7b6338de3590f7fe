package com.selranex.carhome.feature.xdsp.baoxianbanlinew.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.model.BaoXianQueRenXiangXiTwoInfo;

import java.util.List;

/**
 * One photo to take: its name and, once uploaded, the photo; tv_sample opens the sample picture.
 */
public class PictureAdapter extends BaseQuickAdapter<BaoXianQueRenXiangXiTwoInfo.YcImgBean, BaseViewHolder> {

    public PictureAdapter(int layoutResId, List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoXianQueRenXiangXiTwoInfo.YcImgBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_sample);
        ImageView image = helper.getView(R.id.iv_image);
        if (TextUtils.isEmpty(item.getImgUrl())) {
            image.setImageResource(R.mipmap.ic_camera);
        } else {
            Glide.with(image.getContext()).load(ApiConfig.getBaseUrl() + item.getImgUrl()).into(image);
        }
    }
}
