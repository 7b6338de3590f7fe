/*
 * Shows the splash screen and runs a version check, plus an auto-login at the same time when
 * credentials are saved, then routes to the main or login screen. The two requests can finish in
 * either order. Each records its outcome in the loggedIn, versionChecked, loginFailed and
 * loadFailed flags and navigates only once the other's result lets it decide. A newer version
 * raises an update dialog that can download and install the package instead. Navigation is delayed
 * so the splash stays up for at least 1200 ms.
 */
package com.selranex.carhome.feature.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.data.LoginInfo;
import com.selranex.carhome.data.MyVersionInfo;
import com.selranex.carhome.data.VersionApp;
import com.selranex.carhome.data.ZHGLAPI;
import com.selranex.carhome.feature.main.MainActivity;
import com.selranex.carhome.feature.zhgl.LoginActivity;
import com.selranex.carhome.view.SimpleAlertDialog;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.constant.PermissionConstants;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.net.request.ProgressListener;
import com.daltevex.tcraftlib.net.request.ServiceFactory;
import com.daltevex.tcraftlib.util.PermissionUtil;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import su.levenetc.android.textsurface.TextSurface;

public final class SplashActivity extends BaseLoadingActivity {

  /**
   * Outcome flags shared by the version and login callbacks, both of which observe on the main
   * thread.
   */
  private boolean loggedIn = false;
  private boolean versionChecked = false;
  private boolean loginFailed = false;
  private boolean loadFailed = false;
  /**
   * Guards downloadApk against a second download; it is set when the download is subscribed and
   * cleared when it ends.
   */
  private boolean downloading = false;
  /**
   * Time initData ran, used by navigateTo to keep the splash visible for at least 1200 ms.
   */
  private long startTime = 0;
  /**
   * Id-to-View map filled lazily by findCachedView.
   */
  private HashMap viewCache;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setCheckPermission(false);
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_yin_dao_page;
  }

  @Override protected void initView() {
  }

  @Override protected void initData() {
    startTime = System.currentTimeMillis();
    // The version check always runs. Auto-login runs alongside it only when both username and
    // password are stored; otherwise the version callback alone routes to login.
    checkAppVersion();

    if (hasSavedCredentials()) autoLogin();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    ((TextSurface) findCachedView(R.id.text_surface)).reset();
  }

  @Override protected void onStart() {
    super.onStart();
    // Restarts the title animation each time the activity becomes visible; onDestroy resets the
    // same surface.
    SplashTextAnimator.startAnimation((TextSurface) findCachedView(R.id.text_surface),
            (Context) this);
  }

  private boolean hasSavedCredentials() {
    return !TextUtils.isEmpty(SPUtils.getInstance().getString("username"))
            && !TextUtils.isEmpty(SPUtils.getInstance().getString("password"));
  }

  private void checkAppVersion() {
    HttpClient.getInstance()
            .createService(ZHGLAPI.class)
            .getMTVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable disposable) {
                showLoading();
              }
            })
            .doFinally(new Action() {
              @Override public void run() {
                hideLoading();
              }
            })
            .compose(bindToLifecycle())
            .subscribe(new BaseObserver() {
              public void onSuccess(MyVersionInfo t) {
                // Only status 1 moves on; any other status shows an error dialog that finishes the
                // activity.
                if (t.getStatus() == 1) {
                  // No app record means no update. The check is marked done, and the activity
                  // routes now if login has already resolved. For example, if login succeeded
                  // first it goes to MainActivity, and with no saved credentials it goes to
                  // LoginActivity at once. If login is still pending, its own callback navigates
                  // later.
                  if (t.getApp() == null) {
                    versionChecked = true;
                    if (loggedIn) {
                      navigateTo(MainActivity.class);
                    } else if (loginFailed || !hasSavedCredentials() || loadFailed) {
                      navigateTo(LoginActivity.class);
                    }
                  } else if (Integer.parseInt(t.getApp().getVersionNum()) > 2) {
                    String[] perms = PermissionConstants.STORAGE;
                    PermissionUtil.requestPermissions((Activity) SplashActivity.this, 0, perms);
                    showUpdateDialog(t.getApp());
                  } else {
                    versionChecked = true;
                    if (loggedIn) {
                      navigateTo(MainActivity.class);
                    } else if (loginFailed || !hasSavedCredentials() || loadFailed) {
                      navigateTo(LoginActivity.class);
                    }
                  }
                } else {
                  showErrorDialog("获取版本信息失败，status: " + t.getStatus());
                }
              }

              @Override public void onInfoReceived(BaseModel model) {
                onSuccess((MyVersionInfo) model);
              }

              // A failed version request ends in a dialog that finishes the activity; no
              // navigation happens.
              @Override public void onError(Throwable e) {
                super.onError(e);
                showErrorDialog("获取应用信息失败，请退出重试！");
              }
            });
  }

  private void showUpdateDialog(final VersionApp app) {
    YesNoDialog dialog;
    String negText;
    // getIsQiang() == 1 selects the forced variant, whose negative button 退出 closes the activity
    // instead of continuing.
    if (app != null && app.getIsQiang() == 1) {
      dialog = new YesNoDialog(this);
      dialog.setDialogTitle("版本更新");
      dialog.setMessageWithGravity(app.getUpdateContent(), 3);
      dialog.setCancelable(false);
      dialog.setOnYesClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          downloadApk(app);
        }
      });
      // A final copy lets the anonymous listener dismiss this dialog.
      final YesNoDialog shownDialog = dialog;
      dialog.setOnNoClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          shownDialog.dismiss();
          finish();
        }
      });
      negText = "退出";
    } else {
      dialog = new YesNoDialog(this);
      dialog.setDialogTitle("版本更新");
      dialog.setCancelable(false);
      dialog.setDialogMessage(app != null ? app.getUpdateContent() : null);
      dialog.setOnYesClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          downloadApk(app);
        }
      });
      final YesNoDialog shownDialog = dialog;
      dialog.setOnNoClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          shownDialog.dismiss();
          if (loggedIn) {
            navigateTo(MainActivity.class);
          } else {
            navigateTo(LoginActivity.class);
          }
        }
      });
      negText = "取消";
    }
    // Both variants share the 更新 positive label; only the negative text differs.
    dialog.setButtonTexts("更新", negText);
    dialog.show();
  }

  private void downloadApk(final VersionApp app) {
    // Ignores further taps on 更新 while a download is running.
    if (downloading) return;

    ServiceFactory.create()
            .createService(ZHGLAPI.class, null, new ProgressListener() {
              // The progress is shown truncated to a whole number, so 42.7 becomes "已下载 42 %".
              @Override public void onProgress(float progress, long total) {
                updateLoadingMessage("已下载 " + ((int) progress) + " %");
              }
            })
            .download(ApiConfig.Companion.getBaseUrl() + (app != null ? app.getPath() : null))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable disposable) {
                downloading = true;
                showLoading();
              }
            })
            .doFinally(new Action() {
              @Override public void run() {
                downloading = false;
                hideLoading();
              }
            })
            .subscribe(new ApkDownloadObserver(app));
  }

  private void autoLogin() {
    HttpClient.getInstance()
            .createService(ZHGLAPI.class)
            .Login(SPUtils.getInstance().getString("username"),
                    SPUtils.getInstance().getString("password"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Disposable>() {
              @Override public void accept(Disposable disposable) {
                showLoading();
              }
            })
            .doFinally(new Action() {
              @Override public void run() {
                hideLoading();
              }
            })
            .compose(bindToLifecycle())
            .subscribe(new BaseObserver() {
              public void onSuccess(LoginInfo t) {
                // On success the employee fields are stored under fixed keys for later screens,
                // and VisitService reads "Id". Navigation to MainActivity waits for the version
                // check if it has not finished yet.
                if (t.getStatus() == 1) {
                  loggedIn = true;
                  SPUtils.getInstance().put("Type", t.getEmployeecookie().getType());
                  SPUtils.getInstance().put("Name", t.getEmployeecookie().getName());
                  SPUtils.getInstance().put("Id", t.getEmployeecookie().getId());
                  SPUtils.getInstance().put("AgentName", t.getEmployeecookie().getAgentName());
                  SPUtils.getInstance().put("railStr", t.getEmployeecookie().getRailStr());
                  SPUtils.getInstance().put("isCheckUser", t.getEmployeecookie().isCheckUser());
                  SPUtils.getInstance().put("OnWatch", t.getEmployeecookie().getOnWatch());
                  SPUtils.getInstance().put("User_Area", t.getCyemployee().getUser_Area());
                  if (versionChecked) navigateTo(MainActivity.class);
                } else {
                  // Rejected credentials set loginFailed and request errors set loadFailed. Either
                  // one leads to login, at once if the version check is done, otherwise from the
                  // version callback.
                  loginFailed = true;
                  if (versionChecked) navigateTo(LoginActivity.class);
                }
              }

              @Override public void onInfoReceived(BaseModel model) {
                onSuccess((LoginInfo) model);
              }

              @Override public void onError(Throwable e) {
                super.onError(e);
                loadFailed = true;
                if (versionChecked) navigateTo(LoginActivity.class);
              }
            });
  }

  private void showErrorDialog(String msg) {
    final SimpleAlertDialog dialog = new SimpleAlertDialog(this);
    dialog.setDialogTitle("提示");
    dialog.setDialogMessage(msg);
    dialog.setCancelable(false);
    dialog.setOnConfirmClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        finish();
      }
    });
    dialog.show();
  }

  /**
   * The delay is 1200 ms minus the time since initData, floored at 0. After 500 ms it waits 700
   * ms, and after 1500 ms it starts at once. Posting on a view runs the start and finish on the
   * main thread.
   */
  private void navigateTo(final Class<?> targetClass) {
    long elapsed = System.currentTimeMillis() - startTime;
    long delay = 1200 - elapsed;
    if (delay < 0) delay = 0;
    ((ImageView) findCachedView(
            R.id.imageView_YinDaoPage_Dot)).postDelayed(new Runnable() {
              @Override public void run() {
                startActivity(new Intent(SplashActivity.this, targetClass));
                finish();
              }
            },
            delay);
  }

  /**
   * Each id is looked up once and cached. A null lookup is also stored, but it reads back as
   * missing, so that id is looked up again next time.
   */
  public View findCachedView(int id) {
    if (viewCache == null) viewCache = new HashMap<>();
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
