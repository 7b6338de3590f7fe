package com.selranex.carhome.feature.ordernew;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.data.modelz.OrderDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailShujuActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDataPageShowsTheOrdersLoanFigures() throws Exception {
        OrderDetailEntity entity = new Gson().fromJson("{\"Entity\":{\"Exa_CarPrice\":150000,\"Exa_Price\":140000,\"Exa_Money\":100000,"
                + "\"DaiKuanQiShu\":\"36\",\"GouZhiShui\":9000},\"HuanKuanJiLu\":{\"yuegongMoney\":\"3100\"},\"JinDuList\":[{\"Id\":1}]}",
                OrderDetailEntity.class);
        // The loaded order, with its nested records, can be handed on as a Serializable.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(entity);
        Activity host = Robolectric.setupActivity(Activity.class);
        OrderDetailShujuActivity.launch(host, entity);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OrderDetailShujuActivity.class, intent).setup().get();

        assertEquals("150000元", text(page, R.id.fragment_order_daikuan_xcj));
        assertEquals("140000元", text(page, R.id.fragment_order_daikuan_tbj));
        assertEquals("100000元", text(page, R.id.fragment_order_daikuan_dke));
        assertEquals("3100元", text(page, R.id.fragment_order_daikuan_yg));
        assertEquals("36期", text(page, R.id.fragment_order_daikuan_qs));
        assertEquals("9000元", text(page, R.id.fragment_order_daikuan_gzs));
    }

    @Test
    public void aPageWithoutAnOrderCloses() {
        Activity page = Robolectric.setupActivity(OrderDetailShujuActivity.class);
        assertTrue(page.isFinishing());
        assertEquals("数据错误!", TestToasts.latest());
    }
}
