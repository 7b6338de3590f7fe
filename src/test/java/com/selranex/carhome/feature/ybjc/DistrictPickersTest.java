/*
 * Tests two-step region picking: the province list loads, and a row click opens the city list for
 * that province id. The city's result is then fed back to the province screen, which finishes with
 * a combined result. The backend answers wrap each list as a JSON string inside "body", so the
 * quotes in the stubs are escaped twice.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.cysc.SelectDistrict1Activity;
import com.selranex.carhome.feature.ybjc.cysc.SelectDistrict2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DistrictPickersTest {

    @Test
    public void aProvinceThenACityComesBackThroughBothLists() throws Exception {
        TestBackend.start();
        // body holds a JSON array written as a string, not a nested array, and the pickers are
        // expected to parse it a second time.
        TestBackend.answer("/JingZhenGuApi/RecProvince.json",
                "{\"code\":\"1\",\"info\":\"\",\"body\":\"[{\\\"CityId\\\":\\\"11\\\",\\\"CityName\\\":\\\"北京\\\"}]\"}");
        TestBackend.answer("/JingZhenGuApi/RecCityByProvinceId.json",
                "{\"code\":\"1\",\"info\":\"\",\"body\":\"[{\\\"CityId\\\":\\\"1101\\\",\\\"CityName\\\":\\\"朝阳\\\"}]\"}");
        SelectDistrict1Activity provinces = Robolectric.buildActivity(SelectDistrict1Activity.class).setup().get();
        RecyclerView provinceList = provinces.findViewById(R.id.rv);
        TestBackend.await(() -> provinceList.getAdapter().getItemCount() == 1);
        assertEquals("北京", Screens.text(Screens.row(provinceList, 0), R.id.tv_name));
        Screens.row(provinceList, 0).performClick();

        // The clicked province's CityId travels to the city screen as the provinceId extra.
        Intent toCities = shadowOf(provinces).getNextStartedActivityForResult().intent;
        assertEquals("11", toCities.getStringExtra("provinceId"));
        SelectDistrict2Activity cities = Robolectric.buildActivity(SelectDistrict2Activity.class, toCities).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.rv);
        TestBackend.await(() -> cityList.getAdapter().getItemCount() == 1);
        // Index 1 is the city lookup, the second request after the province list at index 0, and
        // it must carry the chosen province id.
        assertTrue(TestBackend.requests().get(1), TestBackend.requests().get(1).contains("provinceId=11"));
        Screens.row(cityList, 0).performClick();

        Intent city = shadowOf(cities).getResultIntent();
        // selected joins the province and city names with one space, while cityId is the city's
        // own CityId.
        assertEquals("北京 朝阳", city.getStringExtra("selected"));
        assertEquals("1101", city.getStringExtra("cityId"));
        // The city result is delivered to the province screen by hand. It then finishes with its
        // own province id and the bare city name, turning the two picks into one result.
        shadowOf(provinces).receiveResult(toCities, Activity.RESULT_OK, city);
        assertTrue(provinces.isFinishing());
        assertEquals("11", shadowOf(provinces).getResultIntent().getStringExtra("provinceId"));
        assertEquals("朝阳", shadowOf(provinces).getResultIntent().getStringExtra("cityName"));
    }
}
