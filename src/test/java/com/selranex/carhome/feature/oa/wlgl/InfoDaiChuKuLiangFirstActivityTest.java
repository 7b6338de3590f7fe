/*
 * Walks the pending outbound screens from groups to entries to a batch, then changes the batch's
 * express number through the scan-or-input dialog. The first confirm, with nothing scanned, is
 * refused with a toast. The second, after scanning SF9, sends the number and shows the server
 * message in a dialog.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoDaiChuKuLiangFirstActivityTest {

    @Test
    public void aPendingOutboundBatchGetsItsExpressNumberScanned() throws Exception {
        signIn();
        // One group with one entry of count 2, so the title reads 钥匙类(2).
        answer("getDaiChuKuLiangFirst", "{\"code\":\"1\",\"info\":[{\"name\":\"钥匙类\",\"bomlist\":"
                + "[{\"id\":\"b1\",\"name\":\"钥匙\",\"num\":2}]}]}");
        answer("getPiCiDetailsByDaiChuKuLiang", "{\"code\":\"1\",\"info\":[{\"bar_code\":\"WL-9\",\"matr_name\":\"钥匙\"}]}");
        answer("alertKuaiDiHao", "{\"code\":\"1\",\"msg\":\"修改成功\"}");
        InfoDaiChuKuLiangFirstActivity first = Robolectric.buildActivity(InfoDaiChuKuLiangFirstActivity.class).setup().get();
        TestBackend.await(() -> TestBackend.showsRows(rows(first.findViewById(R.id.rv_info_daichukuliang_liebiao)), 1));
        RecyclerView groups = rows(first.findViewById(R.id.rv_info_daichukuliang_liebiao));
        assertEquals("钥匙类(2)", ((TextView) groups.getChildAt(0).findViewById(R.id.item_oa_wlgl_dckl_list_title_text)).getText().toString());
        groups.getChildAt(0).performClick();
        InfoDaiChuKuLiangActivity list = Robolectric.buildActivity(InfoDaiChuKuLiangActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        rows(list.findViewById(R.id.rv_oa_bggl_daichukuliang_list)).getChildAt(0).performClick();
        Intent batch = shadowOf(list).getNextStartedActivity();

        InfoDaiChuKuLiangThirdActivity third = Robolectric.buildActivity(InfoDaiChuKuLiangThirdActivity.class, batch).setup().get();
        // The batch page requests its details with batch b1, the entry that was tapped.
        assertEquals("empId=7&phone=13800000000&batch=b1&whId=3", sent("getPiCiDetailsByDaiChuKuLiang"));
        click(third, R.id.tv_bar_xiugai);
        // Confirming with no scanned number is refused.
        dialog().findViewById(R.id.dialog_scan_input_confirm).performClick();
        assertEquals("请扫描一个快递单号!!!", TestToasts.latest());
        click(third, R.id.tv_bar_xiugai);
        dialog().findViewById(R.id.dialog_scan_input_scan).performClick();
        // The scan started from the dialog fills it with SF9 for the next confirm.
        scan(third, "SF9");
        dialog().findViewById(R.id.dialog_scan_input_confirm).performClick();

        // The scanned value goes out as track_num.
        assertEquals("empId=7&phone=13800000000&batch=b1&track_num=SF9&whId=3", sent("alertKuaiDiHao"));
        awaitDialog(R.id.bt_yes);
        // The dialog shows the msg field of the reply.
        assertEquals("修改成功", ((TextView) dialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
