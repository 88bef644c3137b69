package com.example.hongqingting.util;

import android.content.Intent;
import android.net.Uri;

import com.example.hongqingting.MainActivity;
import com.example.hongqingting.Pedometer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

/**
 * Asks the school server for the newest versionCode; when it is above the installed one, downloads
 * the apk to UDTPATH and opens the package installer on it. targetSdkVersion 23 still allows a
 * file: URI.
 */
public class UpdateThread extends Thread {
	@Override
	public void run() {
		try {
			Object newest = HttpUtil.post("version");
			int installed = Pedometer.instance.getPackageManager()
					.getPackageInfo(Pedometer.instance.getPackageName(), 0).versionCode;
			if (newest == null || Integer.parseInt(newest.toString()) <= installed) {
				return;
			}
			File apk = new File(CONSTANT.UDTPATH + CONSTANT.UDTMAIN);
			apk.getParentFile().mkdirs();
			URL url = new URL(MainActivity.db.serachschooladdress() + CONSTANT.UDTMAIN);
			HttpUtil.copy(url.openStream(), new FileOutputStream(apk));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Pedometer.instance.startActivity(intent);
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
	}
}
