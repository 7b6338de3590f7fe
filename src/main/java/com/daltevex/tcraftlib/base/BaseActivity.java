/*
 * Base screen whose onCreate sets the subclass layout, requests runtime permissions and then calls
 * the subclass setup hooks, in that order. The permission list is the shared defaults plus
 * whatever addCheckPermissions returns. Results come back through onRequestPermissionsResult into
 * onPermissionResult, which asks again on denial and, after repeated denials, shows a dialog that
 * leads to the app settings screen. permissionCheckEnabled gates everything: once it is false,
 * requestPermissions does nothing, which is how both a grant and the settings route stop further
 * prompts.
 */
package com.daltevex.tcraftlib.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.daltevex.tcraftlib.R;
import com.daltevex.tcraftlib.constant.PermissionConstants;
import com.daltevex.tcraftlib.util.PermissionUtil;
import com.daltevex.tcraftlib.util.StatusBarHelper;
import com.daltevex.tcraftlib.widget.CommonDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;

/**
 * 在子类当中，请复写 getLayoutId() 返回你的布局ID，
 * 我们会 setContentView();
 * 不用担心权限处理的问题，子类复写 addCheckPermissions(）即可轻而易举的申明你要使用的权限～
 * 记得在 manifest.xml 里面声明哟～
 * 你说还有什么问题，emmmm，去复写 initViews() 和 initData()
 * <p>
 * Activity基类，动态申请权限；此类也是行为的统一配置；
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    public static final String TAG = "BaseActivity";

    /**
     * 权限请求码，自定义
     */
    public static final int REQUEST_CODE_PERMISSION = 0;
    /**
     * Counts the re-requests made after denials; onPermissionResult switches to the settings
     * dialog once it reaches 2.
     */
    public int permissionRequestCount = 0;
    /**
     * The last array passed to PermissionUtil: the defaults followed by any extras.
     */
    public String[] permissions;

    /**
     * 是否开启状态栏
     */
    public boolean statusBarEnabled = true;
    public void setStatusBarEnabled(boolean statusBarEnabled){
        this.statusBarEnabled = statusBarEnabled;
        StatusBarHelper.update(this);

    }

    /**
     * 返回资源的布局的ID
     *
     * @return 布局的ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化各种View, 特别是 FindViewById
     */
    public abstract void initViews();

    /**
     * 初始化需要的数据
     */
    public abstract void initData();

    /**
     * 获取 Activity, 默认为 this
     */
    public RxAppCompatActivity getRxActivity() {
        return this;
    }

    /**
     * 权限检查：避免重复检查
     */
    public boolean permissionCheckEnabled = true;

    public void setPermissionCheckEnabled(boolean permissionCheckEnabled) {
        this.permissionCheckEnabled = permissionCheckEnabled;
    }

    public static boolean setPermissionCheckEnabled(BaseActivity activity, boolean permissionCheckEnabled) {
        activity.permissionCheckEnabled = permissionCheckEnabled;
        return permissionCheckEnabled;
    }

    /**
     * 使用dialog引导用户打开权限
     */
    public CommonDialog dialog;
    public CommonDialog.CommonDialogBuilder dialogBuilder;

    public static void gotoAppSettings(BaseActivity baseActivity) {
        baseActivity.openAppSettings();
    }

    private void showPermissionDialog() {

        // The dialog is built once and reused; on later calls it is only shown again if it is not
        // already on screen, so repeated denials never stack dialogs.
        if (dialogBuilder == null) {
            dialogBuilder = new CommonDialog.CommonDialogBuilder(this);
            dialogBuilder.setTitle(R.string.dialog_permission_ok_notifyTitle)
                    .setMessage(R.string.dialog_permission_ok_notifyMsg)
                    .setNegativeButton(R.string.dialog_permission_ok_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes the whole screen rather than carrying on without
                            // the permissions.
                            finish();
                        }
                    }).setPositiveButton(R.string.dialog_permission_ok_setting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    gotoAppSettings(BaseActivity.this);
                    // This stops further prompts, so requestPermissions returns at once from now
                    // on.
                    permissionCheckEnabled = false;
                }
            }).setCancelable(false);
            dialog = dialogBuilder.create();
        } else {
            if (dialog.isShowing()) {
                return;
            }
        }
        dialog.show();
    }

    /**
     * 跳转到应用设置页面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Checks that some activity handles the settings intent before starting it; if none does,
        // a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(R.string.toast_permission_no_activity);
        }
    }


    /**
     * 获取附加的权限
     *
     * @return 需要的权限列表数组
     */
    public String[] addCheckPermissions() {
        // Subclasses override this to append permissions; null means only the defaults are
        // requested.
        return null;
    }

    /**
     * 去检查权限
     */
    public void requestPermissions() {
        if (!permissionCheckEnabled) {
            return;
        }
        String[] defaultPermissions = PermissionConstants.PERMISSIONS;
        String[] extraPermissions = addCheckPermissions();
        if (extraPermissions != null) {
            // Example: 3 defaults and 2 extras give a 5-slot array with the defaults at 0 to 2 and
            // the extras copied to 3 and 4. Duplicates are kept.
            permissions =
                    Arrays.copyOf(defaultPermissions, defaultPermissions.length + extraPermissions.length);
            System.arraycopy(extraPermissions, 0, permissions, defaultPermissions.length,
                    extraPermissions.length);
        } else {
            permissions = defaultPermissions;
        }

        /**
         * 权限申请的重用
         */
        PermissionUtil.requestPermissions(this, REQUEST_CODE_PERMISSION, permissions);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is read before super.onCreate, so a subclass must set it in its constructor or
        // field initializer for it to take effect here.
        if (statusBarEnabled) {
            StatusBarHelper.setup(this);
        }
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so its views can be looked up. The permission request
        // does not wait for an answer, so initViews and initData run before any result arrives.
        setContentView(getLayoutId());
        requestPermissions();
        initViews();
        initData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 对权限回调的处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, permissions, grantResults);
    }

    public void onPermissionResult(int requestCode, @NonNull String[] permissions,
                                   @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // Trace with repeated denials: the first denial asks again and makes the count 1, and
            // the second makes it 2. The third result reaches this branch, shows the dialog and
            // disables checking, so the re-request below returns at once.
            if (permissionRequestCount >= 2) {
                //弹框
                showPermissionDialog();
                permissionCheckEnabled = false;
            }
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                //重新申请权限
                requestPermissions();
                permissionRequestCount++;
            } else {
                //弹窗取消，申请成功，直接进入对应的初始化！
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Turning checks off after a grant keeps a later requestPermissions call from
                // prompting again.
                permissionCheckEnabled = false;
                onPermissionGranted();
            }
        }
    }

    /**
     * 权限申请成功
     */
    public void onPermissionGranted() {

    }

}
