/*
 * Drives the outbound screen through the Wlgl helpers, which register replies by path, click
 * views, pick from dialogs and read back the bodies that were sent. Setup waits for the own
 * warehouse and the employee list to load, then scans WL-1, so every test starts with one code
 * queued. One test hands the code over to a person found by search and checks the two requests in
 * order. The other walks through the checks that stop a submit before any request is made.
 */
package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ChuKuGuanliActivityTest {

    /**
     * Activity built in setup, with one code already scanned.
     */
    private ChuKuGuanliActivity activity;

    @Before
    public void open() throws Exception {
        signIn();
        // Own warehouse id 3 becomes whId; the first target, id 0, is the one that means handing
        // to a person.
        answer("getChuKuInfo", "{\"code\":\"1\",\"info\":{\"mywarehouse\":{\"id\":3,\"name\":\"一号仓\"},\"materiel\":[],"
                + "\"warehouse\":[{\"id\":0,\"name\":\"交给个人\"},{\"id\":5,\"name\":\"二号仓\"}]}}");
        answer("getYanShouOrder", "{\"code\":\"1\",\"info\":[{\"id\":21,\"name\":\"张三\"},{\"id\":22,\"name\":\"李四\"}]}");
        activity = Robolectric.buildActivity(ChuKuGuanliActivity.class).setup().get();
        // The two loads finish separately, so the wait covers both the warehouse name and the two
        // employees.
        TestBackend.await(() -> text(activity, R.id.textView_oa_wlgl_chuku_cangkuname).equals("一号仓")
                && activity.employeeList.size() == 2);
        click(activity, R.id.button_oa_wlgl_chuku_saomaoshibie);
        scan(activity, "WL-1");
    }

    @Test
    public void codesGoOutByHandToTheSearchedPerson() throws Exception {
        answer("checkCode", "{\"code\":\"1\"}");
        answer("querenChuKu", "{\"code\":\"1\",\"msg\":\"出库成功\"}");
        click(activity, R.id.textView_oa_wlgl_chuku_mubiaocangku);
        // Picks target id 0, which also opens a person picker.
        pick(0);
        type(R.id.et_search, "李");
        // Typing filters the list to the matching person, whose id 22 is sent as use_id.
        pick(0);
        assertEquals("李四", text(activity, R.id.textView_oa_wlgl_chuku_mubiaocangku_user));
        click(activity, R.id.radioButton_oa_wlgl_chuku_mianjiao);

        click(activity, R.id.button_oa_wlgl_chuku_querenchuku);

        // The code check goes out first, with inbound=false for outbound.
        assertEquals("codes=WL-1&inbound=false", sent("checkCode"));
        assertEquals("codes=WL-1&empId=7&warehouse_to=0&phone=13800000000&mark=&track_num=&deliver=面交&use_id=22&whId=3",
                sent("querenChuKu"));
        awaitDialog(R.id.bt_yes);
        dialog().findViewById(R.id.bt_yes).performClick();
        // Confirming the success dialog clears the scanned codes.
        assertEquals(0, activity.scannedCodes.size());
    }

    @Test
    public void aTargetAnExpressNumberForPostAndAPersonForHandingOverAreRequired() throws Exception {
        click(activity, R.id.button_oa_wlgl_chuku_querenchuku);
        // With no target chosen, the submit stops on this toast.
        assertEquals("请选择目标仓库!!!", TestToasts.latest());

        click(activity, R.id.textView_oa_wlgl_chuku_mubiaocangku);
        // Target id 5 is a warehouse, and sending to it by post needs an express number.
        pick(1);
        click(activity, R.id.button_oa_wlgl_chuku_querenchuku);
        assertEquals("请输入快递单号!!!", TestToasts.latest());

        click(activity, R.id.textView_oa_wlgl_chuku_mubiaocangku);
        pick(0);
        // Closes the person picker without a choice, leaving hand-over with no person.
        dialog().dismiss();
        click(activity, R.id.radioButton_oa_wlgl_chuku_mianjiao);
        click(activity, R.id.button_oa_wlgl_chuku_querenchuku);
        assertEquals("验收使用情况下：请选择一个具体的人员!!!", TestToasts.latest());
        // None of the three refused submits reached the code check.
        assertFalse(TestBackend.requests().toString().contains("checkCode"));
    }
}
