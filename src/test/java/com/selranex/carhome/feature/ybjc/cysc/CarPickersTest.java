package com.selranex.carhome.feature.ybjc.cysc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.data.ProvinceItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dealer, car and place pickers of the car-source form. */
@RunWith(RobolectricTestRunner.class)
public class CarPickersTest {

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    private static BaseQuickAdapter<?, ?> awaitRows(Activity screen, int list) throws Exception {
        RecyclerView rv = screen.findViewById(list);
        TestBackend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    @Test
    public void theDealerPickerListsFiltersAndReturnsTheDealer() throws Exception {
        TestBackend.answer("/MTArea/CarMes/getAgent.json", "{\"agentlist\":[{\"JingUserName\":\"城东车行\",\"Tel\":\"0571\","
                + "\"UserID\":1},{\"JingUserName\":\"城西车行\",\"Tel\":\"0572\",\"UserID\":2}]}");
        Activity picker = Robolectric.buildActivity(SelectAgentActivity.class).setup().get();
        assertEquals(2, awaitRows(picker, R.id.rv_list).getItemCount());

        ((EditText) picker.findViewById(R.id.et_dealer_name)).setText("城西");
        assertEquals(1, awaitRows(picker, R.id.rv_list).getItemCount());
        TestScreens.clickRow(picker.findViewById(R.id.rv_list), 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("城西车行 0572", result.getStringExtra("shopname") + " " + result.getStringExtra("ContactsTel"));
    }

    @Test
    public void thePlacePickerListsTheProvincesAndOpensTheirCities() throws Exception {
        TestBackend.answer("/JingZhenGuApi/RecProvince.json", "{\"code\":\"1\",\"body\":\"[{\\\"CityId\\\":\\\"33\\\","
                + "\\\"CityName\\\":\\\"浙江\\\"}]\"}");
        Activity picker = Robolectric.buildActivity(SelectDistrict1Activity.class).setup().get();
        BaseQuickAdapter<?, ?> rows = awaitRows(picker, R.id.rv);
        assertEquals("浙江", ((ProvinceItem) rows.getData().get(0)).getCityName());

        TestScreens.clickRow(picker.findViewById(R.id.rv), 0);
        assertEquals("33", TestScreens.nextStartedActivity().getStringExtra("provinceId"));
    }
}
