/*
 * Tests the password-change screen. Before each test it clears the preferences, stores a username
 * and password, and opens the screen; submit fills both fields and presses the button. The tests
 * cover an accepted change, a refused one, and an empty field caught before any request.
 */
package com.selranex.carhome.feature.zhgl;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    private Activity account;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        // Clearing first keeps preferences left by other tests out. The stored username is what
        // the request sends.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("username", "13800000000");
        SPUtils.getInstance().put("password", "old");
        account = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
    }

    private void submit(String oldPass, String newPass) {
        ((EditText) account.findViewById(R.id.editText_Account_OldPass)).setText(oldPass);
        ((EditText) account.findViewById(R.id.editText_Account_NewPass)).setText(newPass);
        account.findViewById(R.id.button_Account_Submit).performClick();
    }

    @Test
    public void changesThePasswordThroughTheBackEnd() throws Exception {
        TestBackend.answer("/MTArea/MTLogin/changpwd.json", "{\"status\":1,\"info\":\"修改成功\"}");
        submit("old", "new");

        // The answer is handled later, so the test waits for the screen to finish before checking
        // the toast and the stored password.
        TestBackend.await(account::isFinishing);
        assertEquals("修改成功", TestToasts.latest());
        assertEquals("new", SPUtils.getInstance().getString("password"));
        String request = TestBackend.requests().get(0);
        // A recorded line is tab-separated: method, path, a dash, then the form body.
        assertTrue(request, request.startsWith("POST\t/MTArea/MTLogin/changpwd\t-\tusername=13800000000&oldpass=old&newpass=new"));
    }

    @Test
    public void aRefusedChangeKeepsTheOldPassword() throws Exception {
        TestBackend.answer("/MTArea/MTLogin/changpwd.json", "{\"status\":0,\"info\":\"原密码错误\"}");
        submit("wrong", "new");

        TestBackend.await(() -> "原密码错误".equals(TestToasts.latest()));
        assertEquals("old", SPUtils.getInstance().getString("password"));
        assertTrue(!account.isFinishing());
    }

    @Test
    public void anEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        submit("old", "");
        // The check runs before any request, so the recorded list stays empty.
        assertEquals("请输入新密码", TestToasts.latest());
        assertTrue(TestBackend.requests().isEmpty());
    }
}
