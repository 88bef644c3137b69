package com.example.hongqingting.util;

public class BaiduMapUtil {
	private static final double EARTH_RADIUS = 6378137; // 米

	/**
	 * The distance in metres along the earth between two points given in degrees (haversine).
	 */
	public static double GetDistance(double longitude1, double latitude1, double longitude2,
			double latitude2) {
		double lat1 = Math.toRadians(latitude1);
		double lat2 = Math.toRadians(latitude2);
		double a = Math.sin((lat2 - lat1) / 2);
		double b = Math.sin(Math.toRadians(longitude2 - longitude1) / 2);
		return 2 * EARTH_RADIUS
				* Math.asin(Math.sqrt(a * a + Math.cos(lat1) * Math.cos(lat2) * b * b));
	}
}
