package com.example.hongqingting.util;

import android.content.Context;

public class Tools {
	/**
	 * Shows the text as a toast through the activity's own, so the newest message replaces the last.
	 */
	public static void showInfo(Context context, String text) {
		((BaseActivity) context).ShowToast(text);
	}
}
