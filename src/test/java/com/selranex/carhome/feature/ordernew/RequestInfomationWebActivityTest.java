package com.selranex.carhome.feature.ordernew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.ordernew.jsapi.FileUploaderJsApi;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestInfomationWebActivityTest {

    private static RequestInfomationWebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestInfomationWebActivity.class)
                .putExtra("url", "http://localhost/page");
        return Robolectric.buildActivity(RequestInfomationWebActivity.class, intent).setup().get();
    }

    @Test
    public void anAlbumPictureIsUploadedForThePagesEntry() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/Order/uploadRequestInformationFile.json", "{\"status\":1,\"infor\":\"上传成功\"}");
        RequestInfomationWebActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

        FileUploaderJsApi page = (FileUploaderJsApi) activity.getJsInterfaces().get("android");
        page.uploaderFileAlbum("{\"data\":{\"AuditId\":\"8\",\"EmployeeId\":\"7\",\"FileName\":\"身份证\"}}");
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());

        File picture = File.createTempFile("idcard", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(picture.getPath())));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));
        assertTrue(TestBackend.requests().get(0).contains("AuditId=8"));
    }

    @Test
    public void unreadableDataIsToldAndThePageCanClose() throws Exception {
        TestBackend.start();
        RequestInfomationWebActivity activity = open();
        FileUploaderJsApi page = (FileUploaderJsApi) activity.getJsInterfaces().get("android");
        page.uploaderFileAlbum("not json");
        assertEquals("数据解析异常！", TestToasts.latest());
        page.get("");
        assertTrue(activity.isFinishing());
    }
}
