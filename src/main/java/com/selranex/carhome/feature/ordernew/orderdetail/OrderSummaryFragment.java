package com.selranex.carhome.feature.ordernew.orderdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.OrderDetailEntity;

/**
 * One order's lines, written from the latest detail answer; an answer that comes before the view
 * exists is kept and written when it does.
 */
public class OrderSummaryFragment extends Fragment {

    protected OrderDetailEntity entity;
    protected TextView linesText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_detail_lines, container, false);
        linesText = view.findViewById(R.id.fragment_order_detail_lines);
        show();
        return view;
    }

    public void setData(OrderDetailEntity entity) {
        this.entity = entity;
        show();
    }

    protected void show() {
        if (linesText != null && entity != null && entity.getEntity() != null) {
            linesText.setText(entity.getEntity().getExa_Name() + "\n" + entity.getEntity().getProductName()
                    + "\n" + entity.getEntity().getStateStr());
        }
    }
}
