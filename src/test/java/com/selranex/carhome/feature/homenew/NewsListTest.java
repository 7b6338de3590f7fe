package com.selranex.carhome.feature.homenew;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.homenew.news.NewsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void theNewsListShowsTheAnswerAndATapOpensTheArticle() throws Exception {
        String base = TestBackend.start();
        TestBackend.answer("/MTArea/MTIndex/getNewsList.json", "{\"NewsList\":[{\"ID\":42,\"Title\":\"新车上市\",\"CreateTime\":\"/Date(1765843200000)/\","
                + "\"LiuLanCount\":5},{\"ID\":43,\"Title\":\"利率调整\",\"CreateTime\":\"/Date(1765843200000)/\",\"LiuLanCount\":2}]}");
        NewsListActivity news = Robolectric.setupActivity(NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        TestBackend.answer("/MTArea/MTIndex/getNewsList.json", "{\"NewsList\":[]}");
        assertEquals("新车上市", TestScreens.text(list.getChildAt(0), R.id.item_news_list_title));
        assertTrue(TestBackend.requests().get(0).contains("/getNewsList\t-\tType=1&PageIndex=1"));

        View row = list.getChildAt(1);
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent article = TestScreens.nextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(base + "/Index/NewView?NewsID=43", article.getStringExtra("URL"));
    }
}
