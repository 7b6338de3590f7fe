/*
 * Exercises the first page of a new evaluation. setUp builds the activity with pglx 1 and cllx 1
 * and waits until the photo template fills the RecyclerView. The first test walks the full path:
 * licence photo recognised and confirmed, second photo uploaded, dealer chosen, mileage and price
 * typed. It checks that each step is written into the greenDAO draft, then submits and checks the
 * sent bill, the finish with RESULT_OK and the deleted draft. The second test covers the rules
 * link, the 20000 price floor and the missing-photo refusal, none of which sends a request.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.app.MyApp;
import com.selranex.carhome.data.model.XszDetailInfo;
import com.selranex.carhome.entity.ZxpSaveInfo;
import com.selranex.carhome.feature.zxp.LicenseInfoConfirmActivity;
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity;
import com.selranex.carhome.greendao.ZxpSaveInfoDao;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAssessNewFirstTestActivityTest {

    /** A template of the licence (group 1) and the left front 45° photo (group 3), both required. */
    static final String TEMPLATE = "{\"Code\":1,\"Data\":\"[{\\\"photoGroupID\\\":1,\\\"photoGroupName\\\":\\\"证件\\\",\\\"photoID\\\":101,"
            + "\\\"photoName\\\":\\\"行驶证\\\",\\\"isNotNull\\\":1},{\\\"photoGroupID\\\":3,\\\"photoGroupName\\\":\\\"外观\\\",\\\"photoID\\\":301,"
            + "\\\"photoName\\\":\\\"左前45度\\\",\\\"isNotNull\\\":1}]\"}";

    private CreateAssessNewFirstTestActivity activity;
    private RecyclerView rv;
    /**
     * Address returned by TestBackend.start(). It is joined with paths to build the expected
     * absolute image URLs and the rules URL.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        base = TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestBackend.answer("/MTArea/ZhiXingPing/getPhotographModel.json", TEMPLATE);
        TestBackend.answer("/MTArea/ZhiXingPing/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/ZhiXingPingImg/p.jpg\"}");
        TestBackend.answer("/MTArea/ZhiXingPing/SaveBill.json", "{\"Code\":1,\"Msg\":\"提交成功\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAssessNewFirstTestActivity.class)
                .putExtra("pglx", 1).putExtra("cllx", 1);
        activity = Robolectric.buildActivity(CreateAssessNewFirstTestActivity.class, intent).setup().get();
        rv = activity.findViewById(R.id.rv);
        // The two-photo template is expected to give five adapter rows. Changing TEMPLATE means
        // changing this count and the positions passed to pickPhoto.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 5);
    }

    /** Taps a photo slot, chooses 本地选取 and returns the picture as the picker would. */
    private void pickPhoto(int position) throws Exception {
        // Robolectric does not lay out on its own, so the list is measured and laid out by hand
        // before findViewHolderForAdapterPosition can return a holder. A height of 5000 keeps
        // every row attached.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 1000);
        // The choices are found by child index, and index 1 must open the picker; the assertion
        // below checks that it did.
        choices.getChildAt(1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // Writing three bytes makes the file exist and be non-empty when the activity reads or
        // uploads it.
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }

    /**
     * Casting to TextView lets this set text on plain text views such as tv_agent_select as well
     * as on edit fields.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aBillIsSentWithTheFormDealerAndPhotosAndItsDraftIsDropped() throws Exception {
        // Only this test picks the licence slot, so the recognition answer is registered here. Its
        // lsnum later shows up as the draft's carno.
        TestBackend.answer("/MTArea/ZhiXingPing/imgtovin.json", "{\"status\":\"1\",\"lsnum\":\"A12345\",\"realname\":\"张三\","
                + "\"frameno\":\"LVIN1\",\"cartype\":\"轿车XY7150A\",\"type\":\"非营运\",\"engineno\":\"E1\",\"regdate\":\"2019-03-05\",\"regstatus\":1}");
        // Position 1 is the licence slot. Picking it calls recognition and then opens
        // LicenseInfoConfirmActivity; that step is awaited because the start happens only after
        // the answer arrives.
        pickPhoto(1);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseInfoConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        XszDetailInfo licence = confirm.getParcelableExtra("info");
        // The parcel is handed back unchanged with an ImgUrl. That URL is what the draft stores as
        // pic_101, as asserted below.
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK,
                new Intent().putExtra("info", licence).putExtra("ImgUrl", base + "/ZhiXingPingImg/lic.jpg"));
        // After the confirmation, the activity starts an activity whose short class name, with any
        // package prefix stripped, is AnalysisVinActivity.
        assertEquals("AnalysisVinActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // Position 3 is the left front photo. Its upload answer gives infor "ok" and a path that,
        // joined with base, must end up as pic_301.
        pickPhoto(3);
        TestBackend.await(() -> "ok".equals(TestToasts.latest()));
        activity.findViewById(R.id.tv_agent_select).performClick();
        Intent agent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZxpSelectAgentNewWayActivity.class.getName(), agent.getComponent().getClassName());
        // The dealer screen's result extras carry the shop name, phone and user id; the shop name
        // is checked in the draft and in the bill.
        shadowOf(activity).receiveResult(agent, Activity.RESULT_OK,
                new Intent().putExtra("shopname", "东风车行").putExtra("ContactsTel", "138").putExtra("UserId", "7"));
        type(R.id.ed_km, "35000");
        type(R.id.ed_price, "52000");

        // The draft is filled while the form is edited, before any submit. get(0) relies on this
        // test's draft being the only row.
        ZxpSaveInfoDao drafts = MyApp.getInstance().getDaoSession().getZxpSaveInfoDao();
        ZxpSaveInfo draft = drafts.loadAll().get(0);
        assertEquals("A12345", draft.getCarno());
        assertEquals(base + "/ZhiXingPingImg/lic.jpg", draft.getPic_101());
        assertEquals(base + "/ZhiXingPingImg/p.jpg", draft.getPic_301());
        assertEquals("东风车行", draft.getShopname());
        assertEquals("52000", draft.getYushou());

        // The plate is retyped after the draft check, so the bill must carry the typed plate and
        // not the recognised lsnum.
        type(R.id.ed_car_chepaihao, "鲁A54321");
        // On this screen btn_cancel is the button that sends the SaveBill request.
        activity.findViewById(R.id.btn_cancel).performClick();
        // Requiring bt_yes tells the result dialog apart from the photo choice dialog opened
        // earlier, which is also a ShadowDialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        // The bill is searched for by path, since template, recognition and upload requests come
        // before it.
        String bill = TestBackend.requests().stream().filter(r -> r.contains("SaveBill")).findFirst().get();
        // runNum and pglx must be sent as JSON numbers, and the photo list must include photo 301.
        // No identityCard key may appear.
        assertTrue(bill, bill.contains("\"carNo\":\"鲁A54321\"") && bill.contains("\"customerName\":\"东风车行\"")
                && bill.contains("\"carUserName\":\"张三\"") && bill.contains("\"runNum\":35000") && bill.contains("\"pglx\":1")
                && bill.contains("\"photoID\":301") && !bill.contains("identityCard"));

        // Dismissing the result dialog and then idling the main looper runs the work queued on
        // dismissal: finishing with RESULT_OK and deleting the draft.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, drafts.loadAll().size());
    }

    @Test
    public void theRulesOpenAndAPriceBelowTwentyThousandOrAMissingPhotoIsRefused() throws Exception {
        // iv_refuse opens a page whose "URL" extra is the rules address under base.
        activity.findViewById(R.id.iv_refuse).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(base + "/MTArea/ZhiXingPing/JuPingGuiZeIndex", rules.getStringExtra("URL"));

        // 19999 is one below the 20000 floor. The refusal dialog appears with the other fields
        // still empty, so the price is checked first.
        type(R.id.ed_price, "19999");
        activity.findViewById(R.id.btn_cancel).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("评估车辆残值低于20000的不予评估!", ((TextView) refused.findViewById(R.id.dialog_confirm_message)).getText().toString());
        refused.dismiss();

        // Every text field gets "1" so that only the photos remain missing for the next submit.
        int[] fields = {R.id.ed_car_code, R.id.ed_car_mode, R.id.ed_date, R.id.ed_use_type, R.id.ed_engine, R.id.ed_km,
                R.id.tv_agent_select, R.id.ed_car_chepaihao};
        for (int field : fields) {
            type(field, "1");
        }
        type(R.id.ed_price, "30000");
        // Advances the main looper by one second so that delayed work from the previous tap runs
        // before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_cancel).performClick();
        // The refusal names the licence, the first required photo in TEMPLATE order.
        TestBackend.await(() -> "请上传 行驶证 照片".equals(TestToasts.latest()));
        // Only the template fetch from setUp was sent. Neither refusal reached the network.
        assertEquals(1, TestBackend.requests().size());
    }
}
