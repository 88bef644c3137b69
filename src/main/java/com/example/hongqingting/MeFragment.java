package com.example.hongqingting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.hongqingting.util.BaseActivity;

/**
 * The 我的 tab: one entry, 运动记录, that opens the list of runs, where they are uploaded.
 */
public class MeFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return DiscoverFragment.entry((BaseActivity) getActivity(), "运动记录", RunListActivity.class);
	}
}
