/*
 * Tests the login screen, with preferences cleared before each test; logIn fills the user and
 * password fields and presses the button. A good answer must store the profile and open
 * MainActivity. A refused one must leave the password unstored, and an empty user name must stop
 * before any request.
 */
package com.selranex.carhome.feature.zhgl;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Activity login;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().clear();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String user, String pass) {
        ((EditText) login.findViewById(R.id.editText_Login_Page_UserName)).setText(user);
        ((EditText) login.findViewById(R.id.editText_Login_Page_Pass)).setText(pass);
        login.findViewById(R.id.button_Login_Page_Login).performClick();
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        logIn("", "secret");
        assertEquals("请输入用户名", TestToasts.latest());
        assertTrue(TestBackend.requests().isEmpty());
    }

    @Test
    public void aGoodLoginStoresTheProfileAndOpensMain() throws Exception {
        // The login answer body is shared with SplashActivityTest.
        TestBackend.answer("/MTArea/MTLogin/Login.json", com.selranex.carhome.feature.splash.SplashActivityTest.LOGIN);
        logIn("13800000000", "secret");

        assertEquals(MainActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
        // The form body carries the typed values.
        assertTrue(TestBackend.requests().get(0).contains("username=13800000000&pass=secret"));
        SPUtils sp = SPUtils.getInstance();
        // Ten stored values are joined with spaces so that one assertion covers them all. Username
        // and password match the typed values, and the two int values are converted with
        // String.valueOf.
        assertEquals("13800000000 secret 1 张三 7 城东代理 r 是 1 城东区",
                String.join(" ", sp.getString("username"), sp.getString("password"), sp.getString("Type"),
                        sp.getString("Name"), String.valueOf(sp.getInt("Id")), sp.getString("AgentName"),
                        sp.getString("railStr"), sp.getString("isCheckUser"), String.valueOf(sp.getInt("OnWatch")),
                        sp.getString("User_Area")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedLoginShowsTheAnswerAndStays() throws Exception {
        TestBackend.answer("/MTArea/MTLogin/Login.json", "{\"status\":0,\"info\":\"密码错误\"}");
        logIn("13800000000", "wrong");

        TestBackend.await(() -> "密码错误".equals(TestToasts.latest()));
        // SPUtils returns an empty string for a missing key, so this shows nothing was stored
        // after the refusal.
        assertEquals("", SPUtils.getInstance().getString("password"));
        assertTrue(!login.isFinishing());
    }
}
