package com.selranex.carhome.feature.ybjc.adapter;

import android.view.View;
import android.widget.ImageView;

import com.a.a.i_2;
import com.a.a.l;
import com.b.a.a.a.b.a_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.CarName1Item;
import com.selranex.carhome.data.model.CarSection;

import java.util.List;

/**
 * Sectioned list where header rows show CarSection.header and item rows show the make name and
 * logo from CarSection data.
 */
public final class CarSectionAdapter extends b_2 {
    public CarSectionAdapter(int i, int i2, List list) {
        super(i, i2, list);
    }

    @Override
    public void a(c_2 helper, a_2 section) {
        bindHeader(helper, (CarSection) section);
    }

    protected void bindHeader(c_2 helper, CarSection carSection) {
        if (helper != null) {
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carSection != null ? carSection.header : null));
        }
    }

    @Override
    public void a(c_2 helper, Object item) {
        bindSection(helper, (CarSection) item);
    }

    protected void bindSection(c_2 helper, CarSection carSection) {
        String str = null;
        if (helper != null) {
            CarName1Item carName1Item = null;
            if (!(carSection == null || (carName1Item = carSection.getData()) == null)) {
                str = carName1Item.getMakeName();
            }
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) str);
        }
        ImageView imageView = null;
        if (helper != null) {
            View view = helper.a;
            if (view != null) {
                imageView = (ImageView) view.findViewById(com.selranex.carhome.R.id.iv_logo);
            }
        }
        l requestManager = i_2.b(this.b_5);
        // str is reassigned here, so it ends as the image url whenever data exists and null
        // otherwise.
        if (carSection != null) {
            CarName1Item carName1Item2 = carSection.getData();
            if (carName1Item2 != null) {
                str = carName1Item2.getImgUrl();
            }
        }
        requestManager.a(str).a(imageView);
    }
}
