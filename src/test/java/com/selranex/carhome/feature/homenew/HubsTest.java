/*
 * Robolectric tests of three hub screens that route taps to other activities. The finance product
 * list builds its rows from the getUrl reply and opens each product's page in a web view. The
 * business hub maps fixed entries to screens and builds the calculator URL from the stored area.
 * The entry hub checks account binding with the backend before it opens the assessments.
 */
package com.selranex.carhome.feature.homenew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.bggl.ContractManagementActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.ShenQingBiaoListActivity;
import com.selranex.carhome.feature.xdsp.xjcs.XinJinCheShangActivity;
import com.selranex.carhome.feature.zxp.AssessListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    @Test
    public void theFinanceProductListOpensTheChosenProductsPage() throws Exception {
        String base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        // Two products with relative page URLs, which the screen joins onto the backend base.
        TestBackend.answer("/MTArea/Audit/getUrl.json", "{\"bdilist\":[{\"TubiaoUrl\":\"/i/1.png\",\"Name\":\"车抵贷\",\"BDUrl\":\"/bd/1\"},"
                + "{\"TubiaoUrl\":\"/i/2.png\",\"Name\":\"信用贷\",\"BDUrl\":\"/bd/2\"}]}");
        JinrongChanpinListActivity products = Robolectric.setupActivity(JinrongChanpinListActivity.class);
        RecyclerView list = products.findViewById(R.id.xdsp_chanpin_rcv);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        assertTrue(TestBackend.requests().get(0).contains("/getUrl\t-\tEmployeeId=7"));
        assertEquals("信用贷", TestScreens.text(list.getChildAt(1), R.id.bt_select));

        // The second row's button opens the web view with base + "/bd/2" and the product name as
        // its title.
        list.getChildAt(1).findViewById(R.id.bt_select).performClick();
        Intent page = TestScreens.nextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "/bd/2", page.getStringExtra("URL"));
        assertEquals("信用贷", page.getStringExtra("title"));
    }

    @Test
    public void theBusinessHubOpensEachScreenAndTheCalculatorForTheUsersArea() throws Exception {
        String base = TestBackend.start();
        SPUtils.getInstance().put("User_Area", "east");
        YewuBanliActivity hub = Robolectric.setupActivity(YewuBanliActivity.class);
        // Entries and expected screens are paired by index. Each click is checked against the next
        // started activity in order.
        int[] entries = {R.id.layout_yewubanli_1_p, R.id.layout_yewubanli_2_p, R.id.layout_yewubanli_3_p, R.id.layout_yewubanli_4_p};
        Class<?>[] screens = {XinJinCheShangActivity.class, ShenQingBiaoListActivity.class, JinrongChanpinListActivity.class,
                ContractManagementActivity.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // The calculator URL is base + "/Home/Calculater?Area=" followed by the stored User_Area,
        // here "east".
        hub.findViewById(R.id.layout_yewubanli_chedaishisuan).performClick();
        assertEquals(base + "/Home/Calculater?Area=east", shadowOf(hub).getNextStartedActivity().getStringExtra("URL"));
        // The GPS entry starts nothing and only shows the "敬请期待" toast.
        hub.findViewById(R.id.layout_yewubanli_gps).performClick();
        assertEquals("敬请期待", TestToasts.latest());
    }

    @Test
    public void theEntryHubOpensTheAssessmentsOnlyForABoundAccount() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("Id", 7);
        LuruMainActivity hub = Robolectric.setupActivity(LuruMainActivity.class);
        hub.findViewById(R.id.layout_luru_main_bd).performClick();
        assertEquals(JinrongChanpinListActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.layout_luru_main_ys).performClick();
        assertEquals(ShenQingBiaoListActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // Code 0 means the account is not bound. The test waits for the refusal toast and for the
        // requesting flag to clear before trying again.
        TestBackend.answer("/MTArea/ZhiXingPing/IsAccountBounded.json", "{\"Code\":0}");
        OfficeTests.pickFirst(R.id.layout_luru_main_pg, hub);
        TestBackend.await(() -> "您未绑定至信平账号，无法进入!".equals(TestToasts.latest()) && !hub.requesting);
        // Code 1 lets the same entry open the assessment list.
        TestBackend.answer("/MTArea/ZhiXingPing/IsAccountBounded.json", "{\"Code\":1}");
        OfficeTests.pickFirst(R.id.layout_luru_main_pg, hub);
        Intent list = TestScreens.nextStartedActivity();
        assertEquals(AssessListActivity.class.getName(), list.getComponent().getClassName());
        // Index 1 is the second binding check, which carries EmployeeId 7 and Status 1.
        assertTrue(TestBackend.requests().get(1).contains("/IsAccountBounded\t-\tEmployeeId=7&Status=1"));
    }
}
