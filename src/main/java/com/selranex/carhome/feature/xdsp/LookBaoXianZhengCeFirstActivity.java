/*
 * Shows a titled web page of insurance policy for the signed-in employee. The page URL is built
 * from the configured base URL and an id kept in shared preferences. The back button closes the
 * screen, and the page can open LookBaoXianZhengCeActivity through the android bridge.
 */
package com.selranex.carhome.feature.xdsp;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.xdsp.jsbridge.SimpleJsApi;

import java.util.HashMap;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;

/*
 *今日保险政策
 */
public class LookBaoXianZhengCeFirstActivity extends BaseWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        TextView textview = findViewById(R.id.tv_title);
        textview.setText("今日保险政策");

        findViewById(R.id.back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                finish();
            }
        });

        WebView webView = getWebView();
        // Reads the employee id as an int under the key Id from the default preferences and
        // appends it as the EmpID query parameter.
        String url = ApiConfig.getBaseUrl() + "/MTArea/Audit/getPolicyView?EmpID=" + SPUtils.getInstance().getInt("Id");
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {
        // The page is loaded in initView; this screen has no "URL" extra for the base to load.
    }

    @Override
    @NonNull
    public HashMap<String, SimpleJsApi> getJsInterfaces() {
        HashMap<String, SimpleJsApi> map = new HashMap<>();
        map.put("android", new SimpleJsApi() {

            @Override
            @JavascriptInterface
            public void get(String data) {
                // Ignores the data from the page. Every call opens LookBaoXianZhengCeActivity on
                // top of this screen.
                startActivity(new Intent(LookBaoXianZhengCeFirstActivity.this, LookBaoXianZhengCeActivity.class));
            }
        });
        return map;
    }
}
