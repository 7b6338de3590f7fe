/*
 * Tests the screen that binds an account to TaiMeng and starts new applications, plus the menu in
 * front of it, under Robolectric. setUp stores employee id 7 and clears the account and bind flag
 * in UserSession, so each test starts unbound whatever ran before. The binding test answers the
 * lookup with Code 0, fills the dialog that then appears and waits for flag "1". The lender test
 * answers Code 1 at once and checks the Intent and URL a chosen lender opens. The menu test needs
 * no back-end reply.
 */
package com.selranex.carhome.feature.xdsp.xdspnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.config.UserSession;
import com.selranex.carhome.feature.xdsp.xdspnewnew.ShenQingBiaoListActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.ShenPiXiangXiNewCropActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.ShenQingBiaoXianFengActivity;
import com.selranex.carhome.view.CustomViewDialog;
import com.selranex.carhome.view.ListDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 信贷审核 (TaiMeng binding, new application) and the 预审批 menu that leads to the lenders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenQingBiaoTest {

    /**
     * Base address returned by TestBackend.start(), set anew for each test; the expected URLs are
     * built from it.
     */
    private String base;

    @Before
    public void start() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        // UserSession.INSTANCE is one object for the whole test process, so these two fields are
        // reset here before each test.
        UserSession.INSTANCE.setAccount(null);
        UserSession.INSTANCE.setBindFlag(null);
    }

    /**
     * Next started Intent that names a component, or null when none is queued.
     */
    private static Intent next(Activity screen) {
        Intent intent;
        do {
            intent = shadowOf(screen).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    @Test
    public void anUnboundAccountIsBoundFromTheDialog() throws Exception {
        TestBackend.answer("/MTArea/Apply/GetBangDingTaiMeng.json", "{\"Code\":0}");
        TestBackend.answer("/MTArea/Apply/BangDingToTaiMeng.json", "{\"Code\":1}");
        Robolectric.buildActivity(ShenQingBiaoActivity.class).setup();
        // With Code 0 the screen opens the bind dialog once the lookup reply arrives, so the test
        // waits for it.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof CustomViewDialog);

        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.et_username)).setText("u1");
        ((EditText) bind.findViewById(R.id.et_psw)).setText("p1");
        bind.findViewById(R.id.bt_yes).performClick();
        // A Code 1 binding reply sets the bind flag to "1" and keeps the typed account. The
        // request carries the employee id, Type 0 and the typed account and password, in that
        // order.
        TestBackend.await(() -> "1".equals(UserSession.INSTANCE.getBindFlag()));
        assertEquals("u1", UserSession.INSTANCE.getAccount());
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&Type=0&Account=u1&Pwd=p1"));
    }

    @Test
    public void aNewApplicationOpensTheFormOfTheChosenLender() throws Exception {
        // A Code 1 lookup with account data marks the session as bound without any dialog.
        TestBackend.answer("/MTArea/Apply/GetBangDingTaiMeng.json", "{\"Code\":1,\"Data\":{\"Account\":\"u\",\"Pwd\":\"p\"}}");
        ShenQingBiaoActivity screen = Robolectric.buildActivity(ShenQingBiaoActivity.class).setup().get();
        TestBackend.await(() -> "1".equals(UserSession.INSTANCE.getBindFlag()));

        screen.findViewById(R.id.bt_create_shenqingbiao).performClick();
        // Creating an application shows a ListDialog of lenders. Its list is laid out by hand, as
        // the screen lists are, before row 1 is clicked.
        Dialog lenders = ShadowDialog.getLatestDialog();
        assertTrue(lenders instanceof ListDialog);
        RecyclerView rows = lenders.findViewById(R.id.rv_recycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        rows.getChildAt(1).performClick();

        Intent form = next(screen);
        assertEquals(ShenPiXiangXiNewCropActivity.class.getName(), form.getComponent().getClassName());
        // ApplyId=-1 marks a new application. The URL goes under the lowercase key url, while the
        // web list below reads the key URL.
        assertEquals(base + "/MTArea/Apply/OtherApplyForm?EmployeeId=7&ApplyId=-1", form.getStringExtra("url"));
    }

    @Test
    public void theMenuOpensTheTaiMengHubAndTheWebList() {
        ShenQingBiaoListActivity menu = Robolectric.buildActivity(ShenQingBiaoListActivity.class).setup().get();
        // xianFengImage and suMengImage are fields of the menu activity, clicked directly.
        menu.xianFengImage.performClick();
        assertEquals(ShenQingBiaoXianFengActivity.class.getName(), next(menu).getComponent().getClassName());

        menu.suMengImage.performClick();
        Intent web = next(menu);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(base + "/MTArea/Apply/GongHangLinrunApplyListView?EmployeeId=7", web.getStringExtra("URL"));
    }
}
