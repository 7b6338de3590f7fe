/*
 * Checks one-tap booking-in of pending codes. Only codes without an approval field are sent, to
 * the location picked, and the one-tap button hides once the reload finds nothing waiting.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InfoDaiRuKuLiangActivityTest {

    @Test
    public void oneTapBooksInTheApprovedCodesAndHidesWhenNoneWait() throws Exception {
        signIn();
        // WL-2 carries an approval value, which keeps it out of the booking.
        answer("getDaiRuKuLiang", "{\"code\":\"1\",\"info\":[{\"bar_code\":\"WL-1\"},{\"bar_code\":\"WL-2\",\"approval\":\"待审\"},"
                + "{\"bar_code\":\"WL-3\"}]}");
        answer("getKuWeiInfo", "{\"code\":\"1\",\"info\":[{\"id\":11,\"name\":\"A区\"}]}");
        answer("querenRuKu", "{\"code\":\"1\",\"msg\":\"入库成功\"}");
        InfoDaiRuKuLiangActivity activity = Robolectric.buildActivity(InfoDaiRuKuLiangActivity.class).setup().get();
        View oneTap = activity.findViewById(R.id.tv_bar_yijianruku);
        // The button and the location list come from separate loads, so both are awaited.
        TestBackend.await(() -> oneTap.getVisibility() == View.VISIBLE && activity.locationList.size() == 1);
        assertEquals("empId=7&phone=13800000000&whId=3", sent("getKuWeiInfo"));

        click(activity, R.id.tv_bar_yijianruku);
        // The only location, id 11 named A区, goes out as storehouse and storehouse_name.
        pick(0);

        // WL-1 and WL-3 are joined by a comma, and WL-2 is left out.
        assertEquals("codes=WL-1,WL-3&track_num=&empId=7&phone=13800000000&mark=&storehouse=11&storehouse_name=A区"
                + "&batch=&whId=3", sent("querenRuKu"));
        // Replaced before confirming, so the reload that follows returns no codes.
        answer("getDaiRuKuLiang", "{\"code\":\"1\",\"info\":[]}");
        awaitDialog(R.id.dialog_confirm_yes);
        dialog().findViewById(R.id.dialog_confirm_yes).performClick();
        // With nothing pending, the one-tap button goes to GONE.
        TestBackend.await(() -> oneTap.getVisibility() == View.GONE);
    }
}
