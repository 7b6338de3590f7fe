/*
 * Tests the chat screen, which loads a web page in a WebView and answers that page through a
 * JavaScript bridge. The first test stores the user id and name, opens the screen with a toEmpId
 * extra and checks the query of the loaded URL. It then calls the object registered under
 * "android" directly to show a picture and to exit. The second test returns a chosen file from
 * outside the app and checks that the page's file callback gets an empty array and is then
 * cleared.
 */
package com.selranex.carhome.feature.im;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.selranex.carhome.feature.im.bridge.ImJsInterface;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImLoadActivityTest {

    @Test
    public void theChatPageOpensForTheUserAndItsBridgeShowsPicturesAndCloses() {
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("Name", "张三");
        ImLoadActivity im = Robolectric.buildActivity(ImLoadActivity.class, new Intent().putExtra("toEmpId", "9")).setup().get();
        WebView web = im.findViewById(R.id.webView_sqb_new_xiangxipage);
        String url = shadowOf(web).getLastLoadedUrl();
        // empId and empName come from the stored preferences, and toEmpId comes from the intent
        // extra. The agentName value is not set by this test.
        assertTrue(url, url.endsWith("/IM/Index.html?empId=7&empName=张三&agentName=demoagent&toEmpId=9"));

        ImJsInterface bridge = (ImJsInterface) shadowOf(web).getJavascriptInterface("android");
        // The picture path is forwarded unchanged as the "value_2" extra of the picture screen.
        bridge.ShowImg("/img/a.png");
        Intent picture = shadowOf(im).getNextStartedActivity();
        assertEquals(LookPictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("/img/a.png", picture.getStringExtra("value_2"));

        bridge.Exit("1");
        assertTrue(im.isFinishing());
    }

    @Test
    public void aPictureTheAppCannotShareAnswersThePagesFileInputEmpty() throws Exception {
        ImLoadActivity im = Robolectric.buildActivity(ImLoadActivity.class).setup().get();
        // A one-slot array lets the lambda record the Uri array it receives.
        Uri[][] answer = new Uri[1][];
        // The callback field is replaced directly, so the test captures whatever the screen
        // answers to the page.
        im.uriArrayCallback = uris -> answer[0] = uris;
        File outside = File.createTempFile("chat", ".jpg", new File(System.getProperty("java.io.tmpdir")));
        im.onActivityResult(im.requestCodeFile, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(outside.getPath()))));
        // The page gets an empty array rather than null, so its file input is still answered.
        assertEquals(0, answer[0].length);
        // The callback is set to null once it has been answered.
        assertNull(im.uriArrayCallback);
    }
}
