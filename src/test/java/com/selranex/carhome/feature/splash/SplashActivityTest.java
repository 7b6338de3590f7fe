/*
 * Drives the splash screen through its startup paths against a local test backend: a version check
 * first, then either an update dialog or a move onward, where saved credentials trigger an
 * automatic login. Each test judges the outcome by the next started screen or the dialog on show.
 * With no credentials, or a login that gets no registered answer, the screen ends on login; a
 * successful login ends on main and stores the user's name and id in preferences. An app entry in
 * the version reply shows the update dialog, whose confirm button downloads the file and hands it
 * to an installer.
 */
package com.selranex.carhome.feature.splash;

import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.feature.main.MainActivity;
import com.selranex.carhome.feature.zhgl.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Public so other tests can reuse it: status 1 plus an employee record whose name and id 7 the
     * success test expects to find in preferences afterwards.
     */
    public static final String LOGIN = "{\"status\":1,\"info\":\"登录成功\","
            + "\"cyemployee\":{\"Id\":7,\"Name\":\"张三\",\"User_Area\":\"城东区\"},"
            + "\"employeecookie\":{\"Type\":\"1\",\"Name\":\"张三\",\"Id\":7,\"AgentName\":\"城东代理\","
            + "\"railStr\":\"r\",\"isCheckUser\":\"是\",\"OnWatch\":1}}";

    @Before
    public void backend() throws Exception {
        // Preferences are cleared before each test, so saved credentials exist only in tests that
        // call saveCredentials.
        TestBackend.start();
        SPUtils.getInstance().clear();
    }

    private static void saveCredentials() {
        SPUtils.getInstance().put("username", "13800000000");
        SPUtils.getInstance().put("password", "secret");
    }

    @Test
    public void withoutSavedCredentialsItEndsOnLogin() throws Exception {
        // A null app entry offers no update, so the splash moves straight on to its next step.
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1,\"app\":null}");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withSavedCredentialsAndAGoodLoginItEndsOnMain() throws Exception {
        saveCredentials();
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1,\"app\":null}");
        TestBackend.answer("/MTArea/MTLogin/Login.json", LOGIN);
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
        assertEquals("张三", SPUtils.getInstance().getString("Name"));
        assertEquals(7, SPUtils.getInstance().getInt("Id"));
    }

    @Test
    public void aFailedAutoLoginEndsOnLogin() throws Exception {
        // Credentials are saved here, but unlike the test above no answer is registered for the
        // login endpoint, so the automatic login fails and the screen falls back to login.
        saveCredentials();
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1,\"app\":null}");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1,\"app\":{\"ID\":1,\"Path\":\"/app/carhome.apk\","
                + "\"VersionNum\":\"3\",\"UpdateContent\":\"修复问题\",\"IsQiang\":0,\"APPName\":\"carhome\"}}");
        // The dialog's title, message and button texts are read by view id; the message is the
        // reply's update content.
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = TestScreens.shownDialog();
        assertEquals("版本更新", TestScreens.text(dialog, R.id.tv_title));
        assertEquals("修复问题", TestScreens.text(dialog, R.id.tv_message));
        assertEquals("更新", TestScreens.text(dialog, R.id.bt_yes));
    }

    @Test
    public void theUpdateDownloadsTheApkAndInstallsIt() throws Exception {
        // IsQiang is 1 here, against 0 in the previous test; the download path is answered with
        // the three characters "apk", which is why the saved file must be 3 bytes long.
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1,\"app\":{\"ID\":1,\"Path\":\"/app/carhome.apk\","
                + "\"VersionNum\":\"3\",\"UpdateContent\":\"修复问题\",\"IsQiang\":1,\"APPName\":\"carhome\"}}");
        TestBackend.answer("/app/carhome.apk", "apk");
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestScreens.shownDialog().findViewById(R.id.bt_yes).performClick();

        // The installer intent is looked up by file name, built from the app name and version
        // number ("carhome" and "3" give carhome_3.apk), and its type must be an Android package
        // archive.
        assertTrue(TestScreens.startedOutside("carhome_3.apk").getType().contains("package-archive"));
        assertEquals(3, new File(PathConfig.getDownloadDir(), "carhome_3.apk").length());
    }

    @Test
    public void aFailedVersionCheckShowsItsMessage() throws Exception {
        // No version answer is registered at all, so the check fails and the dialog's message must
        // contain the failure text.
        Robolectric.buildActivity(SplashActivity.class).setup();

        Dialog dialog = TestScreens.shownDialog();
        assertTrue(TestScreens.text(dialog, R.id.tv_message).contains("获取应用信息失败"));
    }
}
