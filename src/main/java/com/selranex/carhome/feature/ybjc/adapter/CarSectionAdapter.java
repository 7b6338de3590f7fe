/*
 * Binds a sectioned car-make list: header rows show CarSection.header in tv_name, and content rows
 * show the make name of the wrapped CarName1Item and load its image URL into iv_logo with Glide.
 * The constructor hands its two layout ids and the starting list straight to the section base
 * adapter. convertHead and convert delegate to bindHeader and bindSection.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CarName1Item;
import com.selranex.carhome.data.model.CarSection;

import java.util.List;

public final class CarSectionAdapter extends BaseSectionQuickAdapter<CarSection, BaseViewHolder> {
    public CarSectionAdapter(int i, int i2, List<CarSection> list) {
        super(i, i2, list);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CarSection section) {
        bindHeader(helper, section);
    }

    protected void bindHeader(BaseViewHolder helper, CarSection carSection) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carSection != null ? carSection.header : null));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSection item) {
        bindSection(helper, item);
    }

    protected void bindSection(BaseViewHolder helper, CarSection carSection) {
        // str is reused: it first holds the make name for tv_name, then is overwritten by the
        // image URL, ending null when the section or its data is null.
        String str = null;
        if (helper != null) {
            CarName1Item carName1Item = null;
            if (!(carSection == null || (carName1Item = carSection.getData()) == null)) {
                str = carName1Item.getMakeName();
            }
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) str);
        }
        // The logo view is taken from itemView on each bind; it stays null when the holder or its
        // itemView is null.
        ImageView imageView = null;
        if (helper != null) {
            View view = helper.itemView;
            if (view != null) {
                imageView = (ImageView) view.findViewById(com.selranex.carhome.R.id.iv_logo);
            }
        }
        // Glide is bound to the adapter's mContext, so image loads follow that context's
        // lifecycle.
        RequestManager requestManager = Glide.with(this.mContext);
        if (carSection != null) {
            CarName1Item carName1Item2 = carSection.getData();
            if (carName1Item2 != null) {
                str = carName1Item2.getImgUrl();
            }
        }
        requestManager.load(str).into(imageView);
    }
}
