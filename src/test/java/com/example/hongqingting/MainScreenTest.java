/*
 * Drives Pedometer's three tabs, its permission answers, the back key and the feedback entry, each
 * test starting from a fresh App.launch with no student bound. Each click is followed by idling
 * the main looper, so that what it posted runs before the checks.
 */
package com.example.hongqingting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Exactly one of the three fragments is visible, and only its button is selected.
	 */
	private static void assertShown(Pedometer pedometer, int tab) {
		for (int i = 0; i < 3; i++) {
			assertEquals(i == tab, pedometer.fragments[i].isVisible());
			assertEquals(i == tab, pedometer.btnArray[i].isSelected());
		}
	}

	private static void open(Pedometer pedometer, int tab) {
		pedometer.btnArray[tab].performClick();
		// Idling runs whatever the click posted to the main looper, such as a fragment switch.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOpensPedometerOnTheSportTab() throws Exception {
		Pedometer pedometer = App.launch().get();
		assertTrue(pedometer.fragments[0] instanceof SportFragment);
		assertShown(pedometer, 0);
	}

	@Test
	public void tabsShowTheirFragmentWithOneButtonSelected() throws Exception {
		Pedometer pedometer = App.launch().get();
		// Ending on 0 checks that the sport tab comes back after the other two.
		for (int tab : new int[] { 1, 2, 0 }) {
			open(pedometer, tab);
			assertShown(pedometer, tab);
		}
	}

	@Test
	public void locationPermissionIsAskedAndBothAnswersAreTold() throws Exception {
		Pedometer pedometer = App.launch().get();
		String[] asked = shadowOf(pedometer).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked[0]);
		// Request code 100 is the one the activity is expected to use; the grant and the refusal
		// each replace the previous toast.
		pedometer.onRequestPermissionsResult(100, asked, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals("获取权限成功,请退出重新打开", App.toast());
		pedometer.onRequestPermissionsResult(100, asked, new int[] { PackageManager.PERMISSION_DENIED });
		assertEquals("定位权限获取失败,您将不能进行跑步", App.toast());
	}

	@Test
	public void firstBackPressAsksForASecond() throws Exception {
		Pedometer pedometer = App.launch().get();
		pedometer.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", App.toast());
		// One press only warns, and the activity stays open.
		assertFalse(pedometer.isFinishing());
	}

	@Test
	public void discoverEntryOpensTheFeedbackPage() throws Exception {
		Pedometer pedometer = App.launch().get();
		open(pedometer, 1);
		// The tab's root view is the entry TextView itself, so clicking it records the intent;
		// Robolectric does not start the activity, hence the build from that intent.
		pedometer.fragments[1].getView().performClick();
		TaoBaoActivity page = Robolectric
				.buildActivity(TaoBaoActivity.class, shadowOf(pedometer).getNextStartedActivity())
				.setup().get();
		WebView web = (WebView) page.findViewById(R.id.chatWebView);
		assertEquals("file:///android_asset/www/yijianfankui.html", shadowOf(web).getLastLoadedUrl());
		InputStream html = page.getAssets().open("www/yijianfankui.html");
		assertTrue(new Scanner(html, "UTF-8").useDelimiter("\\A").next().contains("意见反馈"));
	}
}
