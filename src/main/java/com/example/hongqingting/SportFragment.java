/*
 * Shows a map fragment that records a run: one high-accuracy fix centres the map, and the start
 * button checks a stored plan count and queries the school server in the background. If the server
 * answers "1", a three-tick countdown starts periodic 5-second location updates, a chronometer and
 * a 2-second refresh. Each fix is appended to pointList and redrawn as a polyline, while the
 * refresh sums pointList into distance and speed and checks the plan distance. The end button
 * stops tracking, stamps endtime and saves the run locally. The fields handler, pointList,
 * locationClient, the static isFrist, begintime and endtime are shared across these steps.
 */
package com.example.hongqingting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.hongqingting.util.BaiduMapUtil;
import com.example.hongqingting.util.Tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class SportFragment extends Fragment {
	MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Starts at 18 and is then overwritten by each finished map gesture, so tracking updates keep
	 * whatever zoom the user last chose.
	 */
	float mCurrentZoom = 18f;
	LocationClient locationClient;
	View view;
	LinearLayout recorderlinearLayout;
	/**
	 * Countdown ticks left before a run starts; the countdown runnable resets it to 3 after
	 * reaching 0.
	 */
	int count = 3;
	Handler handler = new Handler();
	AlertDialog alertDialog;
	/**
	 * Fixes of the current run in arrival order; cleared when a new run is confirmed, so distance
	 * restarts from zero.
	 */
	ArrayList<LatLng> pointList = new ArrayList<LatLng>();
	TextView tvAction;
	Runnable updateDataRunnable;
	/**
	 * Static and set true by locway, so only the first callback after each locway call centres the
	 * map and places the marker.
	 */
	static boolean isFrist;
	static String begintime;// 启动时间
	static String endtime;// 结束时间
	boolean checkon;
	public android.os.Handler mhandler;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_sport, null);
		recorderlinearLayout = (LinearLayout) view
				.findViewById(R.id.ll_sport_recorder);
		mapView = (MapView) view.findViewById(R.id.mapView);

		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true); // 让我的位置显示的
		tvAction = (TextView) view
				.findViewById(R.id.tv_fragment_sport_action);
		tvAction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					String action = tvAction.getText().toString();
					if ("开始".equals(action)) {

						// A stored value of "0" means no plan is present, so the run is refused
						// before any network call.
						String runtimes = MainActivity.db.serachrunplanNumber();
						if(runtimes.equals("0")){
									Tools.showInfo(Pedometer.instance, "您还没有下载运动计划,请先下载运动计划");
									return ;
								}
	                    new CheckInSchool(getActivity()).execute();
					} else if ("结束".equals(action)) {
						stop();
						endtime = dataNow();
						takedata();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mhandler = new Handler(){
		    @Override
		    public void handleMessage(Message msg) {
		        super.handleMessage(msg);
		}

		};
		baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

			}

			@Override
			public void onMapStatusChangeStart(MapStatus arg0) {

			}

			// Only the finished state is kept; intermediate changes are ignored.
			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				mCurrentZoom = arg0.zoom;
			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {
			}
		});

		// locway starts the one-shot centring fix; pdlocation then sends the user to location
		// settings if the GPS provider is off.
		locway();

		pdlocation();
		return view;
	}

	/**
	 * Ends what onCreateView started: locating, the countdown and 2 s refresh, and the map.
	 */
	@Override
	public void onDestroyView() {
		// Passing null removes every pending runnable on handler, both the countdown and the
		// 2-second refresh, so neither touches views after they are destroyed.
		handler.removeCallbacksAndMessages(null);
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroyView();
	}

	/**
	 * Builds a high-accuracy client with no scan span and re-arms isFrist, so MyBdlocationListener
	 * reacts to the first fix only.
	 */
	private void locway() {
		MyBdlocationListener myBdlocationListener = new MyBdlocationListener();
		Pedometer mainFragmentActivity = (Pedometer) getActivity();
		locationClient = new LocationClient(mainFragmentActivity);
		locationClient.registerLocationListener(myBdlocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		isFrist = true;
		locationClient.start();
	}

	/**
	 * Posts the same login request as CheckInSchool synchronously and returns true only when the
	 * response has r equal to "1" and m equal to "1"; every error path returns false.
	 */
	private boolean checkonline() {
		String content = ""; // 请求的参数
		HttpURLConnection con;
		try {
			
			URL url = new URL(MainActivity.db.serachschooladdress()+"Api/webserver/login");
			con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);// 设置不要缓存
			con.setRequestMethod("POST");
			con.setReadTimeout(5 * 1000); // 设置连接超时时间和 读取超时时间
			con.setConnectTimeout(5 * 1000);
			con.setDoOutput(true);
			con.setDoInput(true);
			String runtimes = MainActivity.db.serachruntimes();
			// The stored value is read as "studentno,uid"; fewer than two comma fields throws and
			// the outer catch returns false.
			String studentno = runtimes.split(",")[0];
			String uid = runtimes.split(",")[1];
			content = "{'studentno':'" + studentno + "','uid':'" + uid + "'}";
			content.getBytes("UTF-8");
			con.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			con.setRequestProperty("Connection", "Keep-Alive");
			con.setRequestProperty("Charset", "UTF-8");

			con.connect();
			OutputStream os = con.getOutputStream();

			URLEncoder.encode(content, "UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream(
					content.length());
			// The body written is the gzip-compressed bytes of the quoted-key JSON-like string.
			GZIPOutputStream gout = new GZIPOutputStream(out);
			gout.write(content.getBytes());
			gout.close();
			os.write(out.toByteArray());
			os.flush();
			os.close();
			int responseCode = con.getResponseCode();
			if (responseCode == 200) {

				// 读取服务器返回的数据
				String result = "";
				InputStream in = con.getInputStream();
				ByteArrayOutputStream out2 = new ByteArrayOutputStream();
				byte[] buff = new byte[1024];
				Map<String, String> message = null;
				int len = 0;
				while ((len = in.read(buff)) != -1) {
					out2.write(buff, 0, len);
				}
				in.close();
				out2.close();
				result = new String(out2.toByteArray());
				try {
					// fastjson parses the reply into a map; a non-object reply fails the cast and
					// also returns false.
					message = (Map<String, String>) com.alibaba.fastjson.JSON
							.parse(result);
				} catch (Exception e) {
					return false;
				}
				try {
					String code = message.get("r");
					if (code.equals("1")) {
						code = message.get("m");
						if (code.equals("1")) {
							return true;
						} else if (code.equals("-1")) {
							return false;
						}

					}
				} catch (Exception e) {
					return false;
				}

			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Checks only the GPS provider; when it is off it shows a notice and opens the location source
	 * settings with request code 1315.
	 */
	private void pdlocation() {
		LocationManager locationManager = (LocationManager) Pedometer.instance
				.getSystemService(Context.LOCATION_SERVICE);

		// 判断GPS模块是否开启，如果没有则跳转到设置界面
		if (!locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			Tools.showInfo(Pedometer.instance, "系统检测到未开启GPS定位服务");
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivityForResult(intent, 1315);
			return;
		}
	}

	/**
	 * Resets the UI to the idle state and then calls locway, so a fresh one-shot client replaces
	 * the tracking client.
	 */
	private void stop() {
		TextView tvtishi = (TextView) view.findViewById(R.id.tv_tishi);
		tvtishi.setText("跑步路程未达到要求,暂不可上传");
		recorderlinearLayout.setVisibility(View.GONE);
		tvAction.setText("开始");
		handler.removeCallbacks(updateDataRunnable);
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
		locway();
	}

	/**
	 * Replaces any running client with one using device sensors only and a 5000 ms scan span, so
	 * MylocationListener gets a fix about every 5 seconds.
	 */
	public void go() {
		// 启动定位服务
		// 启动之前，先判断是否有一个定位服务已经存在了，
		// 如果有则关闭它，再启动新服务
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
		}
		MylocationListener mylocationListener = new MylocationListener();
		Pedometer mainFragmentActivity = (Pedometer) getActivity();
		locationClient = new LocationClient(mainFragmentActivity);
		locationClient.registerLocationListener(mylocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setLocationMode(LocationClientOption.LocationMode.Device_Sensors);
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	/**
	 * Shows the recorder panel, zeroes the chronometer and the two readouts, then runs the refresh
	 * loop on handler.
	 */
	public void showReocorder() {
		recorderlinearLayout.setVisibility(View.VISIBLE);
		// 计时器
		final Chronometer chronometer = (Chronometer) view
				.findViewById(R.id.chronometer1);
		chronometer.start();

		// 为避免显示没更新之前的文字 设置基数为当前时间
		chronometer.setBase(SystemClock.elapsedRealtime());
		// 累计数值
		final TextView tvDistance = (TextView) view
				.findViewById(R.id.tv_distance);
		// 初始化 为0
		tvDistance.setText("0.00");
		final TextView tvSpeed = (TextView) view.findViewById(R.id.tv_recorder_speed);
		tvSpeed.setText("0.00");
		
		// 每两秒更新一次距离和速度
		updateDataRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					Log.i("sportFragment", "run");
					if (pointList.size() >= 2) // 两个点是 才能求出距离
					{
						double totaldistance = 0d;// 总距离
						for (int i = 0; i < pointList.size() - 1; i++) {
							double 起点经度 = pointList.get(i).longitude;
							double 起点纬度 = pointList.get(i).latitude;
							double 终点经度 = pointList.get(i + 1).longitude;
							double 终点纬度 = pointList.get(i + 1).latitude;
							totaldistance += BaiduMapUtil.GetDistance(
									起点经度, 起点纬度, 终点经度, 终点纬度);
						};
						
						// The plan distance defaults to 1500 and is replaced by the first plan for
						// 男 or the second for 女; it is compared in metres before the conversion to
						// kilometres.
						String	sex = MainActivity.db.serachsex();
						String runplan = "1500";
						if(sex.equals("男")){
						runplan = MainActivity.db.serachrunplan();
						}
						else if(sex.equals("女")){
						 runplan = MainActivity.db.serachrunplan2();
						}
						 if(totaldistance > Double.parseDouble(runplan)){
								TextView tvtishi = (TextView) view.findViewById(R.id.tv_tishi);
								tvtishi.setText("恭喜您,跑步计划完成,可以上传数据");
						 }
						String totaldistace;
						totaldistance = totaldistance / 1000; // 公里
						// The two decimals are cut, not rounded: 1.23789 km becomes "1.23";
						// toPlainString avoids exponent notation for small values.
						totaldistace = java.math.BigDecimal.valueOf(totaldistance).toPlainString();
						if (totaldistace.contains(".")) {
							totaldistace = totaldistace.substring(0,
									Math.min(totaldistace.length(), totaldistace.indexOf(".") + 3));
						}
						tvDistance.setText(totaldistace+"");
                        // Chronometer text "MM:SS" becomes hours: "05:00" gives 5/60 = 0.0833 h,
                        // and 1.2 km over it gives 14.4 km/h.
                        String time = chronometer.getText().toString();
                        String minute = time.split(":")[0];
                        double timedb = Double.parseDouble(minute);
                        double second = Double.parseDouble(time.split(":")[1]);
                        timedb = timedb/60 + (second/60)/60;
                        totaldistance = totaldistance / timedb;
                        
						totaldistace = java.math.BigDecimal.valueOf(totaldistance).toPlainString();
						if (totaldistace.contains(".")) {
							totaldistace = totaldistace.substring(0,
									Math.min(totaldistace.length(), totaldistace.indexOf(".") + 3));
							// The speed readout is updated only when the formatted value has a
							// decimal point.
							tvSpeed.setText(totaldistace+"");
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Reposting in finally keeps the loop alive after a parse or lookup exception;
					// only removeCallbacks in stop or onDestroyView ends it.
					handler.postDelayed(this, 2000);
				}
			}
		};
		// The first run happens immediately rather than after 2 seconds.
		handler.post(updateDataRunnable);
	}

	/**
	 * One-shot listener for locway's client: on the first callback with isFrist set it centres the
	 * map at zoom 17 and drops a marker, and later callbacks do nothing.
	 */
	class MyBdlocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			double longitude = location.getLongitude();
			double latitdue = location.getLatitude();
			if (isFrist) {
				Log.i("定位", "经度=" + longitude + ",纬度=" + latitdue);
				if (latitdue == Double.MIN_VALUE) { // 第一次定位 获取不到定位信息
					Tools.showInfo(Pedometer.instance, "定位失败,请开启定位权限");
					stop();
					tvAction.setVisibility(View.GONE);
					isFrist = false; // the restarted client would fail again; the app asks to be reopened
					return; // no map move or marker at the no-fix value
				} else {
					tvAction.setVisibility(View.VISIBLE);
				}
				LatLng center = new LatLng(latitdue, longitude);
				MapStatusUpdate statusUpdate = MapStatusUpdateFactory
						.newLatLngZoom(center, 17); // 地图放大比例
				baiduMap.animateMapStatus(statusUpdate);// 以动画方式更新地图状态
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(center);
				BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
						.fromResource(R.drawable.icon_marka);
				markerOptions.icon(bitmapDescriptor);// 设置图标
				baiduMap.addOverlay(markerOptions);
				isFrist = false;
			}
		}
	}

	/**
	 * Tracking listener for go's client: logs and appends each fix to a file, follows it at the
	 * user's zoom and extends the track.
	 */
	class MylocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			double longitude = location.getLongitude();
			double latitdue = location.getLatitude();
			Log.i("定位", "经度=" + longitude + ",纬度=" + latitdue);
			// 将定位数据写入文件
			String positon = "定位:经度=" + longitude + ",纬度=" + latitdue;
			appendToFile(positon);

			LatLng center = new LatLng(latitdue, longitude);
			MapStatusUpdate statusUpdate = MapStatusUpdateFactory
					.newLatLngZoom(center, mCurrentZoom); // 地图放大比例
			baiduMap.animateMapStatus(statusUpdate);// 以动画方式更新地图状态
			pointList.add(center);
			if (pointList.size() >= 2) { // 绘制跑步轨迹
				PolylineOptions mPolyline = new PolylineOptions();
				mPolyline.points(pointList);
				// Clearing removes every overlay, including the start marker, before the whole
				// polyline is redrawn from pointList.
				baiduMap.clear(); // 先清掉旧的轨迹线再画，避免覆盖物不断叠加
				baiduMap.addOverlay(mPolyline);
			}

		}

	}

	/**
	 * Returns the current time as epoch seconds in a string; the format and parse round trip drops
	 * milliseconds, so 12:00:00.750 gives the same value as 12:00:00. Returns null if parsing
	 * fails.
	 */
	private String dataNow() {
		String startTime = null;
		try {
			Date date = new Date();
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String dateString = formatter.format(date);
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date dt2 = sdf.parse(dateString);
			long nowtime = dt2.getTime();
			nowtime = nowtime / 1000;
			startTime = String.valueOf(nowtime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return startTime;
	}

	/**
	 * Reads the run's duration and distance from the views and stores them with begintime and
	 * endtime.
	 */
	protected  void takedata() {
		Chronometer chronometer = (Chronometer) view
				.findViewById(R.id.chronometer1); // 持续时间
		String time = chronometer.getText().toString();
		TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
		String distace = tvDistance.getText().toString();
		String minute = time.split(":")[0];
        double timedb = Double.parseDouble(minute);
        double second = Double.parseDouble(time.split(":")[1]);
        // Converts "MM:SS" to total seconds: "12:30" gives 60*12 + 30 = 750, stored as "750.0".
        timedb = 60*timedb + (60*second)/60;
        time = String.valueOf(timedb);
		MainActivity.db.insertrundata(begintime, endtime, distace,
				time, "803", "0"); // 保存跑步记录

		Tools.showInfo(Pedometer.instance,
		"您的跑步记录已经保存,请到我的界面进行上传");
	}

	/**
	 * Appends raw bytes to hello.txt in the app's files directory; the stream is opened in append
	 * mode, so earlier fixes are kept across calls and runs. Errors are printed and swallowed.
	 */
	public static void appendToFile(String content) {
		try {
			File textFile = new File(Pedometer.instance.getFilesDir(),
					"hello.txt");
			if (!textFile.exists()) {
				File fileParent = new File(textFile.getParent());
				fileParent.mkdirs();
				textFile.createNewFile();
			}
			FileOutputStream writer = new FileOutputStream(textFile, true);
			writer.write(content.getBytes());
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the login check off the UI thread behind a non-cancelable spinner, and on success
	 * starts the countdown that begins recording.
	 */
	class CheckInSchool extends AsyncTask<String, Integer, String> {
		private ProgressDialog pd;
		private Context context;

		public CheckInSchool(Context applicationContext) {
			context = applicationContext;
		}

		@Override
		protected void onPreExecute() {
			pd = new ProgressDialog(context);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
			pd.setMessage("查询连接中...");
			pd.setCancelable(false);// 设置是否可以通过点击Back键取消
			pd.show();
		}

		@Override
		protected String doInBackground(String... arg0) {
			String content = ""; // 请求的参数
			HttpURLConnection con;
			try {
				URL url = new URL(MainActivity.db.serachschooladdress()+"Api/webserver/login");
				con = (HttpURLConnection) url.openConnection();
				con.setUseCaches(false);// 设置不要缓存
				con.setRequestMethod("POST");
				con.setReadTimeout(5 * 1000); // 设置连接超时时间和 读取超时时间
				con.setConnectTimeout(5 * 1000);
				con.setDoOutput(true);
				con.setDoInput(true);
				String runtimes = MainActivity.db.serachruntimes();
				String studentno = runtimes.split(",")[0];
				String uid = runtimes.split(",")[1];
				// The extra empty string concatenation leaves the content the same as in
				// checkonline.
				content = "{'studentno':'" + studentno +""+ "','uid':'" + uid + "'}";
				content.getBytes("UTF-8");
				con.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				con.setRequestProperty("Connection", "Keep-Alive");
				con.setRequestProperty("Charset", "UTF-8");

				con.connect();
				OutputStream os = con.getOutputStream();
				
				URLEncoder.encode(content, "UTF-8");
				ByteArrayOutputStream out = new ByteArrayOutputStream(
						content.length());
				GZIPOutputStream gout = new GZIPOutputStream(out);
				gout.write(content.getBytes());
				gout.close();
				os.write(out.toByteArray());
				os.flush();
				os.close();
				int responseCode = con.getResponseCode();
				if (responseCode == 200) {

					// 读取服务器返回的数据
					String result = "";
					InputStream in = con.getInputStream();
					ByteArrayOutputStream out2 = new ByteArrayOutputStream();
					byte[] buff = new byte[1024];
					int len = 0;
					Map<String, String> message = null;
					while ((len = in.read(buff)) != -1) {
						out2.write(buff, 0, len);
					}
					in.close();
					out2.close();
					result = new String(out2.toByteArray());
					try {
						message = (Map<String, String>) com.alibaba.fastjson.JSON
								.parse(result);
					} catch (Exception e) {
						return "";
					}
					try {
						String code = message.get("r");
						if (code.equals("1")) {
							code = message.get("m");
							return code;
						}
					} catch (Exception e) {
						return "";
					}

				}
			} catch (Exception e) {
				return "";
			}
			return "";
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pd.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			System.out.println("result: " + result);
			// Only "1" starts a run; "" from a failure or any other m value shows the campus
			// network toast. The spinner is dismissed in both branches.
			if (result.equals("1")) {
				pd.dismiss();
				tvAction.setText("结束");
				View view = View.inflate(getActivity(),
						R.layout.activity_show_counter, null);
				alertDialog = new AlertDialog.Builder(getActivity()).create();
				alertDialog.setView(view);
				final TextView tvCounter = (TextView) view
						.findViewById(R.id.tv_show_count);
				pointList.clear();
				baiduMap.clear();
				alertDialog.show();
				// Each tick, one second apart, decrements count and shows it (2, 1, 0); at 0 the
				// dialog closes and recording starts, about three seconds after the dialog opens.
				handler.postDelayed(new Runnable() {
					public void run() {
						count--;
						tvCounter.setText(String.valueOf(count));
						if (count < 1) {
							alertDialog.dismiss();
							alertDialog = null;
							count = 3;
							// go starts the fixes, showReocorder the chronometer and refresh, and
							// begintime is stamped last.
							go();
							showReocorder();
							begintime = dataNow();
						} else {
							handler.postDelayed(this, 1000);
						}
					}
				}, 1000);
			} else {
				pd.dismiss();
				Toast.makeText(context, "查询失败，请确认连接到校园网内",
						Toast.LENGTH_SHORT).show();

			}
		}

		@Override
		protected void onCancelled() {
			System.out.println("cancle");
		}
	}

}
