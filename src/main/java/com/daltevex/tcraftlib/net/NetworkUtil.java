/*
 * Reads the active network from ConnectivityManager to answer two questions: whether a connection
 * is up, and which kind it is, as one of the labels "WIFI", "CMNET", "CMWAP" or "NONENET".
 * NetworkReceiver calls both on each connectivity broadcast and compares their results.
 */
package com.daltevex.tcraftlib.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**************************************************************************
 * 名称           NetworkUtil
 * 主要职责       网络情况检查工具
 **************************************************************************/
public class NetworkUtil {
	/**
	 * 判断手机是否有网
	 */
	public static boolean isNetworkConnected(Context context) {

		// A null context reports no network instead of failing.
		if (context != null) {
			ConnectivityManager manger = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manger == null ? null : manger.getActiveNetworkInfo();
			// Only the CONNECTED state counts, so a network that is still connecting reports
			// false.
			return info != null && info.getState() == NetworkInfo.State.CONNECTED;
		}
		return false;
	}


	/**
	 * 获取当前连接的网络类型
	 */
	public static String getNetworkType(Context context) {
		// Unlike isNetworkConnected, this method dereferences context directly, so the caller must
		// pass a non-null one.
		ConnectivityManager mgrConn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = mgrConn == null ? null : mgrConn.getActiveNetworkInfo();

		if (info == null) {
			return "NONENET";
		}

		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			String apn = info.getExtraInfo();//获取APN
			// The literal is the receiver, so a null APN extra simply fails the comparison and
			// falls through to "CMWAP".
			if ("cmnet".equalsIgnoreCase(apn)) {
				return "CMNET";
			} else { //这里包括 cmwap,#777,uniwap,3gwap 等，视具体情况而定
				return "CMWAP";
			}
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}

		// Active networks that are neither mobile nor Wi-Fi get the same label as having no
		// network.
		return "NONENET";
	}

}
