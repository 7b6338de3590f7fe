package com.selranex.carhome.feature.homenew;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.feature.homenew.jiancebaogao.JianceBaogaoNewListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JianceBaogaoTest {

    @Test
    public void eachTabListsItsReportsAndTheSearchGoesToTheShownTab() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/CheckList/JianCeBaoGaoList.json", "{\"data\":[{\"Vin\":\"LSVAB0001\",\"PartName\":\"发动机\","
                + "\"check_Shop\":\"一店\",\"ApplyTime\":\"2026-12-01\",\"check_Id\":\"3\",\"Status\":1,\"AStatus\":0}]}");
        JianceBaogaoNewListActivity reports = Robolectric.setupActivity(JianceBaogaoNewListActivity.class);
        RecyclerView first = reports.fragments.get(0).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(first, 1));
        TestBackend.answer("/MTArea/CheckList/JianCeBaoGaoList.json", "{\"data\":[]}");
        assertEquals("LSVAB0001", TestScreens.text(first.getChildAt(0), R.id.item_jiance_baogao_vin));
        assertEquals(4, reports.tabLayout.getTabCount());
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&State=0&KeyWord=&PageIndex=1"));
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&State=1&KeyWord=&PageIndex=1"));

        reports.viewPager.setCurrentItem(1);
        reports.searchEdit.setText("LSV");
        reports.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> TestBackend.requests().toString().contains("State=1&KeyWord=LSV&PageIndex=1"));
        assertTrue(!TestBackend.requests().toString().contains("State=0&KeyWord=LSV"));
    }
}
