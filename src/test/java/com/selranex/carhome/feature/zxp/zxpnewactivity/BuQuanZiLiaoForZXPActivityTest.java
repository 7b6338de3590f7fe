/*
 * Tests the document-completion screen, with the answers for loading, uploading and submitting all
 * registered first. The screen loads the reason and earlier files and refuses a submit with no new
 * picture. It uploads a picture returned from the Matisse picker and on submit sends the new and
 * old paths together. It then finishes with RESULT_OK once the tip dialog is confirmed.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.zhihu.matisse.ui.MatisseActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuQuanZiLiaoForZXPActivityTest {

    @Test
    public void aPickedPictureIsUploadedAndSubmittedWithTheEarlierFiles() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer("/MTArea/ZhiXingPing/getInitBuQuan.json",
                "{\"Code\":1,\"Data\":{\"FuYiXuZhi\":\"补齐证件\",\"Reason\":\"缺登记证\",\"Files\":\"/fy/old.jpg\"}}");
        TestBackend.answer("/MTArea/ZhiXingPing/chejiafuyiImage.json", "{\"status\":1,\"infor\":\"上传成功\",\"path\":\"/fy/new.jpg\"}");
        TestBackend.answer("/MTArea/ZhiXingPing/subBuQaun.json", "{\"Code\":1,\"Msg\":\"提交成功\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuQuanZiLiaoForZXPActivity.class).putExtra("billno", "ZX001");
        BuQuanZiLiaoForZXPActivity activity = Robolectric.buildActivity(BuQuanZiLiaoForZXPActivity.class, intent).setup().get();
        TextView reason = activity.findViewById(R.id.textview_buquan_fuyi_yuanyin);
        // The load answer arrives later, so the test waits until the reason text shows it.
        TestBackend.await(() -> "缺登记证".equals(reason.getText().toString()));
        // The result view keeps its placeholder text.
        assertEquals("暂无", ((TextView) activity.findViewById(R.id.textview_buquan_fuyi_jieguo)).getText().toString());

        activity.findViewById(R.id.textView_for_zxp_bqzl).performClick();
        // The earlier file from the answer is not enough: without a newly uploaded picture the
        // submit shows this toast, and no submit request is recorded.
        TestBackend.await(() -> "请至少上传一张图片".equals(TestToasts.latest()));

        RecyclerView rv = activity.findViewById(R.id.recyclerView_for_zxp_bqzl);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The list's first child opens the picker.
        rv.getChildAt(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        File picture = File.createTempFile("doc", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picker's result is simulated as a list holding the temp file's path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The list grows from one item to two once the picked picture is added.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.textView_for_zxp_bqzl).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Request 0 loaded the screen and 1 uploaded the picture, so 2 is the submit. Its body
        // puts the new path before the old one, comma-joined, and the line ends with status 200.
        assertTrue(TestBackend.requests().get(2).endsWith("BillNo=ZX001&Files=/fy/new.jpg,/fy/old.jpg\t200"));
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
        // AssessListActivityTest relies on this OK result to reload its lists.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
