/*
 * Checks the location service with Robolectric against a local test backend. Creating the service
 * must post a foreground notification that has a small icon. A fix with error code 0 must be
 * uploaded as a position request that carries the stored employee id. A fix with a nonzero error
 * code must send nothing. Each test builds its own service and calls onDestroy at the end.
 */
package com.selranex.carhome.feature.service;

import android.app.Notification;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VisitServiceTest {

    /**
     * Clears the preferences so no value from an earlier test remains, stores employee id 7 for
     * the upload to carry, and answers the position endpoint with status 1.
     */
    @Before
    public void backend() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/OA/SavePosition.json", "{\"status\":1,\"info\":\"\"}");
    }

    /**
     * Builds a fix at fixed coordinates (longitude 120.5, latitude 30.25) and varies only the
     * error code: the first test passes 0 as a good fix, the second passes 12 as a failed one.
     */
    private static AMapLocation location(int errorCode) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setLongitude(120.5);
        location.setLatitude(30.25);
        return location;
    }

    @Test
    public void runsInTheForegroundAndUploadsItsPosition() throws Exception {
        VisitService service = Robolectric.buildService(VisitService.class).create().get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertTrue(notice != null && notice.getSmallIcon() != null);

        service.onLocationChanged(location(0));
        // The upload is not made on the test thread, so the test polls until a request is
        // recorded; the expected text joins path, tab, dash, tab and the query.
        TestBackend.await(() -> !TestBackend.requests().isEmpty());
        String request = TestBackend.requests().get(0);
        assertTrue(request, request.contains("/MTArea/OA/SavePosition\t-\tLon=120.5&Lat=30.25&EmployeeId=7"));
        service.onDestroy();
    }

    @Test
    public void sendsNoPositionWithoutAFix() throws Exception {
        VisitService service = Robolectric.buildService(VisitService.class).create().get();
        service.onLocationChanged(location(12));
        // A wait for a request that should never come cannot succeed, so the test sleeps a fixed
        // 2.5 s and then requires the request list to still be empty.
        Thread.sleep(2500);
        assertTrue(TestBackend.requests().isEmpty());
        service.onDestroy();
    }
}
