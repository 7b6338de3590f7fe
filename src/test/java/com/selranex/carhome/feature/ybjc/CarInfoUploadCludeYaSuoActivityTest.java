/*
 * Robolectric tests for the variant upload form, run against TestBackend in the same way. open()
 * prepares the user, the upload answers and a photo; helpers fill pickers and slots; tv_next
 * submits, and the last recorded request is checked. Unlike the other form, most image slots open
 * a source dialog first, with row 0 for the camera and row 1 for the gallery. The dealer is picked
 * on tv_dealer_name through ZxpSelectAgentNewWayActivity. One test covers the photo-set tab's
 * price and photo-count checks; the other covers licence recognition, the price-cut fields and the
 * inspection body.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.xdsp.AnalysisVinActivity;
import com.selranex.carhome.feature.ybjc.cysc.CarInfoUploadCludeYaSuoActivity;
import com.selranex.carhome.feature.zxp.ZxpSelectAgentNewWayActivity;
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
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarInfoUploadCludeYaSuoActivityTest {

    private CarInfoUploadCludeYaSuoActivity form;
    private File photo;

    private void open() throws Exception {
        TestBackend.start();
        // These values reappear in the body as Name, UserTel and UserAgent.
        SPUtils.getInstance().put("Name", "李四");
        SPUtils.getInstance().put("username", "13700000000");
        SPUtils.getInstance().put("AgentName", "总部");
        // All photo uploads answer /p.jpg and all video uploads answer /v.mp4.
        TestBackend.answer("/MTArea/CarMes/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/p.jpg\"}");
        TestBackend.answer("/MTArea/CarMes/VideoUpload.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/v.mp4\"}");
        form = Robolectric.buildActivity(CarInfoUploadCludeYaSuoActivity.class).setup().get();
        // Drains whatever the screen started while being built, so later lookups see only what a
        // tap started.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            shadowOf(form).getNextStartedActivity();
        }
        photo = File.createTempFile("photo", ".jpg");
        // Writes a 40×30 ARGB bitmap compressed as JPEG at quality 90, so the file decodes as an
        // image. The try block closes the stream before any upload reads the file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private String submitMessage() {
        form.findViewById(R.id.tv_next).performClick();
        return Screens.dialogMessage();
    }

    private ShadowActivity.IntentForResult started(int view) {
        form.findViewById(view).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    private void answerWith(int view, Intent result) {
        shadowOf(form).receiveResult(started(view).intent, Activity.RESULT_OK, result);
    }

    private void pickOk(int view) {
        // Accepts the dialog's preselected choice, then idles the main looper so work posted by
        // the button runs.
        form.findViewById(view).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent picked() {
        // The selection-path list a gallery pick returns, holding only the temp photo.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        return new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
    }

    /** Taps the slot, takes the source at row (0 shoot, 1 pick) and returns the screen it started. */
    private ShadowActivity.IntentForResult source(int slot, int row) {
        form.findViewById(slot).performClick();
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        Screens.row(sources, row).performClick();
        return shadowOf(form).getNextStartedActivityForResult();
    }

    private void shoot(int slot) throws Exception {
        // Row 0 of the source dialog must open CameraActivity. The photo path is then returned,
        // and the call waits for the upload toast.
        ShadowActivity.IntentForResult camera = source(slot, 0);
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.IMAGE_PATH_KEY, photo.getPath())));
    }

    private void fillTheCar() {
        // Here the dealer field must open ZxpSelectAgentNewWayActivity, and it is answered with
        // the same shopname and ContactsTel pair as the other form.
        ShadowActivity.IntentForResult dealer = started(R.id.tv_dealer_name);
        assertEquals(ZxpSelectAgentNewWayActivity.class.getName(), dealer.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(dealer.intent, Activity.RESULT_OK,
                new Intent().putExtra("shopname", "华东车行").putExtra("ContactsTel", "13800000001"));
        answerWith(R.id.tv_car_code, new Intent().putExtra("selected", "大众 朗逸 2019款 1.5L 自动").putExtra("value", "51")
                .putExtra("makeId", "3").putExtra("makeName", "大众").putExtra("modelId", "30").putExtra("modelName", "朗逸")
                .putExtra("guidePrice", "12.5"));
        ((EditText) form.findViewById(R.id.et_car_price)).setText("10");
        ((EditText) form.findViewById(R.id.et_drive_length)).setText("5");
        pickOk(R.id.tv_car_type);
        pickOk(R.id.tv_listing_time);
        pickOk(R.id.tv_insurance_time);
        answerWith(R.id.tv_car_seat, new Intent().putExtra("selected", "北京 朝阳").putExtra("cityId", "1101")
                .putExtra("cityName", "朝阳").putExtra("provinceId", "11").putExtra("provinceName", "北京"));
        pickOk(R.id.tv_car_color);
    }

    @Test
    public void thePhotoSetTabChecksPriceAndPhotosAndSendsTheEightPhotoForm() throws Exception {
        open();
        // Switches to the photo-set tab before filling.
        form.findViewById(R.id.tv_tab_3).performClick();
        fillTheCar();
        ((EditText) form.findViewById(R.id.et_car_price)).setText("120");
        // The price is in units of 万. 120 exceeds the limit of 100 and fails before any photo
        // check; 10 passes.
        assertEquals("交易价格不能超过100万,请注意以万元为单位！", submitMessage());
        ((EditText) form.findViewById(R.id.et_car_price)).setText("10");
        // After these four shots the count is 4, below the minimum of six, so the count message
        // comes back. Shooting cy_8 and picking cy_2 from the gallery brings the count to six.
        for (int slot : new int[]{R.id.iv_cy_1, R.id.iv_cy_5, R.id.iv_cy_6, R.id.iv_cy_7}) {
            shoot(slot);
        }
        assertEquals("当前页面至少上传六张图片", submitMessage());
        shoot(R.id.iv_cy_8);
        ShadowActivity.IntentForResult gallery = source(R.id.iv_cy_2, 1);
        // Row 1 of the source dialog opens MatisseActivity, which is answered with a
        // selection-path list.
        assertEquals(MatisseActivity.class.getName(), gallery.intent.getComponent().getClassName());
        Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, picked()));

        TestBackend.answer("/MTArea/CarMes/upchenyuan.json", "{\"status\":1,\"checkid\":\"\",\"info\":\"ok\"}");
        form.findViewById(R.id.tv_next).performClick();
        TestBackend.await(() -> "发布成功".equals(Screens.dialogMessage()));
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("/upchenyuan\t-\tName=李四&UserTel=13700000000&UserAgent=总部&shopname=华东车行"));
        // Six image fields hold /p.jpg, while the three others are still sent, empty.
        assertTrue(sent, sent.contains("&IndexImg=/p.jpg&QianImg=/p.jpg&ZuoCeImg=&WeiImg=&NeiImg=/p.jpg&HouImg=/p.jpg"
                + "&dibangeyin=&ZuoQianLight=/p.jpg&JiaShiShiZuoYi=/p.jpg"));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // On this tab, dismissing the success dialog finishes the screen.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theLicenceTabFillsTheFormFromTheLicenceAndSendsThePriceCut() throws Exception {
        open();
        assertEquals("请上传车辆行驶证进行识别", submitMessage());
        // lsprefix "京A" and lsnum "12345" combine into the plate shown in the recognition dialog
        // and written to et_chepaihao. engineno is later sent as engineno=E123.
        TestBackend.answer("/MTArea/CarMes/imgtovin.json", "{\"status\":\"1\",\"info\":\"\",\"frameno\":\"LSVAA4182E2123456\","
                + "\"lsprefix\":\"京A\",\"lsnum\":\"12345\",\"realname\":\"张三\",\"prov\":\"北京\",\"provid\":\"11\",\"city\":\"朝阳\","
                + "\"cityid\":\"1101\",\"engineno\":\"E123\",\"regdate\":\"20190305\",\"issuedate\":\"2019-03\"}");
        TestBackend.answer("/MTArea/CarMes/RegisVin.json", "{\"status\":1,\"info\":\"该车架号可以上传\"}");
        ShadowActivity.IntentForResult licence = started(R.id.rl_file);
        shadowOf(form).receiveResult(licence.intent, Activity.RESULT_OK, picked());
        TestBackend.await(() -> Screens.dialogMessage() != null && Screens.dialogMessage().contains("京A12345"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "该车架号可以上传".equals(Screens.dialogMessage()));
        // On this screen the RegisVin dialog is confirmed with dialog_confirm_yes rather than
        // bt_yes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent vin = shadowOf(form).getNextStartedActivityForResult().intent;
        // The confirmed VIN still leads to AnalysisVinActivity, started for a result.
        assertEquals(AnalysisVinActivity.class.getName(), vin.getComponent().getClassName());
        assertEquals("京A12345", ((EditText) form.findViewById(R.id.et_chepaihao)).getText().toString());

        fillTheCar();
        ((EditText) form.findViewById(R.id.et_car_info_jiangjia)).setText("1");
        form.findViewById(R.id.rb_car_info_yes).performClick();
        // Only the first video slot is filled, so jiashicang carries /v.mp4 and fadongjicang is
        // sent empty.
        ShadowActivity.IntentForResult video = source(R.id.iv_video_1, 1);
        Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(video.intent, Activity.RESULT_OK, picked()));
        // The nameplate slot opens its picker directly, without the source dialog; its upload
        // becomes mingpai=/p.jpg.
        ShadowActivity.IntentForResult plate = started(R.id.iv_ming_pai);
        Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(plate.intent, Activity.RESULT_OK, picked()));
        for (int slot : new int[]{R.id.iv_cy_1, R.id.iv_cy_5, R.id.iv_cy_6, R.id.iv_cy_2, R.id.iv_cy_3, R.id.iv_cy_4}) {
            shoot(slot);
        }
        TestBackend.answer("/MTArea/CarMes/upzbcy.json", "{\"status\":1,\"checkid\":\"K9\",\"info\":\"ok\"}");
        form.findViewById(R.id.tv_next).performClick();
        TestBackend.await(() -> "发布成功".equals(Screens.dialogMessage()));
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("/upzbcy\t-\t") && sent.contains("&xingshi=/p.jpg&BrandID=3"));
        assertTrue(sent, sent.contains("&jiashicang=/v.mp4&fadongjicang=&mingpai=/p.jpg"));
        // IsYanBao=0 is sent although nothing here sets it. ZuoQianLight and JiaShiShiZuoYi are
        // empty after these six shots, whereas the photo-set test, which shot cy_7 and cy_8, found
        // them filled.
        assertTrue(sent, sent.contains("&engineno=E123&lsprefix=京A&lsnum=12345&IsYanBao=0&ZuoQianLight=&JiaShiShiZuoYi="
                + "&IsJiangJia=1&JiangJiaPrice=1"));
    }
}
