/*
 * Runs the home screen. It fills a greeting, a slogan and a notice line from the homeIndex
 * request, and pull-to-refresh reloads them. Buttons and tiles open feature screens either
 * directly or through a two-column entrance dialog. The user's name, check flag and ids come from
 * SPUtils storage, and the notice id saved from the latest load is what the notice tap opens. When
 * location, call-log and phone-state permissions are held, it starts CallRecordsService, and it
 * starts VisitService when the stored OnWatch flag is 1. Both services are stopped when the user
 * confirms exit through the back button.
 */
package com.selranex.carhome.feature.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.config.EntranceGroups;
import com.selranex.carhome.data.CXHInfo;
import com.selranex.carhome.data.MainAPI;
import com.selranex.carhome.data.MainInfo;
import com.selranex.carhome.data.model.EntranceItem;
import com.selranex.carhome.feature.bggl.DailyConferenceManageActivity;
import com.selranex.carhome.feature.bggl.DailyReportManageActivity;
import com.selranex.carhome.feature.csgl.CarDealerManageActivity;
import com.selranex.carhome.feature.gpfw.ListingApplicationActivity;
import com.selranex.carhome.feature.main.adapter.EntranceAdapter;
import com.selranex.carhome.feature.notice.NoticeDetailActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.service.CallRecordsService;
import com.selranex.carhome.feature.service.VisitService;
import com.selranex.carhome.feature.xdsp.CreditAuthorizationActivity;
import com.selranex.carhome.feature.ybjc.cysc.CarInfoUploadActivity;
import com.selranex.carhome.feature.zhgl.AccountManageActivity;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.util.PermissionUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class MainActivity extends BaseLoadingActivity {
    /**
     * Extra permissions requested through the base class. initData also checks this array to
     * decide whether CallRecordsService can start right away.
     */
    private final String[] permissions3 = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CALL_LOG", "android.permission.READ_PHONE_STATE"};
    /**
     * Maps boxed view ids to views already found. It is created on first use.
     */
    private HashMap viewCache;
    /**
     * Id of the notice shown in the notice line. It stays 0 until a home load succeeds, and the
     * notice tap treats 0 as nothing to open.
     */
    private int noticeId;

    /**
     * Shows one dialog per call with a fresh adapter over the given items, laid out in two
     * columns. A click on the daily-conference item is checked with the server first. Any other
     * item opens its URL in a web view if it has one, otherwise its activity class.
     */
    private final void buildEntranceDialog(final String title, final List <EntranceItem> items) {
        Context c = this;
        final ListDialog dialog = new ListDialog(c);

        dialog.setLayoutManager(new GridLayoutManager(c, 2));

        dialog.setDialogTitle(title);
        EntranceAdapter adapter = new EntranceAdapter(R.layout.item_main_dialog_entrance);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // the daily conference entrance needs the CXH permission
                if (DailyConferenceManageActivity.class.equals(items.get(position).getCls())) {
                    // Asks the server whether the stored user Id may manage conferences. Loading
                    // is shown on subscribe and hidden in doFinally, so it clears on success,
                    // error or disposal. bindToLifecycle ends the request with the activity.
                    HttpClient.getInstance().createService(MainAPI.class).getIsCXH(SPUtils.getInstance().getInt("Id"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public final void accept(Disposable b) {
                                    showLoading();
                                }
                            })
                            .doFinally(new Action() {
                                @Override
                                public final void run() {
                                    hideLoading();
                                }
                            })
                            .subscribe(new BaseObserver<CXHInfo>() {
                                           @Override
                                           public void onSuccess(CXHInfo t) {
                                               // Only a flag of exactly 1 grants access. On any
                                               // other value the dialog stays open and a toast
                                               // explains the missing permission.
                                               if (t.getIsCXH() == 1) {
                                                   dialog.dismiss();
                                                   Class cls = items.get(position).getCls();
                                                   if (cls != null) {
                                                       startActivity(new Intent(MainActivity.this, cls));
                                                   }
                                               } else {
                                                   ToastUtils.showShort("无晨夕会管理权限");
                                               }
                                           }
                                       }
                            );
                } else {
                    // The URL takes precedence: an item with both a URL and a class opens the web
                    // view, not the activity.
                    String url = items.get(position).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        BaseWebViewActivity.Companion.start(MainActivity.this, url, items.get(position).getTitle(), false);
                    } else {
                        Class cls = items.get(position).getCls();
                        if (cls != null) {
                            startActivity(new Intent(MainActivity.this, cls));
                        }
                    }
                    // The dialog closes even when the item has neither a URL nor a class, so that
                    // click does nothing else.
                    dialog.dismiss();
                }
            }
        });
        // The data is set on the adapter before it is attached and before the dialog is shown.
        adapter.setNewData(items);
        dialog.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Loads the home texts. Pass refresh as true for a user pull: the spinner then starts on
     * subscribe and "已刷新" is shown on success. initData passes false, which loads silently. The
     * stored username is sent as both the second and the fifth argument.
     */
    private final void loadHomeIndex(final boolean refresh) {
        HttpClient.getInstance().createService(MainAPI.class).homeIndex(
                SPUtils.getInstance().getString("isCheckUser"),
                SPUtils.getInstance().getString("username"),
                SPUtils.getInstance().getString("Name"),
                SPUtils.getInstance().getString("AgentName"),
                SPUtils.getInstance().getString("username"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable b) {
                        if (refresh) {
                            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeLayout);
                            swipeLayout.setRefreshing(true);
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeLayout);
                        // Runs on success, error or disposal. This ensures the spinner is cleared
                        // even on the first load, where it was never started.
                        swipeLayout.setRefreshing(false);
                    }
                })
                .subscribe(new BaseObserver<MainInfo>() {
                               @Override
                               public void onSuccess(MainInfo t) {
                                   TextView test = (TextView) findCachedView(R.id.textView_Main_Da_ZhaoHu);
                                   test.setText(t.getIda().getTimeStr());

                                   test = (TextView) findCachedView(R.id.textView_Main_XuanChuan_Yu);
                                   test.setText(t.getIda().getTitleEE());

                                   test = (TextView) findCachedView(R.id.textView_Main_Gong_Gao);
                                   test.setText(t.getIda().getNotice());

                                   // Remembered here so the notice-line click opens this notice
                                   // later.
                                   noticeId = t.getIda().getNoticeID();

                                   if (refresh) {
                                       ToastUtils.showShort("已刷新");
                                   }
                               }
                           }
                );
    }

    private final void bindListeners() {
        TextView test = (TextView) findCachedView(R.id.textView_Main_Gong_Gao);
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap is ignored until a load has stored a non-zero notice id.
                if (noticeId != 0) {
                    MainActivity mainActivity = MainActivity.this;
                    Intent intent = new Intent(mainActivity, NoticeDetailActivity.class);
                    intent.putExtra("id", noticeId);
                    mainActivity.startActivity(intent);
                }
            }
        });

        test = (TextView) findCachedView(R.id.textView_Main_More);
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, NoticeListActivity.class));
            }
        });

        Button btn = (Button) findCachedView(R.id.baodan);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, CreditAuthorizationActivity.class));
            }
        });

        btn = (Button) findCachedView(R.id.cheshang);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, CarDealerManageActivity.class));
            }
        });

        btn = (Button) findCachedView(R.id.ribao);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, DailyReportManageActivity.class));
            }
        });

        btn = (Button) findCachedView(R.id.cheyuan);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the screen only when the stored isCheckUser value is exactly "是". Any
                // other value, including a missing one, only shows a toast.
                if ("是".equals(SPUtils.getInstance().getString("isCheckUser"))) {
                    MainActivity.this.startActivity(new Intent(MainActivity.this, CarInfoUploadActivity.class));
                } else {
                    ToastUtils.showShort("无车源检测权限");
                }
            }
        });

        LinearLayout mLL = (LinearLayout) findCachedView(R.id.linearLayout_Main_YanBao_JianCe);
        mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The same isCheckUser gate as the cheyuan button, applied here to the
                // warranty-check entrance dialog.
                if ("是".equals(SPUtils.getInstance().getString("isCheckUser"))) {
                    MainActivity.this.buildEntranceDialog("延保检测", EntranceGroups.INSTANCE.getWarrantyCheckEntrances());
                } else {
                    ToastUtils.showShort("无车源检测权限");
                }
            }
        });

        mLL = (LinearLayout) findCachedView(R.id.linearLayout_Main_XinDai_ShenPi);
        mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.buildEntranceDialog("信贷审批", EntranceGroups.INSTANCE.getCreditApprovalEntrances());
            }
        });

        mLL = (LinearLayout) findCachedView(R.id.linearLayout_Main_BanGong_GuanLi);
        mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.buildEntranceDialog("办公管理", EntranceGroups.INSTANCE.getOfficeManageEntrances());
            }
        });

        mLL = (LinearLayout) findCachedView(R.id.linearLayout_Main_GuaPai_FuWU);
        mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, ListingApplicationActivity.class));
            }
        });

        mLL = (LinearLayout) findCachedView(R.id.linarLayout_zhanghu_guanli);
        mLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainActivity.this.startActivity(new Intent(MainActivity.this, AccountManageActivity.class));
            }
        });

        SwipeRefreshLayout mSRL = (SwipeRefreshLayout) findCachedView(R.id.swipeLayout);
        mSRL.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        );
        // A swipe reloads in refresh mode, so the spinner and the "已刷新" toast appear.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MainActivity.this.loadHomeIndex(true);
            }
        });
    }

    /**
     * A lookup that finds nothing stores null. Because a null entry fails the check on the next
     * call, a missing view is searched for again each time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected String[] getExtraPermissions() {
        return permissions3;
    }

    /**
     * Starts CallRecordsService only if it is not already running, so the permission path and the
     * delayed start in initData do not start it twice.
     */
    @Override
    protected void onPermissionsGranted() {
        if (!ServiceUtils.isServiceRunning(CallRecordsService.class)) {
            startService(new Intent(MainActivity.this, CallRecordsService.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action. The activity finishes only when the user confirms with
        // Yes.
        YesNoDialog dialog = new YesNoDialog(MainActivity.this);
        dialog.setDialogTitle("确定退出吗？");
        dialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
                // Each background service is stopped only if it is running, before the activity
                // finishes.
                if (ServiceUtils.isServiceRunning(VisitService.class)) {
                    MainActivity.this.stopService(new Intent(MainActivity.this, VisitService.class));
                }

                if (ServiceUtils.isServiceRunning(CallRecordsService.class)) {
                    MainActivity.this.stopService(new Intent(MainActivity.this, CallRecordsService.class));
                }

                MainActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        bindListeners();
    }

    @Override
    protected void initData() {
        // Shows the stored display name right away, without waiting for the network request.
        TextView test = (TextView) findCachedView(R.id.textView_Main_name);
        test.setText(SPUtils.getInstance().getString("Name"));

        loadHomeIndex(false);

        CrashReport.putUserData(this, "userName", SPUtils.getInstance().getString("username"));

        MobclickAgent.onEvent(this,
                "main_oncreate",
                SPUtils.getInstance().getString("username"));

        // When none of the permissions is denied, the service starts 1500 ms later. Otherwise
        // starting it is left to onPermissionsGranted. The array passed to the check is a copy of
        // the field.
        if (!PermissionUtil.hasDeniedPermission(this, Arrays.copyOf(permissions3, permissions3.length))) {
            ((TextView) findCachedView(R.id.textView_Main_name)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!ServiceUtils.isServiceRunning(CallRecordsService.class)) {
                        startService(new Intent(MainActivity.this, CallRecordsService.class));
                    }
                }
            }, 1500L);
        }

        // OnWatch defaults to 0 when it is absent. Only the value 1 schedules VisitService, 3000
        // ms after initData. The delayed runnables are posted on the name view, so they run on the
        // main thread.
        if (SPUtils.getInstance().getInt("OnWatch", 0) == 1) {
            ((TextView) findCachedView(R.id.textView_Main_name)).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!ServiceUtils.isServiceRunning(VisitService.class)) {
                        startService(new Intent(MainActivity.this, VisitService.class));
                    }
                }
            }, 3000L);
        }
    }
}
