/*
 * Loads an onboarding page for the stored user into the base class's WebView and lets the page's
 * script call native code. getJsInterfaces returns named bridge objects whose methods close the
 * screen, start the QR scanner or log the user out. A scan goes out through saomiao to the scanner
 * activity. It comes back through onActivityResult, which hands the text to callJsFunction under
 * the name changecs. findViewCached keeps looked-up views in a map that is created on first use.
 */
package com.selranex.carhome.feature.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseJsInterface;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.zhgl.LoginActivity;
import com.ixdanix.zxinglib.activity.CaptureActivity;

import com.selranex.carhome.jsbridge.AndroidJsInterface;

import com.selranex.carhome.jsbridge.BackJsInterface;

import java.util.HashMap;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

/**
 *      入职信息
 */
public final class OAWebViewActivity extends BaseWebViewActivity {
    /**
     * Request code that links the scanner started in saomiao to its reply in onActivityResult.
     */
    public final int QR_REQUEST_CODE = 101;

    /**
     * Wipes every entry in the default SPUtils store, including the stored username, and then
     * opens the login screen. NEW_TASK together with CLEAR_TASK removes all existing activities,
     * so Back cannot return to a screen that still looks logged in.
     */
    private void clearUserInfoAndLogout(){
        SPUtils.getInstance().clear();

        // 跳转到登录界面
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void initData() {
        ((TextView)findViewCached(R.id.tv_bar_title)).setText("");
        findViewCached(R.id.include_bar_top).setVisibility(View.GONE);

        // The phone number comes from the stored "username", and SignNo is sent empty. Example:
        // username 123 gives base + "/MTApp/NewEntryToPhone/NewEntryToPhone?userTel=123&SignNo=".
        String url = ApiConfig.getBaseUrl() + "/MTApp/NewEntryToPhone/NewEntryToPhone?userTel="  + SPUtils.getInstance().getString("username")+"&SignNo=";

        WebView webView = getWebView();
        if(webView != null){
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QR_REQUEST_CODE && resultCode == RESULT_OK) {

            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            if (bundle == null) {
                return;
            }
            // Only result_type 1 carries scanned text. Type 2 shows a retry toast, and any other
            // value does nothing.
            if (bundle.getInt("result_type") == 1) {

                String result = bundle.getString("result_string");

                // 扫码结果传给网页
                callJsFunction("changecs", result);

            } else if (bundle.getInt("result_type") == 2) {

                ToastUtils.showShort("二维码识别有误，请重试");
            }
        }
    }

    /**
     *  绑定的接口，用于javascript调用原生
     */
    @Override
    @Nullable
    public HashMap<String, BaseJsInterface> getJsInterfaces() {
        HashMap<String, BaseJsInterface> hashMap = new HashMap<>();

        hashMap.put("android1", new BackJsInterface() {
            @JavascriptInterface
            @Override
            public void goback(String data) {
                // StringsKt.equals with ignoreCase false is null-safe and case-sensitive, so a
                // null or "01" argument leaves the screen open instead of throwing.
                if (StringsKt.equals(data, "1", false)) {

                    OAWebViewActivity.this.finish();
                }
            }
        });

        hashMap.put("android", new AndroidJsInterface() {
            @JavascriptInterface
            @Override
            public void goback(String data) {
                if (StringsKt.equals(data, "1", false)) {

                    OAWebViewActivity.this.finish();
                }
            }

            @JavascriptInterface
            @Override
            public void saomiao(String data) {
                if (StringsKt.equals(data, "2", false)) {

                    Intent intent = new Intent(OAWebViewActivity.this, CaptureActivity.class);
                    OAWebViewActivity.this.startActivityForResult(intent, QR_REQUEST_CODE);
                }
            }

            @JavascriptInterface
            @Override
            public void exit(String data) {
                LogUtils.e("exit");
                // Logs on every call, but only the exact argument "3" logs the user out.
                if (StringsKt.equals(data, "3", false)) {

                    clearUserInfoAndLogout();
                }
            }
        });

        return hashMap;
    }

    /**
     * 缓存View用的，避免重复调用findViewById
     */

    public HashMap viewCache;

    /**
     * On a miss this calls findViewById and stores the result. A view that is not found is stored
     * as null, so every later call looks it up again and returns null.
     */
    public View findViewCached(int viewId) {
        if (viewCache == null){

            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);

            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Lets later lookups query the view hierarchy again instead of returning views that were
     * cached earlier.
     */
    public void clearViewCache(){
        if (viewCache != null){

            viewCache.clear();
        }
    }
}
