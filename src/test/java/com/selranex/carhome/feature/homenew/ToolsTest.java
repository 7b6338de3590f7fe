/*
 * Tests the tool-arranging and tool-search screens by simulating real finger taps on their lists.
 * tap gives a RecyclerView a fixed 480x1600 layout, sends a down and up touch pair at a row's
 * centre, and then drains the main looper. positionOf finds a tool's index by its title. The first
 * test moves a tool into the head grid in edit mode, saves it under ToolLauncher.KEY_SAVED_TOOLS,
 * and reopens the screen to see it restored. The second checks the empty-search message and that a
 * single match opens its tool.
 */
package com.selranex.carhome.feature.homenew;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.homenew.sort.activity.ToolsSearchActivity;
import com.selranex.carhome.feature.homenew.sort.activity.ToolsSortMainActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.tools.ToolLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Lays the list out and taps the middle of its row, as a finger would. */
    private static void tap(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only during layout. Without this measure and
        // layout, findViewHolderForAdapterPosition would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // This throws a NullPointerException if the row at that position does not fit in the 1600
        // px laid out above.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up event comes 10 ms later, so the list sees a
        // single short tap at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Draining the main looper runs any work the touch handling posted, so effects such as a
        // started activity are visible on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first index whose title matches exactly. If there is no match it throws an
     * AssertionError carrying the title, so the test fails with the missing tool's name.
     */
    private static int positionOf(List<ToolsGridSectionBean> items, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(title)) return i;
        }
        throw new AssertionError(title);
    }

    @Test
    public void arrangedToolsAreSavedWithoutTheAddTile() throws Exception {
        TestBackend.start();
        // Removing the saved list makes the screen start from its default head grid, which holds a
        // single tile.
        SPUtils.getInstance().remove(ToolLauncher.KEY_SAVED_TOOLS);
        ToolsSortMainActivity sort = Robolectric.buildActivity(ToolsSortMainActivity.class).setup().get();
        assertEquals(1, sort.headAdapter.getItemCount());
        tap(sort.headGrid, 0);
        assertTrue(sort.headAdapter.isEditMode());
        // After the tap, that same tile reads as the done button, which marks edit mode.
        assertEquals("完成", sort.headAdapter.getItems().get(0).getTitle());

        tap(sort.bodyGrid, positionOf(sort.bodyAdapter.getItems(), "通知公告"));
        assertEquals("通知公告", sort.headAdapter.getItems().get(0).getTitle());
        sort.doneButton.performClick();
        // Only the chosen tool's title is stored, with no entry for the add tile.
        assertEquals("通知公告", SPUtils.getInstance().getString(ToolLauncher.KEY_SAVED_TOOLS));

        ToolsSortMainActivity again = Robolectric.buildActivity(ToolsSortMainActivity.class).setup().get();
        // On reopening, the saved tool comes back followed by the add tile at position 1. The tool
        // is also dropped from the body list.
        assertEquals(2, again.headAdapter.getItemCount());
        assertEquals("添加", again.headAdapter.getItems().get(1).getTitle());
        assertTrue(again.bodyAdapter.getItems().stream().noneMatch(bean -> bean.getTitle().equals("通知公告")));
    }

    @Test
    public void searchListsMatchesAndOpensTheTool() throws Exception {
        TestBackend.start();
        ToolsSearchActivity search = Robolectric.buildActivity(ToolsSearchActivity.class).setup().get();
        // The text change filters at once, so the empty layout can be checked on the next line.
        search.searchEdit.setText("无此工具");
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        assertEquals("抱歉，没有找到\"无此工具\"的相关结果", search.emptyText.getText().toString());

        search.searchEdit.setText("公告");
        assertEquals(1, search.resultAdapter.getItems().size());
        tap(search.resultList, 0);
        assertEquals(NoticeListActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
    }
}
