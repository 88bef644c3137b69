package com.example.hongqingting;

import android.os.Bundle;

import com.example.hongqingting.util.BaseActivity;
import com.example.hongqingting.util.DatabaseHelper;

/**
 * The launcher: creates the local store that the other screens read, opens Pedometer and closes.
 */
public class MainActivity extends BaseActivity {
	public static DatabaseHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DatabaseHelper(this);
		startAnimActivity(Pedometer.class);
		finish();
	}
}
