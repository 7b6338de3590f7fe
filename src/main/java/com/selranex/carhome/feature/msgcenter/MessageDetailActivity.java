/*
 * Shows one message handed over by start: its title, its creation time and its body text, where a
 * non-empty body is rendered as HTML. initViews sets up the title bar, the WebView and the three
 * text views. initData reads the message from the intent, fills those views and tells the server
 * the message has been read. The WebView has JavaScript enabled and a bridge named "android"
 * through which page script can close the screen. onDestroy detaches the WebView and destroys it.
 */
package com.selranex.carhome.feature.msgcenter;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.selranex.carhome.feature.msgcenter.web.JsBridge;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.MsgCenterApis;
import com.selranex.carhome.data.MsgSetReadResultBean;
import com.selranex.carhome.data.modelz.MsgCenterListBean;
import com.selranex.carhome.view.TitleBarView;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class MessageDetailActivity extends BaseHttpActivity {
    /**
     * Intent extra key shared by start and initData.
     */
    public static String extraKey = "KEY_MSG_DETAIL_BEAN";

    public TextView titleView;
    public TextView dateView;
    public TextView contentView;

    public TitleBarView titleBar;

    public WebView webView;
    public WebSettings webSettings;
    public MsgCenterListBean.MsgCenterListItemBean item;

    /**
     * The item is stored as an intent extra, so its class must be a type that one of putExtra's
     * overloads accepts.
     */
    public static void start(Context context, MsgCenterListBean.MsgCenterListItemBean item) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(extraKey, item);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_msg_detail;
    }

    private void initWebView() {
        this.webView = (android.webkit.WebView) this.findViewById(R.id.layout_msg_detail_webview);
        this.webSettings = this.webView.getSettings();

        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setDatabaseEnabled(true);
        this.webSettings.setAppCacheEnabled(true);
        this.webSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
        this.webSettings.setSaveFormData(true);
        this.webSettings.setNeedInitialFocus(true);
        this.webSettings.setUseWideViewPort(true);
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setSupportMultipleWindows(false);
        this.webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webSettings.setAllowContentAccess(true);
        this.webSettings.setAllowFileAccess(true);
        this.webSettings.setAllowFileAccessFromFileURLs(true);
        this.webSettings.setAllowUniversalAccessFromFileURLs(false);
        this.webSettings.setLoadsImagesAutomatically(true);
        this.webSettings.setDefaultTextEncodingName("UTF-8");
        this.webSettings.setDefaultFontSize(16);
        this.webSettings.setDefaultFixedFontSize(16);
        this.webSettings.setMinimumFontSize(8);
        this.webSettings.setMinimumLogicalFontSize(8);
        this.webSettings.setTextZoom(100);
        this.webSettings.setStandardFontFamily("sans-serif");
        this.webSettings.setSerifFontFamily("serif");
        this.webSettings.setSansSerifFontFamily("sans-serif");
        this.webSettings.setFixedFontFamily("monospace");
        this.webSettings.setCursiveFontFamily("cursive");
        this.webSettings.setFantasyFontFamily("fantasy");
        // These SDK checks limit settings added in API 19, 21 and 23 to devices that have them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            this.webSettings.setMediaPlaybackRequiresUserGesture(true);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.webSettings.setOffscreenPreRaster(false);
        }

        this.webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webSettings.setDatabasePath(this.getDir("database", Context.MODE_PRIVATE).getPath());
        this.webSettings.setGeolocationDatabasePath(this.getFilesDir().getPath());
        this.webView.setWebViewClient(new android.webkit.WebViewClient() {
            // Any certificate error cancels the load instead of proceeding.
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        this.webView.setWebChromeClient(new android.webkit.WebChromeClient());
        // Registered as "android", so page script calls these as android.backview(...) and so on.
        // The WebView calls them on its own thread, not the main thread. Only backview and goback
        // do anything, and only when passed "1".
        this.webView.addJavascriptInterface(new JsBridge() {

            @Override
            @JavascriptInterface
            public void look(String s) {
            }

            @Override
            @JavascriptInterface
            public void myLeaveback(String s) {
            }

            @Override
            @JavascriptInterface
            public void backview(String s) {
                if (s.equals("1")) {
                    MessageDetailActivity.this.getRxActivity().finish();

                }
            }

            @Override
            @JavascriptInterface
            public void goback(String s) {
                if (s.equals("1")) {
                    MessageDetailActivity.this.getRxActivity().finish();

                }
            }
        }, "android");


    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(getRxActivity(), findViewById(R.id.rootView),
                AppUtils2.getColor(R.color.blue_home_order_3a9eff));

        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        titleBar.setTitle("消息详情")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRxActivity().finish();
                    }
                });

        initWebView();


        titleView = (TextView) this.findViewById(R.id.layout_msg_detail_title);
        dateView = (TextView) this.findViewById(R.id.layout_msg_detail_title2);
        contentView = (TextView) this.findViewById(R.id.layout_msg_detail_content);
    }

    @Override
    public void initData() {
        item = (MsgCenterListBean.MsgCenterListItemBean) this.getIntent().getExtras().get(extraKey);
        // A missing item or an empty id shows a toast and ends the screen before any view is
        // filled or any request is sent.
        if (item == null || TextUtils.isEmpty(item.getID())) {
            ToastUtils.showShort("消息异常,请联系管理员或重试");
            getRxActivity().finish();

            return;
        } else {
            // Concatenating with "" turns a null title or time into the text "null" instead of
            // throwing.
            titleView.setText("" + item.getJGTitle());
            dateView.setText("" + item.getJGCreateTime());
            // Only non-empty bodies go through Html.fromHtml; a null or empty body is set
            // directly.
            if (!TextUtils.isEmpty(item.getJGMsg())) {
                contentView.setText(Html.fromHtml(item.getJGMsg()));
            } else {
                contentView.setText(item.getJGMsg());
            }

            // The message is marked read as soon as it is opened. The id string is parsed to int,
            // so a non-numeric id throws NumberFormatException.
            markRead(new int[]{Integer.parseInt(item.getID())});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The clients are detached and a blank page is loaded first. The view is then removed from
        // its parent before destroy, as WebView requires, and the field is nulled so a second call
        // skips this block.
        if (this.webView != null) {
            this.webView.setWebChromeClient(null);
            this.webView.setWebViewClient(null);
            this.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            this.webView.clearHistory();
            ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            this.webView.destroy();
            this.webView = null;
        }
    }

    private void markRead(int[] ids) {
        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .setMsgRead(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<MsgSetReadResultBean>() {

                    @Override
                    public void onSuccess(MsgSetReadResultBean result) {
                        // A successful reply is silent. Any reply text other than "Success" is
                        // shown in a toast, and the screen stays open.
                        if (!result.getInfo().equals("Success")) {
                            ToastUtils.showShort("设置已读失败:" + result.getInfo());
                        }
                    }
                });
    }

}
