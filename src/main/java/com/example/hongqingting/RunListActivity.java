/*
 * Shows every run stored in the local database in a vertical RecyclerView and lets the user upload
 * the runs not yet sent. The upload label is greyed out when the database reports zero unsent
 * runs. Otherwise upload() starts one HttpUpdateRunData task per unsent run, with
 * Pedometer.instance as the Context for the tasks and for the messages. The header button only
 * closes the screen.
 */
package com.example.hongqingting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.hongqingting.bean.RunDataItem;
import com.example.hongqingting.util.BaseActivity;
import com.example.hongqingting.util.HttpUpdateRunData;
import com.example.hongqingting.util.SimpAdapter;
import com.example.hongqingting.util.Tools;

import java.util.List;

public class RunListActivity extends BaseActivity {

    private RecyclerView recyclerView,list;
    private SimpAdapter adapter;

    private Context context;

    /**
     * Holds what getData returned, which is null if the database query threw.
     */
    public List<RunDataItem> list1 = null;
    @Override
    protected void onCreate(Bundle saveInstanBundle)
    {
        super.onCreate(saveInstanBundle);
        setContentView(R.layout.layout_runlist_item);
        TextView textupload=(TextView)findViewById(R.id.textupload);
        int unsentRuns=MainActivity.db.serachRundatatimes();
        if(unsentRuns==0)
        {
        	textupload.setClickable(false);
        	textupload.setTextColor(Color.GRAY);
        }
        findViewById(R.id.header_ib_imagebutton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textupload.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
            	upload();
                //点击之后上传信息
            }
        });
        initData();//初始化数据
        // This must run before setAdapter below, because it is what assigns recyclerView.
        initView();//初始化控件
        list1 = getData();
        adapter = new SimpAdapter(this, list1);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initView()
    {
        recyclerView = (RecyclerView) findViewById(R.id.ListView);
    }

    private void initData()
    {
    }
    /**
     * Any exception from the query is printed and null is returned, and that value goes straight
     * into the SimpAdapter.
     */
    private List<RunDataItem> getData()
    {
        List<RunDataItem> list = null;
        try
        {
            list = MainActivity.db.serachrunAllData();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }
    protected void upload()
    {
    	try
    	{
    		// The count is queried again on each click instead of reusing the value read in
    		// onCreate.
    		int unsentRuns=MainActivity.db.serachRundatatimes();
    		if(unsentRuns==0)
    		{
    			Tools.showInfo(Pedometer.instance,"您没有需要上传的数据,请完成跑步之后再来");
    		}
    		else
    		{
    			Tools.showInfo(Pedometer.instance,"正在上传数据,请不要重复点击");
    			// For example, a count of 3 creates and starts three separate tasks, none of them
    			// given an argument.
    			for(int i=0;i<unsentRuns;i++)
    			{
    				HttpUpdateRunData httpupdate=new HttpUpdateRunData(Pedometer.instance);
    				httpupdate.execute();
    			}
    		}
    	}
    	catch (Exception e)
    	{
    		Tools.showInfo(Pedometer.instance,"您还没有下载运动计划");
    	}
    }
}
