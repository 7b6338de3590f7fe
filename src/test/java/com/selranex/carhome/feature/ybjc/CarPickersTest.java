/*
 * One Robolectric test walks the three-step car picker: makes, then the series of the chosen make,
 * then the styles of the chosen series, each list loaded from a TestBackend answer. Each step
 * starts the next one for a result. The test hands each result back up by hand with receiveResult,
 * so the first screen's result must carry the merged make, model and style fields.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.cysc.SelectCar1Activity;
import com.selranex.carhome.feature.ybjc.cysc.SelectCar2Activity;
import com.selranex.carhome.feature.ybjc.cysc.SelectCar3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarPickersTest {

    private static String body(String json) {
        // Wraps the JSON as the "body" string of a code/info/body envelope. Each quote becomes
        // \\\" in the raw text, so once the outer JSON is parsed the body still holds \" escapes;
        // for example, "A" travels as \\\"A\\\".
        return "{\"code\":\"1\",\"info\":\"\",\"body\":\"" + json.replace("\"", "\\\\\\\"") + "\"}";
    }

    @Test
    public void makeThenSeriesThenStyleComesBackThroughAllThreeLists() throws Exception {
        TestBackend.start();
        TestBackend.answer("/JingZhenGuApi/RecMakeByAll.json", body("[{\"imgUrl\":\"\",\"makeId\":\"3\",\"groupName\":\"D\",\"makeName\":\"大众\"},"
                + "{\"imgUrl\":\"\",\"makeId\":\"1\",\"groupName\":\"A\",\"makeName\":\"奥迪\"}]"));
        TestBackend.answer("/JingZhenGuApi/RecSubModelByMakeId.json", body("[{\"groupName\":\"上汽大众\",\"text\":\"朗逸\",\"value\":\"30\"}]"));
        TestBackend.answer("/JingZhenGu/RecStyles.json", body("[{\"styleYear\":\"2019\",\"styleId\":\"51\",\"msrp\":\"12.5\","
                + "\"styleFullName\":\"大众 朗逸 2019款 1.5L 自动\",\"styleName\":\"1.5L 自动\"}]"));

        SelectCar1Activity makes = Robolectric.buildActivity(SelectCar1Activity.class).setup().get();
        RecyclerView makeList = makes.findViewById(R.id.rv);
        // Two makes in groups A and D give four rows, each make preceded by its group header and
        // sorted by group: A, 奥迪, D, 大众.
        TestBackend.await(() -> makeList.getAdapter().getItemCount() == 4);
        assertEquals("A", Screens.text(Screens.row(makeList, 0), R.id.tv_name));
        assertEquals("大众", Screens.text(Screens.row(makeList, 3), R.id.tv_name));
        WaveSideBar sideBar = makes.findViewById(R.id.side_bar);
        assertEquals(View.VISIBLE, sideBar.getVisibility());
        sideBar.layout(0, 0, 1080, 2600);
        // Treating the bar as 26 equal slots over 2600 px, y = 350 falls in the middle of slot 3
        // counting from A, which is D. The list is then laid out 60 px tall, so the jump shows as
        // the D header at position 2 being the first visible row.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1075, 2600 * 3.5f / 26, 0));
        makeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        makeList.layout(0, 0, 1080, 60);
        assertEquals(2, ((LinearLayoutManager) makeList.getLayoutManager()).findFirstVisibleItemPosition());

        Screens.row(makeList, 3).performClick();
        Intent toSeries = shadowOf(makes).getNextStartedActivityForResult().intent;
        SelectCar2Activity series = Robolectric.buildActivity(SelectCar2Activity.class, toSeries).setup().get();
        RecyclerView seriesList = series.findViewById(R.id.rv);
        TestBackend.await(() -> seriesList.getAdapter().getItemCount() == 1);
        Screens.row(seriesList, 0).performClick();

        Intent toStyles = shadowOf(series).getNextStartedActivityForResult().intent;
        // The series step passes the make and series names, joined by a space, as "selected".
        assertEquals("大众 朗逸", toStyles.getStringExtra("selected"));
        SelectCar3Activity styles = Robolectric.buildActivity(SelectCar3Activity.class, toStyles).setup().get();
        RecyclerView styleList = styles.findViewById(R.id.rv);
        TestBackend.await(() -> styleList.getAdapter().getItemCount() == 1);
        // The third request, after makes and series, must go to the styles path. Field 1 of a
        // recorded request is the path without ".json".
        assertEquals("/JingZhenGu/RecStyles", TestBackend.requests().get(2).split("\t")[1]);
        Screens.row(styleList, 0).performClick();

        // Robolectric does not deliver results between activities, so each result is passed back
        // by hand: style to series, then series to makes.
        Intent style = shadowOf(styles).getResultIntent();
        shadowOf(series).receiveResult(toStyles, Activity.RESULT_OK, style);
        shadowOf(makes).receiveResult(toSeries, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        Intent result = shadowOf(makes).getResultIntent();
        // "selected" is the style's full name, "value" its styleId and "guidePrice" its msrp.
        assertEquals("大众 朗逸 2019款 1.5L 自动", result.getStringExtra("selected"));
        assertEquals("51", result.getStringExtra("value"));
        assertEquals("12.5", result.getStringExtra("guidePrice"));
        assertEquals("3", result.getStringExtra("makeId"));
        assertEquals("30", result.getStringExtra("modelId"));
        assertEquals("朗逸", result.getStringExtra("modelName"));
    }
}
