package com.selranex.carhome.feature.ybjc.cysh;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetectingItemConfirmActivityTest {

    private static final String[] ITEMS = {"cl_1", "cl_2", "cl_3", "jss_1", "jss_2", "jss_3", "jss_4", "jss_5", "jss_6",
            "jss_7", "jss_8", "jss_9", "dp_1", "fdj_1", "fdj_2", "fdj_3", "fdj_4", "yz_1", "yz_2", "yz_3", "yz_4"};

    @Before
    public void backend() throws Exception {
        TestBackend.start();
    }

    private static Activity open(String checkid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectingItemConfirmActivity.class)
                .putExtra("checkid", checkid);
        return Robolectric.buildActivity(DetectingItemConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void anUnansweredItemIsNamed() throws Exception {
        Activity form = open("c1");
        form.findViewById(R.id.tv_upload).performClick();
        assertEquals("请选择车辆铭牌", TestScreens.text(TestScreens.shownDialog(), R.id.tv_message));
        assertTrue(TestBackend.requests().isEmpty());
    }

    @Test
    public void theAnswersAreSentForTheCheck() throws Exception {
        TestBackend.answer("/MTArea/CarMes/makeQuestion.json", "{\"status\":1,\"info\":\"\"}");
        Activity form = open("c1");
        for (String item : ITEMS) {
            int id = form.getResources().getIdentifier("rb_" + item + (item.equals("dp_1") ? "_b" : "_a"), "id",
                    form.getPackageName());
            ((RadioButton) form.findViewById(id)).setChecked(true);
        }
        form.findViewById(R.id.tv_upload).performClick();

        assertEquals("保存成功", TestScreens.text(TestScreens.shownDialog(), R.id.tv_message));
        String request = TestBackend.requests().get(0);
        assertTrue(request, request.contains("Check_ID=c1&check_0=1&check_1=1") && request.contains("check_12=0&check_13=1"));
    }

    @Test
    public void aMissingCheckIsReported() throws Exception {
        open("");
        assertEquals("数据有误，请重试", TestScreens.text(TestScreens.shownDialog(), R.id.tv_message));
    }
}
