/*
 * Hosts a web page in a WebView, loading the "url" extra with JavaScript and DOM storage enabled,
 * and answers the page's file inputs with a photo or video picked or recorded on the device.
 * onShowFileChooser (newer WebViews) or openFileChooser (single-Uri path) stores the page's
 * callback in a field and starts a picker, camera or chooser intent with its own request code.
 * onActivityResult uses that code to read the returned Uri, passes it to whichever callback is
 * pending, then clears it. A JavaScript bridge named "android" lets the page close the screen, and
 * back presses ask for confirmation before finishing.
 */
package com.selranex.carhome.feature.xdsp.xjcs;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.view.androidjs.BackJs;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.selranex.carhome.dialog.SelectDialogAdapter;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.ListDialog;
import android.support.annotation.RequiresApi;
import com.selranex.carhome.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.utils.FileProviderHelper;

import java.util.ArrayList;
import java.util.List;

public class ChaCanCheShangActivity extends BaseHttpActivity {

    public WebView webView;
    public WebSettings webSettings;
    public WebChromeClient webChromeClient;
    /**
     * Pending upload callback for the array-based chooser; onActivityResult prefers it over
     * uploadCallbackBelowL when both are set, and most paths null it after passing a value.
     */
    public ValueCallback<Uri[]> uploadCallbackAboveL;
    public ValueCallback<Uri> uploadCallbackBelowL;
    public String webUrl = "";
    /**
     * Options for the video dialog: a tap at position 0 records a video and position 1 picks an
     * existing one, so list order matters.
     */
    public List<SimpleItem> selectItems = null;
    /**
     * The four request codes must stay distinct, because onActivityResult uses them to decide how
     * to read the returned Intent.
     */
    public int fileChooserRequestCode = 110;
    public int captureVideoRequestCode = 111;
    public int pickVideoRequestCode = 112;
    public int pickImageRequestCode = 122;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_new_xiangxi;
    }

    @Override
    public void initViews() {
        //文件选择方式
        selectItems = new ArrayList<>();
        selectItems.add(new SimpleItem(1, "拍摄", ""));
        selectItems.add(new SimpleItem(2, "相册", ""));
        // Read here but only loaded in initData.
        webUrl = getIntent().getStringExtra("url");
        webView = (WebView) findViewById(R.id.webView_sqb_new_xiangxipage);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持javaScript
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //不使用缓存:
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setDomStorageEnabled(true);//开启DOM storage API，支持使用local storage
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may load, but their scripts cannot read other files or cross origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);//html自适应屏幕
        // The page calls window.android.get("1") to close this screen; any other argument is
        // ignored.
        webView.addJavascriptInterface(new BackJs() {
            @JavascriptInterface
            @Override
            public void get(String Str) {
                if (Str.equals("1")) {
                    finish();
                }
            }
        }, "android");
        //清除缓存
        webView.clearCache(false);
        //禁用长按
        webView.setLongClickable(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads return the default, so links open inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webChromeClient = new WebChromeClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, final FileChooserParams fileChooserParams) {
                uploadCallbackAboveL = filePathCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String mime;
                switch (acceptTypes[0]) {
                    case "image/*":
                        mime = "image/*";
                        break;
                    case "video/*":
                        mime = "video/*";
                        break;
                    default:
                        mime = "*/*";
                        break;
                }
                // Images open the Matisse picker directly, videos first ask record-or-pick, and
                // anything else gets a toast and an empty result.
                switch (mime) {
                    case "image/*":
                        pickImage(pickImageRequestCode);
                        break;
                    case "video/*":
                        final ListDialog dialog = new ListDialog(ChaCanCheShangActivity.this);
                        dialog.setDialogTitle("请选择");
                        final BaseQuickAdapter<SimpleItem, BaseViewHolder> adapter = new SelectDialogAdapter(R.layout.view_item_list_select_dialog);
                        dialog.setTitleColor(ContextCompat.getColor(ChaCanCheShangActivity.this, R.color.colorPrimary));
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                dialog.dismiss();
                                if (position == 0) {
                                    final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    // A quality of 1 asks the camera app for high quality; the
                                    // duration limit is in seconds.
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    //能录的最大的时间
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                    // If no camera app handles the intent, a toast is shown and the
                                    // page's input gets an empty array.
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivityForResult(intent, captureVideoRequestCode);
                                    } else {
                                        ToastUtils.showShort("未获取到录像机");
                                        if (uploadCallbackAboveL != null) {
                                            uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                                            uploadCallbackAboveL = null;
                                        }
                                    }
                                }

                                if (position == 1) {
                                    // Starts the WebView's own chooser intent, or the Matisse
                                    // video picker if no app handles it.
                                    startCaptureOrFallback(fileChooserParams.createIntent());
                                }
                            }
                        });
                        // Closing the dialog sends an empty array, so the page's input is not left
                        // waiting.
                        dialog.setDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(String str) {
                                dialog.dismiss();
                                if (uploadCallbackAboveL != null) {
                                    uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                                }
                            }
                        });
                        dialog.setAdapter(adapter);
                        adapter.setNewData(selectItems);
                        dialog.show();
                        break;
                    default:
                        ToastUtils.showShort("未获取到MIME types");
                        // An empty array tells the page nothing was chosen.
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        uploadCallbackAboveL = null;
                        break;
                }
                // Returning true tells the WebView that this client will deliver the result
                // through the stored callback.
                return true;
            }

            // Same flow as onShowFileChooser but for the single-Uri callback; it has no @Override,
            // and its "pick" option always opens the Matisse video picker.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
                uploadCallbackBelowL = uploadFile;
                String mime;
                switch (acceptType) {
                    case "image/*":
                        mime = "image/*";
                        break;
                    case "video/*":
                        mime = "video/*";
                        break;
                    default:
                        mime = "*/*";
                        break;
                }
                switch (mime) {
                    case "image/*":
                        pickImage(pickImageRequestCode);
                        break;
                    case "video/*":
                        final ListDialog dialog = new ListDialog(ChaCanCheShangActivity.this);
                        dialog.setDialogTitle("请选择");
                        final BaseQuickAdapter<SimpleItem, BaseViewHolder> adapter = new SelectDialogAdapter(R.layout.view_item_list_select_dialog);
                        dialog.setTitleColor(ContextCompat.getColor(ChaCanCheShangActivity.this, R.color.colorPrimary));
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                dialog.dismiss();
                                if (position == 0) {
                                    final Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    //能录的最大的时间
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        startActivityForResult(intent, captureVideoRequestCode);
                                    } else {
                                        ToastUtils.showShort("未获取到录像机");
                                        if (uploadCallbackBelowL != null) {
                                            // This path passes null, whereas the dismiss and
                                            // default paths pass Uri.EMPTY.
                                            uploadCallbackBelowL.onReceiveValue(null);
                                            uploadCallbackBelowL = null;
                                        }
                                    }
                                }
                                if (position == 1) {
                                    pickVideo(pickVideoRequestCode);
                                }
                            }
                        });
                        dialog.setDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(String str) {
                                dialog.dismiss();
                                if (uploadCallbackBelowL != null) {
                                    uploadCallbackBelowL.onReceiveValue(Uri.EMPTY);
                                }
                            }
                        });
                        dialog.setAdapter(adapter);
                        adapter.setNewData(selectItems);
                        dialog.show();
                        break;
                    default:
                        ToastUtils.showShort("未获取到MIME " + acceptType);
                        uploadCallbackBelowL.onReceiveValue(Uri.EMPTY);
                        uploadCallbackBelowL = null;
                        break;
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    public void initData() {
        webView.loadUrl(webUrl);
    }

    @Override
    public String[] addCheckPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
    }

    /**
     * Opens Matisse for one image with in-grid camera capture stored through the app's file
     * provider authority; the chosen Uri comes back to onActivityResult under requestCode. On
     * NameNotFoundException nothing is launched, the message is toasted and the pending callback
     * stays set.
     */
    public void pickImage(int requestCode) {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Same as pickImage but limited to videos; the only other difference is capture(false) in place
     * of capture(true).
     */
    public void pickVideo(int requestCode) {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofVideo(), true)
                    .countable(false)
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    /**
     * Despite the name this launches the given chooser intent, falling back to the Matisse video
     * picker when nothing resolves it.
     */
    private void startCaptureOrFallback(Intent fileIntent) {
        final PackageManager manager = getPackageManager();
        if (fileIntent.resolveActivity(manager) != null) {
            startActivityForResult(fileIntent, fileChooserRequestCode);
        } else {
            pickVideo(pickVideoRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == captureVideoRequestCode || requestCode == fileChooserRequestCode || requestCode == pickImageRequestCode || requestCode == pickVideoRequestCode) {
            // With no pending callback there is nobody to answer, so the result is dropped after a
            // toast.
            if (uploadCallbackBelowL == null && uploadCallbackAboveL == null) {
                ToastUtils.showShort("ValueCallback为空!");
                return;
            }
            // Cancelled or empty results still answer the page with an empty value, so a later tap
            // on the input can start a new choice.
            if (resultCode != RESULT_OK || data == null) {
                if (uploadCallbackAboveL != null) {
                    uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    uploadCallbackAboveL = null;

                } else {
                    uploadCallbackBelowL.onReceiveValue(Uri.EMPTY);
                    uploadCallbackBelowL = null;
                }
            } else {
                Uri result = null;
                // Camera and chooser results carry the Uri in getData(), while Matisse results are
                // read with obtainResult; maxSelectable(1) limits that list to one entry, so index
                // 0 is the pick.
                if (requestCode == captureVideoRequestCode) {
                    result = data.getData();
                }
                if (requestCode == fileChooserRequestCode) {
                    result = data.getData();
                }
                if (requestCode == pickImageRequestCode) {
                    List<Uri> list = Matisse.obtainResult(data);
                    result = list.get(0);
                }
                if (requestCode == pickVideoRequestCode) {
                    List<Uri> list = Matisse.obtainResult(data);
                    result = list.get(0);
                }
                if (result == null) {
                    if (uploadCallbackAboveL != null) {
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        uploadCallbackAboveL = null;
                    } else {
                        uploadCallbackBelowL.onReceiveValue(Uri.EMPTY);
                        uploadCallbackBelowL = null;
                    }
                } else {
                    // The newer callback gets a one-element array and the older one the bare Uri;
                    // each is cleared afterwards so a stray result hits the early return above.
                    if (uploadCallbackAboveL != null) {
                        uploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        uploadCallbackAboveL = null;
                    } else {
                        uploadCallbackBelowL.onReceiveValue(result);
                        uploadCallbackBelowL = null;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never navigates the WebView history; it always asks, and only "yes"
        // finishes the screen.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("是否要退出?");
        confirmDialog.setTitle("提示");
        confirmDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaches the clients and blanks the page first so no callback reaches this finishing
            // activity, then removes the view from its parent before destroy() as WebView
            // requires.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
