package com.selranex.carhome.feature.oa.wlgl;

import android.app.Activity;
import android.content.Intent;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WuLiaoYanShouActivityTest {

    @Test
    public void aUsedCodeIsAcceptedWithItsRemarkAndPhoto() throws Exception {
        signIn();
        answer("upUserPhoto", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/upload/a.jpg\"}");
        answer("yeWuYanShou", "{\"code\":\"1\",\"msg\":\"验收成功\"}");
        WuLiaoYanShouActivity activity = Robolectric.buildActivity(WuLiaoYanShouActivity.class).setup().get();
        click(activity, R.id.button_oa_wlgl_wuliaoyanshou_saomaoshibie);
        scan(activity, "WL-1");

        click(activity, R.id.imgaeView_oa_wlgl_wuliaoyanshou_photo);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[100]);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        assertTrue(sent("upUserPhoto"), sent("upUserPhoto").startsWith("file=@" + photo.getName()));
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));

        click(activity, R.id.radioButton_oa_wlgl_wuliaoyanshou_old);
        click(activity, R.id.button_oa_wlgl_wuliaoyanshou_submit);
        assertEquals("请输入具体物料情况!!!", TestToasts.latest());

        ((android.widget.EditText) activity.findViewById(R.id.editText_oa_wlgl_wuliaoyanshou_mark)).setText("破损");
        click(activity, R.id.button_oa_wlgl_wuliaoyanshou_submit);

        assertEquals("codes=WL-1&empId=7&phone=13800000000&status=0&mark=破损&picture=/upload/a.jpg", sent("yeWuYanShou"));
        awaitDialog(R.id.bt_yes);
        dialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
        TestBackend.await(() -> TestBackend.requests().stream().anyMatch(line -> line.startsWith("GET\t/upload/a.jpg")));
    }
}
