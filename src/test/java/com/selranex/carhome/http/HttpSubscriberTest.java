/*
 * Checks how HttpSubscriber passes Retrofit results to subclasses. A subscriber that overrides
 * only onSuccess, or only onNext, receives the parsed version info. One that overrides onError and
 * calls super still gets the network error toast and receives the HttpException. Each test creates
 * ZHGLAPI from ApiServiceProvider; @Before registers an answer for the version path only, and the
 * password change path has none.
 */
package com.selranex.carhome.http;

import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.MyVersionInfo;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.ZHGLAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpSubscriberTest {

    /**
     * Filled by the callbacks. JUnit makes a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<Object> received = new ArrayList<>();

    @Before
    public void answerTheVersion() throws Exception {
        TestBackend.start();
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1}");
    }

    private ZHGLAPI api() {
        return ApiServiceProvider.getInstance().create(ZHGLAPI.class);
    }

    @Test
    public void onSuccessGetsTheAnswer() {
        api().getMTVersion().subscribe(new HttpSubscriber<MyVersionInfo>() {
            @Override
            public void onSuccess(MyVersionInfo t) {
                received.add(t.getStatus());
            }
        });
        // Asserted right after subscribe with no wait, so this test relies on the callback having
        // run before subscribe returns.
        assertEquals(1, received.get(0));
    }

    @Test
    public void anOverriddenOnNextGetsTheAnswer() {
        api().getMTVersion().subscribe(new HttpSubscriber<MyVersionInfo>() {
            @Override
            public void onNext(MyVersionInfo t) {
                received.add(t.getStatus());
            }
        });
        assertEquals(1, received.get(0));
    }

    @Test
    public void anErrorAnswerShowsTheNetworkToastThroughSuper() throws Exception {
        api().changPwd("13800000000", "old", "new").subscribe(new HttpSubscriber<SimpleInfo>() {
            @Override
            public void onError(Throwable e) {
                // Calling super keeps the base class's error handling, which the await below
                // observes as the toast.
                super.onError(e);
                received.add(e);
            }
        });
        TestBackend.await(() -> TestToasts.latest() != null);
        assertEquals("网络错误，请稍后重试", TestToasts.latest());
        assertTrue(received.get(0) instanceof HttpException);
    }
}
