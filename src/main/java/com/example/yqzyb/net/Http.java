/*
 * Networking helpers. md5_encrypt and getServce build request signs, and post sends a form over
 * HttpURLConnection off the main thread. It parses the JSON reply with Gson and delivers the bean,
 * or null on any failure, to a Handler under the caller's what code.
 */
package com.example.yqzyb.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 网络请求
 */
public class Http {

	private static final String TAG = "Http";

	/**
	 * md5加密，小写十六进制
	 */
	public static String md5_encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(
					text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// %02x prints a byte unsigned with a leading zero, so each of the 16 digest bytes
				// gives two characters and the result is 32 characters long.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// The checked exceptions are wrapped in an unchecked one, so callers need no try
			// block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 签名中的接口名部分
	 */
	public static String getServce(String name) {
		return "service" + name;
	}

	/**
	 * 表单POST请求，在后台执行；结果用Gson解析为cls，
	 * 以what发给handler，请求或解析失败时obj为null
	 */
	public static void post(Context context, final CallUrls url,
			final Map<String, Object> map, final Handler handler,
			final Class<?> cls, final int what) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, Object> e : map.entrySet()) {
						if (body.length() > 0) {
							body.append('&');
						}
						// Keys and values are URL-encoded as UTF-8 and joined by '&', and values
						// go through String.valueOf. A HashMap gives no fixed pair order, so the
						// body may be "id=63&sign=…" or "sign=…&id=63".
						body.append(URLEncoder.encode(e.getKey(), "UTF-8"))
								.append('=')
								.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(
							url.getUrl()).openConnection();
					conn.setRequestMethod("POST");
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8");
					Object bean = new Gson().fromJson(in, cls);
					in.close();
					return bean;
				} catch (Exception e) {
					Log.e(TAG, url.getUrl(), e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Object bean) {
				// Runs on the main thread, so handlers may touch views.
				handler.sendMessage(handler.obtainMessage(what, bean));
			}
		}.execute();
	}
}
