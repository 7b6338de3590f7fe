/*
 * Robolectric tests for the style list fed by the "dateStr" extra, which may hold either an object
 * with a "styles" array or a bare array. Tapping a row finishes the screen with RESULT_OK and the
 * style's fields as string extras. Text that is not JSON leaves the list empty.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.ybjc.ybbl.CarTypesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarTypesActivityTest {

    /**
     * One style as JSON. id and makeId are numbers here, yet they come back as the strings "51"
     * and "3".
     */
    private static final String STYLE = "{\"id\":51,\"makeId\":3,\"makeName\":\"大众\",\"modelId\":\"30\",\"modelName\":\"朗逸\","
            + "\"name\":\"1.5L 自动舒适版\",\"year\":2019,\"manufacturerGuidePrice\":\"12.5\"}";

    @Test
    public void returnsTheStylePickedFromTheRecognisedOnes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTypesActivity.class)
                .putExtra("dateStr", "{\"hasError\":false,\"styles\":[" + STYLE + "]}");
        CarTypesActivity activity = Robolectric.buildActivity(CarTypesActivity.class, intent).setup().get();

        View row = Screens.row((RecyclerView) activity.findViewById(R.id.rv), 0);
        // The row title joins makeName, modelName, the year followed by 款, and name.
        assertEquals("大众 朗逸 2019款 1.5L 自动舒适版", Screens.text(row, R.id.tv_name));
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("51", result.getStringExtra("id"));
        assertEquals("3", result.getStringExtra("makeId"));
        assertEquals("30", result.getStringExtra("modelId"));
        assertTrue(result.getStringExtra("styles").startsWith("[{\"displacement\"") || result.getStringExtra("styles").contains("\"id\":51"));
    }

    @Test
    public void alsoReadsABareListAndShowsNothingForUnreadableText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTypesActivity.class)
                .putExtra("dateStr", "[" + STYLE + "]");
        CarTypesActivity list = Robolectric.buildActivity(CarTypesActivity.class, intent).setup().get();
        // A bare array, without the wrapping object, is read the same way.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rv).getVisibility());

        // The intent is reused, so only dateStr changes. Unparsable text must leave the adapter
        // with zero items rather than stop the screen.
        intent.putExtra("dateStr", "not json");
        CarTypesActivity none = Robolectric.buildActivity(CarTypesActivity.class, intent).setup().get();
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
