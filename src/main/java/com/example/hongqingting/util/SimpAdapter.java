/*
 * Binds each RunDataItem to a bare TextView row built in code, so there is no layout file and no
 * view lookup.
 */
package com.example.hongqingting.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.hongqingting.bean.RunDataItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One line a run: start date and time, distance, duration and upload state.
 */
public class SimpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Indexed by the stored status: 0, 1 or 2.
	 */
	private static final String[] STATES = { "未上传", "已上传", "无效" };
	private Context context;
	private List<RunDataItem> list;

	public SimpAdapter(Context context, List<RunDataItem> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView row = new TextView(context);
		row.setPadding(24, 24, 24, 24);
		// ViewHolder is abstract, hence the empty anonymous subclass.
		return new RecyclerView.ViewHolder(row) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// For distance 0.80, time 300.0 and status 0 the row ends "0.80km  05:00  未上传"; the start
		// is printed in the device's time zone, and a time of 19.9 s is cut to 19.
		RunDataItem item = list.get(position);
		// begintime is in seconds since the epoch, time in seconds.
		String begin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(Long.parseLong(item.getBegintime()) * 1000));
		((TextView) holder.itemView).setText(begin + "  " + item.getDistance() + "km  "
				+ DateUtils.formatElapsedTime((long) Double.parseDouble(item.getTime())) + "  "
				+ STATES[Integer.parseInt(item.getStatus())]);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
