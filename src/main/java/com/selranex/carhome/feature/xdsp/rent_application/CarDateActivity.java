/*
 * Collects two dates for the ApplCarInfo passed in the launch intent and hands it on to
 * ProductActivity. Tapping either date field opens a DatePicker limited to 1 January 2000 through
 * today, and the picked date is written back into that field. The dates live only in the text
 * fields until confirm runs submitDates. submitDates requires both dates, copies them into the
 * ApplCarInfo from the "CarInfo" extra and starts ProductActivity with it under the same key.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.blankj.utilcode.util.ScreenUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ApplCarInfo;
import com.selranex.carhome.utils.DialogUtils;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import java.util.Calendar;
import java.util.HashMap;

public final class CarDateActivity extends BaseLoadingActivity {
    /**
     * Created lazily; maps a view id to the view found for it.
     */
    private HashMap _$_findViewCache;

    /**
     * 验证输入并跳转
     */
    private final void submitDates() {
        TextView et_date_1 = (TextView) _$_findCachedViewById(R.id.et_date_1);
        String date1 = et_date_1.getText().toString();
        TextView et_date_2 = (TextView) _$_findCachedViewById(R.id.et_date_2);
        String date2 = et_date_2.getText().toString();

        // A true return from showAlert stops submission, so date2 is only checked once date1 has
        // passed.
        if (DialogUtils.showAlert(this, date1, "请选择出厂日期")) {
            return;
        }
        if (DialogUtils.showAlert(this, date2, "请选择挂牌日期")) {
            return;
        }

        // Updates the parcel read from this activity's own intent and sends it on, so the caller
        // must have put an ApplCarInfo under "CarInfo".
        Parcelable field = getIntent().getParcelableExtra("CarInfo");
        ApplCarInfo info = (ApplCarInfo) field;
        info.setChuChangDate(date1);
        info.setGuaPaiDate(date2);

        Intent intent = new Intent((Activity) this, ProductActivity.class);
        intent.putExtra("CarInfo", (Parcelable) info);
        startActivity(intent);
    }

    /**
     * Calls findViewById only when the id is not yet cached.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xdsp_rent_car_date;
    }

    @Override
    protected void initView() {
        ((LinearLayout) _$_findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CarDateActivity.this.onBackPressed();
            }
        });
        TextView tv_bar_title = (TextView) _$_findCachedViewById(R.id.tv_bar_title);
        tv_bar_title.setText("选择日期");
        ((Button) _$_findCachedViewById(R.id.bt_confirm)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                submitDates();
            }
        });
        // 日期选择器
        ((TextView) _$_findCachedViewById(R.id.et_date_1)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                final Calendar calendar = Calendar.getInstance();
                DatePicker picker = new DatePicker((Activity) CarDateActivity.this, 0);
                picker.setRangeStart(2000, 1, 1);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, so the +1 turns May (4) into 5 for the picker. Both the range end and the
                // default selection are today.
                picker.setRangeEnd(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                picker.setSelectedItem(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                // Multiplying first keeps the integer result: a 1920-pixel screen gives 3840 / 5 =
                // 768, whereas 2 / 5 would be 0.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
                picker.setOnDatePickListener((DatePicker.OnDatePickListener) (new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public final void onDatePicked(String year, String month, String day) {
                        TextView it = (TextView) CarDateActivity.this._$_findCachedViewById(R.id.et_date_1);
                        // year is a String, so each '+' with a char appends it, joining the three
                        // picked values with hyphens.
                        it.setText((CharSequence) (year + '-' + month + '-' + day));
                    }
                }));
                picker.show();
            }
        });
        ((TextView) _$_findCachedViewById(R.id.et_date_2)).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                final Calendar calendar = Calendar.getInstance();
                // Same picker setup as the first field, but it writes into et_date_2.
                DatePicker picker = new DatePicker((Activity) CarDateActivity.this, 0);
                picker.setRangeStart(2000, 1, 1);
                picker.setRangeEnd(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                picker.setSelectedItem(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
                picker.setOnDatePickListener((DatePicker.OnDatePickListener) (new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public final void onDatePicked(String year, String month, String day) {
                        TextView it = (TextView) CarDateActivity.this._$_findCachedViewById(R.id.et_date_2);
                        it.setText((CharSequence) (year + '-' + month + '-' + day));
                    }
                }));
                picker.show();
            }
        });
    }

    /**
     * Nothing is loaded here. All inputs come from the launch intent and the two pickers.
     */
    @Override
    protected void initData() {

    }
}
