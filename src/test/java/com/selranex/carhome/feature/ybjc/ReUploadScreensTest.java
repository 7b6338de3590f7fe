/*
 * Robolectric tests that drive the screens with clicks and check what they show and send. Each
 * test starts TestBackend and registers an answer for a path before the click or result that makes
 * the request. TestBackend.await waits for answers that are handled later. Assertions then read
 * toasts, dialog text, started intents and the recorded request lines. Camera returns are
 * simulated with receiveResult carrying the path of a small temp file from photo(), so each upload
 * has a real file to send.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.ybjc.scybjc.CheYuanXiuGaiActivity;
import com.selranex.carhome.feature.ybjc.scybjc.CheYuanXiuGaiListActivity;
import com.selranex.carhome.feature.ybjc.scybjc.LookCurrentYanBaoActivity;
import com.selranex.carhome.feature.ybjc.scybjc.LookJianCeBaoGaoActivity;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car-source re-upload (list and detail) and the inspection report's current-warranty page. */
@RunWith(RobolectricTestRunner.class)
public class ReUploadScreensTest {

    @Test
    public void theListShowsTheTakenDownCarsAndOpensOneWithItsPhotos() throws Exception {
        TestBackend.start();
        // The username is stored before the list is built, because the first request carries it,
        // as asserted below.
        SPUtils.getInstance().put("username", "13700000000");
        TestBackend.answer("/MTArea/CarMes/getXiuGaiCheYuanList.json", "{\"yu\":0,\"CarList\":[{\"CarID\":7,\"Vin\":\"LSV1\","
                + "\"IndexImg\":\"/i.jpg\",\"PartName\":\"朗逸\",\"XiaJiaReason\":\"照片模糊\"}]}");
        CheYuanXiuGaiListActivity list = Robolectric.buildActivity(CheYuanXiuGaiListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_cheyuan_xiugai);
        // Rows appear only after the answer is handled, so the test waits for exactly one before
        // reading row 0.
        TestBackend.await(() -> TestBackend.showsRows(rows, 1));
        assertTrue(TestBackend.requests().get(0).contains("username=13700000000&page=1"));
        View row = Screens.row(rows, 0);
        assertEquals("照片模糊", Screens.text(row, R.id.tv_reason));

        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CheYuanXiuGaiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("cardid", 0));
        assertEquals("/i.jpg", detail.getStringExtra("index"));
        // The answer has no NeiImg field, yet the extra arrives as an empty string rather than
        // null.
        assertEquals("", detail.getStringExtra("nei"));
    }

    @Test
    public void aReShotPhotoIsUploadedAndTheEightPathsAreSent() throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheYuanXiuGaiActivity.class).putExtra("reason", "")
                .putExtra("index", "/i.jpg").putExtra("qian", "/q.jpg").putExtra("zuoce", "").putExtra("wei", "")
                .putExtra("nei", "").putExtra("hou", "/h.jpg").putExtra("zuoqianlight", "/z.jpg")
                .putExtra("jiashishizuoyi", "/j.jpg").putExtra("cardid", 7);
        CheYuanXiuGaiActivity detail = Robolectric.buildActivity(CheYuanXiuGaiActivity.class, intent).setup().get();
        // An empty reason extra shows this placeholder text instead of a blank view.
        assertEquals("服务器未返回原因", ((TextView) detail.findViewById(R.id.tv_cheyuan_xiugai_reason)).getText().toString());
        submit(detail);
        // ZuoCeImg and WeiImg are also empty, yet the later submit goes through with them blank,
        // so this refusal concerns the nei photo alone.
        assertEquals("请上传【中控台】照片", TestToasts.latest());

        // The photo slot opens a dialog, and the first row of that dialog's list starts the camera
        // for a result.
        detail.findViewById(R.id.iv_cy_5).performClick();
        Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler), 0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CameraWithTipsActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The upload answer is registered before the result is delivered, because receiving the
        // result starts the upload.
        TestBackend.answer("/MTArea/CarMes/fileUpLoad.json", "{\"status\":1,\"infor\":\"上传成功\",\"path\":\"/n.jpg\"}");
        String photo = photo();
        // Waiting for the answer's toast means the uploaded path has been stored before the second
        // submit reads it.
        Screens.awaitAnswerToast(() -> shadowOf(detail).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraWithTipsActivity.IMAGE_PATH_KEY, photo)));

        TestBackend.answer("/MTArea/CarMes/submitxiugaicheyuan.json", "{\"status\":1,\"info\":\"提交成功\"}");
        submit(detail);
        TestBackend.await(() -> "提交成功".equals(Screens.dialogMessage()));
        // The body lists all eight image fields in a fixed order: the new path lands in NeiImg,
        // the extras fill the rest, and empty ones are sent as empty values. last() is also the
        // failure message, so a mismatch prints the real request.
        assertTrue(last(), last().contains("CarID=7&IndexImg=/i.jpg&ZuoCeImg=&NeiImg=/n.jpg&QianImg=/q.jpg&HouImg=/h.jpg"
                + "&WeiImg=&ZuoQianLight=/z.jpg&JiaShiShiZuoYi=/j.jpg"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theWarrantyPageUploadsTheBoardPhotoAndSendsBothPathsOfTheCheck() throws Exception {
        // The base URL is kept to check the report link built at the end.
        String base = TestBackend.start();
        LookCurrentYanBaoActivity page = warrantyPage("0", null);
        page.findViewById(R.id.button_lookcurrent_yanbao).performClick();
        // With canupload "0" and no board photo yet, the button answers with this toast.
        assertEquals("请上传【质保广告牌图片】", TestToasts.latest());

        page.findViewById(R.id.imageView_lookcurrent_yanbao_2).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        // The camera is told which background resource to show.
        assertEquals(R.mipmap.jiance_two, camera.intent.getIntExtra(CameraWithTipsActivity.BACKGROUND_RES_KEY, 0));
        TestBackend.answer("/ZhiBao/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/w.jpg\"}");
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraWithTipsActivity.IMAGE_PATH_KEY, photo()));
        // The test treats the tip view turning GONE as the sign that the upload's answer was
        // handled.
        TestBackend.await(() -> page.findViewById(R.id.imageView_lookcurrent_tip_2).getVisibility() == View.GONE);

        TestBackend.answer("/ZhiBao/uploadToFuWuQI.json", "{\"status\":1,\"info\":\"提交成功\"}");
        page.findViewById(R.id.button_lookcurrent_yanbao).performClick();
        TestBackend.await(() -> "提交成功".equals(Screens.dialogMessage()));
        // The path field joins the intent's url and the uploaded path with a comma, in that order:
        // /r.jpg, then /w.jpg.
        assertTrue(last(), last().contains("check_id=K1&path=/r.jpg,/w.jpg"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(page.isFinishing());

        // The download button still starts the report viewer while the page is finishing. The
        // viewer's url is the base plus the report path with the intent's check_id.
        page.findViewById(R.id.button_lookcurrent_download).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(LookJianCeBaoGaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(base + "/ZhiBao/getReport?check_id=K1", report.getStringExtra("url"));
    }

    @Test
    public void aCheckThatMayNotUploadShowsItsNoteAndMissingExtrasHideTheSubmit() throws Exception {
        TestBackend.start();
        // With canupload "1", the button shows the note extra in a dialog.
        warrantyPage("1", "已过期").findViewById(R.id.button_lookcurrent_yanbao).performClick();
        assertEquals("已过期", Screens.dialogMessage());
        LookCurrentYanBaoActivity bare = Robolectric.buildActivity(LookCurrentYanBaoActivity.class).setup().get();
        // Built with no extras at all, the page hides its submit button.
        assertEquals(View.GONE, bare.findViewById(R.id.button_lookcurrent_yanbao).getVisibility());
    }

    /**
     * Every warranty page here has the same url, check_id and cansubmit. Only canupload and note
     * vary, and note may be null.
     */
    private static LookCurrentYanBaoActivity warrantyPage(String canUpload, String note) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookCurrentYanBaoActivity.class).putExtra("url", "/r.jpg")
                .putExtra("check_id", "K1").putExtra("cansubmit", "1").putExtra("canupload", canUpload).putExtra("note", note);
        return Robolectric.buildActivity(LookCurrentYanBaoActivity.class, intent).setup().get();
    }

    /**
     * Submitting takes two clicks: the submit view, then the yes button of the confirm dialog it
     * opens.
     */
    private static void submit(CheYuanXiuGaiActivity detail) {
        detail.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
    }

    private static String photo() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes give the upload a file that exists and is not empty.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        return photo.getPath();
    }

    private static String last() throws Exception {
        List<String> requests = TestBackend.requests();
        // Requires at least one recorded request; with none, the index is -1 and get throws.
        return requests.get(requests.size() - 1);
    }
}
