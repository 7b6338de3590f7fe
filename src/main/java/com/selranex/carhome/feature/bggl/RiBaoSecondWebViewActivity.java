package com.selranex.carhome.feature.bggl;

import com.selranex.carhome.base.BaseWebViewActivity;

/**
 * A report or its comments, opened from the report statistics page: the page in extra "loadURL"
 * under the title in extra "title".
 */
public class RiBaoSecondWebViewActivity extends BaseWebViewActivity {

    @Override
    public void initData() {
        getWebView().loadUrl(getIntent().getStringExtra("loadURL"));
    }
}
