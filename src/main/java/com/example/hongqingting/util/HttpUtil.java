package com.example.hongqingting.util;

import com.alibaba.fastjson.JSON;
import com.example.hongqingting.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Calls the bound student's school server as SportFragment.CheckInSchool does: a POST to
 * <address>Api/webserver/<call> whose body is the gzip of {'key':'value',...}.
 */
public class HttpUtil {
	/**
	 * Returns the reply's "m" when its "r" is "1"; null when there is no such answer.
	 */
	public static Object post(String call, String... keyValues) {
		StringBuilder content = new StringBuilder("{");
		for (int i = 0; i < keyValues.length; i += 2) {
			if (i > 0) {
				content.append(",");
			}
			content.append("'").append(keyValues[i]).append("':'").append(keyValues[i + 1]).append("'");
		}
		content.append("}");
		try {
			URL url = new URL(MainActivity.db.serachschooladdress() + "Api/webserver/" + call);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			con.setUseCaches(false);
			con.setRequestMethod("POST");
			con.setReadTimeout(5 * 1000);
			con.setConnectTimeout(5 * 1000);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			con.setRequestProperty("Charset", "UTF-8");
			GZIPOutputStream gout = new GZIPOutputStream(con.getOutputStream());
			gout.write(content.toString().getBytes("UTF-8"));
			gout.close();
			if (con.getResponseCode() == 200) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				copy(con.getInputStream(), out);
				Map<String, Object> message = (Map<String, Object>) JSON.parse(out.toString("UTF-8"));
				if ("1".equals(message.get("r"))) {
					return message.get("m");
				}
			}
		} catch (Exception e) {
			ExceptionUtil.handleException(e);
		}
		return null;
	}

	/**
	 * Copies the stream to the end and closes both.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buff = new byte[1024];
		int len;
		while ((len = in.read(buff)) != -1) {
			out.write(buff, 0, len);
		}
		in.close();
		out.close();
	}
}
