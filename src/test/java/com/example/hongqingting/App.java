package com.example.hongqingting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.ViewRootImpl;

import com.example.hongqingting.util.DatabaseHelper;
import com.example.hongqingting.util.UpdateThread;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs the app as a user starts it, with a student bound to the school server stand-in. */
class App {
	/** Binds student 2019001 (男) of school 10001 with the uid, through the local store. */
	static void bind(String address, String uid) {
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.insertSchool("2019001", "10001", "一中", "男", "张三", "一班", "1", "1");
		db.insertAddress(address, "2019001");
		db.insertUUID(uid, "2019001");
	}

	/**
	 * MainActivity launched, then Pedometer as MainActivity opens it, and its UpdateThread waited
	 * for. Its window is then shown as the window manager shows it on a device, which Robolectric
	 * leaves out at SDK 35, so that the sport tab's Chronometer ticks.
	 */
	static ActivityController<Pedometer> launch() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent opened = shadowOf(main).getNextStartedActivity();
		ActivityController<Pedometer> pedometer = Robolectric.buildActivity(Pedometer.class, opened).setup();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof UpdateThread) {
				thread.join(10000);
			}
		}
		((ViewRootImpl) pedometer.get().getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
		shadowOf(Looper.getMainLooper()).idle();
		return pedometer;
	}

	/** Waits for the AsyncTasks started so far, then runs their onPostExecute. */
	static void drain() throws Exception {
		FutureTask<Void> last = new FutureTask<Void>(new Runnable() {
			@Override
			public void run() {
			}
		}, null);
		AsyncTask.SERIAL_EXECUTOR.execute(last);
		last.get(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
