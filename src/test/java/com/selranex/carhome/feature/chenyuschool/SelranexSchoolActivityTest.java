/*
 * Tests the school browser screen, which swaps the adapter of one RecyclerView as the user moves
 * between folder root, folder contents and search results. Opening a folder switches to
 * schoolAdapter and shows the path above the list. A search switches to searchAdapter with a
 * search header, and clicking a file starts an outside viewer on the backend address plus the file
 * path. Back from search returns to the folder contents without closing the screen.
 */
package com.selranex.carhome.feature.chenyuschool;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.feature.chenyuschool.activity.SelranexSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelranexSchoolActivityTest {

    /**
     * The folder tree sent with every folder answer: root 1 with one child 5, whose titles make up
     * the shown path.
     */
    private static final String TREE = "\"TreeData\":{\"id\":1,\"title\":\"学院\",\"children\":[{\"id\":5,\"title\":\"培训\",\"FileParentID\":1}]}";

    @Test
    public void theSchoolOpensAFolderSearchesAndOpensAFile() throws Exception {
        String base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        // The same answer serves every folder request: one entry, folder ID 5, with totalCount 1.
        TestBackend.answer("/MTArea/School/GetFolderFiles.json", "{\"totalCount\":1,\"Data\":[{\"ID\":5,\"FileName\":\"培训\",\"IsFile\":false}]," + TREE + "}");
        SelranexSchoolActivity school = Robolectric.buildActivity(SelranexSchoolActivity.class).setup().get();
        RecyclerView list = school.findViewById(R.id.layout_selranex_school_rl);
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        // The first request asks for root folder 1, page 1, for user 7.
        assertTrue(TestBackend.requests().get(0).contains("FolderId=1&page=1&UserId=7"));

        // The stand-in answers every page alike, so the folder must not page on.
        school.schoolAdapter.setEnableLoadMore(false);
        // Called directly with the folder adapter and position 0, which is folder ID 5 from the
        // answer.
        school.onItemClick(school.folderAdapter, list.getChildAt(0), 0);
        TestBackend.await(() -> list.getAdapter() == school.schoolAdapter && TestBackend.showsRows(list, 1));
        // The path joins the root title and the opened folder's title with " > ".
        assertEquals("学院 > 培训", TestScreens.text(school, R.id.layout_selranex_school_foldershow));
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("FolderId=5&page=1&UserId=7")));

        TestBackend.answer("/MTArea/School/SearchAll.json", "{\"Data\":[{\"ID\":9,\"FileName\":\"手册.pdf\",\"IsFile\":true,\"FilePath\":\"/Files/a.pdf\"}]}");
        EditText search = school.findViewById(R.id.layout_selranex_school_edt);
        search.setText("手册");
        // Sends the keyboard's search action, which starts the search for the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> list.getAdapter() == school.searchAdapter && TestBackend.showsRows(list, 1));
        assertEquals("搜索结果: 手册", TestScreens.text(school, R.id.layout_selranex_school_foldershow));

        school.onItemClick(school.searchAdapter, list.getChildAt(0), 0);
        // The started intent is found by the file path; its data is that path with the backend
        // address in front.
        Intent file = TestScreens.startedOutside("/Files/a.pdf");
        assertEquals(base + "/Files/a.pdf", file.getDataString());

        // Back from the search results goes back to the folder contents instead of finishing the
        // screen.
        school.onBackPressed();
        TestBackend.await(() -> list.getAdapter() == school.schoolAdapter);
        assertFalse(school.isFinishing());
    }
}
