/*
 * Stand-in for the Baidu location SDK, which reads a device and whose native libraries cannot load
 * here: only the members that SportFragment calls.
 */
package com.baidu.location;

/**
 * Only the scan span is used: fixes come from the GPS provider in its own coordinates, whatever
 * the other options say.
 */
public class LocationClientOption {
	public enum LocationMode {
		Hight_Accuracy, Device_Sensors
	}

	int scanSpan;

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setLocationMode(LocationMode mode) {
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
	}

	public void setNeedDeviceDirect(boolean needDeviceDirect) {
	}
}
