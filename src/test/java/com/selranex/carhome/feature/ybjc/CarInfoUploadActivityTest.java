/*
 * Robolectric tests that drive the car-upload form end to end against TestBackend, which serves
 * canned JSON per endpoint and records each request as tab-separated text. Each test calls open()
 * first, then fills the form through the helpers: pickers are answered with result intents, choice
 * dialogs are accepted with their positive button, and image slots are answered with a file path.
 * Each test then taps tv_next, waits for the success dialog and checks the form body of the last
 * recorded request. Finally it checks what dismissing that dialog leads to.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity;
import com.selranex.carhome.feature.ybjc.cysc.CarInfoUploadActivity;
import com.selranex.carhome.feature.ybjc.cysh.DetectingItemConfirmActivity;
import com.selranex.carhome.view.customcamare.camera.CameraActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarInfoUploadActivityTest {

    private CarInfoUploadActivity form;
    private File photo;

    private void open() throws Exception {
        TestBackend.start();
        // These three stored values reappear in the submitted body as Name, UserTel and UserAgent.
        SPUtils.getInstance().put("Name", "李四");
        SPUtils.getInstance().put("username", "13700000000");
        SPUtils.getInstance().put("AgentName", "总部");
        // Every photo upload answers with the path /p.jpg and every video upload with /v.mp4;
        // these are the values the body assertions look for.
        TestBackend.answer("/MTArea/CarMes/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/p.jpg\"}");
        TestBackend.answer("/MTArea/CarMes/VideoUpload.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/v.mp4\"}");
        form = Robolectric.buildActivity(CarInfoUploadActivity.class).setup().get();
        // Building the activity may start screens of its own. This loop drains both Robolectric
        // queues, for-result and plain, so that a later getNextStartedActivityForResult() returns
        // only what a tap started.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            shadowOf(form).getNextStartedActivity();
        }
        // Three arbitrary bytes are enough here, because the backend answers every upload with the
        // same path whatever the content.
        photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
    }

    /**
     * Taps submit and returns the message of the dialog it raised; this is how each validation
     * step is read.
     */
    private String submitMessage() {
        form.findViewById(R.id.tv_next).performClick();
        return Screens.dialogMessage();
    }

    /**
     * Returns the intent that the tap started for a result, or null if the tap started nothing.
     */
    private ShadowActivity.IntentForResult started(int view) {
        form.findViewById(view).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    private void answerWith(int view, Intent result) {
        // Feeds RESULT_OK back to the screen, as though the picker opened by the tap had answered
        // with result.
        shadowOf(form).receiveResult(started(view).intent, Activity.RESULT_OK, result);
    }

    private void pickOk(int view) {
        // Opens a choice dialog and accepts whatever it preselects. Idling the main looper lets
        // work posted by the button run before the next step. With the defaults the body gets
        // color=白色 and cartypename=轿车.
        form.findViewById(view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void upload(ShadowActivity.IntentForResult pick, Intent result) throws Exception {
        // Delivers the picked file and waits for the upload's answer toast, so the slot holds the
        // server path before the next step.
        Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, result));
    }

    private Intent matisse() {
        // Builds the result MatisseActivity would return: a selection-path list holding only the
        // temp photo.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        return new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
    }

    /** Dealer, model, price, mileage, type, dates, place and colour, through their pickers. */
    private void fillTheCar() {
        // The chosen dealer's name and phone are sent as shopname and ContactsTel.
        answerWith(R.id.et_dealer_name, new Intent().putExtra("shopname", "华东车行").putExtra("ContactsTel", "13800000001"));
        // The extras map onto the body as follows: makeId to BrandID, makeName to BrandName,
        // modelId to CheXiID, modelName to CheXiName, value to CarNameID and guidePrice to
        // ShuiPrice. The displacement field is then found filled with "1.5L", taken from the
        // selected text.
        answerWith(R.id.tv_car_code, new Intent().putExtra("selected", "大众 朗逸 2019款 1.5L 自动").putExtra("value", "51")
                .putExtra("makeId", "3").putExtra("makeName", "大众").putExtra("modelId", "30").putExtra("modelName", "朗逸")
                .putExtra("guidePrice", "12.5"));
        ((EditText) form.findViewById(R.id.et_car_price)).setText("10");
        ((EditText) form.findViewById(R.id.et_drive_length)).setText("5");
        pickOk(R.id.tv_car_type);
        pickOk(R.id.tv_listing_time);
        pickOk(R.id.tv_insurance_time);
        // cityId and cityName come back as City_id and City; provinceId and provinceName come back
        // as Prov_id and Province.
        answerWith(R.id.tv_car_seat, new Intent().putExtra("selected", "北京 朝阳").putExtra("cityId", "1101")
                .putExtra("cityName", "朝阳").putExtra("provinceId", "11").putExtra("provinceName", "北京"));
        pickOk(R.id.tv_car_color);
    }

    @Test
    public void thePhotoSetTabSendsTheCarAndItsSixPhotos() throws Exception {
        open();
        // tv_tab_3 switches to the photo-set tab. With nothing filled in, the first check to fail
        // is the dealer check.
        form.findViewById(R.id.tv_tab_3).performClick();
        assertEquals("经销商不存在，请先添加！", submitMessage());
        fillTheCar();
        assertEquals("1.5L", ((EditText) form.findViewById(R.id.et_displacement)).getText().toString());
        ((EditText) form.findViewById(R.id.et_displacement)).setText("1.5 升");
        assertEquals("请输入正确的排量", submitMessage());
        ((EditText) form.findViewById(R.id.et_displacement)).setText("1.5L");
        assertEquals("请上传【车侧45度位置】照片", submitMessage());

        // Each of the six slots must open CameraActivity. The path returned under IMAGE_PATH_KEY
        // is uploaded, and the slot keeps /p.jpg.
        for (int cabin : new int[]{R.id.iv_cy_1, R.id.iv_cy_2, R.id.iv_cy_3, R.id.iv_cy_4, R.id.iv_cy_5, R.id.iv_cy_6}) {
            ShadowActivity.IntentForResult camera = started(cabin);
            assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
            upload(camera, new Intent().putExtra(CameraActivity.IMAGE_PATH_KEY, photo.getPath()));
        }
        // This answer carries an empty checkid. After its success dialog is dismissed, this tab
        // finishes the screen.
        TestBackend.answer("/MTArea/CarMes/upchenyuan.json", "{\"status\":1,\"checkid\":\"\",\"info\":\"ok\"}");
        form.findViewById(R.id.tv_next).performClick();
        TestBackend.await(() -> "发布成功".equals(Screens.dialogMessage()));
        // The last recorded request is the submission: its path, a "-" field and the form body,
        // separated by tabs.
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("/MTArea/CarMes/upchenyuan\t-\tName=李四&UserTel=13700000000&UserAgent=总部"
                + "&shopname=华东车行&ContactsTel=13800000001&BrandID=3&BrandName=大众&CheXiID=30&CheXiName=朗逸&CarNameID=51"));
        assertTrue(sent, sent.contains("&pailiang=1.5L&Province=北京&Prov_id=11&City=朝阳&City_id=1101&color=白色&cartypename=轿车"
                + "&price=10&ShuiPrice=12.5&melion=5&IndexImg=/p.jpg"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theLicenceTabRecognisesTheLicenceAndHandsTheInspectionToItsConfirmation() throws Exception {
        open();
        // No tab is tapped, so the licence tab is active and submitting first asks for the licence
        // photo. That dialog is dismissed so that later dialog lookups see only new dialogs.
        assertEquals("请上传车辆行驶证进行识别", submitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // This recognition answer supplies the VIN through frameno, and regdate "20190305" becomes
        // the listing time "2019-03-05".
        TestBackend.answer("/MTArea/CarMes/imgtovin.json", "{\"status\":\"1\",\"info\":\"\",\"frameno\":\"LSVAA4182E2123456\","
                + "\"lsprefix\":\"京A\",\"lsnum\":\"1\",\"realname\":\"张三\",\"prov\":\"北京\",\"provid\":\"11\",\"city\":\"朝阳\","
                + "\"cityid\":\"1101\",\"regdate\":\"20190305\",\"issuedate\":\"2019-03\"}");
        TestBackend.answer("/MTArea/CarMes/RegisVin.json", "{\"status\":1,\"info\":\"该车架号可以上传\"}");
        // The licence photo goes through the picker. Its upload path /p.jpg later appears as
        // xingshi.
        ShadowActivity.IntentForResult licence = started(R.id.rl_file);
        shadowOf(form).receiveResult(licence.intent, Activity.RESULT_OK, matisse());
        // The first dialog shows the recognised VIN. Confirming it leads to a second dialog
        // showing the RegisVin info text, and confirming that starts AnalysisVinActivity for a
        // result with the VIN in "vin".
        TestBackend.await(() -> Screens.dialogMessage() != null && Screens.dialogMessage().contains("LSVAA4182E2123456"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "该车架号可以上传".equals(Screens.dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent vin = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AnalysisVinActivity.class.getName(), vin.getComponent().getClassName());
        assertEquals("LSVAA4182E2123456", vin.getStringExtra("vin"));
        assertEquals("2019-03-05", ((TextView) form.findViewById(R.id.tv_listing_time)).getText().toString());

        fillTheCar();
        // Both videos go through the source dialog, where row 1 is the pick source, and both come
        // back as /v.mp4 under jiashicang and fadongjicang.
        ShadowActivity.IntentForResult video1 = pickVideo(R.id.iv_video_1);
        upload(video1, matisse());
        upload(pickVideo(R.id.iv_video_2), matisse());
        for (int slot : new int[]{R.id.iv_ming_pai, R.id.iv_yi_biao_pan, R.id.iv_zuo_yi, R.id.iv_di_ban_kong, R.id.iv_che_ding,
                R.id.iv_fa_dong_ji_1, R.id.iv_fa_dong_ji_2, R.id.iv_fa_dong_ji_3, R.id.iv_fa_dong_ji_4, R.id.iv_di_pan_ce}) {
            upload(started(slot), matisse());
        }
        // A non-empty checkid "K9". Dismissing the success dialog then starts
        // DetectingItemConfirmActivity with "K9" as "checkid". The body also carries CarStatus=0.
        TestBackend.answer("/MTArea/CarMes/upzbcy.json", "{\"status\":1,\"checkid\":\"K9\",\"info\":\"ok\"}");
        form.findViewById(R.id.tv_next).performClick();
        TestBackend.await(() -> "发布成功".equals(Screens.dialogMessage()));
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("&xingshi=/p.jpg&BrandID=3") && sent.contains("&frameno=LSVAA4182E2123456&ontime="));
        assertTrue(sent, sent.contains("&jiashicang=/v.mp4&fadongjicang=/v.mp4&mingpai=/p.jpg") && sent.contains("&CarStatus=0&"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Intent confirm = shadowOf(form).getNextStartedActivity();
        assertEquals(DetectingItemConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("K9", confirm.getStringExtra("checkid"));
    }

    @Test
    public void leavingTheDealerPickerKeepsTheChosenDealer() {
        // open() is not called here: only picker results are fed, so no backend answers are
        // needed.
        form = Robolectric.buildActivity(CarInfoUploadActivity.class).setup().get();
        answerWith(R.id.et_dealer_name, new Intent().putExtra("shopname", "华东车行").putExtra("ContactsTel", "1"));
        // A second answer with an empty name and phone and allFinish false must leave the earlier
        // dealer in the field.
        answerWith(R.id.et_dealer_name, new Intent().putExtra("shopname", "").putExtra("ContactsTel", "").putExtra("allFinish", false));
        assertEquals("华东车行", ((EditText) form.findViewById(R.id.et_dealer_name)).getText().toString());
    }

    private Intent lastStarted() {
        Intent last = null;
        for (Intent next = shadowOf(form).getNextStartedActivity(); next != null; next = shadowOf(form).getNextStartedActivity()) {
                                    last = next;
        }
        return last;
    }

    private ShadowActivity.IntentForResult pickVideo(int slot) {
        // Taps a video slot, chooses row 1 of the source list in the dialog, and returns the
        // screen that choice started.
        form.findViewById(slot).performClick();
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        Screens.row(sources, 1).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }
}
