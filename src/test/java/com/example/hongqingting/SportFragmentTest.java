/*
 * Takes the sport tab through GPS fixes fed into Robolectric's location manager and through
 * main-looper time advanced by hand. It checks the map, the countdown, the recorded distance and
 * speed, the saved row, and each way a start is refused. idleFor moves the clock, so the
 * chronometer and the tab's delayed refreshes run as they would in real time.
 */
package com.example.hongqingting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.example.hongqingting.bean.RunDataItem;
import com.example.hongqingting.util.BaiduMapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportFragmentTest extends WithSchoolServer {
	/**
	 * Shadow of the application's LocationManager, through which fixes and provider state are set.
	 */
	private final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment
			.getApplication().getSystemService(Context.LOCATION_SERVICE));

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// The fix is stamped with the current elapsed-realtime clock, then the looper is idled so
		// that listeners on the main thread receive it.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		gps.simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(SportFragment sport, int id) {
		return ((TextView) sport.view.findViewById(id)).getText().toString();
	}

	@Test
	public void runFromStartToTheSavedRow() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		App.bind(server.address(), "u2019001a");
		Pedometer pedometer = App.launch().get();
		App.drain(); // the school's plan: 1500 m for men
		SportFragment sport = (SportFragment) pedometer.fragments[0];

		fix(30.0, 120.0);
		// The first fix centres the map and places one marker at it.
		assertEquals(30.0, sport.baiduMap.mapStatus.target.latitude, 0);
		assertTrue(((MarkerOptions) sport.baiduMap.overlays.get(0)).position.longitude == 120.0);

		sport.tvAction.performClick();
		App.drain(); // the school server answers "1"
		assertEquals("结束", sport.tvAction.getText().toString());
		idleFor(3); // 3, 2, 1
		assertEquals(View.VISIBLE, sport.recorderlinearLayout.getVisibility());
		for (int i = 0; i < 4; i++) {
			fix(30.0 + 0.005 * i, 120.0); // 556.6 m apart
			idleFor(5);
		}
		// Four fixes make a polyline of four points; 0.005° of latitude is 0.005 × 111319.5 =
		// 556.6 m, so three gaps give 1669.8 m, shown as 1.66 rather than 1.67, so the figure is
		// cut, not rounded.
		assertEquals(4, ((PolylineOptions) sport.baiduMap.overlays.get(0)).points.size());
		assertEquals("1.66", text(sport, R.id.tv_distance));
		// 1.6698 km in the 17 s that the chronometer showed at the last refresh
		assertEquals("353.60", text(sport, R.id.tv_recorder_speed));
		// 1669.8 m is over the 1500 m plan, so the plan is reported done; the speed above is
		// 1.6698 / 17 × 3600 = 353.60 km/h.
		assertEquals("恭喜您,跑步计划完成,可以上传数据", text(sport, R.id.tv_tishi));

		// A second click ends the run, saves it unsent and hides the recorder.
		sport.tvAction.performClick();
		assertEquals("您的跑步记录已经保存,请到我的界面进行上传", App.toast());
		assertEquals(View.GONE, sport.recorderlinearLayout.getVisibility());
		List<RunDataItem> runs = MainActivity.db.serachrunAllData();
		assertEquals(1, runs.size());
		assertEquals("1.66", runs.get(0).getDistance());
		assertEquals("19.0", runs.get(0).getTime()); // the chronometer shows 00:19
		assertEquals("0", runs.get(0).getStatus());
	}

	@Test
	public void leavingDuringARunStopsLocatingAndTheRefreshLoop() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		App.bind(server.address(), "u2019001a");
		ActivityController<Pedometer> pedometer = App.launch();
		App.drain();
		SportFragment sport = (SportFragment) pedometer.get().fragments[0];
		sport.tvAction.performClick();
		App.drain();
		idleFor(3);
		// With the run live after the countdown, destroying the activity must stop the location
		// client and remove the pending refresh runnable.
		pedometer.pause().stop().destroy();
		assertFalse(sport.locationClient.isStarted());
		assertFalse(sport.handler.hasCallbacks(sport.updateDataRunnable));
	}

	@Test
	public void startIsRefusedWithoutAPlanOrWhenTheSchoolSaysNo() throws Exception {
		// No plan is stored yet, so the click only gets the download hint.
		Pedometer pedometer = App.launch().get();
		App.drain();
		SportFragment sport = (SportFragment) pedometer.fragments[0];
		sport.tvAction.performClick();
		assertEquals("您还没有下载运动计划,请先下载运动计划", App.toast());

		MainActivity.db.insertPlan("8", "2", "6", "1500", "1000", "803", "1");
		// With a plan but a uid that the school server rejects, the start query fails and the
		// button stays 开始.
		App.bind(server.address(), "a-uid-bound-elsewhere");
		sport.tvAction.performClick();
		App.drain();
		assertEquals("查询失败，请确认连接到校园网内", App.toast());
		assertEquals("开始", sport.tvAction.getText().toString());
	}

	@Test
	public void withoutLocationTheTabSaysSo() throws Exception {
		SportFragment sport = (SportFragment) App.launch().get().fragments[0];
		shadowOf(Looper.getMainLooper()).idle(); // no permission: the no-fix value
		assertEquals("定位失败,请开启定位权限", App.toast());
		// Without a fix the start button is hidden.
		assertEquals(View.GONE, sport.tvAction.getVisibility());
		assertTrue(sport.baiduMap.overlays.isEmpty()); // no marker at the no-fix value

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		// With permission granted but GPS off, the launch is expected to toast and open the
		// location settings.
		gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Pedometer pedometer = App.launch().get();
		assertEquals("系统检测到未开启GPS定位服务", App.toast());
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(pedometer).getNextStartedActivity().getAction());
	}

	@Test
	public void distanceBetweenTwoPoints() {
		// one degree of latitude along a meridian, and of longitude on the equator
		assertEquals(111319.5, BaiduMapUtil.GetDistance(120, 30, 120, 31), 0.1);
		// Both are 6378137 × π / 180 ≈ 111319.5 m, since for two points on one great circle the
		// haversine reduces to the radius times the angle.
		assertEquals(111319.5, BaiduMapUtil.GetDistance(0, 0, 1, 0), 0.1);
	}
}
