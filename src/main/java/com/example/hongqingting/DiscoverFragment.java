package com.example.hongqingting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hongqingting.util.BaseActivity;

/**
 * The 发现 tab: one entry, 意见反馈, that opens the feedback page.
 */
public class DiscoverFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return entry((BaseActivity) getActivity(), "意见反馈", TaoBaoActivity.class);
	}

	/**
	 * A tab's single entry: a line of text that opens the given activity.
	 */
	static View entry(final BaseActivity activity, String text, final Class<?> cla) {
		TextView entry = new TextView(activity);
		entry.setText(text);
		entry.setTextSize(20);
		entry.setPadding(40, 40, 40, 40);
		entry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startAnimActivity(cla);
			}
		});
		return entry;
	}
}
