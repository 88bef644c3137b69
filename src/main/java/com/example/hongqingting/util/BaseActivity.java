/*
 * Base activity with two activity-launch helpers and two toast helpers. The toast helpers post to
 * the UI thread and reuse one long toast, so each new message replaces the text of the same toast
 * object.
 */
package com.example.hongqingting.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

public class BaseActivity extends FragmentActivity {
	/**
	 * Created lazily by the first toast call and reused by every later one.
	 */
	Toast mToast;

	@Override
	protected void onCreate(Bundle saveInstanBundle) {
		super.onCreate(saveInstanBundle);
	}

	public void startAnimActivity(Class<?> cla) {
		startActivity(new Intent(BaseActivity.this, cla));
	}

	public void startAnimActivity(Intent intent) {
		startActivity(intent);
	}

	public void ShowToast(final String text) {
		// Null or empty text shows nothing. The resource-id overload below has no such check.
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new Runnable() {
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text,
								Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}

	public void ShowToast(final int resId) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId,
							Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
			}
		});
	}
}
