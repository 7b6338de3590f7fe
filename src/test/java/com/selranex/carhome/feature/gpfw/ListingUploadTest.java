/*
 * Robolectric test of the document-upload form. It feeds image files in through a faked Matisse
 * picker result. The screen sends the licence to a check endpoint and the application form to a
 * file-upload endpoint. Submitting is refused with a toast while either upload is missing. Once
 * both succeed, the two paths are posted to a save endpoint and the screen finishes with
 * RESULT_OK.
 */
package com.selranex.carhome.feature.gpfw;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingUploadTest {

    private ListingUploadActivity screen;

    /**
     * Clicks an upload area and takes the intent the screen started for a result, checking that it
     * targets Matisse. It then hands back one selected file path as RESULT_OK, the way a real pick
     * would return.
     */
    private void pick(int area, File file) {
        screen.findViewById(area).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(file.getPath())));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void theLicenceIsCheckedTheFormUploadedAndBothSaved() throws Exception {
        String base = TestBackend.start();
        OfficeTests.grantPermissions();
        TestBackend.answer("/MTArea/Transfer/check.json", "{\"status\":1,\"backdata\":\"\",\"path\":\"/upload/licence.png\"}");
        TestBackend.answer("/MTArea/Transfer/save.json", "{\"status\":1,\"info\":\"提交成功\"}");
        File photo = File.createTempFile("licence", ".png");
        // Bytes 1, 2, 3 base64-encode to "AQID", which is the base64pic value asserted later.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent().putExtra("id", 8).putExtra("title", "证件上传");
        screen = Robolectric.buildActivity(ListingUploadActivity.class, intent).setup().get();

        // Nothing is uploaded yet, so the licence prompt is shown first.
        screen.findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传车辆行驶证", TestToasts.latest());

        pick(R.id.rl_listing, photo);
        TestBackend.await(() -> "已上传".equals(TestToasts.latest()));
        // fileUpLoad has no answer registered yet, so this upload gets no path. The next submit
        // therefore asks for the application form.
        pick(R.id.rl_file, photo);
        TestBackend.await(() -> TestBackend.requests().size() == 2);
        // Advances the main looper by one second so any delayed work from the upload runs before
        // the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.bt_submit).performClick();
        assertEquals("请上传申请表", TestToasts.latest());
        // The retry upload succeeds with status 3. Its message comes from "infor" and its path is
        // "/upload/form.png".
        TestBackend.answer("/MTArea/Transfer/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/upload/form.png\"}");
        pick(R.id.rl_file, photo);
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.bt_submit).performClick();
        OfficeTests.awaitFinishing(screen);

        List<String> requests = TestBackend.requests();
        // The first request is the licence check, carrying order ID 8 and the base64 image.
        assertTrue(requests.get(0), requests.get(0).startsWith("POST\t/MTArea/Transfer/check\t-\tID=8&base64pic=AQID"));
        assertTrue(requests.get(1), requests.get(1).contains("/fileUpLoad\t-\tfile=@" + photo.getName()));
        // The fourth request is the save, after check, failed upload and retried upload. The form
        // path is sent as returned, while the licence path is prefixed with the backend base URL.
        assertTrue(requests.get(3), requests.get(3).contains("/save\t-\tID=8&ShenQingBiao=/upload/form.png&XingShiZheng="
                + base + "/upload/licence.png"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
