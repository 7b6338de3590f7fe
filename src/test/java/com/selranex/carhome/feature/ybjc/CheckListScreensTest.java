/*
 * Robolectric tests for the check list and its edit screen, both backed by TestBackend answers.
 * The first test pages through the list tabs, each request sending EmployeeId, status and page. It
 * then shows one entry's rejection reason, opens another entry for editing, and expects a reload
 * when editing returns RESULT_OK. The second test loads a check's failed photos, uploads
 * replacements through Matisse, and checks that the edit request lists each slot's server path and
 * type.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.cysh.ApprovalCarInfoActivity;
import com.selranex.carhome.feature.ybjc.cysh.ModifyCarInfoActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CheckListScreensTest {

    private static final String CHECK_LIST = "/MTArea/CheckList/CheckList.json";

    private static String row(String id, int status, int aStatus, String result) {
        // Builds one check record with dates in the /Date(ms)/ form. AStatus and Status are
        // written as numbers, and Result holds the reason text.
        return "{\"ApplyTime\":\"/Date(1500000000000)/\",\"check_Id\":\"" + id + "\",\"PartName\":\"朗逸\","
                + "\"check_Shop\":\"华东车行\",\"HandTime\":\"/Date(1500000000000)/\",\"ImgPath\":\"/i.jpg\","
                + "\"Result\":\"" + result + "\",\"AStatus\":" + aStatus + ",\"Status\":" + status + ",\"Vin\":\"V\"}";
    }

    @Test
    public void eachTabListsItsChecksAndARejectedOneOpensForEditing() throws Exception {
        TestBackend.start();
        // The stored Id 9 is sent as EmployeeId=9.
        SPUtils.getInstance().put("Id", 9);
        TestBackend.answer(CHECK_LIST, "{\"data\":[" + row("C1", 2, 0, "") + "]}");
        ApprovalCarInfoActivity activity = Robolectric.buildActivity(ApprovalCarInfoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv);
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=9&status=2&page=1"));
        // Once the first page shows, the screen also asks for page 2. The answer is switched
        // beforehand so that page comes back empty.
        TestBackend.answer(CHECK_LIST, "{\"data\":[]}");
        assertEquals("C1", Screens.text(Screens.row(list, 0), R.id.tv_s2_code));
        TestBackend.await(() -> sent("status=2&page=2"));

        TestBackend.answer(CHECK_LIST, "{\"data\":[" + row("C2", 0, 1, "照片不清晰") + "," + row("C3", 0, 0, "") + "]}");
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 sends status=0 from page 1.
        TestBackend.await(() -> sent("status=0&page=1") && list.getAdapter().getItemCount() >= 2);
        // C2 has AStatus 1 and a reason, so tapping it shows the reason in a dialog. C3 has
        // AStatus 0, so it opens ModifyCarInfoActivity with its check_Id as "id".
        Screens.row(list, 0).performClick();
        assertEquals("照片不清晰", Screens.dialogMessage());
        Screens.row(list, 1).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ModifyCarInfoActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("C3", edit.intent.getStringExtra("id"));

        // Counting requests first makes the wait look only at requests sent after editing returns,
        // so the earlier status=0 page 1 request cannot satisfy it.
        int before = TestBackend.requests().size();
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        TestBackend.await(() -> TestBackend.requests().stream().skip(before).anyMatch(r -> r.contains("status=0&page=1")));
    }

    @Test
    public void theEditScreenUploadsTheFailedPhotosAndSendsTheirPaths() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/CheckList/getCarFailEdit.json", "{\"img\":["
                + "{\"ID\":1,\"Icheck_Id\":\"C3\",\"ILocation\":\"\",\"IName\":\"车辆铭牌\",\"IStatus\":0,\"IType\":0,\"ITime\":\"\",\"INote\":\"铭牌模糊\"},"
                + "{\"ID\":2,\"Icheck_Id\":\"C3\",\"ILocation\":\"\",\"IName\":\"座椅轨道\",\"IStatus\":0,\"IType\":3,\"ITime\":\"\",\"INote\":\"\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyCarInfoActivity.class).putExtra("id", "C3");
        ModifyCarInfoActivity activity = Robolectric.buildActivity(ModifyCarInfoActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv);
        // Two failed images give three grid items, with positions 1 and 2 holding the nameplate
        // and seat-rail entries.
        TestBackend.await(() -> grid.getAdapter().getItemCount() == 3);
        View plate = Screens.row(grid, 1);
        View seat = Screens.row(grid, 2);
        // The help icon is hidden for the IType 0 entry and shown for the IType 3 entry.
        assertEquals(View.INVISIBLE, plate.findViewById(R.id.iv_help).getVisibility());
        assertEquals(View.VISIBLE, seat.findViewById(R.id.iv_help).getVisibility());
        plate.findViewById(R.id.tv_reason).performClick();
        assertEquals("铭牌模糊", Screens.dialogMessage());
        activity.findViewById(R.id.tv_next).performClick();
        // Submitting before any upload names the first missing photo by its IName.
        assertEquals("请上传车辆铭牌", Screens.dialogMessage());

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Each upload is answered with its own server path, so the body shows which photo went to
        // which slot.
        upload(activity, plate, photo, "/up/mp.jpg");
        upload(activity, seat, photo, "/up/zy.jpg");

        TestBackend.answer("/MTArea/CheckList/CarEdit.json", "{\"status\":1,\"info\":\"ok\"}");
        // Lets up to two seconds of delayed main-thread work run before submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_next).performClick();
        TestBackend.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        String edit = TestBackend.requests().get(TestBackend.requests().size() - 1);
        // mingpaiType keeps IType 0 and zuoyiguidaoType keeps IType 3. xingshi is not in the
        // failed list but is still sent, empty, with type 1.
        assertTrue(edit, edit.contains("check_Id=C3&mingpai=/up/mp.jpg&mingpaiType=0&xingshi=&xingshiType=1"));
        assertTrue(edit, edit.contains("zuoyiguidao=/up/zy.jpg&zuoyiguidaoType=3"));
    }

    private static boolean sent(String form) throws Exception {
        // Returns true once any request recorded so far contains the given fragment.
        for (String request : TestBackend.requests()) {
            if (request.contains(form)) {
                return true;
            }
        }
        return false;
    }

    private static void upload(ModifyCarInfoActivity activity, View row, File photo, String serverPath) throws Exception {
        // Registers serverPath before the tap so this photo is stored under its own path. The tap
        // must open MatisseActivity; the photo is then returned, and the call waits for the upload
        // toast.
        TestBackend.answer("/MTArea/CarMes/fileUpLoad.json", "{\"status\":1,\"infor\":\"上传成功\",\"path\":\"" + serverPath + "\"}");
        row.findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getPath()));
        Screens.awaitAnswerToast(() -> shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths)));
    }
}
