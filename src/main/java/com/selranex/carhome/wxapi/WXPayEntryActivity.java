/*
 * Receives WeChat Pay results. The launching intent, and any later intent, is handed to the WeChat
 * SDK, which calls back onResp on this activity. Pay responses are posted as an event on the
 * default EventBus and close the activity.
 */
package com.selranex.carhome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.selranex.carhome.R;
import com.selranex.carhome.data.events.WeiXinZhiFuResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	public static final String LOG_TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		// handleIntent dispatches the SDK request or response to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes getIntent return the latest one.
		setIntent(intent);
		api.handleIntent(intent, this);

	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String msg = "";
			if (!TextUtils.isEmpty(resp.errStr)) {
				msg = resp.errStr;
			}
			// The error code is sent as a string, for example 0 becomes "0"; subscribers decide
			// what it means.
			EventBus.getDefault().post(new WeiXinZhiFuResultEvent(resp.errCode + ""));
			finish();
		} else {
			// Non-pay responses only show a toast; no event is posted and the activity stays open.
			Toast.makeText(this, "未知错误", Toast.LENGTH_SHORT).show();
		}
	}
}
