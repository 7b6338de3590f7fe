/*
 * Robolectric tests for the custom camera screens, each built from an intent that is often made by
 * the screen's own launcher on a plain host activity. shoot() drives one capture: a shutter click,
 * a fake frame pushed through the shadow of the camera held by CameraHolder, a wait for the result
 * panel, then OK. Single-shot screens are checked through their finishing state and result intent.
 * Burst screens are checked through the EventBus events this instance gathers in events, which is
 * why setUp registers it and tearDown unregisters it. parcelled() runs launch intents through a
 * Parcel, so their extras must survive serialising.
 */
package com.selranex.carhome.view.customcamare.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.events.NormalLianPaiEvent;
import com.selranex.carhome.data.events.ZxpLianPaiEvent;
import com.selranex.carhome.data.model.LianPaiModel;
import com.selranex.carhome.data.model.ZxpLianPaiInfo;
import com.selranex.carhome.feature.common.ConmonLianPaiCameraActivity;
import com.selranex.carhome.feature.common.LookPictureActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    /**
     * Burst events as "id:fileExists" strings, in arrival order; JUnit 4 makes a new test instance
     * per method, so each test starts with an empty list.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Granted on the shadow application before any screen is built, so camera permission
        // checks made while the activities start find it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The default EventBus is one per process: without the unregister in tearDown, instances
        // from earlier tests would keep collecting events, and registering the same object twice
        // makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onZxpShot(ZxpLianPaiEvent event) {
        // The file is checked when the event is delivered, so a page with id 11 whose file was
        // written gives "11:true".
        events.add(event.getId() + ":" + new File(event.getFilepath()).exists());
    }

    @Subscribe
    public void onNormalShot(NormalLianPaiEvent event) {
        events.add(event.getId() + ":" + new File(event.getFilepath()).exists());
    }

    /** Takes the next preview frame and confirms the shown result. */
    private static void shoot(Activity activity) throws Exception {
        activity.findViewById(R.id.iv_camera_take).performClick();
        // The camera the screen opened, taken through CameraHolder, so the frame reaches the
        // preview callback set on that camera's shadow.
        Camera camera = CameraHolder.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sized as a YUV 4:2:0 frame, 1.5 bytes per pixel: a 640x480 preview gives 640*480*3/2 =
        // 460800 bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // OK is pressed only once TestBackend.await sees the result panel visible.
        TestBackend.await(() -> activity.findViewById(R.id.ll_camera_result).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_camera_result_ok).performClick();
    }

    @Test
    public void tipsCameraReturnsTheSavedPhoto() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraWithTipsActivity.class)
                .putExtra(CameraWithTipsActivity.IMAGE_NAME_TAG_KEY, "front");
        // setup() takes the activity through create, start, postCreate, resume and visible.
        CameraWithTipsActivity activity = Robolectric.buildActivity(CameraWithTipsActivity.class, intent).setup().get();

        shoot(activity);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = CameraWithTipsActivity.getImagePath(shadowOf(activity).getResultIntent());
        // The name extra must reach the saved file's name as "_front_", and length() > 0 fails for
        // both a missing and an empty file; the path serves as the failure message.
        assertTrue(path, path.contains("_front_") && new File(path).length() > 0);
    }

    @Test
    public void tipsCameraWithALocalSampleShowsItInTheTipsPopup() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7; the screen is then built from the intent the launcher started, so the
        // test covers the extras the launcher writes and the screen reads.
        CameraWithTipsActivity.startForResult(host, 7, R.mipmap.ic_launcher, false, "车正面", R.mipmap.custom_camera_flash_on);
        Intent intent = shadowOf(host).getNextStartedActivity();
        CameraWithTipsActivity activity = Robolectric.buildActivity(CameraWithTipsActivity.class, intent).setup().get();

        assertEquals("车正面", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        activity.findViewById(R.id.iv_tips).performClick();

        assertTrue(activity.tipsPopup.isShowing());
        ImageView sample = activity.tipsPopup.getContentView().findViewById(R.id.iv_first_tip_img);
        // The popup image must come from the resource passed as the launcher's last argument.
        assertEquals(R.mipmap.custom_camera_flash_on, shadowOf(sample.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void zxpBurstCameraPostsOneShotPerPageThenCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two pages, ids 11 and 12; the intent goes through parcelled, so the list must survive a
        // Parcel round trip.
        CameraWithTipsLianPaiActivity.startActivity2(host, Arrays.asList(
                new ZxpLianPaiInfo(11, "左前", 0, "", "", ""), new ZxpLianPaiInfo(12, "右后", 0, "", "", "")));
        CameraWithTipsLianPaiActivity activity = Robolectric.buildActivity(CameraWithTipsLianPaiActivity.class,
                parcelled(shadowOf(host).getNextStartedActivity())).setup().get();

        shoot(activity);
        // After the first shot the tips show the second page's name, so the screen moved on
        // instead of finishing.
        assertEquals("右后", ((TextView) activity.findViewById(R.id.tv_tips)).getText().toString());
        shoot(activity);

        // One event per page, in page order, each with its file on disk.
        assertEquals(Arrays.asList("11:true", "12:true"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestPageBurstCameraSurvivesParcellingAndPostsEachPosition() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConmonLianPaiCameraActivity.launch(host, Arrays.asList(new LianPaiModel(3, "身份证", 0, "", "", "")));
        ConmonLianPaiCameraActivity activity = Robolectric.buildActivity(ConmonLianPaiCameraActivity.class,
                parcelled(shadowOf(host).getNextStartedActivity())).setup().get();

        // For a one-item list, the page label shows page 1 of 1 before any shot.
        assertEquals("当前:1页/总数:1页", ((TextView) activity.findViewById(R.id.tv_page_tips)).getText().toString());
        shoot(activity);

        assertEquals(Arrays.asList("3:true"), events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainCameraCropsTheCapturedPictureAndReturnsItsPath() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivityZ.launchForResult(host, 5, 0, true);
        CameraActivityZ activity = Robolectric.buildActivity(CameraActivityZ.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // Unlike shoot(), no preview frame is fed here; the click alone must lead to the result
        // panel.
        activity.findViewById(R.id.iv_camera_take).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.ll_camera_result).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_camera_result_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Only the returned file's existence is checked, not its contents.
        assertTrue(new File(CameraActivityZ.getImagePath(shadowOf(activity).getResultIntent())).exists());
    }

    @Test
    public void tipPicturesOpenFullScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the started intent and the screen built from it are checked.
        LookPictureActivity.start(host, "http://example.test/a.jpg");

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(Robolectric.buildActivity(LookPictureActivity.class, intent).setup().get().photoView);
    }

    /** The intent as another process receives it. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without it, createFromParcel would read from the
        // end of the written data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The copy is already fully read, so the Parcel can go back to the pool.
        parcel.recycle();
        return copy;
    }
}
