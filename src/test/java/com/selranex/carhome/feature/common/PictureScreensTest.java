/*
 * Drives three shared viewer screens through their static start helpers and checks what each one
 * shows. Each test starts from a bare host activity and reads back the intent the helper fired
 * with shadowOf(host).getNextStartedActivity(). It then builds the target activity from that
 * intent, so the extras reach it the way a real launch would deliver them. The photo test also
 * serves an image through TestBackend and checks that saving writes that image under the image
 * directory and reports it in a toast.
 */
package com.selranex.carhome.feature.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.model.PicHubSortDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

    /**
     * A plain Activity taken through its full lifecycle; it only serves as the context whose
     * started intents are captured.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pdfScreenShowsTheTitleOfTheFile() {
        // The PDF file is never created; the test only checks that the title argument reaches the
        // title view.
        PDFViewActivity.start(host, new File(host.getCacheDir(), "contract.pdf").getPath(), "合同");

        PDFViewActivity activity = Robolectric.buildActivity(PDFViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("合同", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void videoPlayerPlaysTheFileItIsGiven() {
        // The title asserted below is not among these arguments, so the player supplies it for
        // this input.
        CarVideoPlayer.launch(host, "1", "/sdcard/demo.mp4");

        CarVideoPlayer activity = Robolectric.buildActivity(CarVideoPlayer.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("视频示例", ((TextView) activity.findViewById(R.id.tv_title_with_back)).getText().toString());
        // Robolectric's VideoView shadow records the path it was given without opening it, so a
        // path that does not exist is enough here.
        assertEquals("/sdcard/demo.mp4", shadowOf((VideoView) activity.findViewById(R.id.vv_player_video)).getVideoPath());
    }

    @Test
    public void photoShowSavesTheShownPictureFromTheImageHost() throws Exception {
        TestBackend.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is encoded so the save gets bytes of a known length, png.size(), which
        // the written file is compared against.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        TestBackend.answer("/Upload/b.png", png.toByteArray());
        PicHubSortDataBean.PyqBean first = new PicHubSortDataBean.PyqBean("/Upload/a.png");
        PicHubSortDataBean.PyqBean second = new PicHubSortDataBean.PyqBean("/Upload/b.png");
        // Only the second bean gets a Name; it is the one shown at index 1, so its name becomes
        // the saved file name banner.png and appears in the toast.
        second.Name = "banner";
        PhotoShowActivity.start(host, Arrays.asList(first, second), 1);
        PhotoShowActivity activity = Robolectric.buildActivity(PhotoShowActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Runs posted main-thread work for 100 ms of virtual time before the indicator is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Index 1 in a two-item list shows as "2/2", so the indicator counts from one.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.layout_photoshow_indicator_tv)).getText().toString());
        activity.findViewById(R.id.layout_look_picture_save).performClick();
        File saved = new File(PathConfig.getImageDir(), "banner.png");
        // Waits until the file size equals the encoded PNG size, so a partly written file does not
        // pass.
        TestBackend.await(() -> saved.length() == png.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The logged request must start with GET, a tab, then the shown image's path.
        assertTrue(TestBackend.requests().stream().anyMatch(line -> line.startsWith("GET\t/Upload/b.png")));
        assertEquals("图片\"banner\"已保存至相册!", TestToasts.latest());
    }
}
