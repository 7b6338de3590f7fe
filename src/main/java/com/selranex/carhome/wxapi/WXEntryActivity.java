/*
 * Subclasses the Umeng WeChat callback activity, adding no behaviour.
 */
package com.selranex.carhome.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
