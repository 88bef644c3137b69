/*
 * Stand-in for the Baidu location SDK, which reads a device and whose native libraries cannot load
 * here: only the members that SportFragment calls.
 */
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;

	BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
