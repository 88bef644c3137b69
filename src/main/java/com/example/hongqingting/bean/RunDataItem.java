/*
 * Carries one stored run from the database to the run list as strings, set field by field; only
 * begin time, distance, duration and status have getters.
 */
package com.example.hongqingting.bean;

/**
 * One row of the rundata table, as DatabaseHelper.serachrunAllData reads it.
 */
public class RunDataItem {
	/**
	 * Whole seconds since the epoch.
	 */
	private String begintime;
	private String endtime;
	private String distance;
	private String time;
	private String eventno;
	/**
	 * 0 is unsent, 1 accepted and 2 refused; the value indexes SimpAdapter's STATES.
	 */
	private String status;

	public String getBegintime() {
		return begintime;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setEventno(String eventno) {
		this.eventno = eventno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
