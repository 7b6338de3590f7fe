package com.selranex.carhome.feature.homenew.dianmian;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DianmianTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Name", "王五");
        SPUtils.getInstance().put("username", "13800000009");
    }

    private static Intent form(boolean carWash, String detailId) {
        return new Intent(RuntimeEnvironment.getApplication(), DianmianShenqingSubmitActivity.class)
                .putExtra("key", carWash).putExtra("key2", detailId);
    }

    @Test
    public void theHubsOpenTheChosenKindsFormAndList() {
        DianmianShenqingHubActivity hub = Robolectric.setupActivity(DianmianShenqingHubActivity.class);
        hub.findViewById(R.id.layout_dmsq_1_p).performClick();
        Intent kind = shadowOf(hub).getNextStartedActivity();
        assertEquals(XichedianShenqingHubActivity.class.getName(), kind.getComponent().getClassName());
        assertTrue(kind.getBooleanExtra("key", false));

        XichedianShenqingHubActivity carWash = Robolectric.buildActivity(XichedianShenqingHubActivity.class, kind).setup().get();
        assertEquals("洗车店申请", TestScreens.text(carWash, R.id.act_rixing_pm_title));
        carWash.findViewById(R.id.layout_xichedian_shenqing_p_1).performClick();
        Intent submit = shadowOf(carWash).getNextStartedActivity();
        assertEquals(DianmianShenqingSubmitActivity.class.getName(), submit.getComponent().getClassName());
        assertTrue(submit.getBooleanExtra("key", false));
        carWash.findViewById(R.id.layout_xichedian_shenqing_p_2).performClick();
        Intent mine = shadowOf(carWash).getNextStartedActivity();
        assertEquals(WodeShenqingActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("key", false));
    }

    @Test
    public void aReturnedApplicationIsLoadedAndSentAgainWithItsFields() throws Exception {
        TestBackend.answer("/MTArea/ShopAudit/getDetail.json", "{\"audit\":{\"ID\":12,\"IsAgree\":2,\"Reason\":\"照片不清\","
                + "\"ProvinceID\":1,\"ProvinceName\":\"北京\",\"CityID\":2,\"CityName\":\"北京市\",\"ShopName\":\"洁车坊\","
                + "\"ShopIdCardName\":\"张三\",\"ShopIdCardNo\":\"110101199001011234\",\"ShopTel\":\"13900000001\","
                + "\"ShopAddress\":\"一路1号\",\"Lon\":\"116.4\",\"Lat\":\"39.9\",\"BankNo\":\"6222\",\"BankName\":\"张三\","
                + "\"BankFrom\":\"工行\",\"HeZuoStartTime\":\"2026-12-01\",\"HeZuoEndTime\":\"2027-12-01\",\"TouXiangImg\":\"/t.png\","
                + "\"YingYeZhiZhaoImg\":\"/y.png\",\"IDCardImg\":\"/f.png\",\"IdCardBackImg\":\"/b.png\",\"BackFrontImg\":\"/k.png\"}}");
        DianmianShenqingSubmitActivity activity = Robolectric.buildActivity(DianmianShenqingSubmitActivity.class, form(true, "12")).setup().get();
        TestBackend.await(() -> "洁车坊".equals(TestScreens.text(activity, R.id.layout_dmsq_submit_shopname_edt)));
        assertEquals("退回原因：照片不清", TestScreens.text(activity, R.id.layout_dianmian_shenqing_reason));
        assertTrue(TestBackend.requests().get(0).contains("/getDetail\t-\tID=12"));

        ((EditText) activity.findViewById(R.id.layout_dmsq_submit_didian_edt)).setText("二路2号");
        TestBackend.answer("/MTArea/ShopAudit/submitShenqing.json", "{\"info\":\"提交成功\",\"status\":\"1\"}");
        activity.findViewById(R.id.layout_dmsq_submit_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        OfficeTests.awaitFinishing(activity);
        assertEquals("提交成功", TestToasts.latest());
        String sent = TestBackend.requests().stream().filter(r -> r.contains("/submitShenqing")).findFirst().get();
        assertTrue(sent, sent.contains("/submitShenqing\t-\tShopTel=13900000001&TouXiangImg=/t.png&ShopName=洁车坊&BankName=张三"
                + "&BankNo=6222&BankFrom=工行&Lon=116.4&Lat=39.9&ShopAddress=二路2号&WashPrice=15&WashPrice2=25&YingYeZhiZhaoImg=/y.png"
                + "&IDCardImg=/f.png&status=0&EmployeeId=7&AgentName=agent1&EmployeeName=王五&ShopIdCardNo=110101199001011234"
                + "&ShopIdCardName=张三&ProvinceID=1&ProvinceName=北京&CityID=2&CityName=北京市&IdCardBackImg=/b.png&BackFrontImg=/k.png"
                + "&HeZuoStartTime=2026-12-01&HeZuoEndTime=2027-12-01"));
    }

    @Test
    public void aNewFormAsksForThePhotosAndReadsTheIdCardFromItsFrontPhoto() throws Exception {
        DianmianShenqingSubmitActivity activity = Robolectric.buildActivity(DianmianShenqingSubmitActivity.class, form(false, "")).setup().get();
        activity.findViewById(R.id.layout_dmsq_submit_btn).performClick();
        assertEquals("请上传门头照片!", TestToasts.latest());

        File photo = File.createTempFile("front", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        TestBackend.answer("/MTArea/ShopAudit/fileUpLoadSfz.json", "{\"status\":\"1\",\"infor\":\"识别成功\",\"path\":\"/f.png\","
                + "\"idcard\":\"110101199001011234\",\"cardName\":\"张三\"}");
        activity.onActivityResult(DianmianShenqingSubmitActivity.REQUEST_ID_FRONT, Activity.RESULT_OK,
                new Intent().putExtra("image_path", photo.getPath()));
        Intent confirm = TestScreens.nextStartedActivity();
        assertEquals(SFZInfoActivityDialog.class.getName(), confirm.getComponent().getClassName());
        assertEquals("张三", confirm.getStringExtra("name"));
        assertEquals("110101199001011234", TestScreens.text(activity, R.id.layout_dmsq_submit_sfzh_edt));
        assertTrue(TestBackend.requests().get(0).contains("/fileUpLoadSfz"));

        activity.findViewById(R.id.layout_dmsq_submit_btn).performClick();
        assertEquals("请上传门头照片!", TestToasts.latest());
    }

    @Test
    public void myApplicationsListTheTabsRecordsAndARowOpensItInTheForm() throws Exception {
        TestBackend.answer("/MTArea/ShopAudit/getList.json", "{\"saList\":[{\"ID\":12,\"ShopName\":\"洁车坊\",\"ShopAddress\":\"一路1号\","
                + "\"CreateTime\":\"2026-12-01\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WodeShenqingActivity.class).putExtra("key", true);
        WodeShenqingActivity mine = Robolectric.buildActivity(WodeShenqingActivity.class, intent).setup().get();
        RecyclerView first = mine.fragments.get(0).getView().findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(first, 1));
        TestBackend.answer("/MTArea/ShopAudit/getList.json", "{\"saList\":[]}");
        assertEquals("我的申请(洗车店)", TestScreens.text(mine, R.id.act_title_view_tv_title));
        assertEquals("洁车坊", TestScreens.text(first.getChildAt(0), R.id.item_wode_shenqing_name));
        assertTrue(TestBackend.requests().toString().contains("EmployeeId=7&IsAgree=0&status=0&PageIndex=1"));

        TestScreens.clickRow(first, 0);
        Intent open = TestScreens.nextStartedActivity();
        assertEquals(DianmianShenqingSubmitActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("12", open.getStringExtra("key2"));
        assertTrue(open.getBooleanExtra("key", false));
    }
}
