package com.example.hongqingting.util;

import android.content.Context;
import android.os.AsyncTask;

import com.example.hongqingting.MainActivity;

import java.util.List;

/**
 * Uploads the first unsent run: accepted runs are marked 1, refused ones 2, and with no answer the
 * run stays unsent. The mark is set in the background, so the next task takes the next run.
 */
public class HttpUpdateRunData extends AsyncTask<Void, Void, Object> {
	private Context context;

	public HttpUpdateRunData(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(Void... params) {
		List<String> runs = MainActivity.db.serachrunData();
		if (runs.isEmpty()) {
			return null;
		}
		// begintime,endtime,distance,time,eventno
		String[] run = runs.get(0).split(",");
		Object result = HttpUtil.post("rundata", "studentno", MainActivity.db.serachstudentno(),
				"uid", MainActivity.db.serachuid(), "begintime", run[0], "endtime", run[1],
				"distance", run[2], "time", run[3], "eventno", run[4]);
		if ("1".equals(result)) {
			MainActivity.db.updateRundataStatus(run[0], run[1]);
		} else if ("-1".equals(result)) {
			MainActivity.db.updateRundataUnUse(run[0], run[1]);
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		if ("1".equals(result)) {
			Tools.showInfo(context, "上传成功");
		} else if ("-1".equals(result)) {
			Tools.showInfo(context, "跑步数据无效,未被学校接受");
		} else {
			Tools.showInfo(context, "上传失败，请确认连接到校园网内");
		}
	}
}
