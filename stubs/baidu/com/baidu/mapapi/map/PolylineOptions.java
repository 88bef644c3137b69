/*
 * Stand-in for the Baidu map SDK, a renderer whose native libraries cannot load here: only the
 * members that SportFragment calls. It draws nothing and keeps what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
	public List<LatLng> points;

	public PolylineOptions points(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
		return this;
	}
}
