/*
 * Stand-in for the Baidu map SDK, a renderer whose native libraries cannot load here: only the
 * members that SportFragment calls. It draws nothing and keeps what it is given.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** Lets go of what the map keeps. */
	public void onDestroy() {
		map.clear();
	}
}
