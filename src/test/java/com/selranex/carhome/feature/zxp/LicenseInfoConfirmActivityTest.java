/*
 * Tests the licence confirmation screen. It receives licence details and an image path and shows
 * them for editing. On next it uploads the image and finishes with a result: the edited details,
 * the uploaded image's full URL and the same path.
 */
package com.selranex.carhome.feature.zxp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.model.XszDetailInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LicenseInfoConfirmActivityTest {

    @Test
    public void theEditedLicenceReturnsWithTheUploadedImage() throws Exception {
        // The base URL is kept because the result turns the returned relative path into a full
        // one.
        String base = TestBackend.start();
        TestBackend.answer("/MTArea/ZhiXingPing/fileUpLoad.json", "{\"status\":1,\"infor\":\"ok\",\"path\":\"/ZhiXingPingImg/lic.jpg\"}");
        File image = File.createTempFile("lic", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        XszDetailInfo info = new XszDetailInfo();
        info.setLsprefix("鲁");
        info.setLsnum("A12345");
        info.setRealname("张三");
        info.setFrameno("LVIN0001");
        info.setRegdate("20190305");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseInfoConfirmActivity.class)
                .putExtra("info", info).putExtra("path", image.getPath());
        LicenseInfoConfirmActivity activity = Robolectric.buildActivity(LicenseInfoConfirmActivity.class, intent).setup().get();

        // The prefix and number are shown joined in one field.
        assertEquals("鲁A12345", ((EditText) activity.findViewById(R.id.et_code)).getText().toString());
        // The regdate 20190305 is shown as 2019-03-05.
        assertEquals("2019-03-05", ((TextView) activity.findViewById(R.id.et_date)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_owner)).setText("李四");
        activity.findViewById(R.id.bt_next).performClick();
        // The upload answer arrives later, so the test waits for the screen to finish.
        TestBackend.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The answer's path /ZhiXingPingImg/lic.jpg comes back prefixed with the base URL.
        assertEquals(base + "/ZhiXingPingImg/lic.jpg", result.getStringExtra("ImgUrl"));
        assertEquals(image.getPath(), result.getStringExtra("path"));
        XszDetailInfo edited = result.getParcelableExtra("info");
        assertEquals("李四", edited.getRealname());
        // The returned number now holds the joined code with the prefix included, not the A12345
        // that was passed in.
        assertEquals("鲁A12345", edited.getLsnum());
        assertTrue(TestBackend.requests().get(0).contains("/MTArea/ZhiXingPing/fileUpLoad"));
    }
}
