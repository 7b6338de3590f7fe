/*
 * Built from platform NumberPicker wheels in a horizontal row, with the year or day wheel hidden
 * by mode. Turning the year or month wheel re-runs updateRanges, which clamps the month to the
 * range and the day to the month's length and the range, so a selection outside them snaps to the
 * nearest allowed value. OK calls the listener only when its interface matches the mode; otherwise
 * nothing is called.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stand-in for AndroidPicker 1.5.x (not served): wheels for year, month and day (mode 0), year and
 * month (mode 1) or month and day (mode 2) within a range; OK passes the chosen values, as text
 * with two-digit months and days, to the listener that fits the mode.
 */
public class DatePicker extends WheelPicker {
    private static final int YEAR_MONTH_DAY = 0;
    private static final int YEAR_MONTH = 1;
    private static final int MONTH_DAY = 2;
    private final int mode;
    private final int[] start = {1970, 1, 1};
    private final int[] end;
    private final int[] selected;
    private OnDatePickListener onDatePickListener;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        end = new int[]{mode == MONTH_DAY ? year : year + 50, 12, 31};
        selected = new int[]{year, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        if (mode == MONTH_DAY) {
            start[0] = year;
        }
    }

    public void setRangeStart(int year, int month, int day) {
        set(start, year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        set(end, year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        set(selected, year, month, day);
    }

    public void setSelectedItem(int yearOrMonth, int monthOrDay) {
        if (mode == MONTH_DAY) {
            set(selected, selected[0], yearOrMonth, monthOrDay);
        } else {
            set(selected, yearOrMonth, monthOrDay, selected[2]);
        }
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    private static void set(int[] date, int year, int month, int day) {
        date[0] = year;
        date[1] = month;
        date[2] = day;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        yearWheel = addWheel(layout, mode != MONTH_DAY);
        monthWheel = addWheel(layout, true);
        dayWheel = addWheel(layout, mode != YEAR_MONTH);
        setRange(yearWheel, start[0], end[0], selected[0]);
        updateRanges(selected[1], selected[2]);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(monthWheel.getValue(), dayWheel.getValue());
            }
        };
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        return layout;
    }

    private NumberPicker addWheel(LinearLayout layout, boolean visible) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateRanges(int month, int day) {
        int year = yearWheel.getValue();
        setRange(monthWheel, year == start[0] ? start[1] : 1, year == end[0] ? end[1] : 12, month);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, monthWheel.getValue() - 1, 1);
        int dayMin = year == start[0] && monthWheel.getValue() == start[1] ? start[2] : 1;
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end[0] && monthWheel.getValue() == end[1]) {
            dayMax = Math.min(dayMax, end[2]);
        }
        setRange(dayWheel, dayMin, dayMax, day);
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        max = Math.max(min, max);
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    protected void onSubmit() {
        String year = String.valueOf(yearWheel.getValue());
        String month = String.format(Locale.US, "%02d", monthWheel.getValue());
        String day = String.format(Locale.US, "%02d", dayWheel.getValue());
        if (onDatePickListener instanceof OnYearMonthDayPickListener && mode == YEAR_MONTH_DAY) {
            ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(year, month, day);
        } else if (onDatePickListener instanceof OnYearMonthPickListener && mode == YEAR_MONTH) {
            ((OnYearMonthPickListener) onDatePickListener).onDatePicked(year, month);
        } else if (onDatePickListener instanceof OnMonthDayPickListener && mode == MONTH_DAY) {
            ((OnMonthDayPickListener) onDatePickListener).onDatePicked(month, day);
        }
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String month, String day);
    }
}
