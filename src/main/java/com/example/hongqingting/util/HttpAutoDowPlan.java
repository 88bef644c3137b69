package com.example.hongqingting.util;

import android.content.Context;
import android.os.AsyncTask;

import com.example.hongqingting.MainActivity;

import java.util.List;
import java.util.Map;

/**
 * Replaces the stored plan with the school's; with no answer the stored plan stays.
 */
public class HttpAutoDowPlan extends AsyncTask<Void, Void, Void> {
	public HttpAutoDowPlan(Context context) {
		// The plan is stored without a word to the user, so the context isn't kept.
	}

	@Override
	protected Void doInBackground(Void... params) {
		Object plans = HttpUtil.post("plan", "schoolno", MainActivity.db.serachschoolno());
		if (plans instanceof List) {
			MainActivity.db.deletePlan();
			for (Object item : (List<?>) plans) {
				Map<String, String> plan = (Map<String, String>) item;
				MainActivity.db.insertPlan(plan.get("malespeed"), plan.get("maxtimesperday"),
						plan.get("femalespeed"), plan.get("malemiles"), plan.get("femalemiles"),
						plan.get("eventno"), plan.get("atttype"));
			}
		}
		return null;
	}
}
