/*
 * Checks that opening the first evaluation page with a saved draft's id refills the form from that
 * ZxpSaveInfo row, and that sending the bill deletes the row. The draft is inserted before the
 * activity is built, and the shared TEMPLATE fills the photo list. After a previous owner and a
 * fractional mileage are typed, the SaveBill request is inspected, and dismissing the result
 * dialog finishes the activity with RESULT_OK.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.app.MyApp;
import com.selranex.carhome.entity.ZxpSaveInfo;
import com.selranex.carhome.greendao.ZxpSaveInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateFromHuanCunFirstActivityTest {

    @Test
    public void aSavedDraftRefillsTheFormAndIsDroppedOnceTheBillIsSent() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA);
        // Reusing TEMPLATE gives the same five rows and the same two required photos as the
        // new-evaluation test.
        TestBackend.answer("/MTArea/ZhiXingPing/getPhotographModel.json", CreateAssessNewFirstTestActivityTest.TEMPLATE);
        TestBackend.answer("/MTArea/ZhiXingPing/SaveBill.json", "{\"Code\":1,\"Msg\":\"提交成功\"}");
        ZxpSaveInfoDao drafts = MyApp.getInstance().getDaoSession().getZxpSaveInfoDao();
        // Draft fields are copied into the form; mileage, dealer and plate are checked below.
        ZxpSaveInfo draft = new ZxpSaveInfo();
        draft.setVin("LVIN1");
        draft.setLabeltype("XY7150A");
        draft.setRegdate("2019-03-05");
        draft.setUsenature("非营运");
        draft.setFadongji("E1");
        draft.setGongli("35000");
        draft.setYushou("52000");
        draft.setCarno("鲁A12345");
        draft.setShopname("东风车行");
        // Both required photos already have URLs in the draft, so the bill can be sent without
        // picking anything.
        draft.setPic_101("http://img.test/101.jpg");
        draft.setPic_301("http://img.test/ZhiXingPingImg/301.jpg");
        long id = drafts.insert(draft);

        // The intent passes pglx 2, but the bill below must carry pglx 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateFromHuanCunFirstActivity.class)
                .putExtra("id", id).putExtra("pglx", 2).putExtra("cllx", 1);
        CreateFromHuanCunFirstActivity activity = Robolectric.buildActivity(CreateFromHuanCunFirstActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("35000", ((TextView) activity.findViewById(R.id.ed_km)).getText().toString());
        assertEquals("东风车行", ((TextView) activity.findViewById(R.id.tv_agent_select)).getText().toString());
        assertEquals("鲁A12345", ((TextView) activity.findViewById(R.id.ed_car_chepaihao)).getText().toString());

        ((TextView) activity.findViewById(R.id.ed_last_owner)).setText("张三");
        ((TextView) activity.findViewById(R.id.ed_km)).setText("35000.5");
        activity.findViewById(R.id.btn_cancel).performClick();
        // The request and a dialog are awaited together, since the dialog comes after the answer.
        TestBackend.await(() -> TestBackend.requests().toString().contains("SaveBill") && ShadowDialog.getLatestDialog() != null);
        String bill = TestBackend.requests().stream().filter(r -> r.contains("SaveBill")).findFirst().get();
        // "35000.5" typed into ed_km is sent as runNum 35000. The comma in the match proves no
        // fractional part follows.
        assertTrue(bill, bill.contains("\"carNo\":\"鲁A12345\"") && bill.contains("\"carUserName\":\"张三\"")
                && bill.contains("\"pglx\":0") && bill.contains("ZhiXingPingImg/301.jpg")
                && bill.contains("\"runNum\":35000,"));

        // Dismissing and then idling runs the queued finish and the draft deletion.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(null, drafts.load(id));
    }
}
