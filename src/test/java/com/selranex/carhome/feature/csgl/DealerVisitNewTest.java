/*
 * Tests the newer dealer hub and the two-step visit screen. The hub test clicks each of three
 * tiles and checks which screen the started intent names. The visit test follows the screen's
 * order. A dealer must be chosen before the first step, and a fix plus a picked dealer and purpose
 * reveal the photo slot and relabel the button. A photo must then be taken before submitting, and
 * its upload path is sent as ImagePath in SaveVisit, after which the screen finishes with
 * RESULT_OK.
 */
package com.selranex.carhome.feature.csgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.csgl.news.CarDealeHistoryNewActivity;
import com.selranex.carhome.feature.csgl.news.CarDealerVisitNewActivity;
import com.selranex.carhome.feature.csgl.news.CheshangGuanliHintDialogActivity;
import com.selranex.carhome.feature.csgl.news.CheshangGuanliNewHubActivity;
import com.selranex.carhome.view.customcamare.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealerVisitNewTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Id", 7);
    }

    /**
     * Clicks one hub tile and returns the class name of the activity it started;
     * getNextStartedActivity consumes the intent, so each call must follow exactly one click.
     */
    private static String next(CheshangGuanliNewHubActivity hub, int button) {
        hub.findViewById(button).performClick();
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theHubOpensThePromptTheVisitAndTheRecords() {
        CheshangGuanliNewHubActivity hub = Robolectric.setupActivity(CheshangGuanliNewHubActivity.class);
        assertEquals("车商管理", ((TextView) hub.findViewById(R.id.act_title_view_tv_title)).getText().toString());
        assertEquals(CheshangGuanliHintDialogActivity.class.getName(), next(hub, R.id.layout_csgl_new_hub_add));
        assertEquals(CarDealerVisitNewActivity.class.getName(), next(hub, R.id.layout_csgl_new_hub_baifang));
        assertEquals(CarDealeHistoryNewActivity.class.getName(), next(hub, R.id.layout_csgl_new_hub_wdbfjl));
    }

    @Test
    public void aVisitIsSavedWithTheDealerTheReasonAndThePhoto() throws Exception {
        CarDealerVisitNewActivity visit = Robolectric.setupActivity(CarDealerVisitNewActivity.class);
        Button confirm = visit.findViewById(R.id.bt_confirm);
        confirm.performClick();
        // A confirm with nothing chosen is refused before any request is sent.
        assertEquals("请先选择经销商", TestToasts.latest());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.5);
        fix.setLatitude(39.5);
        fix.setAddress("Road 1");
        // The fix is delivered by calling the listener directly; its longitude and latitude are
        // later sent as North and East.
        visit.onLocationChanged(fix);
        TestBackend.answer("/MTArea/OA/getDealerListJson.json", "{\"data\":[{\"UserID\":21,\"JingUserName\":\"Dealer B\","
                + "\"UserName\":\"13900000021\",\"Tel\":\"13900000021\"}]}");
        OfficeTests.pickFirst(R.id.tv_dealer, visit);
        OfficeTests.pickFirst(R.id.tv_issue, visit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        // With a dealer and purpose chosen, this click reveals the photo slot and relabels the
        // button to the submit text.
        assertEquals(View.VISIBLE, visit.findViewById(R.id.rl_video_1).getVisibility());
        assertEquals("提交", confirm.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        // Submitting without a photo is refused with a toast.
        assertEquals("请拍摄现场照片", TestToasts.latest());

        TestBackend.answer("/MTArea/OA/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/upload/v.png\"}");
        TestBackend.answer("/MTArea/OA/SaveVisit.json", "{\"status\":1,\"info\":\"\"}");
        File photo = File.createTempFile("visit", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        visit.findViewById(R.id.iv_video_1).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(visit).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(visit).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.IMAGE_PATH_KEY, photo.getPath()));
        // The toast equals the answer's infor text, so waiting for it means the upload has
        // returned before submit is clicked.
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        OfficeTests.awaitFinishing(visit);

        List<String> requests = TestBackend.requests();
        // Request 0 is the dealer list, request 1 the upload and request 2 the save; Remark and
        // VideoPath go out empty because neither was filled.
        assertTrue(requests.get(1), requests.get(1).contains("/MTArea/OA/fileUpLoad\t-\tfile=@"));
        assertTrue(requests.get(2), requests.get(2).contains("/SaveVisit\t-\tNorth=116.5&East=39.5&Remark=&VisitTargetId=21"
                + "&VisitTargetName=Dealer B&VisitPurpose=1&EmployeeId=7&VideoPath=&ImagePath=/upload/v.png\t"));
        assertEquals(Activity.RESULT_OK, shadowOf(visit).getResultCode());
    }
}
