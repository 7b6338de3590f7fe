/*
 * Base activity that runs setup and permission checks in onCreate. It optionally applies screen
 * adaptation, sets the layout and requests the permissions in PermissionConstants.PERMISSIONS plus
 * any extras under request code 0. It then calls initView and initData without waiting for the
 * result. Results feed handlePermissionResult. A denial re-requests and increments deniedCount,
 * and a grant calls onPermissionsGranted. After repeated denials a dialog offers the app settings
 * page. The checkPermission flag turns further requests into no-ops.
 */
package com.daltevex.tcraftlib.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.daltevex.tcraftlib.R;
import com.daltevex.tcraftlib.constant.PermissionConstants;
import com.daltevex.tcraftlib.util.PermissionUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;

/**
 * 最基础的Activity
 * 实现：
 * 1.权限检测
 */
public abstract class BasePermissionActivity extends RxAppCompatActivity {

    /* 需要判断的权限 */
    protected String[] permissions;

    /**
     * Built once on the first showPermissionDialog() call and reused afterwards.
     */
    private AlertDialog.Builder permissionDialogBuilder;
    private AlertDialog permissionDialog;

    /**
     * Read in onCreate() before super, so setNeedScreenAdapt(false) skips adaptation only if
     * called earlier; a later call cancels it instead.
     */
    private boolean needScreenAdapt = true;
    /**
     * Counts denied results handled so far; it decides when the settings dialog appears.
     */
    protected int deniedCount = 0;
    /**
     * While true, requestPermissions() asks the system. It becomes false on grant, once the dialog
     * has been shown, or after the user opens settings.
     */
    private boolean checkPermission = true;

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 显示提示对话框
     */
    private void showPermissionDialog() {
        if (permissionDialogBuilder == null) {
            permissionDialogBuilder = new AlertDialog.Builder(this);
            permissionDialogBuilder.setTitle(R.string.dialog_permission_ok_notifyTitle)
                    .setMessage(R.string.dialog_permission_ok_notifyMsg)
                    .setNegativeButton(R.string.dialog_permission_ok_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel closes the activity, since it cannot run without the
                            // permissions.
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.dialog_permission_ok_setting, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAppSettings();
                            // Stops further requests once the user has been sent to the settings
                            // page.
                            checkPermission = false;
                        }
                    })
                    .setCancelable(false);
            permissionDialog = permissionDialogBuilder.create();
        } else {
            // Later calls only re-show the dialog when it is not already visible.
            if (permissionDialog.isShowing()) return;
        }
        permissionDialog.show();
    }

    /**
     * 跳转权限设置页面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the settings screen at this app's own details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        // Checks that some activity handles the intent; otherwise a toast is shown instead of
        // starting it.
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

    protected void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 0 is handled, the code requestPermissions() uses.
        if (requestCode == 0) {
            //被拒绝两次及以上时弹出自定义权限提示框
            if (deniedCount >= 2) {
                showPermissionDialog();
                checkPermission = false;
            }
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                //权限没有通过，申请请求一次，再进行判断
                requestPermissions();
                deniedCount++;
            } else {
                // A grant closes the settings dialog if it is still open.
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                checkPermission = false;
                onPermissionsGranted();
            }
        }
    }

    /**
     * Permissions to request on top of PermissionConstants.PERMISSIONS; null means base
     * permissions only.
     */
    protected String[] getExtraPermissions() {
        // Returning null means only the base permissions are requested.
        return null;
    }

    /**
     * Empty hook called once all requested permissions are granted.
     */
    protected void onPermissionsGranted() {
    }

    /**
     * 设置是否进行屏幕适配
     */
    public void setNeedScreenAdapt(boolean adapt) {
        needScreenAdapt = adapt;
        if (!adapt) {
            com.daltevex.tcraftlib.util.ScreenAdapter.cancelAdapt(this);
        }
    }

    public void setCheckPermission(boolean checkPermission) {
        this.checkPermission = checkPermission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (needScreenAdapt) {
            com.daltevex.tcraftlib.util.ScreenAdapter.applyAdapt(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The request does not block, so initView() and initData() run before the user answers.
        requestPermissions();
        initView();
        initData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 申请权限
     */
    protected void requestPermissions() {
        if (checkPermission) {
            String[] basePermissions = PermissionConstants.PERMISSIONS;
            String[] extraPermissions = getExtraPermissions();
            if (extraPermissions != null) {
                // Example: 3 base and 2 extra give a new array of length 5 with the extras at
                // indexes 3 and 4. The shared constant array is left unmodified.
                permissions = Arrays.copyOf(basePermissions, basePermissions.length + extraPermissions.length);
                System.arraycopy(extraPermissions, 0, permissions, basePermissions.length, extraPermissions.length);
            } else {
                // Uses the constant array itself, not a copy.
                permissions = basePermissions;
            }
            PermissionUtil.requestPermissions(this, 0, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        handlePermissionResult(requestCode, permissions, grantResults);
    }

}
