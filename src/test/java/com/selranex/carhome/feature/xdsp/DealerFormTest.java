/*
 * Checks how the dealer web form screen answers the page's file inputs. The tests call its
 * WebChromeClient's onShowFileChooser directly with a hand-built parameter object and record what
 * the page's callback receives. An image accept type must start the Matisse picker and pass the
 * selected Uri back. A video accept type must list a record choice in a dialog, start the video
 * capture intent and deliver its data Uri exactly once. A combined accept list is answered with an
 * empty array, and back must ask for confirmation before the screen finishes.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.xdsp.xjcs.ChaCanCheShangActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new-car dealer's web form: the page's file inputs get an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DealerFormTest {

    /**
     * The screen under test, built with the form URL in its "url" extra.
     */
    private ChaCanCheShangActivity screen;
    /**
     * The last value the page's callback received; answers counts the calls, and the video test
     * requires a single one.
     */
    private Uri[] answer;
    private int answers;

    @Before
    public void start() {
        OfficeTests.grantPermissions();
        screen = Robolectric.buildActivity(ChaCanCheShangActivity.class,
                new Intent().putExtra("url", "http://localhost/MTArea/CarDealer/CarDealerForm?id=-1")).setup().get();
    }

    /** The page asks for a file of these accept types. */
    private void choose(String... acceptTypes) {
        WebView web = screen.findViewById(R.id.webView_sqb_new_xiangxipage);
        // Records every delivery to the page, so a second call would raise answers above 1.
        ValueCallback<Uri[]> callback = uris -> {
            answer = uris;
            answers++;
        };
        // The chooser must return true, which under the WebChromeClient contract means the app
        // takes charge of calling the callback.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, new WebChromeClient.FileChooserParams() {
            @Override
            public int getMode() {
                return MODE_OPEN;
            }

            @Override
            public String[] getAcceptTypes() {
                return acceptTypes;
            }

            @Override
            public boolean isCaptureEnabled() {
                return false;
            }

            @Override
            public CharSequence getTitle() {
                return null;
            }

            @Override
            public String getFilenameHint() {
                return null;
            }

            @Override
            public Intent createIntent() {
                // Only the first accept type is put into the intent; the tests check what the
                // screen starts, not this intent.
                return new Intent(Intent.ACTION_GET_CONTENT).setType(acceptTypes[0]);
            }
        }));
    }

    @Test
    public void anImageInputGetsThePickedImage() {
        // The form URL passed in the extra must be the page the web view loaded.
        assertEquals("http://localhost/MTArea/CarDealer/CarDealerForm?id=-1",
                shadowOf((WebView) screen.findViewById(R.id.webView_sqb_new_xiangxipage)).getLastLoadedUrl());
        choose("image/*");
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Uri image = Uri.parse("content://media/external/images/media/5");
        // Matisse hands back its picks as a parcelable Uri list under its selection extra; the
        // page must receive that same single Uri.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(image))));
        assertArrayEquals(new Uri[] {image}, answer);
    }

    @Test
    public void aVideoInputGetsTheRecordedVideo() {
        // A fake camera activity is registered for a video capture intent with the default
        // category so the package manager can resolve one; the dialog's first row is then expected
        // to read 拍摄.
        Intent record = new Intent(MediaStore.ACTION_VIDEO_CAPTURE).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(record, camera);
        choose("video/*");
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = Screens.laidOut(dialog.findViewById(R.id.rv_recycler));
        assertEquals("拍摄", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();

        ShadowActivity.IntentForResult recording = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recording.intent.getAction());
        Uri video = Uri.parse("content://media/external/video/media/6");
        // The capture result carries the video as its data Uri, unlike the picker's list extra.
        shadowOf(screen).receiveResult(recording.intent, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[] {video}, answer);
        assertEquals(1, answers);
    }

    @Test
    public void anInputOfOtherTypesIsAnsweredWithNothing() {
        // A combined accept string is expected to be answered at once with an empty array.
        choose("image/*,video/*");
        assertArrayEquals(new Uri[0], answer);
    }

    @Test
    public void backAsksBeforeLeavingTheForm() {
        // Back shows a confirm dialog; pressing its yes button must finish the screen.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(screen.isFinishing());
    }
}
