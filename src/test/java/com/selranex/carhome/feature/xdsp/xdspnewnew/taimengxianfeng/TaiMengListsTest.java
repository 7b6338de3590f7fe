/*
 * Tests the TaiMeng list screens against paged replies and checks the web-form URLs their row
 * actions start. Each list test answers the first page with rows and opens the screen. Once the
 * first request is logged, the same path is switched to an empty page so load-more stops, and the
 * test polls until the rows show. Row clicks go through inRow, which lays the list out by hand,
 * and formUrl, which requires the next Intent to target ShenPiXiangXiNewCropActivity. page,
 * laterPagesEmpty and next are package-level statics that TaiMengHubTest reuses.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.dialog.SqbDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The TaiMeng application lists: each shows the page the back-end answers, and row actions open the web form.
 */
@RunWith(RobolectricTestRunner.class)
public class TaiMengListsTest {

    /**
     * Base address returned by TestBackend.start(); the expected URLs start with it.
     */
    private String base;

    @Before
    public void start() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        // The stored name becomes the EmployeeName parameter of the completion form.
        SPUtils.getInstance().put("Name", "王五");
    }

    /** A list answer: Data holds the rows as JSON text. */
    static String page(String rows) {
        // Data is a string holding the JSON array, not a nested array; page("[]") gives
        // {"Code":1,"Msg":"","Data":"[]"}.
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", 1);
        answer.addProperty("Msg", "");
        answer.addProperty("Data", rows);
        return answer.toString();
    }

    /**
     * The stand-in answers every page alike: once the first page is asked for (and before the screen gets it), later pages
     * are made empty, so that the list's load-more ends.
     */
    static void laterPagesEmpty(String path) throws Exception {
        // The whole request log is searched as text every 20 ms with no time limit, so the test
        // blocks until a request for the path is logged.
        while (!TestBackend.requests().toString().contains(path)) {
            Thread.sleep(20);
        }
        // The answer is registered under path plus .json, the same keying every answer in these
        // tests uses.
        TestBackend.answer(path + ".json", page("[]"));
    }

    /** The next screen started, passing over the system's permission requests. */
    static Intent next(Activity screen) {
        Intent intent;
        do {
            // Intents are skipped only when they carry the permission-request action, so other
            // implicit ones, such as the share chooser, are returned.
            intent = shadowOf(screen).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Runs the activity through setup() with no Intent extras and returns it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Lays the list out 1080 wide and up to 20000 tall. It returns the first row itself for id 0,
     * or a view inside that row otherwise; every call here works on the first row only.
     */
    private static View inRow(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return id == 0 ? list.getChildAt(0) : list.getChildAt(0).findViewById(id);
    }

    private static String formUrl(Activity screen) {
        Intent next = next(screen);
        // Row actions must open ShenPiXiangXiNewCropActivity, which receives the address under key
        // url.
        assertEquals(ShenPiXiangXiNewCropActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    @Test
    public void theListsShowTheRowsOfTheirPage() throws Exception {
        String row = "[{\"applyName\":\"张三\",\"name\":\"张三\"}]";
        // Each entry pairs a list screen with its endpoint name and RecyclerView id; the same
        // single row is served to all four.
        Object[][] lists = {
                {TaiMengBeiTuiHuiActivity.class, "TaiMengTuiHui", R.id.rv_taimengshenqingbiao_tuihui},
                {TaiMengDaiTiJiaoActivity.class, "TaiMengDaiTiJiao", R.id.rv_taimengshengqingbiao_daitijiao},
                {TaiMengShenHeActivity.class, "TaiMengShenHeZhong", R.id.rv_taimengshengqingbiao_shenhe},
                {TaiMengYanZhenShenPiActivity.class, "GetTaiMengSQBSHZData", R.id.recyclerview_sqb_taimeng_xiangxi}};
        for (Object[] list : lists) {
            TestBackend.answer("/MTArea/Apply/" + list[1] + ".json", page(row));
            // The cast from Object is unchecked, so the warning is silenced for this one
            // declaration.
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<? extends Activity>) list[0]);
            RecyclerView rows = screen.findViewById((Integer) list[2]);
            // Must come after open, since it waits for the first request, and before the wait on
            // rows, so load-more finds an empty page.
            laterPagesEmpty("/MTArea/Apply/" + list[1]);
            TestBackend.await(() -> TestBackend.showsRows(rows, 1));
        }
        // One of the four screens asks for page 1 with an empty keyword and State=4.
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&page=1&KeyWord=&State=4"));
    }

    @Test
    public void aRejectedApplicationIsPassedOnToTheOtherForm() throws Exception {
        TestBackend.answer("/MTArea/Apply/TaiMengJuJue.json", page("[{\"userName\":\"李四\"}]"));
        TaiMengBeiJuJueActivity screen = open(TaiMengBeiJuJueActivity.class);
        laterPagesEmpty("/MTArea/Apply/TaiMengJuJue");
        TestBackend.await(() -> TestBackend.showsRows(screen.recyclerView, 1));

        // The zhuandan view of a rejected row opens the other-lender form for a new application
        // (ApplyId -1), with the row's userName as CName.
        inRow(screen.recyclerView, R.id.textView_taimeng_jujue_sqb_item_zhuandan).performClick();
        assertEquals(base + "/MTArea/Apply/OtherApplyForm?ApplyId=-1&EmployeeId=7&CName=李四", formUrl(screen));
    }

    @Test
    public void anAdmittedApplicationIsFiledAndAMismatchReopensItsForm() throws Exception {
        TestBackend.answer("/MTArea/Apply/TaiMengZhunRu.json",
                page("[{\"vehicleType\":\"新车\",\"applyName\":\"张三\",\"applyNumber\":\"A1\"}]"));
        TaiMengZhunRuActivity admitted = open(TaiMengZhunRuActivity.class);
        laterPagesEmpty("/MTArea/Apply/TaiMengZhunRu");
        TestBackend.await(() -> TestBackend.showsRows(admitted.recyclerView, 1));
        inRow(admitted.recyclerView, R.id.textview_taimeng_zhunru_baodan).performClick();
        // The row's vehicleType, applyName and applyNumber are compared unencoded, in that order,
        // after Id=-1.
        assertEquals(base + "/MTArea/Audit/AddExamine?EmployeeId=7&Id=-1&vehicleType=新车&applyName=张三&applyNumber=A1",
                formUrl(admitted));

        TestBackend.answer("/MTArea/Apply/TaiMengSiYaoSuBuYiZhi.json", page("[{\"uniqueMark\":\"M9\"}]"));
        TaiMengSiYaoSuBuYiZhiActivity mismatch = open(TaiMengSiYaoSuBuYiZhiActivity.class);
        laterPagesEmpty("/MTArea/Apply/TaiMengSiYaoSuBuYiZhi");
        TestBackend.await(() -> TestBackend.showsRows(mismatch.recyclerView, 1));
        // Clicking the whole row (id 0) opens the form keyed by the row's uniqueMark.
        inRow(mismatch.recyclerView, 0).performClick();
        assertEquals(base + "/MTArea/Apply/TaiMengApplyFrom?EmployeeId=7&keyValue=M9", formUrl(mismatch));
    }

    @Test
    public void theCompletionFormCarriesTheLastLocationFix() throws Exception {
        // The hub needs a reply to its binding lookup; Code 0 is enough here, as it only has to
        // take the location.
        TestBackend.answer("/MTArea/Apply/GetBangDingTaiMeng.json", "{\"Code\":0}");
        AMapLocation fix = new AMapLocation("gps");
        fix.setAddress("河南省郑州市金水区花园路1号");
        fix.setProvince("河南省");
        fix.setCity("郑州市");
        fix.setDistrict("金水区");
        // The location is given to the hub before the completion list is opened, whose form then
        // carries this province, city and district.
        open(ShenQingBiaoXianFengActivity.class).handleLocation(fix);

        TestBackend.answer("/MTArea/Apply/GetTaiMengSQBYWCData.json",
                page("[{\"applyNum\":\"N1\",\"uniqueMark\":\"U1\",\"name\":\"赵六\"}]"));
        TaiMengYanZhengWanChengActivity screen = open(TaiMengYanZhengWanChengActivity.class);
        laterPagesEmpty("/MTArea/Apply/GetTaiMengSQBYWCData");
        TestBackend.await(() -> TestBackend.showsRows(screen.recyclerView, 1));
        inRow(screen.recyclerView, R.id.textView_other_sqb_item_CaoZuo).performClick();
        // The address text of the location is not part of the URL, which takes applyNum and
        // uniqueMark from the row and the name stored in setUp.
        assertEquals(base + "/MTArea/Apply/TaiMengWanShanForm?EmployeeId=7&ApplyNum=N1&province=河南省"
                + "&city=郑州市&district=金水区&UniqueMark=U1&EmployeeName=王五", formUrl(screen));

        // The same first row also has the zhuandan action, whose URL uses the row's name.
        inRow(screen.recyclerView, R.id.textView_other_sqb_item_zhuandan).performClick();
        assertEquals(base + "/MTArea/Apply/OtherApplyForm?ApplyId=-1&EmployeeId=7&CName=赵六", formUrl(screen));
    }

    @Test
    public void theAuthorisationSmsIsSentAfterConfirming() throws Exception {
        TestBackend.answer("/MTArea/Apply/GetTaiMengDKHTJData.json", page("[{\"uniqueMark\":\"M1\",\"name\":\"张三\"}]"));
        TestBackend.answer("/MTArea/Apply/SendDuanXin.json", "{\"Code\":1,\"Msg\":\"短信已发送\"}");
        TaiMengDaiKeHuShouQuanActivity screen = open(TaiMengDaiKeHuShouQuanActivity.class);
        laterPagesEmpty("/MTArea/Apply/GetTaiMengDKHTJData");
        RecyclerView rows = screen.findViewById(R.id.recyclerview_sqb_taimeng_xiangxi);
        TestBackend.await(() -> TestBackend.showsRows(rows, 1));
        inRow(rows, 0).performClick();
        assertEquals(base + "/MTArea/Apply/TaiMengApplyFrom?EmployeeId=7&keyValue=M1", formUrl(screen));

        // A click on the row opens the form, while the CaoZuo view asks for confirmation in an
        // SqbDialog before anything is sent.
        inRow(rows, R.id.textView_taimeng_sqb_dakehutijiao_item_CaoZuo).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof SqbDialog && confirm.isShowing());
        confirm.findViewById(R.id.bt_yes).performClick();
        // The SMS reply's Msg appears as a toast, which marks the send as done.
        TestBackend.await(() -> "短信已发送".equals(TestToasts.latest()));
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&UniqueMark=M1"));
    }

    @Test
    public void aRefusedPageShowsTheBackEndsMessageAndNoRows() throws Exception {
        // With Code 0 the page's Msg is shown as a toast and no rows are added; no later page is
        // requested, so laterPagesEmpty is not used.
        TestBackend.answer("/MTArea/Apply/TaiMengJuJue.json", "{\"Code\":0,\"Msg\":\"账号未绑定\"}");
        TaiMengBeiJuJueActivity screen = open(TaiMengBeiJuJueActivity.class);
        TestBackend.await(() -> "账号未绑定".equals(TestToasts.latest()));
        assertEquals(0, screen.adapter.getData().size());
    }
}
