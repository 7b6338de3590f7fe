package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuKuGuanLiActivityTest {

    private RuKuGuanLiActivity activity;

    @Before
    public void open() throws Exception {
        signIn();
        answer("getRuKuInfo", "{\"code\":\"1\",\"info\":{\"myarehouse\":{\"id\":3,\"name\":\"一号仓\"},"
                + "\"storehouse\":[{\"id\":11,\"name\":\"A区\"},{\"id\":12,\"name\":\"B区\"}]}}");
        activity = Robolectric.buildActivity(RuKuGuanLiActivity.class).setup().get();
        TestBackend.await(() -> text(activity, R.id.textView_oa_wlgl_ruku_cangkuname).equals("一号仓"));
        assertEquals("empId=7&phone=13800000000&whId=3", sent("getRuKuInfo"));
        click(activity, R.id.button_oa_wlgl_ruku_saomaoshibie);
        scan(activity, "WL-1");
        click(activity, R.id.textview_oa_wlgl_chuku_shoudongtianjia);
        input("WL-2");
    }

    @Test
    public void scannedAndTypedCodesGoInToTheSearchedLocation() throws Exception {
        answer("checkCode", "{\"code\":\"1\"}");
        answer("querenRuKu", "{\"code\":\"1\",\"msg\":\"入库成功\"}");
        click(activity, R.id.textView_oa_wlgl_ruku_kuwei);
        type(R.id.et_search, "B");
        pick(0);
        assertEquals("B区", text(activity, R.id.textView_oa_wlgl_ruku_kuwei));
        activity.expressNoInput.setText("SF100");
        activity.markInput.setText("ok");

        click(activity, R.id.button_oa_wlgl_ruku_submit);

        assertEquals("codes=WL-1,WL-2&inbound=false", sent("checkCode"));
        assertEquals("codes=WL-1,WL-2&track_num=SF100&empId=7&phone=13800000000&mark=ok&storehouse=12"
                + "&storehouse_name=B区&batch=&whId=3", sent("querenRuKu"));
        awaitDialog(R.id.dialog_confirm_yes);
        assertEquals("入库成功", ((android.widget.TextView) dialog().findViewById(R.id.dialog_confirm_message)).getText().toString());
        dialog().findViewById(R.id.dialog_confirm_yes).performClick();
        assertTrue(activity.materielCodes.isEmpty());
        assertEquals("", activity.expressNoInput.getText().toString());
    }

    @Test
    public void codesTheServerKnowsAreMarkedAndNothingGoesIn() throws Exception {
        answer("checkCode", "{\"code\":\"0\",\"msg\":\"WL-2 已入库\",\"red_code\":[\"WL-2\"]}");

        click(activity, R.id.button_oa_wlgl_ruku_submit);

        sent("checkCode");
        awaitDialog(R.id.dialog_confirm_yes);
        dialog().findViewById(R.id.dialog_confirm_yes).performClick();
        assertEquals("", activity.materielCodes.get(0).getStatus());
        assertEquals("1", activity.materielCodes.get(1).getStatus());
        assertFalse(TestBackend.requests().toString().contains("querenRuKu"));
    }
}
