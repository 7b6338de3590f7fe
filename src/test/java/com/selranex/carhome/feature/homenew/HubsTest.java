package com.selranex.carhome.feature.homenew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    @Test
    public void theFinanceProductListOpensTheChosenProductsPage() throws Exception {
        String base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/Audit/getUrl.json", "{\"bdilist\":[{\"TubiaoUrl\":\"/i/1.png\",\"Name\":\"车抵贷\",\"BDUrl\":\"/bd/1\"},"
                + "{\"TubiaoUrl\":\"/i/2.png\",\"Name\":\"信用贷\",\"BDUrl\":\"/bd/2\"}]}");
        JinrongChanpinListActivity products = Robolectric.setupActivity(JinrongChanpinListActivity.class);
        RecyclerView list = products.findViewById(R.id.xdsp_chanpin_rcv);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        assertTrue(TestBackend.requests().get(0).contains("/getUrl\t-\tEmployeeId=7"));
        assertEquals("信用贷", TestScreens.text(list.getChildAt(1), R.id.bt_select));

        list.getChildAt(1).findViewById(R.id.bt_select).performClick();
        Intent page = TestScreens.nextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "/bd/2", page.getStringExtra("URL"));
        assertEquals("信用贷", page.getStringExtra("title"));
    }
}
