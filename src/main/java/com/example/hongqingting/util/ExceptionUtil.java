/*
 * Logs a caught exception and its stack trace under one tag.
 */
package com.example.hongqingting.util;

import android.util.Log;

public class ExceptionUtil {
	public static void handleException(Exception e) {
		Log.e("zxld", e.toString(), e);
	}
}
