/*
 * Lets the user filter team statistics by a date range, a set of groups and a set of users, then
 * shows ten counters from a server query. The start and end of the range live in twelve int
 * fields. The date pickers, the quick-range dialog and the clear helpers all write these fields,
 * and getStartTime/getEndTime turn them into request strings. Group and user ids come back through
 * onActivityResult after TeamManageChooseActivity is launched. The submit button and the
 * order-info row both need the start, end, groups and users before they query statistics or open
 * TeamManageOrderActivity.
 */
package com.selranex.carhome.feature.minenew.teammanage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.TeamApis;
import com.selranex.carhome.data.modelz.TeamGroupTongjiBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.utils.PeriodUtils;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.view.ListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TeamManageActivity extends BaseHttpActivity {
    public LinearLayout timeStartLayout;
    public TextView timeStartText;
    public LinearLayout timeEndLayout;
    public TextView timeEndText;
    public LinearLayout areaLayout;
    public TextView areaText;
    public LinearLayout userLayout;
    public TextView userText;
    public TextView submitButton;

    /**
     * Result labels; queryStatistics fills each one with a single counter from the statistics
     * response.
     */
    public TextView baoDanText;
    public TextView fangKuanText;
    public TextView juJueText;
    public TextView weiFangKuanText;
    public TextView pingGuText;
    public TextView youXiaoBaiFangText;
    public TextView wuXiaoBaiFangText;
    public TextView yuQiText;
    public TextView baoXianYiGouText;
    public TextView baoXianShenTouLvText;

    public LinearLayout quickTimeLayout;
    public TextView quickTimeText;
    /**
     * The chosen range, split into Calendar fields. The month is zero-based as in Calendar, so
     * display and request strings add one. Both the initial -1 and the 0 set by the clear helpers
     * fail the year < 1000 test, which means "not chosen".
     */
    public int startYear = -1;
    public int startMonth = -1;
    public int startDay = -1;
    public int startHour = -1;
    public int startMinute = -1;
    public int startSecond = -1;
    public int endYear = -1;
    public int endMonth = -1;
    public int endDay = -1;
    public int endHour = -1;
    public int endMinute = -1;
    public int endSecond = -1;

    /**
     * Labels for the quick-range dialog; applyQuickTime matches these exact names to pick how far
     * back the range starts.
     */
    public List<SimpleItem> quickTimeItems = new ArrayList<>();
    /**
     * Ids stored exactly as returned in the key_id extra. queryStatistics wraps each one in square
     * brackets, and a null or empty value blocks both querying and the order screen.
     */
    public String groupIds;
    public String userIds;

    @Override
    public int getLayoutId() {
        return R.layout.layout_team_manage;
    }

    @Override
    public void initData() {
        // Rebuilds the list if it already has entries, so a repeated initData call does not add
        // the five labels twice.
        if (quickTimeItems != null && quickTimeItems.size() > 0) {
            quickTimeItems = new ArrayList<>();
        }
        // The id and third argument are the same for all entries; only the name matters, since the
        // click handler passes it to applyQuickTime.
        quickTimeItems.add(new SimpleItem(0, "本日", ""));
        quickTimeItems.add(new SimpleItem(0, "本周", ""));
        quickTimeItems.add(new SimpleItem(0, "本月", ""));
        quickTimeItems.add(new SimpleItem(0, "本季度", ""));
        quickTimeItems.add(new SimpleItem(0, "本年度", ""));
    }

    @Override
    public void initViews() {
        // The whole title-bar root acts as the back control, not just the arrow icon.
        LinearLayout navBar2 = findViewById(R.id.act_title_bar_root2);
        navBar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView title2 = findViewById(R.id.act_title_tv2);
        title2.setTextColor(AppUtils2.getColor(R.color.textBlack));
        title2.setText("团队管理");
        View leftBtn2 = findViewById(R.id.act_title_view_root2);
        leftBtn2.setBackgroundColor(AppUtils2.getColor(R.color.colorWhite));

        ImageView left_icon = findViewById(R.id.act_title_left_icon2);
        ImageLoader.with(getApplicationContext())
                .load(Integer.valueOf(R.mipmap.icon_arrow_left_black2)).into(left_icon);

        // Must run before the listeners below, because they call methods on the fields that
        // findViews assigns.
        findViews();
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        timeStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar endDate = Calendar.getInstance();
                // endDate is set to the current moment and becomes the picker's upper bound, so a
                // start date in the future cannot be chosen.
                endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                        selectedDate.get(Calendar.DATE),
                        selectedDate.get(Calendar.HOUR_OF_DAY),
                        selectedDate.get(Calendar.MINUTE),
                        selectedDate.get(Calendar.SECOND));

                // Debug text only; the month here is still zero-based.
                String year = endDate.get(Calendar.YEAR) + " : " +
                        endDate.get(Calendar.MONTH) + " : " +
                        endDate.get(Calendar.DATE) + " : " +
                        endDate.get(Calendar.HOUR_OF_DAY) + " : " +
                        endDate.get(Calendar.MINUTE) + " : " +
                        endDate.get(Calendar.SECOND);

                AppUtils2.log(year);
                new TimePickerBuilder(getRxActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Only year, month and day come from the picker; the time is forced to
                        // midnight so the range starts at the beginning of the chosen day.
                        startYear = calendar.get(Calendar.YEAR);
                        startMonth = calendar.get(Calendar.MONTH);
                        startDay = calendar.get(Calendar.DAY_OF_MONTH);
                        startHour = 0;
                        startMinute = 0;
                        startSecond = 0;
                        timeStartText.setText(startYear + "-" + DateUtils.twoDigits(startMonth + 1) + "-" + DateUtils.twoDigits(startDay) + " "
                                + "00" + ":" + "00" + ":" + "00");
                        // Picking a new start clears the end, so the end has to be picked again
                        // within a range that begins at the new start.
                        clearEndTime();
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//设置false不在该位置显示时间
                        .setRangDate(null, endDate)//起始日期//结束日期
                        .build()
                        .show();
            }
        });

        timeEndLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //时间选择器
                Calendar selectedDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                // The end picker's lower bound is built from the start fields, so a start must
                // exist first.
                if (startYear < 1000) {
                    ToastUtils.showShort("请先选择开始时间!");
                    return;
                }
                // Upper bound is today at 23:59:59, so today itself can be picked as the end day.
                endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                        23, 59, 59);
                startDate.set(startYear, startMonth, startDay, startHour, startMinute, startSecond);
                AppUtils2.log("start : " + startDate.get(Calendar.YEAR) + "," + startDate.get(Calendar.MONTH) + "," + startDate.get(Calendar.DATE));
                AppUtils2.log("end : " + endDate.get(Calendar.YEAR) + "," + endDate.get(Calendar.MONTH) + "," + endDate.get(Calendar.DATE));
                new TimePickerBuilder(getRxActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        endYear = calendar.get(Calendar.YEAR);
                        endMonth = calendar.get(Calendar.MONTH);
                        endDay = calendar.get(Calendar.DAY_OF_MONTH);
                        // The end is always the last second of the picked day, so the range covers
                        // whole days inclusively.
                        endHour = 23;
                        endMinute = 59;
                        endSecond = 59;
                        // The hour, minute and second are not padded here, but 23, 59 and 59
                        // already have two digits.
                        timeEndText.setText(endYear + "-" + DateUtils.twoDigits(endMonth + 1) + "-" + DateUtils.twoDigits(endDay) + " "
                                + endHour + ":" + endMinute + ":" + endSecond);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//设置false不在该位置显示时间
                        .setRangDate(startDate, endDate)//起始日期//结束日期
                        .build()
                        .show();
            }
        });

        //快捷
        quickTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimplePickerDialog.show(getRxActivity(), "快捷选择时间", quickTimeItems, new ListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, BaseQuickAdapter adapter, View view, int position) {
                        dialog.dismiss();
                        // The tapped label text picks the branch in applyQuickTime by string
                        // equality.
                        applyQuickTime(quickTimeItems.get(position).getName());
                        quickTimeText.setText(quickTimeItems.get(position).getName());
                    }
                });
            }
        });

        areaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 means group selection with no preselection; the result comes back in
                // onActivityResult carrying the same type.
                TeamManageChooseActivity.start(getRxActivity(), 0, "");
            }
        });

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 means user selection, scoped by the current groupIds, which is still null
                // if no group has been chosen yet.
                TeamManageChooseActivity.start(getRxActivity(), 1, groupIds);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndQuery();
            }
        });
        findViewById(R.id.layout_team_manage_info_baodan_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the same four checks as checkAndQuery before opening the order list for
                // the current filter.
                if (startYear < 1000) {
                    ToastUtils.showShort("请选择起始时间");
                    return;
                }
                if (endYear < 1000) {
                    ToastUtils.showShort("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(groupIds)) {
                    ToastUtils.showShort("请选择区域（群组）");
                    return;
                }
                if (TextUtils.isEmpty(userIds)) {
                    ToastUtils.showShort("请选择业务员");
                    return;
                }
                // Passes the same unpadded time strings and raw id lists that the statistics
                // request is built from.
                TeamManageOrderActivity.start(getRxActivity(),
                        getStartTime(), getEndTime(),
                        groupIds, userIds);
            }
        });
    }

    private void findViews() {
        timeStartLayout = findViewById(R.id.layout_team_manage_time_start_p);
        timeStartText = findViewById(R.id.layout_team_manage_time_start);
        timeEndLayout = findViewById(R.id.layout_team_manage_time_end_p);
        timeEndText = findViewById(R.id.layout_team_manage_time_end);
        areaLayout = findViewById(R.id.layout_team_manage_area_p);
        areaText = findViewById(R.id.layout_team_manage_area);
        userLayout = findViewById(R.id.layout_team_manage_user_p);
        userText = findViewById(R.id.layout_team_manage_user);
        submitButton = findViewById(R.id.layout_team_manage_btn);

        baoDanText = findViewById(R.id.layout_team_manage_info_baodan);
        fangKuanText = findViewById(R.id.layout_team_manage_info_fangkuan);
        juJueText = findViewById(R.id.layout_team_manage_info_jujue);
        weiFangKuanText = findViewById(R.id.layout_team_manage_info_tgwfk);
        pingGuText = findViewById(R.id.layout_team_manage_info_pinggu);
        youXiaoBaiFangText = findViewById(R.id.layout_team_manage_info_yxbf);
        wuXiaoBaiFangText = findViewById(R.id.layout_team_manage_info_wfbf);
        yuQiText = findViewById(R.id.layout_team_manage_info_yuqi);
        baoXianYiGouText = findViewById(R.id.layout_team_manage_info_bxyg);
        baoXianShenTouLvText = findViewById(R.id.layout_team_manage_info_bxstl);

        quickTimeLayout = findViewById(R.id.layout_team_manage_time_quick_p);
        quickTimeText = findViewById(R.id.layout_team_manage_time_quick);
    }

    private String getStartTime() {
        // Parts are not zero-padded. For example, day 5 of the fourth Calendar month (index 3) at
        // midnight gives "year-4-5 0:0:0".
        return startYear + "-" + (startMonth + 1) + "-" + startDay + " " + startHour + ":" + startMinute + ":" + startSecond;
    }

    private String getEndTime() {
        return endYear + "-" + (endMonth + 1) + "-" + endDay + " " + endHour + ":" + endMinute + ":" + endSecond;
    }

    private void queryStatistics() {

        // Ids are sent as bracketed lists, e.g. groupIds "3,7" becomes "[3,7]". The request runs
        // on the io scheduler, results arrive on the main thread, and the subscription is tied to
        // the activity lifecycle.
        ApiServiceProvider.getInstance().create(TeamApis.class)
                .getTeamManageTongji(getStartTime(),
                        getEndTime(),
                        "[" + groupIds + "]",
                        "[" + userIds + "]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Shows the loading message as the request is subscribed.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("统计中..");
                    }
                }).doFinally(new Action() {
            // doFinally runs after success, error or disposal, so the loading message is always
            // dismissed.
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        })
                .subscribe(new HttpSubscriber<TeamGroupTongjiBean>() {
                    @Override
                    public void onSuccess(TeamGroupTongjiBean groupTongjiBean) {
                        try {
                            // A missing body or missing data shows the failure toast and leaves
                            // the previous counters on screen.
                            if (groupTongjiBean == null || groupTongjiBean.getData() == null) {
                                ToastUtils.showShort("统计信息获取失败!");
                                return;
                            }
                            // Appending "" turns each numeric counter into text for setText.
                            baoDanText.setText(groupTongjiBean.getData().getBaoDanNum() + "");
                            fangKuanText.setText(groupTongjiBean.getData().getFangKuanNum() + "");
                            juJueText.setText(groupTongjiBean.getData().getJuDanNum() + "");
                            weiFangKuanText.setText(groupTongjiBean.getData().getWeiFangKuanNum() + "");
                            pingGuText.setText(groupTongjiBean.getData().getPingGuNum() + "");
                            youXiaoBaiFangText.setText(groupTongjiBean.getData().getYouXiaoBaiFangNum() + "");
                            wuXiaoBaiFangText.setText(groupTongjiBean.getData().getWuXiaoBaiFangNum() + "");
                            yuQiText.setText(groupTongjiBean.getData().getYuQiNum() + "");
                            baoXianYiGouText.setText(groupTongjiBean.getData().getBaoXianYiGouNum() + "");
                            baoXianShenTouLvText.setText(groupTongjiBean.getData().getBaoXianShenTouLvNum() + "");
                        } catch (Throwable e) {
                            ToastUtils.showShort("统计信息获取失败!!");
                        }


                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 10101 are handled; the type extra tells
        // whether the ids are groups (0) or users (anything else).
        if (requestCode == 10101 && resultCode == RESULT_OK) {
            // A comma-separated list of the chosen names, used only to build the label text.
            String ucpli = data.getStringExtra("key_name");
            int type = data.getIntExtra("type", 0);
            if (type == 0) {
                // The ids are replaced even when the names are empty, in which case the label
                // below is left unchanged.
                groupIds = data.getStringExtra("key_id");
            } else {
                userIds = data.getStringExtra("key_id");
            }
            if (!TextUtils.isEmpty(ucpli)) {
                String[] uc = ucpli.split(",");
                // With several names, the label is the first name plus a count of the non-empty
                // names. For example, type 0 with "A,B,C" gives "A等3个".
                if (uc.length > 1) {
                    if (type == 0) {
                        // When the first name is 全部 it is counted too: "全部,A,B" gives "全部共3个" for
                        // groups and "全部共3人" for users.
                        if (uc[0].equals("全部")) {
                            areaText.setText(uc[0] + "共" + countNonEmpty(uc) + "个");
                        } else {
                            areaText.setText(uc[0] + "等" + countNonEmpty(uc) + "个");
                        }
                    } else {
                        if (uc[0].equals("全部")) {
                            userText.setText(uc[0] + "共" + countNonEmpty(uc) + "人");
                        } else {
                            userText.setText(uc[0] + "等" + countNonEmpty(uc) + "个");
                        }
                    }

                } else {
                    // A single name is shown as is.
                    if (type == 0) {
                        areaText.setText(uc[0]);
                    } else {
                        userText.setText(uc[0]);
                    }
                }
            }

        }
    }

    /**
     * Counts entries that are neither null nor empty. For example, "A,,B" split on commas yields
     * ["A","","B"] and counts 2. String.split already drops trailing empty entries.
     */
    private int countNonEmpty(String[] uc) {
        int cot = 0;
        for (int i = 0; i < uc.length; i++) {
            if (uc[i] == null) {
                continue;
            }
            if (TextUtils.isEmpty(uc[i])) {
                continue;
            }
            cot += 1;
        }
        return cot;
    }

    /**
     * Formats to minute precision ("yyyy-MM-dd HH:mm") in the default locale and logs the raw
     * millisecond value first.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Sets start to midnight a number of days before today and end to today at 23:59:59. The
     * number of days depends on the chosen label.
     */
    private void applyQuickTime(String name) {
        Calendar calendar;
        // number of days between the period's first day and today
        int period = 0;
        calendar = Calendar.getInstance();
        // 不限 clears both ends, so nothing can be queried until dates are picked again.
        if ("不限".equals(name)) {
            clearStartTime();
            clearEndTime();
            return;
        }
        // 本日 keeps period 0, so the range is today only.
        if ("本日".equals(name)) {

        } else if ("本周".equals(name)) {
            // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so today is 0 on Sunday
            // and 1 on Monday. On a Wednesday (4), today = 3 and period = 2, which lands on
            // Monday.
            int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            period = today - 1;
            if (period < 0) {
                // Sunday: the week started on Monday, six days ago
                period = 6;
            }
        } else if ("本月".equals(name)) {
            // On the 15th, period = 14 days back, which is the 1st of the month.
            int today = calendar.get(Calendar.DAY_OF_MONTH);
            period = today - 1;
        } else if ("本季度".equals(name)) {
            // Quarter and year offsets come from PeriodUtils. The result is used like the other
            // branches, as a count of days back from today.
            period = PeriodUtils.daysSinceQuarterStart();
        } else if ("本年度".equals(name)) {
            period = PeriodUtils.daysSinceYearStart();
        }
        // Called with a negative offset to step back period days. The parts are then parsed as
        // year, one-based month and day.
        String[] result = DateUtils.getDateParts(-period);
        try {

            // With no offset, the current calendar is used directly and the parsed parts are
            // ignored.
            if (period == 0) {
                startYear = calendar.get(Calendar.YEAR);
                startMonth = calendar.get(Calendar.MONTH);
                startDay = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                startYear = Integer.parseInt(result[0]);
                // Converts the parsed one-based month back to Calendar's zero-based month.
                startMonth = Integer.parseInt(result[1]) - 1;
                startDay = Integer.parseInt(result[2]);
            }

            startHour = 0;
            startMinute = 0;
            startSecond = 0;
            timeStartText.setText(startYear + "-" + DateUtils.twoDigits(startMonth + 1) + "-" + DateUtils.twoDigits(startDay) + " "
                    + DateUtils.twoDigits(startHour) + ":" + DateUtils.twoDigits(startMinute) + ":" + DateUtils.twoDigits(startSecond));
            // The end is always today, taken from the same Calendar instance that was read at the
            // start of the method.
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH);
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
            endHour = 23;
            endMinute = 59;
            endSecond = 59;
            timeEndText.setText(endYear + "-" + DateUtils.twoDigits(endMonth + 1) + "-" + DateUtils.twoDigits(endDay) + " "
                    + DateUtils.twoDigits(endHour) + ":" + DateUtils.twoDigits(endMinute) + ":" + DateUtils.twoDigits(endSecond));
        } catch (Exception e) {
            // A parse or indexing failure leaves no half-set range: both ends are cleared and the
            // user is asked to pick dates manually.
            ToastUtils.showShort("日期获取失败!请手动选择");
            e.printStackTrace();
            clearStartTime();
            clearEndTime();
        }

    }

    /**
     * Resets every start field to 0 and blanks the label; 0 fails the year < 1000 check, so the
     * start counts as unset again.
     */
    private void clearStartTime() {
        startYear = 0;
        startMonth = 0;
        startDay = 0;
        startHour = 0;
        startMinute = 0;
        startSecond = 0;
        timeStartText.setText("");
    }

    /**
     * Resets every end field to 0 and blanks the label, so the end picker and the validations
     * treat the end as not chosen.
     */
    private void clearEndTime() {
        endYear = 0;
        endMonth = 0;
        endDay = 0;
        endHour = 0;
        endMinute = 0;
        endSecond = 0;
        timeEndText.setText("");
    }

    private void checkAndQuery() {

        // Checks the inputs in order: start, end, groups, users. Only the first missing one is
        // reported, and the request is sent only when all four are present.
        if (startYear < 1000) {
            ToastUtils.showShort("请选择起始时间");
            return;
        }
        if (endYear < 1000) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(groupIds)) {
            ToastUtils.showShort("请选择区域（群组）");
            return;
        }
        if (TextUtils.isEmpty(userIds)) {
            ToastUtils.showShort("请选择业务员");
            return;
        }
        queryStatistics();
    }
}
