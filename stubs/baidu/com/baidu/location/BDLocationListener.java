/*
 * Stand-in for the Baidu location SDK, which reads a device and whose native libraries cannot load
 * here: only the members that SportFragment calls.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
