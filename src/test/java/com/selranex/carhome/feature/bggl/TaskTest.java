/*
 * Tests the task list and the task detail screens against TestBackend. Setup stores the user
 * values that the screens send as request parameters. The first test checks the progress shown per
 * mission and that a RESULT_OK back from the detail screen makes the list load again. The second
 * walks the finish flow in the order the screen checks it: dealer, location, photo upload, confirm
 * dialog, then the finish request with all its parameters and a RESULT_OK close.
 */
package com.selranex.carhome.feature.bggl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.data.model.MisListItem;
import com.selranex.carhome.feature.OfficeTests;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        // Id is sent as EmployeeId and EmpID, username as EmpTel and Name as EmpName in the
        // requests checked below.
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("username", "13800000009");
        SPUtils.getInstance().put("Name", "Zhang");
    }

    @Test
    public void theTaskListShowsTheMissionsAndOpensOneForResult() throws Exception {
        // MissCount 1 and MissionNum 3 are shown together as "1/3" in tv_finish.
        TestBackend.answer("/MTArea/Mission/getMissionList.json", "{\"MisList\":[{\"ID\":4,\"Theme\":\"Visit dealers\","
                + "\"MissCount\":1,\"MissionNum\":3,\"status\":0}]}");
        TaskManageListActivity screen = Robolectric.setupActivity(TaskManageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv);
        OfficeTests.awaitRows(list, 1, R.id.tv_finish);
        // The recorded request is the path, tab, dash, tab and the parameters, and it starts with
        // the stored Id.
        assertTrue(TestBackend.requests().get(0).contains("/getMissionList\t-\tEmployeeId=7"));
        assertEquals("1/3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_finish)).getText().toString());

        list.getChildAt(0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(TaskDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // The detail screen gets the whole mission as a parcelable MisListItem, here with ID 4.
        assertEquals(4, ((MisListItem) detail.intent.getParcelableExtra("item")).getID());
        // Handing RESULT_OK back makes the list send a second mission-list request; waiting for
        // two requests proves the reload.
        shadowOf(screen).receiveResult(detail.intent, Activity.RESULT_OK, null);
        TestBackend.await(() -> TestBackend.requests().size() == 2);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aTaskIsFinishedWithTheDealerAndTheUploadedPhotos() throws Exception {
        // The mission file path is answered so the screen's request for it gets a PDF body.
        TestBackend.answer("/upload/m4.pdf", "%PDF-1.4");
        TestBackend.answer("/MTArea/OA/getDealerListJson.json", "{\"data\":[{\"UserID\":21,\"JingUserName\":\"Dealer B\","
                + "\"UserName\":\"13900000021\",\"Tel\":\"13900000021\"}]}");
        // Status 3 counts as success here; its infor text is the toast the test later waits for,
        // and its path becomes PhotoPath.
        TestBackend.answer("/MTArea/OA/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/upload/p1.png\"}");
        TestBackend.answer("/MTArea/Mission/AddMession.json", "{\"status\":1,\"info\":\"任务完成\"}");
        MisListItem item = new MisListItem();
        item.setID(4);
        item.setPhotoNum(1);
        item.setMissionFile("/upload/m4.pdf");
        item.setMissionFileName("m4");
        TaskDetailActivity screen = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("item", item)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.rv_image);
        // Waits until the image grid shows three cells; the second one starts the picture picker.
        TestBackend.await(() -> grid.getChildCount() == 3);

        // A finish with no dealer shows an alert asking for one, before any check on photos.
        screen.findViewById(R.id.bt_finish).performClick();
        assertEquals("请选择经销商", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        screen.findViewById(R.id.et_agent).performClick();
        // Before a location has arrived, the dealer field only shows this toast and opens no list.
        assertEquals("尚未获取到位置信息，请稍候", TestToasts.latest());

        // A location handed to onLocationChanged directly, as the location client would; after it
        // the dealer field can load and show the dealer list.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.5);
        fix.setLatitude(39.5);
        screen.onLocationChanged(fix);
        // The dealer's JingUserName fills et_agent, and its tel and name later go into the finish
        // request.
        OfficeTests.pickFirst(R.id.et_agent, screen);
        assertEquals("Dealer B", ((TextView) screen.findViewById(R.id.et_agent)).getText().toString());
        // Clears the dialogs Robolectric remembers, so the next latest alert is the new one rather
        // than the dealer list.
        ShadowDialog.reset();
        screen.findViewById(R.id.bt_finish).performClick();
        assertEquals("请上传图片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // A three-byte file whose path is returned as the picker selection; the screen uploads it
        // and keeps the path from the upload answer.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        grid.getChildAt(1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // The upload is done when the upload answer's infor text shows as a toast.
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));

        screen.findViewById(R.id.bt_finish).performClick();
        // With dealer and photo present, finish shows a confirm dialog; the request is sent only
        // after its bt_yes is clicked.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        List<String> requests = TestBackend.requests();
        // MSSID comes from the item ID, EmpTel and EmpName from the stored user, the dealer values
        // from the dealer answer, PhotoPath from the upload answer and EmpID from Id. The trailing
        // tab marks that the parameters end after status=0.
        assertTrue(requests.get(requests.size() - 1), requests.get(requests.size() - 1).contains("/AddMession\t-\tMSSID=4"
                + "&EmpTel=13800000009&EmpName=Zhang&JingUserTel=13900000021&JingUserName=Dealer B&PhotoPath=/upload/p1.png&EmpID=7&status=0\t"));
        // On status 1 from the finish request the screen sets RESULT_OK and closes, which is what
        // makes the list reload in the first test.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
