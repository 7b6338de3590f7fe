/*
 * Robolectric tests for the three full-screen image viewers. Each viewer is launched with an
 * intent whose "path_1" extra, and optionally "path_2", names what to show. The first test checks
 * that the second image view appears only when "path_2" is present, and that tapping the content
 * area finishes the screen. The second test checks the same tap-to-close on the network viewer and
 * the local viewer.
 */
package com.selranex.carhome.feature.ybjc;

import android.content.Intent;
import android.view.View;

import com.selranex.carhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    @Test
    public void showsTheSecondSampleOnlyWhenGivenAndClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("path_1", R.mipmap.sample_dpc_1).putExtra("path_2", R.mipmap.sample_dpc_2);
        BigImageActivity two = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, two.findViewById(R.id.iv_2).getVisibility());
        two.findViewById(R.id.ll_content).performClick();
        assertTrue(two.isFinishing());

        // The same intent is reused, so dropping "path_2" is the only change from the first
        // launch. The second view must then be GONE, not merely invisible.
        intent.removeExtra("path_2");
        BigImageActivity one = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        assertEquals(View.GONE, one.findViewById(R.id.iv_2).getVisibility());
    }

    @Test
    public void theOtherViewersCloseOnATapOutsideTheImage() {
        Intent net = new Intent(RuntimeEnvironment.getApplication(), BigImageFromNetActivity.class)
                .putExtra("path_1", "http://127.0.0.1:1/a.png");
        BigImageFromNetActivity fromNet = Robolectric.buildActivity(BigImageFromNetActivity.class, net).setup().get();
        fromNet.findViewById(R.id.ll_root).performClick();
        assertTrue(fromNet.isFinishing());

        Intent local = new Intent(RuntimeEnvironment.getApplication(), BigImageFromBenDiActivity.class)
                .putExtra("path_1", R.mipmap.sample_car_1);
        BigImageFromBenDiActivity fromBenDi = Robolectric.buildActivity(BigImageFromBenDiActivity.class, local).setup().get();
        fromBenDi.findViewById(R.id.ll_content).performClick();
        assertTrue(fromBenDi.isFinishing());
    }
}
