/*
 * Drives the lease-application screens under Robolectric against TestBackend. The flows covered
 * are picking a car category, type and channel, the two dates a used car needs, filling and
 * sending the form section by section, reopening a sent application read-only, and the application
 * list. Each test builds an activity, clicks its views, then takes the started Intent from the
 * activity's shadow and builds the next screen from it. So the Intent extras, above all the
 * Parcelable under key CarInfo, carry the choices from step to step. Tests that depend on a
 * back-end reply poll with TestBackend.await before asserting.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.model.ApplBasicInfo;
import com.selranex.carhome.data.model.ApplCarInfo;
import com.selranex.carhome.data.model.ApplConjugalInfo;
import com.selranex.carhome.data.model.ApplGuarantorInfo;
import com.selranex.carhome.data.model.ApplIDPic;
import com.selranex.carhome.data.model.ApplUrgencyInfo;
import com.selranex.carhome.feature.xdsp.ApplMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.os.Parcelable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaseApplicationFlowTest {

    /**
     * Runs before each test: TestBackend.start() first, then key Id set to 7 in the default
     * SPUtils store. Later assertions look for EmployeeId=7 in requests, so the two must stay in
     * step.
     */
    @Before
    public void start() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
    }

    /**
     * Returns the next started Intent that names a component, discarding implicit ones, or null
     * once the shadow's queue is empty. Each call consumes intents, so an extra call skips a
     * screen.
     */
    private static Intent next(Activity a) {
        Intent intent;
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /**
     * The RecyclerView is measured 1080 wide and at most 4000 tall and laid out by hand, so that
     * its children exist before getChildAt. Row indexes are laid-out children, which match adapter
     * positions only while all rows before them fit in those 4000 pixels.
     */
    private static void tapRow(Activity a, int row) {
        RecyclerView list = a.findViewById(R.id.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(row).performClick();
    }

    /**
     * Message of the most recent AlertDialog; with no dialog shown yet, getLatestAlertDialog gives
     * null and this throws.
     */
    private static String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aNewCarGoesFromCategoryAndTypeToChannelAndTheForm() {
        CarType1Activity categories = Robolectric.buildActivity(CarType1Activity.class).setup().get();
        // Row 1 of the category list must be the new-car category, which the type screen's header
        // then shows.
        tapRow(categories, 1);
        Intent toType = next(categories);
        assertEquals(CarType2Activity.class.getName(), toType.getComponent().getClassName());

        CarType2Activity types = Robolectric.buildActivity(CarType2Activity.class, toType).setup().get();
        assertEquals("当前车辆大类：新车", ((TextView) types.findViewById(R.id.tv_index)).getText().toString());
        // Row 2 of the type list and row 2 of the channel list are the type and channel expected
        // in the final CarInfo.
        tapRow(types, 2);
        Intent toChannel = next(types);
        assertEquals(ProductActivity.class.getName(), toChannel.getComponent().getClassName());

        ProductActivity channels = Robolectric.buildActivity(ProductActivity.class, toChannel).setup().get();
        tapRow(channels, 2);
        Intent toForm = next(channels);
        assertEquals(PreApplicationActivity.class.getName(), toForm.getComponent().getClassName());
        ApplCarInfo car = toForm.getParcelableExtra("CarInfo");
        // The three fields are joined with slashes so that one assertion checks category, type and
        // channel together.
        assertEquals("新车/轻卡/广汇", car.getCarBagType() + "/" + car.getCarType() + "/" + car.getQuDao());
    }

    @Test
    public void aUsedCarAsksForBothDatesFirst() {
        // The used-car category is put straight into the CarInfo extra instead of going through
        // the category screen; the other four fields stay null.
        Intent used = new Intent().putExtra("CarInfo", new ApplCarInfo("二手车", null, null, null, null));
        CarType2Activity types = Robolectric.buildActivity(CarType2Activity.class, used).setup().get();
        // For a used car, tapping a type leads to the date screen instead of the channel screen.
        tapRow(types, 0);
        Intent toDates = next(types);
        assertEquals(CarDateActivity.class.getName(), toDates.getComponent().getClassName());

        CarDateActivity dates = Robolectric.buildActivity(CarDateActivity.class, toDates).setup().get();
        // Confirming with neither date set is refused with an alert that asks for the first date.
        dates.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择出厂日期", alert());
        // Clicking the first field opens a picker dialog, and accepting whatever it preselects
        // fills it, so that value is unknown and only its year-month-day shape is asserted.
        dates.findViewById(R.id.et_date_1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog click before the second field
        // is typed in.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) dates.findViewById(R.id.et_date_2)).setText("2020-1-2");
        // Advancing the main looper two seconds lets any work the screen posted with a delay up to
        // that long run before confirm is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        dates.findViewById(R.id.bt_confirm).performClick();

        ApplCarInfo car = next(dates).getParcelableExtra("CarInfo");
        // Row 0 of the type list gives the type asserted here.
        assertEquals("乘用车", car.getCarType());
        assertTrue(car.getChuChangDate(), car.getChuChangDate().matches("\\d{4}-\\d+-\\d+"));
        assertEquals("2020-1-2", car.getGuaPaiDate());
    }

    /**
     * Opens one form section by clicking its row, takes the next for-result Intent that names a
     * component, and answers it with RESULT_OK, the section object under key info and finshed set
     * to true. Precondition: the click must start such an activity, since the loop has no stop for
     * null.
     */
    private static void section(PreApplicationActivity form, int row, Parcelable info) {
        form.findViewById(row).performClick();
        ShadowActivity.IntentForResult editor;
        do {
            editor = shadowOf(form).getNextStartedActivityForResult();
        } while (editor.intent.getComponent() == null);
        shadowOf(form).receiveResult(editor.intent, Activity.RESULT_OK,
                new Intent().putExtra("info", info).putExtra("finshed", true));
    }

    @Test
    public void theFormIsSentWhenEverySectionIsDoneAndLeadsToTheApplications() throws Exception {
        // A status 1 reply to the save call is what lets the success dialog appear later in this
        // test.
        TestBackend.answer("/MTArea/Audit/SaveApplyPaper.json", "{\"status\":1,\"info\":\"ok\"}");
        Intent car = new Intent().putExtra("CarInfo", new ApplCarInfo("新车", "轻卡", "广汇", null, null));
        PreApplicationActivity form = Robolectric.buildActivity(PreApplicationActivity.class, car).setup().get();
        // Confirming an empty form is refused with an alert about the applicant section first.
        form.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请完成申请人信息", alert());

        ApplBasicInfo person = new ApplBasicInfo();
        person.setName("王五");
        section(form, R.id.rl_person_info, person);
        assertEquals("已完成", ((TextView) form.findViewById(R.id.tv_status_person_info)).getText().toString());
        // Urgency, spouse and ID-picture sections follow; the guarantor section is never filled,
        // yet the form is still sent.
        section(form, R.id.rl_urgency, new ApplUrgencyInfo("a", "13600000000", "朋友", "b", "13500000000", "同事"));
        section(form, R.id.rl_conjugal, new ApplConjugalInfo("c", "13400000000", "身份证", "1", "x", "y", "z"));
        section(form, R.id.rl_id_pic, new ApplIDPic("/1", "/2", "/3", "/4", null, null, null));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        form.findViewById(R.id.bt_confirm).performClick();

        // Sending finishes off the test thread, so the test polls until a showing dialog with a
        // bt_yes button exists.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        // The last recorded request is the save call. Its body must carry the category from the
        // Intent, the name from the applicant section and the employee id from setUp.
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("\"CarBagType\":\"新车\"") && sent.contains("\"CustomerName\":\"王五\"")
                && sent.contains("EmployeeId=7"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        Intent main = next(form);
        assertEquals(ApplMainActivity.class.getName(), main.getComponent().getClassName());
        // The return to the main screen clears the activities above it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aSubmittedApplicationIsRebuiltReadOnlyWithTheGuarantorsOwnCompanyAddress() throws Exception {
        // The stored record holds both a guarantor company address and a spouse company address;
        // the guarantor editor must receive the former. ChuChangDate comes as a
        // /Date(milliseconds)/ text.
        TestBackend.answer("/MTArea/Audit/GetApplyPaperEntityJson.json", "{\"data\":{\"CarBagType\":\"新车\","
                + "\"ChuChangDate\":\"/Date(1546300800000)/\",\"CustomerName\":\"王五\",\"DanBaoRenName\":\"钱七\","
                + "\"DanBaoRenTel\":\"1\",\"DanBaoRenPaperType\":\"身份证\",\"DanBaoRenPaperNum\":\"2\",\"DanBaoRenMarriage\":\"已婚\","
                + "\"DanBaoRenShuiHouMoney\":\"10\",\"DanBaoRenHouseStutas\":\"租借\",\"DanBaoRenJuZhuAddress\":\"甲\","
                + "\"DanBaoRenCompany\":\"乙\",\"DanBaoRenCompanyTel\":\"3\",\"DanBaoRenCompanyAddress\":\"担保单位地址\","
                + "\"MateCompanyAddress\":\"配偶单位地址\"}}");
        // detail true opens the form read-only. The id arrives as the text 12.0, but the load
        // request must carry Id=12.
        Intent detail = new Intent().putExtra("detail", true).putExtra("id", "12.0").putExtra("state", 1);
        PreApplicationActivity form = Robolectric.buildActivity(PreApplicationActivity.class, detail).setup().get();
        // The guarantor row becomes visible only after the loaded record has been applied, so the
        // test waits for it.
        TestBackend.await(() -> form.findViewById(R.id.rl_guarantor).getVisibility() == View.VISIBLE);
        assertTrue(TestBackend.requests().get(0).contains("Id=12"));
        // In read-only mode the confirm button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.bt_confirm).getVisibility());

        form.findViewById(R.id.rl_guarantor).performClick();
        // Clicking a section in read-only mode still starts its editor for result with the loaded
        // data under info; the test reads that Intent instead of answering it.
        ApplGuarantorInfo guarantor = shadowOf(form).getNextStartedActivityForResult().intent.getParcelableExtra("info");
        assertEquals("担保单位地址", guarantor.getDept_detail());
        form.findViewById(R.id.bt_modify_car).performClick();
        ApplCarInfo car = shadowOf(form).getNextStartedActivityForResult().intent.getParcelableExtra("info");
        // The millisecond date is turned into year-month-day text. Only a prefix is compared, so
        // the day may shift with the machine's time zone.
        assertTrue(car.getChuChangDate(), car.getChuChangDate().startsWith("2019-01-0"));
    }

    @Test
    public void theApplicationListShowsTheApplicationsAndStartsANewOne() throws Exception {
        TestBackend.answer("/MTArea/Audit/GetApplyPaperListJson.json",
                "{\"yu\":0,\"data\":[{\"Id\":12.0,\"CustomerName\":\"王五\",\"State\":0,\"ZiFang\":\"2\"}]}");
        ApplicationListActivity a = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv);
        // Rows appear only after the list reply arrives, so each poll measures and lays the list
        // out again until its first child has a tv_name view.
        TestBackend.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.tv_name) != null;
        });
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // The new-application button starts the flow again from the category screen.
        a.findViewById(R.id.bt_appl).performClick();
        assertEquals(CarType1Activity.class.getName(), next(a).getComponent().getClassName());
    }
}
