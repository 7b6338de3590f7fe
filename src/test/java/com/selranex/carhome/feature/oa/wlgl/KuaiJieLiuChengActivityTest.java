/*
 * Checks quick inbound. After choosing a material type and today's sign-for date and scanning one
 * code, the submit checks the code as inbound, then sends the booking with its remark prefixed.
 * Confirming the success dialog clears the scanned codes and the remark.
 */
package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KuaiJieLiuChengActivityTest {

    @Test
    public void quickInboundSendsItsRemarkPrefixed() throws Exception {
        signIn();
        // Reuses the inbound info reply from the purchase inbound test; its first material type
        // gives matr_type=41 below.
        answer("getKuaiJieRuKuInfo", WaiGouRuKuActivityTest.INFO);
        answer("checkCode", "{\"code\":\"1\"}");
        answer("querenKuaijieRuKu", "{\"code\":\"1\",\"msg\":\"入库成功\"}");
        KuaiJieLiuChengActivity activity = Robolectric.buildActivity(KuaiJieLiuChengActivity.class).setup().get();
        TestBackend.await(() -> text(activity, R.id.textView_oa_wlgl_kuaijieruku_cangkuname).equals("一号仓"));
        click(activity, R.id.textview_oa_wlgl_kuaijieruku_wuliaotype);
        pick(0);
        click(activity, R.id.textView_oa_wlgl_kuaijieruku_qianshoushijian);
        // Picks today in the date dialog and returns it in the form sent as signfortime.
        String today = pickToday();
        click(activity, R.id.button_oa_wlgl_kuaijieruku_saomaoshibie);
        scan(activity, "WL-1");
        activity.etMark.setText("急");

        click(activity, R.id.button_oa_wlgl_kuaijieruku_submit);

        assertEquals("codes=WL-1&inbound=true", sent("checkCode"));
        // The remark 急 goes out after the fixed prefix 快捷流程入库：. No location or supplier was
        // chosen, so both ids are 0 and both names are empty.
        assertEquals("codes=WL-1&track_num=&empId=7&phone=13800000000&mark=快捷流程入库：急&matr_type=41&storehouse=0"
                + "&storehouse_name=&supplier=0&supplier_name=&signfortime=" + today + "&value=0&whId=3",
                sent("querenKuaijieRuKu"));
        awaitDialog(R.id.dialog_confirm_yes);
        dialog().findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(activity.materielCodes.isEmpty());
        assertEquals("", activity.etMark.getText().toString());
    }
}
