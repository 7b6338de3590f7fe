package com.selranex.carhome.feature.service;

import android.content.Context;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallRecordsServiceTest {

    @Test
    public void aFinishedCallSendsTheLoggedCalls() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/OA/SaveCallRecords.json", "{\"status\":1,\"info\":\"\"}");
        Context app = RuntimeEnvironment.getApplication();
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(Arrays.asList(CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE));
        long now = System.currentTimeMillis();
        calls.setResults(new Object[][]{{"13800000001", "65", "张三", now + 1000}, {"13800000002", "12", null, now + 2000}});
        shadowOf(app.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);

        CallRecordsService service = Robolectric.buildService(CallRecordsService.class).create().get();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        TestBackend.await(() -> !TestBackend.requests().isEmpty());
        String request = TestBackend.requests().get(0);
        assertTrue(request, request.contains("/MTArea/OA/SaveCallRecords") && request.contains("13800000001")
                && request.contains("13800000002") && request.contains("EmployeeId=7"));
        service.onDestroy();
    }
}
