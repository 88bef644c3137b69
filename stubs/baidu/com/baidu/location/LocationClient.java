/*
 * Stand-in for the Baidu location SDK, which reads a device and whose native libraries cannot load
 * here: only the members that SportFragment calls.
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each fix of Android's GPS provider to the listeners, on the main thread and never inside
 * start(), no more often than the scan span (the provider's minimum time). Without the location
 * permission it reports one fix whose latitude and longitude are Double.MIN_VALUE.
 */
public class LocationClient implements LocationListener {
	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					deliver(new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE));
				}
			});
			return;
		}
		locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0,
				this, Looper.getMainLooper());
	}

	public void stop() {
		started = false;
		locationManager().removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		deliver(new BDLocation(location.getLatitude(), location.getLongitude()));
	}

	private void deliver(BDLocation location) {
		if (started) {
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
		}
	}

	private LocationManager locationManager() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
}
