/*
 * Walks the 我的 tab into RunListActivity and checks its rows, its upload button and the stored
 * statuses against the school server started for each test.
 */
package com.example.hongqingting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hongqingting.bean.RunDataItem;
import com.example.hongqingting.util.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RunListTest extends WithSchoolServer {
	/** The 我的 tab's entry clicked, and the screen that it opens. */
	private static RunListActivity openRunList(Pedometer pedometer) {
		pedometer.btnArray[2].performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The tab's root view is its entry, so this click records the intent that is then built by
		// hand.
		pedometer.fragments[2].getView().performClick();
		return Robolectric.buildActivity(RunListActivity.class,
				shadowOf(pedometer).getNextStartedActivity()).setup().get();
	}

	@Test
	public void runsAreListedNewestFirstAndUploaded() throws Exception {
		App.bind(server.address(), "u2019001a");
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// Both runs are stored unsent before launch; the second starts later, so it is listed
		// first.
		db.insertrundata("1700000000", "1700000600", "1.66", "600.0", "803", "0");
		db.insertrundata("1700100000", "1700100300", "0.80", "300.0", "803", "0"); // below 1500 m
		Pedometer pedometer = App.launch().get();
		// Waits for the tasks started at launch before the list is opened.
		App.drain();
		RunListActivity list = openRunList(pedometer);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.ListView);
		assertEquals(2, rows.getAdapter().getItemCount());
		String newest = ((TextView) rows.getChildAt(0)).getText().toString();
		// 300.0 s shows as 05:00, and status 0 as 未上传.
		assertTrue(newest, newest.contains("0.80km  05:00  未上传"));

		list.findViewById(R.id.textupload).performClick();
		assertEquals("正在上传数据,请不要重复点击", App.toast());
		// After the upload the server holds only the older run, and both rows have left 0: the
		// newer, shorter run is refused (2) and the older one accepted (1).
		App.drain();
		assertEquals(1, server.runs.size());
		assertEquals("1700000000", server.runs.get(0).get("begintime"));
		List<RunDataItem> runs = MainActivity.db.serachrunAllData();
		assertEquals("2", runs.get(0).getStatus());
		assertEquals("1", runs.get(1).getStatus());

		list.findViewById(R.id.header_ib_imagebutton).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void nothingToUploadAndNoAnswerKeepTheRunsUnsent() throws Exception {
		Pedometer pedometer = App.launch().get();
		RunListActivity list = openRunList(pedometer);
		TextView upload = (TextView) list.findViewById(R.id.textupload);
		// Gray text marks that no run is waiting.
		assertEquals(Color.GRAY, upload.getCurrentTextColor());
		upload.performClick();
		assertEquals("您没有需要上传的数据,请完成跑步之后再来", App.toast());

		server.stop();
		// Bound to the stopped server's address, so the post gets no answer and the run keeps
		// status 0, which serachRundatatimes still counts.
		App.bind(server.address(), "u2019001a");
		MainActivity.db.insertrundata("1700000000", "1700000600", "1.66", "600.0", "803", "0");
		upload.performClick();
		App.drain();
		assertEquals("上传失败，请确认连接到校园网内", App.toast());
		assertEquals(1, MainActivity.db.serachRundatatimes());
	}
}
