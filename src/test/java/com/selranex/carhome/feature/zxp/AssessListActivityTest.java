package com.selranex.carhome.feature.zxp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.zxp.zxpnewactivity.BuQuanZiLiaoForZXPActivity;
import com.selranex.carhome.feature.zxp.zxpnewactivity.CreateAssessNewFirstTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssessListActivityTest {

    private static final String LIST = "/MTArea/ZhiXingPing/getPingGuZhongData.json";

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer(LIST, "{\"Code\":1,\"Data\":[{\"BillNo\":\"ZX001\",\"CarFrameNum\":\"LVIN1\"}]}");
    }

    private AssessListActivity open() throws Exception {
        AssessListActivity activity = Robolectric.buildActivity(AssessListActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestBackend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void thePassedTabListsTheBillsAndOpensTheirDetail() throws Exception {
        AssessListActivity activity = open();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals("ZX001", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_bill_no)).getText().toString());
        assertEquals(true, TestBackend.requests().get(0).contains("Type=3"));

        rv.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZXPTongGuoXiangXiActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ZX001", detail.getStringExtra("BillNo"));
        assertEquals("2", detail.getStringExtra("status"));
    }

    @Test
    public void aReturnedBillOpensItsDocumentsAndASubmitReloadsTheLists() throws Exception {
        AssessListActivity activity = open();
        android.support.design.widget.TabLayout tb = activity.findViewById(R.id.tb);
        tb.getTabAt(1).select();
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestBackend.await(() -> TestBackend.requests().size() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        Intent documents = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuQuanZiLiaoForZXPActivity.class.getName(), documents.getComponent().getClassName());
        assertEquals("ZX001", documents.getStringExtra("billno"));

        shadowOf(activity).receiveResult(documents, Activity.RESULT_OK, null);
        TestBackend.await(() -> TestBackend.requests().size() == 5);
    }

    @Test
    public void createStartsTheFirstStepWithTheChosenTypes() throws Exception {
        AssessListActivity activity = open();
        activity.findViewById(R.id.bt_create).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_pglx_1).performClick();
        dialog.findViewById(R.id.bt_yes).performClick();

        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAssessNewFirstTestActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(2, create.getIntExtra("pglx", -1));
        assertEquals(1, create.getIntExtra("cllx", -1));
    }

    @Test
    public void theAccountButtonShowsTheBoundAccount() throws Exception {
        TestBackend.answer("/MTArea/ZhiXingPing/IsAccountBounded.json",
                "{\"Code\":1,\"Data\":{\"ZhiXingPingAccount\":\"zx_user\",\"ZhiXingPingPwd\":\"pw1\"}}");
        AssessListActivity activity = open();
        activity.findViewById(R.id.iv_account).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_username) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("zx_user", ((TextView) dialog.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("pw1", ((TextView) dialog.findViewById(R.id.tv_psw)).getText().toString());
    }
}
