/*
 * Checks the evaluation screen that has no car-source step. A template with one optional photo
 * group gives three rows, the submit button reads 下一步, and every row's data can be serialised.
 * Filling the text fields, the previous owner and the price then sends SaveBill with pglx 2,
 * although the intent passed 0. After the Msg toast and a short wait, a 提交成功! dialog shows, and
 * its yes button finishes the activity with RESULT_OK.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.data.model.ZXPMultipleItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAssessNewNoCheYuanActivityTest {

    @Test
    public void aBillWithOptionalPhotosIsSentAndReportsSuccess() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
        // isNotNull 0 marks the photo as optional, so submit may pass with it empty. photoHelpImgs
        // gives the slot a list of help pictures.
        TestBackend.answer("/MTArea/ZhiXingPing/getPhotographModel.json", "{\"Code\":1,\"Data\":\"[{\\\"photoGroupID\\\":7,"
                + "\\\"photoGroupName\\\":\\\"其他\\\",\\\"photoID\\\":701,\\\"photoName\\\":\\\"其他\\\",\\\"isNotNull\\\":0,"
                + "\\\"photoHelpImgs\\\":[{\\\"imgUrl\\\":\\\"help.jpg\\\"}]}]\"}");
        TestBackend.answer("/MTArea/ZhiXingPing/SaveBill.json", "{\"Code\":1,\"Msg\":\"已提交\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAssessNewNoCheYuanActivity.class)
                .putExtra("pglx", 0).putExtra("cllx", 1);
        CreateAssessNewNoCheYuanActivity activity = Robolectric.buildActivity(CreateAssessNewNoCheYuanActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // One optional photo with help images is expected to give three adapter rows.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("下一步", ((Button) activity.findViewById(R.id.btn_submit)).getText().toString());
        // writeObject throws NotSerializableException if anything reachable from a row's data
        // cannot be serialised, and that fails the test.
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            // Each photo slot, its help pictures too, can be handed on as a Serializable.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(((ZXPMultipleItem) item).getDataT());
        }

        int[] fields = {R.id.ed_car_code, R.id.ed_car_mode, R.id.ed_date, R.id.ed_use_type, R.id.ed_engine, R.id.ed_km};
        for (int field : fields) {
            ((TextView) activity.findViewById(field)).setText("9");
        }
        ((TextView) activity.findViewById(R.id.ed_last_owner)).setText("王五");
        ((TextView) activity.findViewById(R.id.ed_price)).setText("30000");
        // No photo was picked. Because the only photo is optional, the submit must still be sent.
        activity.findViewById(R.id.btn_submit).performClick();
        TestBackend.await(() -> "已提交".equals(TestToasts.latest()));
        // The result dialog comes after the toast. Advancing 600 ms lets the delayed main-looper
        // work run so the dialog is showing when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Request 0 is the template fetch and request 1 the bill.
        String bill = TestBackend.requests().get(1);
        // pglx is sent as 2 even though the intent gave 0. presellPrice is sent as a number taken
        // from ed_price.
        assertTrue(bill, bill.contains("\"carUserName\":\"王五\"") && bill.contains("\"pglx\":2") && bill.contains("\"presellPrice\":30000")
                && !bill.contains("identityCard"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功!", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        // Yes on the success dialog finishes the activity with RESULT_OK.
        done.findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
