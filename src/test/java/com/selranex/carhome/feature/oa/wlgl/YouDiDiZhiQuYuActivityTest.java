package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class YouDiDiZhiQuYuActivityTest {

    @Test
    public void theRegionAndAddressAreShownAndSavedBothRequired() throws Exception {
        signIn();
        answer("getRegionAndAddress", "{\"region\":\"华东\",\"address\":\"上海路1号\"}");
        answer("saveRegionAndAddress", "{\"code\":\"1\",\"msg\":\"保存成功\"}");
        YouDiDiZhiQuYuActivity activity = Robolectric.buildActivity(YouDiDiZhiQuYuActivity.class).setup().get();
        assertEquals("empId=7&phone=13800000000&whId=3", sent("getRegionAndAddress"));
        TestBackend.await(() -> text(activity, R.id.editText_oa_youdidizhi_address).equals("上海路1号"));
        activity.regionEdit.setText(" ");
        click(activity, R.id.button_oa_youdidizhi_save);
        assertEquals("请输入相应的区域", TestToasts.latest());

        activity.regionEdit.setText("华南");
        click(activity, R.id.button_oa_youdidizhi_save);

        assertEquals("empId=7&phone=13800000000&region=华南&address=上海路1号&whId=3", sent("saveRegionAndAddress"));
        awaitDialog(R.id.bt_yes);
    }
}
