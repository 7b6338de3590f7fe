/*
 * Tests for the material-management screen. The screen loads the employee's warehouse list. With
 * one warehouse it chooses that one directly; with several it shows a picker dialog. It then asks
 * the permission endpoint about the chosen warehouse and fills a grid of operations plus counters.
 * The chosen id is kept in the static WuliaoGuanliActivity.warehouseId, which is shared by every
 * test in the process, so setup resets it. Grid entries start native screens and counters open a
 * web page built from the same query.
 */
package com.selranex.carhome.feature.minenew.wuliaoguanli;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.oa.wlgl.RuKuGuanLiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WuliaoGuanliActivityTest {

    /**
     * Permission answer served for every test. The screen builds seven grid entries and the "2"
     * counter from it, as the first test checks.
     */
    private static final String ALLOWED = "{\"code\":\"1\",\"general\":\"1\",\"workflow\":1,\"special\":\"1\",\"replaceUser\":\"0\","
            + "\"use_quantity\":4,\"mywh\":\"一号仓,10,2,3,1\"}";

    private String base;

    @Before
    public void signIn() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("username", "13800000000");
        // warehouseId is static and survives between tests. Resetting it keeps one test's choice
        // from shaping the next.
        WuliaoGuanliActivity.warehouseId = "-1";
        TestBackend.answer("/MTArea/Stock/canCaoZUO.json", ALLOWED);
    }

    /**
     * Robolectric does not lay out views on its own. Without measure and layout the RecyclerView
     * has no child views to click.
     */
    private static RecyclerView grid(WuliaoGuanliActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.item_wuliao_guanli_p);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /**
     * Request lines are tab-separated, and the fourth field holds the parameters. After the wait a
     * matching line exists, so null is returned only if await gives up without throwing.
     */
    private static String request(String path) throws Exception {
        TestBackend.await(() -> TestBackend.requests().toString().contains(path));
        for (String line : TestBackend.requests()) {
            if (line.contains(path)) {
                return line.split("\t")[3];
            }
        }
        return null;
    }

    @Test
    public void theOnlyWarehouseIsChosenAndItsEntriesOpenTheScreens() throws Exception {
        TestBackend.answer("/MTArea/Stock/cangkuList.json", "{\"data\":[{\"id\":3,\"name\":\"一号仓\"}]}");
        // A single warehouse is taken without a dialog. This is why whId=3 appears in the
        // permission request and warehouseId becomes "3".
        WuliaoGuanliActivity activity = Robolectric.buildActivity(WuliaoGuanliActivity.class).setup().get();
        assertEquals("empId=7", request("/MTArea/Stock/cangkuList"));
        assertEquals("empId=7&phone=13800000000&whId=3", request("/MTArea/Stock/canCaoZUO"));
        TestBackend.await(() -> activity.operationAdapter.getData().size() == 7);
        assertEquals("3", WuliaoGuanliActivity.warehouseId);
        assertEquals("2", ((TextView) activity.findViewById(R.id.layout_wuliao_guanli_dairuku)).getText().toString());

        grid(activity).getChildAt(0).performClick();
        assertEquals(RuKuGuanLiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.layout_wuliao_guanli_dairuku_p).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page URL is the backend base plus the permission query, with a_key=1 appended.
        assertEquals(base + "/Stock/StockIndex?empId=7&phone=13800000000&whId=3&a_key=1", page.getStringExtra("URL"));
    }

    @Test
    public void oneOfSeveralWarehousesIsPicked() throws Exception {
        TestBackend.answer("/MTArea/Stock/cangkuList.json", "{\"data\":[{\"id\":3,\"name\":\"一号仓\"},{\"id\":4,\"name\":\"二号仓\"}]}");
        Robolectric.buildActivity(WuliaoGuanliActivity.class).setup();
        // Two warehouses lead to a picker dialog. Clicking its second row sends whId=4.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        assertEquals("empId=7&phone=13800000000&whId=4", request("/MTArea/Stock/canCaoZUO"));
    }
}
