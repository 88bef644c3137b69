/*
 * Stand-in for the Baidu map SDK, a renderer whose native libraries cannot load here: only the
 * members that SportFragment calls. It draws nothing and keeps what it is given.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status, int reason);

		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public boolean myLocationEnabled;
	public OnMapStatusChangeListener statusListener;
	public MapStatus mapStatus;
	public final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();

	BaiduMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = update.status;
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public void clear() {
		overlays.clear();
	}
}
