package com.selranex.carhome.feature.oa.wlgl;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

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
public class WaiGouRuKuActivityTest {

    static final String INFO = "{\"code\":\"1\",\"info\":{\"myarehouse\":{\"id\":3,\"name\":\"一号仓\"},"
            + "\"materiel\":[{\"id\":41,\"name\":\"钥匙\"},{\"id\":42,\"name\":\"登记证书\"}],"
            + "\"storehouse\":[{\"id\":11,\"name\":\"A区\"}],\"supplier\":[{\"id\":51,\"name\":\"甲公司\"}]}}";

    private WaiGouRuKuActivity activity;

    @Before
    public void open() throws Exception {
        signIn();
        answer("getWaiGouRuKuInfo", INFO);
        activity = Robolectric.buildActivity(WaiGouRuKuActivity.class).setup().get();
        TestBackend.await(() -> text(activity, R.id.textView_oa_wlgl_waigouruku_cangkuname).equals("一号仓"));
    }

    @Test
    public void boughtInCodesGoInWithTheirMaterialLocationSupplierAndDate() throws Exception {
        answer("checkCode", "{\"code\":\"1\"}");
        answer("querenWaiGouRuKu", "{\"code\":\"1\",\"msg\":\"入库成功\"}");
        click(activity, R.id.textview_oa_wlgl_waigouruku_wuliaotype);
        type(R.id.et_search, "登记");
        pick(0);
        click(activity, R.id.textView_oa_wlgl_waigouruku_kuwei);
        pick(0);
        click(activity, R.id.textView_oa_wlgl_waigouruku_gongyingshang);
        pick(0);
        click(activity, R.id.textView_oa_wlgl_waigouruku_qianshoutime);
        String today = pickToday();
        click(activity, R.id.button_oa_wlgl_waigouruku_saomaoshibie);
        scan(activity, "WL-1");
        click(activity, R.id.button_oa_wlgl_waigouruku_saomaokuaididan);
        scan(activity, "SF1");
        activity.materielValueEdit.setText("100");

        click(activity, R.id.button_oa_wlgl_waigouruku_submit);

        assertEquals("codes=WL-1&inbound=true", sent("checkCode"));
        assertEquals("codes=WL-1&track_num=SF1&empId=7&phone=13800000000&mark=&matr_type=42&storehouse=11"
                + "&storehouse_name=A区&supplier=51&supplier_name=甲公司&signfortime=" + today + "&value=100&whId=3",
                sent("querenWaiGouRuKu"));
        awaitDialog(R.id.bt_yes);
        dialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(activity.materielCodes.isEmpty());
    }

    @Test
    public void materialCodesAndDateAreRequiredInThatOrder() throws Exception {
        click(activity, R.id.button_oa_wlgl_waigouruku_submit);
        assertEquals("请选择相应的物料类别", TestToasts.latest());
        click(activity, R.id.textview_oa_wlgl_waigouruku_wuliaotype);
        pick(0);
        click(activity, R.id.button_oa_wlgl_waigouruku_submit);
        assertEquals("请扫描一件货物", TestToasts.latest());
        click(activity, R.id.textview_oa_wlgl_chuku_shoudongtianjia);
        input("WL-1");
        click(activity, R.id.button_oa_wlgl_waigouruku_submit);
        assertEquals("请选择签收时间", TestToasts.latest());
        assertFalse(TestBackend.requests().toString().contains("checkCode"));
    }
}
