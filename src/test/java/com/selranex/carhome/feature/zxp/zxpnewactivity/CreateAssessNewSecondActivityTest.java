/*
 * Drives the second evaluation page. It receives the first page's data as string extras plus a
 * draft id, collects colour, type and displacement, takes one video and five photos through the
 * picker, and sends SaveBillNew. pick() waits for a new toast after each picker result so that
 * uploads complete one by one, and message() reads the latest dialog's text. The test checks the
 * displacement refusal, that the video upload comes first, the sent fields, the finish with
 * RESULT_OK and the deletion of the draft whose id was passed in.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.app.MyApp;
import com.selranex.carhome.entity.ZxpSaveInfo;
import com.selranex.carhome.greendao.ZxpSaveInfoDao;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAssessNewSecondActivityTest {

    /**
     * Shared by pick() and message(). It is set in the test before either of them runs.
     */
    private CreateAssessNewSecondActivity activity;

    /** Taps a photo or video slot, chooses 本地选取 and returns a file as the picker would. */
    private void pick(int slot) throws Exception {
        activity.findViewById(slot).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 1000);
        choices.getChildAt(1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File file = File.createTempFile("media", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The toast count is taken before the result is delivered, so the wait ends only on a
        // toast caused by this upload.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(file.getPath()))));
        TestBackend.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Returns an empty string when the latest dialog has no tv_message, such as the picker choice
     * dialog, so polling does not throw.
     */
    private String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void theEvaluationAndCarSourceAreSentAndTheDraftIsDropped() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer("/MTArea/CarMes/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/car/p.jpg\"}");
        TestBackend.answer("/MTArea/CarMes/VideoUpload.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/car/v.mp4\"}");
        TestBackend.answer("/MTArea/ZhiXingPing/SaveBillNew.json", "{\"Code\":1,\"Msg\":\"提交成功\"}");
        SPUtils.getInstance().put("Prov_name", "山东");
        SPUtils.getInstance().put("City_name", "济南");
        ZxpSaveInfoDao drafts = MyApp.getInstance().getDaoSession().getZxpSaveInfoDao();
        // An empty draft row is inserted only so its id can be passed in. After the submit,
        // load(id) must return null.
        long id = drafts.insert(new ZxpSaveInfo());
        // Each pair becomes a string extra. zuoce must reappear as the first CarImg entry, engine
        // number fadongji as engineno, and billno as the BillNo form field.
        String[][] extras = {{"pinggu", "120000"}, {"zuoce", "/ZhiXingPingImg/301.jpg"}, {"listingtime", "2019-03"}, {"length", "35000"},
                {"displacement", "1.5T"}, {"vin", "LVIN1"}, {"jiaoqiang", "2025-05"}, {"xingshizheng", "/lic.jpg"},
                {"cararname", "大众 朗逸 1.5T 舒适版"}, {"carname", "123"}, {"brand", "1"}, {"brandname", "大众"}, {"chexi", "2"},
                {"chexiname", "朗逸"}, {"guideprice", "12.0"}, {"shopname", "东风车行"}, {"shoptel", "138"}, {"shopid", "7"},
                {"fadongji", "E1"}, {"firstChePai", "鲁"}, {"secondChePai", "A12345"}, {"billno", "ZX001"}, {"photos", "[]"}};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAssessNewSecondActivity.class).putExtra("id", id);
        for (String[] extra : extras) {
            intent.putExtra(extra[0], extra[1]);
        }
        activity = Robolectric.buildActivity(CreateAssessNewSecondActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.tv_car_color)).setText("白色");
        ((TextView) activity.findViewById(R.id.tv_car_type)).setText("轿车");

        ((TextView) activity.findViewById(R.id.et_displacement)).setText("1.5");
        // "1.5" has no unit and is refused with a dialog. "1.5T" passes and is sent as PaiLiang.
        activity.findViewById(R.id.bt_next_two).performClick();
        assertEquals("请输入正确的排量", message());
        ((TextView) activity.findViewById(R.id.et_displacement)).setText("1.5T");

        // The video slot is picked first, so request 0 must be the video upload. The five photo
        // slots follow in this order.
        int[] slots = {R.id.iv_video_1, R.id.iv_cy_5, R.id.iv_cy_6, R.id.iv_cy_2, R.id.iv_cy_3, R.id.iv_cy_4};
        for (int slot : slots) {
            pick(slot);
        }
        assertTrue(TestBackend.requests().get(0).contains("/MTArea/CarMes/VideoUpload"));
        activity.findViewById(R.id.bt_next_two).performClick();
        // Both conditions are needed: the request having been sent, and the latest dialog reading
        // 提交成功.
        TestBackend.await(() -> TestBackend.requests().toString().contains("SaveBillNew") && message().equals("提交成功"));

        String sent = TestBackend.requests().stream().filter(r -> r.contains("SaveBillNew")).findFirst().get();
        // BillNo=ZX001 is matched in form-encoded style while the other fields are JSON. CarImg
        // starts with the zuoce path and continues with the uploaded photo paths, and jiashicang
        // holds the uploaded video path.
        assertTrue(sent, sent.contains("BillNo=ZX001") && sent.contains("\"engineno\":\"E1\"") && sent.contains("\"PaiLiang\":\"1.5T\"")
                && sent.contains("\"jiashicang\":\"/car/v.mp4\"") && sent.contains("\"CarImg\":\"/ZhiXingPingImg/301.jpg,/car/p.jpg,/car/p.jpg,"));
        // Dismissing and then idling runs the queued finish with RESULT_OK and the draft deletion.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(null, drafts.load(id));
    }
}
