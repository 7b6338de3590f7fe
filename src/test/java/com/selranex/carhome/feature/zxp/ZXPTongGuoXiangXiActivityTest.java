/*
 * Tests the detail screen of an assessed bill. open(status) starts the backend, answers the detail
 * path, and builds the screen with the bill number and status. It then waits for the photo list to
 * fill and lays it out. One test checks the in-assessment texts and the photo viewer. The other
 * checks that the report PDF is downloaded on the first press and reused on the second.
 */
package com.selranex.carhome.feature.zxp;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.selranex.carhome.feature.common.PDFViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZXPTongGuoXiangXiActivityTest {

    /**
     * The detail JSON has its quotes escaped so it can sit inside the Data string of the answer
     * built in open(). Data therefore carries JSON text, not an object.
     */
    private static final String DETAIL = "{\\\"BillNo\\\":\\\"ZX001\\\",\\\"SubmitTime\\\":\\\"2024-01-02\\\",\\\"PresellPrice\\\":56000,"
            + "\\\"CarUserType\\\":\\\"个人\\\",\\\"CarUserName\\\":\\\"张三\\\",\\\"PhotoItems\\\":[{\\\"PhotoGroupID\\\":1,"
            + "\\\"PhotoGroupName\\\":\\\"证件\\\",\\\"PhotoID\\\":101,\\\"PhotoName\\\":\\\"行驶证\\\",\\\"ImgUrl\\\":\\\"img.test/101.jpg\\\"}]}";

    /**
     * Set by each open() call; the PDF test needs it to point the report URL at the same backend.
     */
    private String base;

    private ZXPTongGuoXiangXiActivity open(String status) throws Exception {
        base = TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer("/MTArea/ZhiXingPing/getTongGuoXiangXi.json", "{\"Code\":1,\"Data\":\"" + DETAIL + "\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZXPTongGuoXiangXiActivity.class)
                .putExtra("BillNo", "ZX001").putExtra("status", status);
        ZXPTongGuoXiangXiActivity activity = Robolectric.buildActivity(ZXPTongGuoXiangXiActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvtongguo);
        TestBackend.await(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        // A tall layout lets the list lay out enough rows for getChildAt(2).
        rv.layout(0, 0, 1080, 5000);
        return activity;
    }

    @Test
    public void aBillInAssessmentShowsItsPhotosAndVehicle() throws Exception {
        ZXPTongGuoXiangXiActivity activity = open("1");
        assertEquals("评估中", ((TextView) activity.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("ZX001", ((TextView) activity.findViewById(R.id.head_textView_zxp_tongguo_title)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_last_owner)).getText().toString());
        // DETAIL has no engine field, and the view shows its placeholder.
        assertEquals("暂无", ((TextView) activity.findViewById(R.id.ed_engine)).getText().toString());

        RecyclerView rv = activity.findViewById(R.id.rvtongguo);
        // The child at index 2 is the row for the single photo in DETAIL.
        rv.getChildAt(2).performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://img.test/101.jpg", picture.getStringExtra("value_2"));
    }

    @Test
    public void aPassedBillDownloadsItsReportOnceAndOpensIt() throws Exception {
        ZXPTongGuoXiangXiActivity activity = open("2");
        TestBackend.answer("/MTArea/ZhiXingPing/getZXPingGuPDF.json", "{\"Code\":1,\"Data\":\"" + base + "/report/ZX001.pdf\"}");
        TestBackend.answer("/report/ZX001.pdf", "%PDF-1.4");
        File pdf = new File(PathConfig.getDownloadDir(), "ZX001.pdf");
        // Deleting any earlier copy makes the first press download the file.
        pdf.delete();

        activity.findViewById(R.id.head_imageView_zxp_tongguo_lookpdf).performClick();
        // The download finishes later, so the test waits for the viewer to be started.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(pdf.exists());

        activity.findViewById(R.id.head_imageView_zxp_tongguo_lookpdf).performClick();
        assertEquals(PDFViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Three requests in all: the detail, the PDF link and the file. The second press reused
        // the saved file without a request.
        assertEquals(3, TestBackend.requests().size());
    }
}
