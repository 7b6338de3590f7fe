/*
 * Returns true when a call comes less than 1000 ms after the previous one. The timestamp is
 * static, so all callers share it.
 */
package com.daltevex.tcraftlib.util;

public class ClickUtil {
	private static long lastClickTime;

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		boolean flag = (time - lastClickTime) < 1000;
		// Updated on every call, including fast ones. Calls 500 ms apart therefore keep returning
		// true after the first.
		lastClickTime = time;
		return flag;
	}
}
