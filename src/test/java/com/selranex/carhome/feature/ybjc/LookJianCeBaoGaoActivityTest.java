/*
 * Tests the report web page screen: it loads the url extra, asks before leaving on back, and
 * exposes a JavaScript bridge named "android". Through the bridge the page can close the screen,
 * or ask for a photo that is uploaded and whose server reply is handed back to the page by
 * evaluating AndroidCamera. The WebChromeClient's file chooser and the download listener are
 * driven directly through Robolectric's ShadowWebView.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.ybjc.scybjc.LookJianCeBaoGaoActivity;
import com.selranex.carhome.view.androidjs.BackJs;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookJianCeBaoGaoActivityTest {

    /**
     * Builds the screen with the given url extra, then pops intents started during setup so each
     * test sees only the ones it triggers.
     */
    private LookJianCeBaoGaoActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookJianCeBaoGaoActivity.class).putExtra("url", url);
        LookJianCeBaoGaoActivity page = Robolectric.buildActivity(LookJianCeBaoGaoActivity.class, intent).setup().get();
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            shadowOf(page).getNextStartedActivity();
        }
        return page;
    }

    /**
     * Returns the Robolectric shadow of the report WebView, giving access to the loaded URL,
     * bridge, clients and evaluated scripts.
     */
    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView_look_jiancebaogao));
    }

    @Test
    public void showsTheReportAndAsksBeforeLeavingOnBackOnly() {
        // Only the URL handed to the WebView is checked; Robolectric's WebView fetches nothing.
        LookJianCeBaoGaoActivity page = open("http://127.0.0.1:1/ZhiBao/getReport?check_id=C7");
        assertEquals("http://127.0.0.1:1/ZhiBao/getReport?check_id=C7", web(page).getLastLoadedUrl());
        // Resetting clears earlier dialogs so the null check below sees only what the volume key
        // produced.
        ShadowDialog.reset();
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowDialog.getLatestDialog());
        // Back is consumed (true) and brings up the exit confirmation instead of leaving at once.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("是否要退出?", Screens.dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(page.isFinishing());

        // A bridge call get("1") from the page finishes the screen without any dialog.
        LookJianCeBaoGaoActivity closed = open("about:blank");
        ((BackJs) web(closed).getJavascriptInterface("android")).get("1");
        assertTrue(closed.isFinishing());
    }

    @Test
    public void thePagesCameraCallUploadsThePickedPhotoAndHandsTheAnswerToThePage() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/NewSQB/fileUpLoadForH5.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/h5/a.jpg\"}");
        LookJianCeBaoGaoActivity page = open("about:blank");
        Object bridge = web(page).getJavascriptInterface("android");
        // The bridge is typed as Object here, so camera is found by reflection; setAccessible lets
        // the call through whatever the class's access.
        java.lang.reflect.Method camera = bridge.getClass().getMethod("camera", String.class);
        camera.setAccessible(true);
        camera.invoke(bridge, "");
        // The source choice dialog appears only once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        // Row 1 of the choices opens the album picker, which is Matisse.
        Screens.row(choices, 1).performClick();
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        Screens.awaitAnswerToast(() -> shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths)));
        assertEquals("上传成功", TestToasts.latest());
        assertTrue(TestBackend.requests().get(0).contains("/MTArea/NewSQB/fileUpLoadForH5"));
        // The whole reply body is quoted in single quotes inside a javascript: URL that calls
        // AndroidCamera.
        assertEquals("javascript:AndroidCamera('{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/h5/a.jpg\"}')",
                web(page).getLastEvaluatedJavascript());
    }

    @Test
    public void thePagesFileChooserGetsThePickedImageAndItsDownloadsAreSaved() throws Exception {
        LookJianCeBaoGaoActivity page = open("about:blank");
        // A one-slot array lets the lambda store the value passed to the callback.
        Uri[][] chosen = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> chosen[0] = value;
        web(page).getWebChromeClient().onShowFileChooser(page.findViewById(R.id.webView_look_jiancebaogao), callback, null);
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse("content://images/1"));
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris));
        // The picked content URIs from Matisse go back to the page's callback as an array.
        assertArrayEquals(new Uri[]{Uri.parse("content://images/1")}, chosen[0]);

        // The data URL's base64 payload is written as one file under Downloads/质检报告, and the
        // assertions compare that file with the bytes 1, 2, 3.
        web(page).getDownloadListener().onDownloadStart("data:image/png;base64,AQID", "", "", "image/png", 3);
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "质检报告").listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(saved[0].toPath()));
        // The last toast must not be the save-error message.
        assertFalse(TestToasts.latest().startsWith("保存图片出错"));
    }
}
