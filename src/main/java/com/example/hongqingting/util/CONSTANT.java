/*
 * Shared constants for the app: a server address, card type labels, timing and size limits, and
 * external storage paths. It also holds result codes and two integer code sets, one for control
 * commands and one for handler messages. Several fields are non-final statics, so their values can
 * be reassigned at run time.
 */
package com.example.hongqingting.util;

import android.os.Environment;

public class CONSTANT {
	public static final String TIME_SERVER = "10.1.2.145";

	public static final String CARD_TYPE_CPU = "CPU";
	public static final String CARD_TYPE_M1 = "M1";

	public static final int ATT_REC_ALARM_NUMBER = 100000;
	public static long MIN_DATE = 1375286400L;
	public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
	public static String DEFAULT_TIME_FORMAT = "HH:mm:ss";
	/**
	 * Eight date digits, a dot, then six time digits.
	 */
	public static String SYSTEM_DATE_FORMAT = "yyyyMMdd.HHmmss";
	public static final int MIN_PERMIT_TIMEAJUST = 3000;
	public static final long DISK_ALARM_SPACE = 500L;
	public static final int PICCOUNT4ZIP = 20;
	public static final int MAX_USERNO_LENGTH = 16;

	/**
	 * 10 × 60 × 1000 = 600000 milliseconds, which is ten minutes.
	 */
	public static final int LOG_REPEAT_DELAY = 10 * 60 * 1000;
	public static final int TIMESYNCINT = 60 * 1000;
	/**
	 * 1 × 60 = 60, with no millisecond factor, unlike the two intervals above.
	 */
	public static final int POWEROFFDELAY = 1 * 60;

	public static String UDTMAIN = "HongQingTing.apk";
	/**
	 * Each path is built once when the class loads, from the external storage root. UDTPATH keeps
	 * a trailing slash, while IMAGPATH and UPLDPATH do not.
	 */
	public static String UDTPATH = Environment.getExternalStorageDirectory()
			.getPath() + "/attconf/";
	public static String CONFPATH = Environment.getExternalStorageDirectory()
			.getPath() + "/attconf/conf.properties";
	public static String IMAGPATH = Environment.getExternalStorageDirectory()
			.getPath() + "/attphoto";
	public static String UPLDPATH = Environment.getExternalStorageDirectory()
			.getPath() + "/attupload";
	public static String SNAPSHOTPATH = Environment
			.getExternalStorageDirectory().getPath();
	public static String BAKCONF = Environment.getExternalStorageDirectory()
			.getPath() + "/conf.properties";
	/**
	 * A result of zero matches neither FAILED nor SUCCESS.
	 */
	public static final int FAILED = 2;

	public static final int SUCCESS = 1;

	public static final int CMD_UPDATE = 3003;// 3000-3500为控机命令号
	public static final int CMD_BRIGHTNESS_OFF = 3004;
	public static final int CMD_BRIGHTNESS_ON = 3005;
	public static final int CMD_POWEROFF = 3006;
	public static final int CMD_SCREENCAP = 3007;
	/**
	 * Stands apart from the consecutive codes 3003 to 3007, at the top end of the command range.
	 */
	public static final int CMD_BRIGHTNESS_PARAM = 3500;

	/**
	 * Message codes run from 2001 to 2019 without gaps, below every command code, so the two sets
	 * never overlap.
	 */
	public static final int MSG_READ_CARD = 2001;
	public static final int MSG_SERVRSP_SUCCESS = 2002;
	public static final int MSG_NETTRANS_EXCEPTION = 2003;
	public static final int MSG_CAMERA_RECOVERY = 2004;
	public static final int MSG_DISK_FULL = 2005;
	public static final int MSG_SEARCH_RESP = 2006;
	public static final int MSG_WRITE_PHOTO = 2007;
	public static final int MSG_UPDATE_PARAM = 2008;
	public static final int MSG_UPDATE_APK = 2009;
	public static final int MSG_BRIGHTNESS_ON = 2010;
	public static final int MSG_BRIGHTNESS_OFF = 2011;
	public static final int MSG_DISK_NOTFULL = 2012;
	public static final int MSG_SHOW_ADMINOPTION = 2013;
	public static final int MSG_INIT_CAMERAVIEW = 2014;
	public static final int MSG_BRIGHTNESS_SET = 2015;
	public static final int MSG_BGH_SET = 2016;
	public static final int MSG_LIGHT_ON = 2017;
	public static final int MSG_LIGHT_OFF = 2018;
	public static final int MSG_UPDATE_NETSTATUS = 2019;

}
