package com.example.hongqingting.util;

import android.content.Context;
import android.os.AsyncTask;

import com.example.hongqingting.MainActivity;

/**
 * Asks the school server whether the stored uid is still the student's; when it is not, the stale
 * binding is cleared.
 */
public class HttpCheckLogin extends AsyncTask<Void, Void, Object> {
	private Context context;

	public HttpCheckLogin(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return HttpUtil.post("login", "studentno", MainActivity.db.serachstudentno(), "uid",
				MainActivity.db.serachuid());
	}

	@Override
	protected void onPostExecute(Object result) {
		if ("-1".equals(result)) {
			MainActivity.db.deleteUsers();
			Tools.showInfo(context, "您的账号已在其他设备上绑定,请重新绑定");
		}
	}
}
