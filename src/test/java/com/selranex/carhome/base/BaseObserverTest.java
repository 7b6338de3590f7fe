/*
 * Checks that BaseObserver delivers the parsed getMTVersion answer through each overridable hook,
 * onSuccess, handleSuccess and, for a raw observer, onInfoReceived, and that a failed request
 * shows the network-error toast. Before each test a new TestBackend server starts and answers the
 * version path with status 1. TestBackend.start also clears HttpClient's instance field, so api()
 * builds its service against the new server's base URL.
 */
package com.selranex.carhome.base;

import com.daltevex.tcraftlib.net.HttpClient;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.data.MyVersionInfo;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.ZHGLAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Collects what the hooks receive; the first three tests read index 0 right after subscribe
     * returns, with no await.
     */
    private final List<Object> received = new ArrayList<>();

    @Before
    public void answerTheVersion() throws Exception {
        TestBackend.start();
        // TestBackend.answer drops the leading slash, so the file is written as
        // Index/getMTVersion.json inside the answers folder.
        TestBackend.answer("/Index/getMTVersion.json", "{\"status\":1}");
    }

    private ZHGLAPI api() {
        return HttpClient.getInstance().createService(ZHGLAPI.class);
    }

    @Test
    public void onSuccessGetsTheAnswer() {
        api().getMTVersion().subscribe(new BaseObserver<MyVersionInfo>() {
            @Override
            public void onSuccess(MyVersionInfo t) {
                received.add(t.getStatus());
            }
        });
        assertEquals(1, received.get(0));
    }

    @Test
    public void handleSuccessGetsTheAnswer() {
        api().getMTVersion().subscribe(new BaseObserver<MyVersionInfo>() {
            @Override
            public void handleSuccess(MyVersionInfo t) {
                received.add(t.getStatus());
            }
        });
        assertEquals(1, received.get(0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void onInfoReceivedGetsTheAnswerOfARawObserver() {
        // The raw type lets the override take a plain BaseModel, so the model is cast back to
        // MyVersionInfo to read its status.
        api().getMTVersion().subscribe(new BaseObserver() {
            @Override
            public void onInfoReceived(BaseModel model) {
                received.add(((MyVersionInfo) model).getStatus());
            }
        });
        assertEquals(1, received.get(0));
    }

    @Test
    public void anErrorAnswerShowsTheNetworkToast() throws Exception {
        // Only the version path has an answer file, and the empty observer leaves all handling to
        // BaseObserver's defaults.
        api().changPwd("13800000000", "old", "new").subscribe(new BaseObserver<SimpleInfo>() {
        });
        // The toast shows on the main thread after the failure arrives, so await keeps running the
        // looper until a toast exists.
        TestBackend.await(() -> TestToasts.latest() != null);
        assertEquals("网络错误，请稍后重试", TestToasts.latest());
    }
}
