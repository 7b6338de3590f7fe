/*
 * Drives the lenders' pre-review screens and the new-car dealer screen under Robolectric, against
 * the local test backend. Each list endpoint is answered with a one-row JSON body before its
 * activity is set up, so the tab fragments' first loads get that body. Setup stores Id 7, which
 * the assertions expect back as EmployeeId=7 in request queries and form URLs. tabRow reads a tab
 * fragment's list through Screens, while the create-button tests read the extras of the next
 * started screen instead. The last test hosts one fragment on its own and makes it reload by
 * posting an EventBus event.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.events.UpdateTaiMengContent;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.xdsp.xdspnew.fragments.TaiMengFragment;
import com.selranex.carhome.feature.xdsp.xdspnewnew.sumeng.SumengYuShenActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.ShenQingBiaoZhongGuoGongShangActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.ZongHeYuShenActivity;
import com.selranex.carhome.feature.xdsp.xjcs.ChaCanCheShangActivity;
import com.selranex.carhome.feature.xdsp.xjcs.XinJinCheShangActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The lenders' pre-review screens and the new-car dealers: their 审核中 / 已审核 tabs and create buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PreReviewTabsTest {

    /**
     * URL returned by TestBackend.start(); expected form URLs are prefixed with it, so they match
     * only if the screen builds its URLs from the same backend.
     */
    private String base;

    /**
     * Runs before each test, so Id 7 is stored before any activity is set up; every EmployeeId=7
     * asserted below comes from this value.
     */
    @Before
    public void start() throws Exception {
        base = TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("Id", 7);
    }

    /** Waits until the tab page's list shows one row and gives its texts. */
    private static List<String> tabRow(List<Fragment> pages, int page) throws Exception {
        // The fragment's view may not exist yet when setupActivity returns; without this wait, the
        // findViewById on the next line would fail with a NullPointerException.
        TestBackend.await(() -> pages.get(page).getView() != null);
        RecyclerView list = pages.get(page).getView().findViewById(R.id.rv_sqb_tab_list);
        // Rows appear only after the answer arrives and the list is laid out, so the list is
        // measured again on each poll until showsRows reports one row.
        TestBackend.await(() -> TestBackend.showsRows(Screens.laidOut(list), 1));
        // Walks every visible TextView in the list, so the result mixes the texts of all rows; the
        // callers check membership, not position.
        return Screens.texts(list);
    }

    @Test
    public void aLendersTabsShowItsPendingAndReviewedApplications() throws Exception {
        // Both answers are registered before setupActivity so that the first requests from the two
        // tab fragments already receive them.
        TestBackend.answer("/MTArea/Apply/GetShenHeZhongListJson.json",
                "{\"Code\":1,\"Data\":[{\"CustomerName\":\"张三\",\"CreateDate\":\"2026-12-01\"}]}");
        TestBackend.answer("/MTArea/Apply/GetYiShenHeListJson.json",
                "{\"Code\":1,\"Data\":[{\"CustomerName\":\"李四\",\"Reason\":\"资料不全\"}]}");
        ShenQingBiaoZhongGuoGongShangActivity screen = Robolectric.setupActivity(ShenQingBiaoZhongGuoGongShangActivity.class);

        // Page 0 is the pending tab and page 1 the reviewed tab; only the reviewed row also shows
        // a reason text.
        assertTrue(tabRow(screen.top_fragment_list, 0).contains("张三"));
        assertTrue(tabRow(screen.top_fragment_list, 1).containsAll(Arrays.asList("李四", "资料不全")));
        // The logged query must carry the Id stored in start() as EmployeeId, followed by a QuDao
        // parameter with an empty value.
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&QuDao="));
    }

    @Test
    public void theLendersCreateButtonsOpenTheirApplicationForms() {
        // No answers are registered here: the test checks only the URL each create button passes
        // on.
        Activity gongShang = Robolectric.setupActivity(ShenQingBiaoZhongGuoGongShangActivity.class);
        gongShang.findViewById(R.id.bt_gongshang_create).performClick();
        // This screen passes its form URL under the key "URL", while the dealer screen below uses
        // "url".
        assertEquals(base + "/MTArea/Apply/GongHangApplyForm?EmployeeId=7", Screens.nextScreen(gongShang).getStringExtra("URL"));

        Activity zongHe = Robolectric.setupActivity(ZongHeYuShenActivity.class);
        zongHe.findViewById(R.id.bt_zonghe_create).performClick();
        // Unlike the first form URL, this one and the next carry ApplyId=-1 after EmployeeId.
        assertEquals(base + "/MTArea/Apply/OtherApplyForm?EmployeeId=7&ApplyId=-1", Screens.nextScreen(zongHe).getStringExtra("URL"));

        Activity suMeng = Robolectric.setupActivity(SumengYuShenActivity.class);
        // This screen's create button uses the same id, bt_zonghe_create, as the previous
        // screen's.
        suMeng.findViewById(R.id.bt_zonghe_create).performClick();
        assertEquals(base + "/MTArea/Apply/SuMengApplyForm?EmployeeId=7&ApplyId=-1", Screens.nextScreen(suMeng).getStringExtra("URL"));
    }

    @Test
    public void theDealersTabsShowTheDealersAndCreatingOpensTheDealerFormAtTheFix() throws Exception {
        TestBackend.answer("/MTArea/CarDealer/GetShenHeZhongListJson.json", "{\"Code\":1,\"Data\":[{\"ID\":3,\"SP_Name\":\"东城车行\"}]}");
        TestBackend.answer("/MTArea/CarDealer/GetYiShenHeListJson.json",
                "{\"Code\":1,\"Data\":[{\"ID\":4,\"SP_Name\":\"西城车行\",\"ReturnReason\":\"照片不清\"}]}");
        XinJinCheShangActivity screen = Robolectric.setupActivity(XinJinCheShangActivity.class);
        assertTrue(tabRow(screen.fragmentList, 0).contains("东城车行"));
        assertTrue(tabRow(screen.fragmentList, 1).containsAll(Arrays.asList("西城车行", "照片不清")));

        // The location is built by hand with provider "gps" and handed straight to the activity's
        // listener method, so no location service is involved.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.5);
        fix.setLatitude(39.5);
        // Must come before the click: the expected URL takes ZuoBiao from this location as
        // longitude,latitude, so it reads "116.5,39.5".
        screen.onLocationChanged(fix);
        screen.findViewById(R.id.bt_xinjincheshang_create).performClick();
        Intent form = Screens.nextScreen(screen);
        assertEquals(ChaCanCheShangActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(base + "/MTArea/CarDealer/CarDealerForm?id=-1&EmployeeId=7&ZuoBiao=116.5,39.5", form.getStringExtra("url"));
    }

    @Test
    public void theTaiMengTabListsAgainOnceTheAccountIsBound() throws Exception {
        // Data is itself a string that holds an escaped JSON array, so the body nests escaped
        // quotes two levels deep.
        TestBackend.answer("/MTArea/Apply/GetTaiMengSQBDTJData.json",
                "{\"Code\":1,\"Data\":\"[{\\\"name\\\":\\\"赵六\\\",\\\"applyNum\\\":\\\"TM000\\\"}]\"}");
        // commitNow attaches the fragment synchronously, so its view creation has begun before
        // tabRow starts waiting.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Wrapped in a list only so that tabRow can be reused.
        List<Fragment> pages = Arrays.asList(new TaiMengFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages.get(0)).commitNow();
        assertTrue(tabRow(pages, 0).contains("赵六"));

        // The answer for the same path is replaced before the event is posted, so only a reload
        // can show the second row.
        TestBackend.answer("/MTArea/Apply/GetTaiMengSQBDTJData.json",
                "{\"Code\":1,\"Data\":\"[{\\\"name\\\":\\\"王五\\\",\\\"applyNum\\\":\\\"TM001\\\"}]\"}");
        // The test passes only if the fragment reacts to this event by requesting its list again.
        EventBus.getDefault().post(new UpdateTaiMengContent("1"));
        RecyclerView list = pages.get(0).getView().findViewById(R.id.rv_sqb_tab_list);
        // Polls the freshly laid-out texts until both the new name and the new apply number
        // appear; the row count is not checked here.
        TestBackend.await(() -> Screens.texts(Screens.laidOut(list)).containsAll(Arrays.asList("王五", "TM001")));
    }
}
