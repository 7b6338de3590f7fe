/*
 * Covers the TaiMeng hub and the two approval web screens. The hub tests answer the binding lookup
 * and check three things: tiles stay closed while the account is unbound, the bind dialog checks
 * its input, and the QR share goes through the system chooser. The web tests call onActivityResult
 * and the JavaScript bridge directly. A picked image is uploaded and the reply handed to the page,
 * and the bridge's camera call from a background thread still shows the picker. Without a crop app
 * the file input is answered empty, and back asks first. TaiMengListsTest.next is reused here, as
 * it returns implicit intents such as the chooser.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.feature.xdsp.web.JsBridge;
import com.selranex.carhome.feature.xdsp.xdspnew.ShenPiXiangXiActivity;
import com.selranex.carhome.view.CustomViewDialog;
import com.selranex.carhome.view.ListDialog;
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
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 先锋太盟 hub (account binding, tiles, QR share) and the approval web views.
 */
@RunWith(RobolectricTestRunner.class)
public class TaiMengHubTest {

    private String base;

    @Before
    public void start() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
    }

    @Test
    public void anUnboundAccountIsBoundThroughTheDialogAndThenOpensTheTiles() throws Exception {
        TestBackend.answer("/MTArea/Apply/GetBangDingTaiMeng.json", "{\"Code\":0}");
        TestBackend.answer("/MTArea/Apply/BangDingToTaiMeng.json", "{\"Code\":1}");
        ShenQingBiaoXianFengActivity hub = Robolectric.buildActivity(ShenQingBiaoXianFengActivity.class).setup().get();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CustomViewDialog);
        Dialog bind = ShadowDialog.getLatestDialog();

        // While the lookup's Code 0 reply leaves the account unbound, a tile shows a toast and
        // starts nothing.
        hub.findViewById(R.id.iv_xianfeng_beijujue).performClick();
        assertEquals("正在验证账号信息!", TestToasts.latest());
        assertNull(TaiMengListsTest.next(hub));

        ((EditText) bind.findViewById(R.id.et_username)).setText("u1");
        // With only the user name filled, the password check refuses with a toast and the dialog
        // stays open.
        bind.findViewById(R.id.bt_yes).performClick();
        assertEquals("密码不可为空", TestToasts.latest());
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.et_psw)).setText("p1");
        bind.findViewById(R.id.bt_yes).performClick();
        // The tile may not open right after binding, so each poll clicks it again until the
        // rejected-list screen is started.
        TestBackend.await(() -> {
            hub.findViewById(R.id.iv_xianfeng_beijujue).performClick();
            Intent next = TaiMengListsTest.next(hub);
            return next != null && next.getComponent().getClassName().equals(TaiMengBeiJuJueActivity.class.getName());
        });
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&Type=0&Account=u1&Pwd=p1"));
    }

    @Test
    public void theQrCodeOfTheBoundAccountIsShared() throws Exception {
        TestBackend.answer("/MTArea/Apply/GetBangDingTaiMeng.json", "{\"Code\":1,\"Data\":{\"Account\":\"u\",\"Pwd\":\"p\"}}");
        // The request to this endpoint must carry Text=7,u,p: the employee id, account and
        // password joined with commas.
        TestBackend.answer("/MTArea/MTIndex/jiami.json", "{\"text\":\"7,u,p\"}");
        ShenQingBiaoXianFengActivity hub = Robolectric.buildActivity(ShenQingBiaoXianFengActivity.class).setup().get();
        // The first wait makes sure the lookup was sent. The second clicks the create tile until
        // it starts something, which shows the bound reply has been applied before the QR button
        // is used.
        TestBackend.await(() -> TestBackend.requests().toString().contains("GetBangDingTaiMeng"));
        TestBackend.await(() -> {
            hub.findViewById(R.id.iv_xianfeng_create).performClick();
            return TaiMengListsTest.next(hub) != null;
        });

        hub.findViewById(R.id.acticity_sqb_qrcode).performClick();
        // Sharing finishes off the test thread, so the chooser Intent is caught by polling; the
        // one-element array lets the lambda hand it out.
        Intent[] chooser = new Intent[1];
        TestBackend.await(() -> (chooser[0] = TaiMengListsTest.next(hub)) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared picture is expected as a stream URI ending in img_cache.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("img_cache"));
        assertTrue(TestBackend.requests().toString().contains("Text=7,u,p"));
    }

    @Test
    public void aPictureTakenForThePageIsUploadedAndHandedToIt() throws Exception {
        TestBackend.answer("/MTArea/NewSQB/fileUpLoadForH5.json", "{\"status\":3,\"infor\":\"上传成功\"}");
        Intent form = new Intent().putExtra("url", base + "/form");
        ShenPiXiangXiNewCropActivity screen = Robolectric.buildActivity(ShenPiXiangXiNewCropActivity.class, form).setup().get();
        File picture = File.createTempFile("card", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        // onActivityResult is called directly with a picker result holding one file path;
        // REQUEST_CODE_PICK_IMAGE routes it to the upload.
        screen.onActivityResult(ShenPiXiangXiNewCropActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        TestBackend.await(() -> shadowOf(screen.webView).getLastEvaluatedJavascript() != null);
        // The reply is passed unchanged, wrapped in single quotes, to the page's AndroidCamera
        // function, and its infor text is also shown as a toast.
        assertEquals("javascript:AndroidCamera('{\"status\":3,\"infor\":\"上传成功\"}')", shadowOf(screen.webView).getLastEvaluatedJavascript());
        assertEquals("上传成功", TestToasts.latest());
        assertTrue(TestBackend.requests().toString().contains("fileUpLoadForH5"));
    }

    @Test
    public void theCameraCallOfEitherApprovalPageOpensThePickerFromTheBridgeThread() throws Exception {
        Intent form = new Intent().putExtra("url", base + "/form");
        WebView[] pages = {Robolectric.buildActivity(ShenPiXiangXiActivity.class, form).setup().get().webView,
                Robolectric.buildActivity(ShenPiXiangXiNewCropActivity.class, form).setup().get().webView};
        for (WebView page : pages) {
            // Both approval screens register a JsBridge under the JavaScript name android.
            JsBridge bridge = (JsBridge) shadowOf(page).getJavascriptInterface("android");
            // camera is called on a new thread, as a WebView calls bridge methods off the main
            // thread; the test passes only if the picker ListDialog still appears.
            Thread bridgeThread = new Thread(() -> bridge.camera(""));
            bridgeThread.start();
            bridgeThread.join();
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ListDialog && ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so that the next page's dialog becomes the latest one.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void withNoCropAppTheOldPagesFileInputIsAnsweredEmpty() throws Exception {
        ShenPiXiangXiActivity screen = Robolectric.buildActivity(ShenPiXiangXiActivity.class,
                new Intent().putExtra("url", base + "/form")).setup().get();
        // checkActivities(true) makes starting an activity that nothing resolves throw, which
        // stands for a device with no crop app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri[][] answer = new Uri[1][];
        // filePathCallback is replaced by a lambda that keeps what the page would be given.
        screen.filePathCallback = uris -> answer[0] = uris;
        File picture = new File(screen.getCacheDir(), "card.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});

        screen.onActivityResult(ShenPiXiangXiActivity.REQUEST_FILE_CHOOSER, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The callback receives an empty array, not null, and the screen clears its callback field
        // afterwards.
        assertEquals(0, answer[0].length);
        assertNull(screen.filePathCallback);
    }

    @Test
    public void leavingTheOldApprovalPageAsksFirst() {
        Intent form = new Intent().putExtra("url", base + "/form");
        ShenPiXiangXiActivity screen = Robolectric.buildActivity(ShenPiXiangXiActivity.class, form).setup().get();
        // Back does not finish at once: it shows a ConfirmDialog, and only its yes button finishes
        // the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConfirmDialog && ask.isShowing());

        ask.findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(screen.isFinishing());
    }
}
