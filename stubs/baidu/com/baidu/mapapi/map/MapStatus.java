/*
 * Stand-in for the Baidu map SDK, a renderer whose native libraries cannot load here: only the
 * members that SportFragment calls. It draws nothing and keeps what it is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
