/*
 * Builds a GET URL from the server host, a path and URL-encoded parameters. It runs the request on
 * a new thread, sending the stored UUID as a header, and posts the wrapped body back to the main
 * looper for the callback. Each call starts its own thread, so results may arrive in any order and
 * callers tell them apart by taskId. A failed request reaches the callback as a message whose
 * result is null.
 */
package com.dorranor.basket.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 后台 GET 请求：VolleyUtil.HOST + path + 参数，结果交给 HttpCompleteCallback.onTaskComplete（主线程）。
 */
public class HttpMaster {

	private static final String TAG = "HttpMaster";

	private HttpCompleteCallback mCallback;

	public HttpMaster(HttpCompleteCallback callback) {
		mCallback = callback;
	}

	public void doTaskAsync(final int taskId, String path, HashMap<String, String> params) {
		final String url = VolleyUtil.HOST + path + getQuery(params);
		// This is read on the calling thread before the worker starts, so the header carries the
		// UUID stored at request time.
		final String uuid = SharedPreferencesUtils.getUuid(VegetableApplication.getInstance());
		Log.e(TAG, "get url------>" + url);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final HttpMessage message = new HttpMessage(get(url, uuid));
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						mCallback.onTaskComplete(taskId, message);
					}
				});
			}
		}).start();
	}

	private static String getQuery(HashMap<String, String> params) {
		if (params == null || params.isEmpty()) {
			return "";
		}
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// The first pair is prefixed with ? and the rest with &, in HashMap iteration
				// order. A null value is sent as key=, so {page=1} gives ?page=1.
				query.append(query.length() == 0 ? "?" : "&")
						.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
						.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return query.toString();
	}

	/** 请求失败时返回 null */
	private static String get(String url, String uuid) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("UUID", uuid);
			// Status 400 and above reads the error stream, so a server error body still reaches
			// the callback as text rather than null. A missing error stream yields an empty
			// string.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while (in != null && (n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			Log.e(TAG, "request failed: " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
