package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WuLiaoZhuiZongActivityTest {

    private static String page(int rows) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            list.append(i > 1 ? "," : "").append("{\"bar_code\":\"WL-").append(i).append("\",\"matr_name\":\"钥匙\"}");
        }
        return "{\"code\":\"1\",\"info\":{\"skmtlist\":[" + list + "]}}";
    }

    private static long pageTwoRequests() throws Exception {
        return TestBackend.requests().stream().filter(line -> line.contains("&page=2&")).count();
    }

    @Test
    public void pagesLoadOnAndAgainAfterARefresh() throws Exception {
        signIn();
        answer("getWuLiaoZhuiZong", page(10));
        WuLiaoZhuiZongActivity activity = Robolectric.buildActivity(WuLiaoZhuiZongActivity.class).setup().get();
        assertEquals("empId=7&phone=13800000000&page=1&whId=3", sent("getWuLiaoZhuiZong"));
        TestBackend.await(() -> activity.items.size() == 10);
        answer("getWuLiaoZhuiZong", page(3));
        rows(activity.recyclerView);
        TestBackend.await(() -> activity.items.size() == 13);

        answer("getWuLiaoZhuiZong", page(10));
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.swipeRefreshLayout, "mListener").onRefresh();
        TestBackend.await(() -> activity.items.size() == 10);
        rows(activity.recyclerView);
        TestBackend.await(() -> pageTwoRequests() == 2);
    }

    @Test
    public void aTrackedCodeOpensItsHistoryWithTheLatestMarked() throws Exception {
        signIn();
        answer("getWuLiaoZhuiZong", page(1));
        answer("getWuLiaoZhuiZongDetails", "{\"code\":\"1\",\"info\":{\"skmtlist\":[{\"creation\":\"2026-12-02\"},"
                + "{\"creation\":\"2026-12-01\"}]}}");
        WuLiaoZhuiZongActivity activity = Robolectric.buildActivity(WuLiaoZhuiZongActivity.class).setup().get();
        TestBackend.await(() -> activity.items.size() == 1);
        rows(activity.recyclerView).getChildAt(0).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();

        WuLiaoZhuiZongListActivity list = Robolectric.buildActivity(WuLiaoZhuiZongListActivity.class, history).setup().get();
        assertEquals("bar_code=WL-1", sent("getWuLiaoZhuiZongDetails"));
        TestBackend.await(() -> list.items.size() == 2);
        RecyclerView rows = rows(list.recyclerView);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_wuliaozhuizong_details_new).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.item_wuliaozhuizong_details_new).getVisibility());
    }
}
