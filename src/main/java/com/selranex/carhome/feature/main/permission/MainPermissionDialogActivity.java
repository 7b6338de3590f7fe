/*
 * Shows a dialog-style screen that lists notification, unread-refresh, keep-alive and battery
 * settings, and swaps a main page and two detail pages inside one content container. Each page is
 * inflated on demand by a create method that rebinds the matching view fields, so the update
 * methods write to the most recently built page of that kind. Refresh on/off and the refresh
 * interval are kept in SPUtils preferences under PrefKeys, while notification state is read fresh
 * from JPushInterface each time. Every exit path passes through onBackPressed or finishWithResult,
 * which warn when notifications or refresh are off and clear the static flags that
 * launchIfNotVisible reads.
 */
package com.selranex.carhome.feature.main.permission;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.config.PrefKeys;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.feature.main.permission.refresh.RefreshHelper;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.view.ListDialog;
import com.daltevex.tcraftlib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MainPermissionDialogActivity extends BaseActivity {

    /**
     * Within this class it is only ever set to false, in finishWithResult and onDestroy; being
     * static, the value outlives this instance.
     */
    public static boolean shouldShow = true;
    /**
     * Static and shared by all instances: true from onResume until finishWithResult or onDestroy,
     * and read by launchIfNotVisible to avoid starting a second copy.
     */
    public static boolean isVisible = false;

    /**
     * Key of the boolean extra that finishWithResult puts on the result intent.
     */
    public static String permissionBackExtra = "FLAG_IS_PERMISSION_BACK";

    public LinearLayout contentLayout;

    public LinearLayout noHintLayout;
    public ImageView noHintImg;

    /**
     * Decides what a title tap does: close the screen while the main page is shown, or rebuild the
     * main page while a detail page is shown. It must be updated every time contentLayout's child
     * is replaced.
     */
    public boolean isShowingMain = true;

    public LinearLayout notifyLayout;
    public ImageView notifyIcon;
    public TextView notifyIconText;
    public TextView notifyHint;

    public LinearLayout refreshLayout;
    public ImageView refreshStatusIcon;
    public TextView refreshStatusIconText;
    public TextView refreshHint;

    public LinearLayout aliveLayout;
    public ImageView aliveIcon;
    public TextView aliveIconText;
    public TextView aliveHint;
    public TextView aliveHint2;

    public LinearLayout batteryLayout;
    public ImageView batteryIcon;
    public TextView batteryIconText;
    public TextView batteryHint;

    public ImageView refreshIcon;
    public TextView refreshStatusText;
    public TextView refreshTimeText;
    public ImageView refreshSettingImg;

    public TextView batteryAppSetting;
    public ImageView batteryAppSettingImg;

    /**
     * Options for the interval picker; createRefreshView replaces this list with a fresh one each
     * time it runs.
     */
    public List<SimpleItem> refreshIntervals = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_main_permission_dialog;
    }

    @Override
    public void initViews() {
        contentLayout = findViewById(R.id.layout_main_permission_dialog_content);

        noHintLayout = findViewById(R.id.layout_main_permission_dialog_nothint);
        noHintImg = findViewById(R.id.layout_main_permission_dialog_nothint_img);

        // Taps on the root view go through onBackPressed, so they get the same leave warnings as
        // the back key.
        findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        noHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag defaults to true, and the checked radio image stands for a
                // stored false. From the default state, a tap shows an explanatory dialog, stores
                // false and draws the checked image; a second tap stores true and draws the
                // unchecked image again.
                if (SPUtils.getInstance().getBoolean(PrefKeys.NO_HINT, true)) {
                    SimplePickerDialog.show(getRxActivity(), "", "勾选不再提示后，您仍可在设置中找到相关按钮");
                    SPUtils.getInstance().put(PrefKeys.NO_HINT, false);
                    ImageLoader.with(getRxActivity()).load(R.mipmap.icon_permission_radio_checked).into(noHintImg);
                } else {
                    SPUtils.getInstance().put(PrefKeys.NO_HINT, true);
                    ImageLoader.with(getRxActivity()).load(R.mipmap.icon_permission_radio_unchecked).into(noHintImg);
                }
            }
        });
        // Initial image uses the same mapping as the click handler: a stored false draws the
        // checked image, and true or no value draws the unchecked one.
        ImageLoader.with(getRxActivity()).load(!SPUtils.getInstance().getBoolean(PrefKeys.NO_HINT, true) ? R.mipmap.icon_permission_radio_checked : R.mipmap.icon_permission_radio_unchecked).into(noHintImg);

        // The main page is the first content, so isShowingMain starts true to match it.
        contentLayout.addView(createPermissionView());
        isShowingMain = true;

        findViewById(R.id.layout_main_permission_dialog_title_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowingMain) {
                    onBackPressed();
                } else {
                    // Going back rebuilds the main page from scratch, which rebinds the notify and
                    // refresh row fields and rereads their current state.
                    contentLayout.removeAllViews();
                    contentLayout.addView(createPermissionView());
                    isShowingMain = true;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Inflated with a null parent, so the layout_ attributes on the inflated root are not applied
     * when it is added to contentLayout.
     */
    private View createPermissionView() {
        View view = LayoutInflater.from(getRxActivity()).inflate(R.layout.view_permission_dialog_home, null);

        notifyLayout = view.findViewById(R.id.view_permission_dialog_home_notify_p);
        notifyIcon = view.findViewById(R.id.view_permission_dialog_home_notify_icon);
        notifyIconText = view.findViewById(R.id.view_permission_dialog_home_notify_icon_tv);
        notifyHint = view.findViewById(R.id.view_permission_dialog_home_notify_hint);

        refreshLayout = view.findViewById(R.id.view_permission_dialog_home_refresh_p);
        refreshStatusIcon = view.findViewById(R.id.view_permission_dialog_home_refresh_icon);
        refreshStatusIconText = view.findViewById(R.id.view_permission_dialog_home_refresh_icon_tv);
        refreshHint = view.findViewById(R.id.view_permission_dialog_home_refresh_hint);


        aliveLayout = view.findViewById(R.id.view_permission_dialog_home_alive_p);
        aliveIcon = view.findViewById(R.id.view_permission_dialog_home_alive_icon);
        aliveIconText = view.findViewById(R.id.view_permission_dialog_home_alive_icon_tv);
        aliveHint = view.findViewById(R.id.view_permission_dialog_home_alive_hint);
        aliveHint2 = view.findViewById(R.id.view_permission_dialog_home_alive_hint2);

        batteryLayout = view.findViewById(R.id.view_permission_dialog_home_battery_p);
        batteryIcon = view.findViewById(R.id.view_permission_dialog_home_battery_icon);
        batteryIconText = view.findViewById(R.id.view_permission_dialog_home_battery_icon_tv);
        batteryHint = view.findViewById(R.id.view_permission_dialog_home_battery_hint);

        // isNotificationEnabled returns an int; only 0 counts as off, and any other value is shown
        // as on.
        boolean isNotifyOff = JPushInterface.isNotificationEnabled(getRxActivity()) == 0;
        ImageLoader.with(getRxActivity()).load(isNotifyOff ? R.mipmap.icon_permission_wrong2 : R.mipmap.icon_permission_right_blue).into(notifyIcon);
        notifyIconText.setText(isNotifyOff ? "去开启" : "已开启");
        notifyIconText.setTextColor(AppUtils2.getColor(isNotifyOff ? R.color.color_permission_red : R.color.color_permission_blue));

        // REFRESH_ENABLED defaults to true here and everywhere else in this class, so refresh
        // counts as on until something stores false.
        boolean isRefreshOn = SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true);
        ImageLoader.with(getRxActivity()).load(isRefreshOn ? R.mipmap.icon_permission_right_blue : R.mipmap.icon_permission_wrong2).into(refreshStatusIcon);
        refreshStatusIconText.setText(isRefreshOn ? "点击查看" : "去开启");
        refreshStatusIconText.setTextColor(AppUtils2.getColor(isRefreshOn ? R.color.color_permission_blue : R.color.color_permission_red));

        notifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPushInterface.goToAppNotificationSettings(getRxActivity());
            }
        });
        // Opens the refresh detail page in place of the main page; onBackPressed reuses this
        // listener through performClick.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.removeAllViews();
                contentLayout.addView(createRefreshView());
                isShowingMain = false;
            }
        });
        // Unlike the refresh and battery rows, this row has no detail page and opens the
        // keep-alive settings directly; its icon and text fields are bound but not updated in this
        // class.
        aliveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.openKeepAliveSettings(getRxActivity(), false);
            }
        });
        batteryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.removeAllViews();
                contentLayout.addView(createBatteryView());
                isShowingMain = false;
            }
        });
        return view;
    }

    private View createBatteryView() {
        // The settings text, the hint image and the battery hint all open the app details settings
        // screen through the same call.
        View view = LayoutInflater.from(getRxActivity()).inflate(R.layout.view_battery_home, null);
        batteryAppSettingImg = view.findViewById(R.id.layout_zmjbsxjc_app_setting_img);
        batteryAppSetting = view.findViewById(R.id.layout_battery_app_setting);

        batteryAppSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });
        batteryAppSettingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });
        view.findViewById(R.id.view_permission_dialog_home_battery_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.launchAppDetailsSettings();
            }
        });

        // Loads the hint image cropped to fill the view.
        ImageLoader.with(getRxActivity()).load(R.mipmap.img_dlgl_hint).centerCrop().into(batteryAppSettingImg);
        return view;
    }

    private View createRefreshView() {
        // Binding refreshIcon here is what makes updateRefreshState and the onResume refresh start
        // working, since both skip their work while it is null.
        View view = LayoutInflater.from(getRxActivity()).inflate(R.layout.view_zmjbsx_home, null);
        refreshTimeText = view.findViewById(R.id.view_permission_dialog_home_refresh_time_tv);
        refreshStatusText = view.findViewById(R.id.view_permission_dialog_home_refresh_icon_tv);
        refreshIcon = view.findViewById(R.id.view_permission_dialog_home_refresh_icon);
        refreshSettingImg = view.findViewById(R.id.layout_zmjbsxjc_app_setting_img);

        // A new list is built on every visit so that opening the refresh page again does not
        // append the eight entries a second time; each item's first argument equals its list
        // index, 0 to 7.
        refreshIntervals = new ArrayList<>();
        refreshIntervals.add(new SimpleItem(0, "10秒", "10"));
        refreshIntervals.add(new SimpleItem(1, "30秒", "30"));
        refreshIntervals.add(new SimpleItem(2, "1分钟", "60"));
        refreshIntervals.add(new SimpleItem(3, "3分钟", "180"));
        refreshIntervals.add(new SimpleItem(4, "5分钟", "300"));
        refreshIntervals.add(new SimpleItem(5, "10分钟", "600"));
        refreshIntervals.add(new SimpleItem(6, "15分钟", "900"));
        refreshIntervals.add(new SimpleItem(7, "30分钟", "1800"));

        // Must run after the four refresh fields above are bound, because updateRefreshState
        // writes to them.
        updateRefreshState();

        view.findViewById(R.id.view_permission_dialog_home_refresh_time_tv_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking an interval is refused with a toast while refresh is off, so the
                // interval only changes while the service is on.
                if (!SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true)) {
                    ToastUtils.showShort("请先开启服务！");
                    return;
                }

                SimplePickerDialog.show(getRxActivity(), "修改刷新间隔", refreshIntervals, new ListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, BaseQuickAdapter<Object, BaseViewHolder> adapter, View itemView, int position) {
                        dialog.dismiss();

                        // position indexes refreshIntervals directly, so the picker must list the
                        // items in the same order; for example, tapping the third row gives
                        // position 2 and selects the one-minute item. The item's getName value is
                        // what updateRefreshState later shows as the interval text.
                        SimpleItem item = refreshIntervals.get(position);
                        SPUtils.getInstance().put(PrefKeys.REFRESH_INTERVAL, item.getName());
                        updateRefreshState();
                    }
                });
            }
        });

        view.findViewById(R.id.view_permission_dialog_home_refresh_p).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning refresh off needs confirmation through a dialog, while turning it on
                // happens at once and also calls RefreshHelper.start.
                if (SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true)) {
                    AppUtils2.showConfirmDialog(getRxActivity(), true, "注意", "关闭未读刷新服务,您可能无法及时更新未读数量,确定关闭吗?", "关闭", new AppUtils2.ConfirmCallback() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                            SPUtils.getInstance().put(PrefKeys.REFRESH_ENABLED, false);
                            ToastUtils.showShort("已关闭未读刷新服务!");
                            updateRefreshState();
                        }
                    }, "算了", new AppUtils2.ConfirmCallback() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    SPUtils.getInstance().put(PrefKeys.REFRESH_ENABLED, true);
                    ToastUtils.showShort("已开启未读刷新服务!");
                    // Stores the flag before starting, then redraws the page so the icon and texts
                    // switch to the on state.
                    RefreshHelper.start();
                    updateRefreshState();
                }
            }
        });

        // Same settings shortcut as on the battery page, bound to the text and the hint image.
        view.findViewById(R.id.layout_zmjbsxjc_app_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });
        view.findViewById(R.id.layout_zmjbsxjc_app_setting_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });

        ImageLoader.with(getRxActivity()).load(R.mipmap.img_dlgl_hint).centerCrop().into(refreshSettingImg);
        return view;
    }

    /**
     * Uses the same icon, label and color mapping as createPermissionView; onResume calls it so
     * the row reflects changes made in the system notification settings.
     */
    private void updateNotifyState() {
        boolean isNotifyOff = JPushInterface.isNotificationEnabled(getRxActivity()) == 0;
        ImageLoader.with(getRxActivity()).load(isNotifyOff ? R.mipmap.icon_permission_wrong2 : R.mipmap.icon_permission_right_blue).into(notifyIcon);
        notifyIconText.setText(isNotifyOff ? "去开启" : "已开启");
        notifyIconText.setTextColor(AppUtils2.getColor(isNotifyOff ? R.color.color_permission_red : R.color.color_permission_blue));
    }

    private void updateRefreshState() {
        // refreshIcon stays null until the refresh page has been built once, and after returning
        // to the main page the fields still point at the last refresh page's views.
        if (refreshIcon != null) {
            boolean isRefreshOn = SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true);
            ImageLoader.with(getRxActivity()).load(isRefreshOn ? R.mipmap.icon_permission_right_blue : R.mipmap.icon_permission_wrong2).into(refreshIcon);

            refreshStatusText.setText(isRefreshOn ? "已启动" : "去开启");

            AppUtils2.log("============================delay time is " + SPUtils.getInstance().getString(PrefKeys.REFRESH_INTERVAL));
            // While refresh is on, the stored interval value is shown verbatim; while off, the
            // time text shows the not-started label and is colored red.
            refreshTimeText.setText(isRefreshOn ? SPUtils.getInstance().getString(PrefKeys.REFRESH_INTERVAL) : "未启动");

            refreshStatusText.setTextColor(AppUtils2.getColor(isRefreshOn ? R.color.color_permission_blue : R.color.color_permission_red));
            refreshTimeText.setTextColor(AppUtils2.getColor(isRefreshOn ? R.color.color_permission_blue : R.color.color_permission_red));
        }
    }

    @Override
    public void onBackPressed() {
        // The notification check comes first, so when both are off only the notification dialog
        // appears; the refresh warning shows on a later back press once notifications are on.
        if (JPushInterface.isNotificationEnabled(getRxActivity()) == 0) {
            AppUtils2.showConfirmDialog(getRxActivity(), true, "提示", "您未开启通知权限,您将无法收到任何推送消息!确定离开吗?", "去设置", new AppUtils2.ConfirmCallback() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                    // Opens the notification settings without finishing, so the screen stays open
                    // and onResume redraws the row on return.
                    JPushInterface.goToAppNotificationSettings(getRxActivity());
                }
            }, "离开", new AppUtils2.ConfirmCallback() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finishWithResult();
                }
            });
            return;
        }

        if (!SPUtils.getInstance().getBoolean(PrefKeys.REFRESH_ENABLED, true)) {
            AppUtils2.showConfirmDialog(getRxActivity(), true, "提示", "您未开启“未读刷新服务”,您可能会由于网络波动错过关键消息通知!确定离开吗?", "去设置", new AppUtils2.ConfirmCallback() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                    // refreshLayout belongs to the last built main page; clicking it runs that
                    // page's listener and swaps in the refresh detail page, where the user can
                    // turn the service on.
                    refreshLayout.performClick();
                }
            }, "离开", new AppUtils2.ConfirmCallback() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finishWithResult();
                }
            });
            return;
        }

        // Reached only when notifications are on and refresh is enabled, so the screen closes with
        // no prompt.
        finishWithResult();
    }

    private void finishWithResult() {
        // Both flags are cleared before finishing, so launchIfNotVisible can start the screen
        // again right away.
        shouldShow = false;
        isVisible = false;
        // The launching intent is returned as the result data with the extra set to true.
        setResult(Activity.RESULT_OK, getIntent().putExtra(permissionBackExtra, true));

        getRxActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Clears the flags here as well, so they are also reset when the activity is destroyed
        // without passing through finishWithResult.
        shouldShow = false;
        isVisible = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Set before the state refresh so a launchIfNotVisible call from now on sees the screen as
        // shown.
        isVisible = true;
        super.onResume();

        //刷新显示
        if (contentLayout != null && refreshIcon != null) {
            updateRefreshState();
        }
        if (contentLayout != null && notifyIconText != null) {
            updateNotifyState();
        }
    }

    /**
     * Only isVisible is checked, which turns true in onResume, so calls made before a started
     * instance reaches onResume still see false and start it.
     */
    public static void launchIfNotVisible(Activity activity) {
        if (!isVisible) {
            activity.startActivity(new Intent(activity, MainPermissionDialogActivity.class));
        }
    }
}
