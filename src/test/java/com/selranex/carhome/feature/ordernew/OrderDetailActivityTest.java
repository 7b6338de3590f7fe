package com.selranex.carhome.feature.ordernew;

import android.content.Intent;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.im.ImLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private static final String DETAIL = "/MTArea/Order/getOrderDetail.json";

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    private OrderDetailActivity open() {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("ID", "88")).setup().get();
    }

    @Test
    public void theOrderHeaderShowsAndTheChatOpensWithItsCreator() throws Exception {
        TestBackend.answer(DETAIL, "{\"Entity\":{\"ID\":88,\"ExCode\":\"SN-88\",\"Exa_Name\":\"王五\",\"Exa_Money\":100000,"
                + "\"DaiKuanQiShu\":\"36\",\"Exa_CreateUserId\":\"9\"},\"JinDuList\":[]}");
        OrderDetailActivity detail = open();
        TestBackend.await(() -> TestScreens.text(detail, R.id.act_order_detail_name2).equals("王五"));
        assertEquals("SN-88", TestScreens.text(detail, R.id.act_order_detail_head_sn));
        assertEquals("36期", TestScreens.text(detail, R.id.act_order_detail_head_daikuanqishu));
        assertTrue(TestBackend.requests().get(0).contains("/getOrderDetail\t-\tID=88"));

        detail.findViewById(R.id.act_order_detail_btn_yxm).performClick();
        Intent chat = TestScreens.nextStartedActivity();
        assertEquals(ImLoadActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("toEmpId"));
    }

    @Test
    public void afterARefreshWithoutTheOrderChatAndPayTellTheDataIsWrong() throws Exception {
        TestBackend.answer(DETAIL, "{\"Entity\":{\"ID\":88,\"Exa_Name\":\"王五\",\"Exa_CreateUserId\":\"9\"},\"JinDuList\":[]}");
        OrderDetailActivity detail = open();
        TestBackend.await(() -> TestScreens.text(detail, R.id.act_order_detail_name2).equals("王五"));
        TestBackend.answer(DETAIL, "{\"JinDuList\":[]}");
        detail.onRefresh();
        TestBackend.await(() -> detail.latestEntity.getEntity() == null);

        detail.findViewById(R.id.act_order_detail_btn_yxm).performClick();
        assertEquals("数据错误!", TestToasts.latest());
        detail.findViewById(R.id.act_order_detail_btn_ddzf).performClick();
        assertEquals("数据错误!", TestToasts.latest());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void anAnswerWithoutTheOrderLeavesTheHeaderEmpty() throws Exception {
        TestBackend.answer(DETAIL, "{\"JinDuList\":[]}");
        OrderDetailActivity detail = open();
        TestBackend.await(() -> detail.latestEntity != null);
        assertEquals("", TestScreens.text(detail, R.id.act_order_detail_name2));
        assertFalse(detail.isFinishing());
    }
}
