/*
 * Opens a full-screen WebView that loads a feedback page bundled in the app's assets, with
 * JavaScript enabled and a default WebViewClient so links load inside the view; any exception
 * during setup goes to ExceptionUtil.
 */
package com.example.hongqingting;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.hongqingting.util.BaseActivity;
import com.example.hongqingting.util.ExceptionUtil;

public class TaoBaoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        try{
		setContentView(R.layout.chat);
		WebView chatwebview = (WebView) findViewById(R.id.chatWebView);
		String url = "file:///android_asset/www/yijianfankui.html";
		chatwebview.loadUrl(url);

		// 启用js
		chatwebview.getSettings().setJavaScriptEnabled(true);

		chatwebview.setWebViewClient(new WebViewClient());
	}
        catch(Exception e){
        	ExceptionUtil.handleException(e);
        	}
	}
}
