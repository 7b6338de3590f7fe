/*
 * Robolectric tests of the taken-orders list and the order-detail screen against the test backend.
 * The list reply carries its rows as a JSON string nested inside the outer JSON. The test follows
 * a row to the upload screen after a confirm dialog, and to the detail screen, checking the extras
 * each one receives. The detail test checks that the id extra drives the request and the title
 * extra reaches the bar.
 */
package com.selranex.carhome.feature.gpfw;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.selranex.carhome.feature.OfficeTests.awaitRequests;
import static com.selranex.carhome.feature.OfficeTests.escapedJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Test
    public void myOrdersListTheTakenOrdersAndLeadToUploadAndDetail() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("Id", 7);
        String path = "/MTArea/Transfer/myOrderData.json";
        // "data" is an escaped JSON string rather than an array. The empty follow-up answer is
        // therefore the string "[]" too.
        TestBackend.answer(path, "{\"total\":1,\"yu\":0,\"data\":" + escapedJson("[{\"ID\":8,\"Status\":1,"
                + "\"TransferName\":\"Zhou\",\"TransferTel\":\"13800000008\",\"SubmitTime\":\"2020-01-02\"}]") + "}");
        MyOrderActivity screen = Robolectric.setupActivity(MyOrderActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);
        awaitRequests(1);
        // Switched after the first request so that later load-more requests bring no extra rows.
        TestBackend.answer(path, "{\"total\":1,\"yu\":0,\"data\":\"[]\"}");
        OfficeTests.awaitRows(list, 1, R.id.tv_person);
        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=7&page=1"));
        assertEquals("Zhou", ((TextView) list.getChildAt(0).findViewById(R.id.tv_person)).getText().toString());
        // An order with Status 1 shows "点击完成" as its action.
        assertEquals("点击完成", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // The next-step area asks for confirmation first. Only confirming starts the upload screen
        // for a result with id 8 and the "证件上传" title.
        list.getChildAt(0).findViewById(R.id.ll_next).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.bt_yes).performClick();
        ShadowActivity.IntentForResult upload = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ListingUploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        assertEquals(8, upload.intent.getIntExtra("id", -1));
        assertEquals("证件上传", upload.intent.getStringExtra("title"));

        list.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ListingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("id", -1));
    }

    @Test
    public void theDetailListsTheOrdersDocuments() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        // The first document's path is the text "NULL". Two rows are still expected, so such a
        // document is listed all the same.
        TestBackend.answer("/MTArea/Transfer/OrderXiang.json", "{\"pl\":[{\"Name\":\"行驶证\",\"path\":\"NULL\"},"
                + "{\"Name\":\"申请表\",\"path\":\"/upload/a.png\"}]}");
        Intent intent = new Intent().putExtra("id", 8).putExtra("title", "证件信息");
        ListingDetailActivity screen = Robolectric.buildActivity(ListingDetailActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // Both document rows must be laid out before their text is read.
        TestBackend.await(() -> list.getChildCount() == 2);
        assertTrue(TestBackend.requests().get(0).contains("/OrderXiang\t-\tID=8"));
        assertEquals("证件信息", ((TextView) screen.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("申请表", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
    }
}
