/*
 * Checks that ZHGLAPI.Login posts the phone number and password as a form and that the answer
 * parses into LoginInfo, including the nested employee's name. blockingFirst waits on the test
 * thread for the first emission, so no looper has to run.
 */
package com.selranex.carhome.data;

import com.daltevex.tcraftlib.net.HttpClient;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZHGLAPITest {

    @Test
    public void loginSendsTheFormAndParsesTheProfile() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/MTLogin/Login.json", "{\"status\":1,\"info\":\"登录成功\","
                + "\"cyemployee\":{\"Id\":7,\"Name\":\"张三\"},\"employeecookie\":{}}");

        LoginInfo info = HttpClient.getInstance().createService(ZHGLAPI.class)
                .Login("13800000000", "secret").blockingFirst();

        assertEquals(1, info.getStatus());
        assertEquals("登录成功", info.getInfo());
        assertEquals("张三", info.getCyemployee().getName());
        String request = TestBackend.requests().get(0);
        // The log line is tab-separated as method, path, query, then form fields; the expected
        // line has "-" in the query column, and the logged line is passed as the failure message.
        assertTrue(request, request.startsWith("POST\t/MTArea/MTLogin/Login\t-\tusername=13800000000&pass=secret"));
    }
}
