/*
 * Checks moving scanned codes to another location. The submit is refused with a toast until a
 * location or a remark is given, and after that a code check comes before the move request.
 */
package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class KuWeiYiDongActivityTest {

    @Test
    public void codesMoveToTheSearchedLocationWhichOrARemarkIsRequired() throws Exception {
        signIn();
        answer("getYiKuKuWei", "{\"code\":\"1\",\"info\":[{\"id\":31,\"name\":\"C区\",\"warehouse_name\":\"一号仓\"},"
                + "{\"id\":32,\"name\":\"D区\",\"warehouse_name\":\"一号仓\"}]}");
        answer("checkCode", "{\"code\":\"1\"}");
        answer("subKuWei", "{\"code\":\"1\",\"msg\":\"移库成功\"}");
        KuWeiYiDongActivity activity = Robolectric.buildActivity(KuWeiYiDongActivity.class).setup().get();
        // Waits until loading shows the warehouse name before scanning.
        TestBackend.await(() -> text(activity, R.id.textView_oa_wlgl_kuweiyidong_cangkuname).equals("一号仓"));
        click(activity, R.id.button_oa_wlgl_kuweiyidong_saomaoshibie);
        scan(activity, "WL-1");

        click(activity, R.id.button_oa_wlgl_kuwei_submit);
        assertEquals("您必须选择库位或者填写备注!!", TestToasts.latest());
        // The refused submit sent no code check.
        assertFalse(TestBackend.requests().toString().contains("checkCode"));

        click(activity, R.id.textView_oa_wlgl_kuwei_kuwei);
        type(R.id.et_search, "D");
        // Typing D puts D区 first, so pick(0) takes id 32.
        pick(0);
        click(activity, R.id.button_oa_wlgl_kuwei_submit);

        assertEquals("codes=WL-1&inbound=false", sent("checkCode"));
        // The remark is empty; the location id and name come from the pick.
        assertEquals("empId=7&phone=13800000000&storehouse=32&storehouse_name=D区&mark=&codes=WL-1&whId=3", sent("subKuWei"));
        awaitDialog(R.id.dialog_confirm_yes);
    }
}
