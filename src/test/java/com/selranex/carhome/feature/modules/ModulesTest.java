/*
 * Tests for the picture library, the pending-items list, the special-application hub and the
 * office hub. The picture test loads filter options and one page of pictures from TestBackend,
 * then opens a picture in PhotoShowActivity with the whole list serialized. The other screens are
 * checked without a backend. The pending list shows an empty row and ends a refresh at once. The
 * two hubs start one screen per button, checked by class name and type extra.
 */
package com.selranex.carhome.feature.modules;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.data.model.PicHubSortDataBean;
import com.selranex.carhome.feature.common.PhotoShowActivity;
import com.selranex.carhome.feature.chufa.activity.ChufaActivity;
import com.selranex.carhome.feature.minenew.tongxunlu.TongxunluActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.selranex.carhome.feature.modules.activity.DaibanShixiangListActivity;
import com.selranex.carhome.feature.modules.activity.OfficalManageActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.oa.DaKaQianDaActivity;
import com.selranex.carhome.feature.oa.EmailMuBanActivity;
import com.selranex.carhome.feature.modules.activity.PicHubListActivity;
import com.selranex.carhome.feature.modules.activity.TeshuShenqingHubActivity;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    @Test
    public void thePictureLibraryShowsItsFiltersAndPicturesAndOpensOneInThePager() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/PYQ/GetPYQSort.json", "{\"GeshiList\":[\"海报\"],\"LeiXingList\":[\"节日\",\"车型\"]}");
        TestBackend.answer("/MTArea/PYQ/GetPYQList.json", "{\"totalCount\":2,\"pyq\":[{\"ID\":1,\"Name\":\"春节\",\"ImgPath\":\"/Upload/a.png\"},"
                + "{\"ID\":2,\"Name\":\"新车\",\"ImgPath\":\"/Upload/b.png\"}]}");
        // Only create runs here, so the adapter exists and can be changed before start and resume
        // trigger the first load.
        ActivityController<PicHubListActivity> screen = Robolectric.buildActivity(PicHubListActivity.class).create();
        PicHubListActivity hub = screen.get();
        // The stand-in answers every page alike, so the list must not page on.
        hub.pyqAdapter.setEnableLoadMore(false);
        screen.start().postCreate(null).resume().visible();
        RecyclerView pictures = hub.findViewById(R.id.refreshRecyclerView);
        // The type filter holds three entries: "全部" first, then the two LeiXingList values.
        TestBackend.await(() -> TestBackend.showsRows(pictures, 2) && hub.sort2Adapter.getData().size() == 3);
        assertEquals("全部", hub.sort2Adapter.getData().get(0));
        assertEquals("新车", TestScreens.text(pictures.getChildAt(1), R.id.item_pic_hub_list_name));
        // The first page is requested with both filters empty and page=1.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/GetPYQList\t-\tGeshi=&LeiXing=&page=1")));

        pictures.getChildAt(1).findViewById(R.id.item_pic_hub_list_img).performClick();
        Intent show = shadowOf(hub).getNextStartedActivity();
        assertEquals(PhotoShowActivity.class.getName(), show.getComponent().getClassName());
        // "index" is the clicked row's position. "datas" carries the whole list as JSON, so entry
        // 1 is the clicked picture.
        assertEquals(1, show.getIntExtra("index", 0));
        PicHubSortDataBean.PyqBean[] shown = new Gson().fromJson(show.getStringExtra("datas"), PicHubSortDataBean.PyqBean[].class);
        assertEquals("/Upload/b.png", shown[1].getImgPath());
    }

    @Test
    public void thePendingItemsListIsEmptyAndARefreshEnds() {
        DaibanShixiangListActivity list = Robolectric.buildActivity(DaibanShixiangListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.refreshRecyclerView);
        // Measuring with spec 0 (unspecified) and laying out at 480x800 gives the list room to
        // create its empty-view row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // The empty list shows one row whose first child holds the no-items text.
        assertEquals("没有待办事项", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());

        list.swipeRefreshLayout.setRefreshing(true);
        // setRefreshing does not call the listener, so the private "mListener" is read by
        // reflection and called directly. The refresh must finish by turning refreshing off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.swipeRefreshLayout, "mListener").onRefresh();
        assertFalse(list.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void theSpecialApplicationsOpenTheirPages() {
        TeshuShenqingHubActivity hub = Robolectric.buildActivity(TeshuShenqingHubActivity.class).setup().get();
        hub.findViewById(R.id.layout_teshu_shenqing_dsbdsq).performClick();
        // Read from the application's shadow. Each read takes the next recorded start in order, so
        // first and second match the two clicks.
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        hub.findViewById(R.id.layout_teshu_shenqing_8w).performClick();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QingJiaWebViewActivity.class.getName(), first.getComponent().getClassName());
        // The two entries open the same web screen and differ only by the type extra, 4 and 5.
        assertEquals(4, first.getIntExtra(QingJiaWebViewActivity.typeExtraKey, 0));
        assertEquals(5, second.getIntExtra(QingJiaWebViewActivity.typeExtraKey, 0));
    }

    @Test
    public void theOfficeHubOpensItsSixScreens() {
        OfficalManageActivity hub = Robolectric.buildActivity(OfficalManageActivity.class).setup().get();
        int[] buttons = {R.id.layout_offical_manage_btn1, R.id.layout_offical_manage_btn2, R.id.layout_offical_manage_btn3,
                R.id.layout_offical_manage_btn4, R.id.layout_offical_manage_btn5, R.id.layout_offical_manage_btn6};
        Class<?>[] screens = {NoticeListActivity.class, DaKaQianDaActivity.class, TongxunluActivity.class,
                ChufaActivity.class, EmailMuBanActivity.class, WuliaoGuanliActivity.class};
        // buttons and screens are paired by index; each click must start the screen at the same
        // position.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // The return button finishes the hub.
        hub.findViewById(R.id.layout_offical_manage_return).performClick();
        assertTrue(hub.isFinishing());
    }
}
