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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WuLiaoGuanLiListActivityTest {

    private WuLiaoGuanLiListActivity open(String answer) throws Exception {
        signIn();
        answer("canCaoZUO", answer);
        WuLiaoGuanLiListActivity activity = Robolectric.buildActivity(WuLiaoGuanLiListActivity.class).setup().get();
        assertEquals("empId=7&phone=13800000000&whId=0", sent("canCaoZUO"));
        TestBackend.await(() -> activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_content).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void opens(WuLiaoGuanLiListActivity activity, int row, Class<?> screen) {
        click(activity, row);
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWarehouseCountsAndItsAllowedEntriesAreShown() throws Exception {
        WuLiaoGuanLiListActivity activity = open("{\"code\":\"1\",\"general\":\"1\",\"workflow\":0,\"special\":\"1\","
                + "\"mywh\":\"一号仓,10,2,3,1\"}");
        assertEquals("一号仓", text(activity, R.id.textView_oa_wuliaoguanli_cangkumingcheng));
        assertEquals("3", text(activity, R.id.textView_oa_wuliaoguanli_daichukuliang));
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_wuliaozhuizong).getVisibility());
        opens(activity, R.id.linearLayout_oa_wuliaoguanli_ruku, RuKuGuanLiActivity.class);
        opens(activity, R.id.linearLayout_oa_wuliaoguanli_daichukuliang, InfoDaiChuKuLiangFirstActivity.class);
        opens(activity, R.id.linearLayout_oa_wuliaoguanli_dairukuliang, InfoDaiRuKuLiangActivity.class);
        opens(activity, R.id.linearLayout_oa_wuliaoguanli_daishenheliang, LiuChengShenPiActivity.class);
    }

    @Test
    public void aUserWithoutAWarehouseSeesNoStockEntries() throws Exception {
        WuLiaoGuanLiListActivity activity = open("{\"code\":\"0\",\"general\":\"1\",\"workflow\":1,\"special\":\"0\"}");
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_ruku).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_info_content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayout_oa_wuliaoguanli_kuaijieliucheng).getVisibility());
    }
}
