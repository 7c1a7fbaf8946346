package com.dorranor.basket.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 推送设置用到的工具：网络是否连接、提示、别名/标签是否有效。
 */
public class ExampleUtil {

	/** 别名、标签：字母、数字、汉字及 _!@#$&*+=.| */
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

	public static boolean isConnected(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 可在任意线程调用 */
	public static void showToast(final String toast, final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static boolean isValidTagAndAlias(String s) {
		return TAG_ALIAS.matcher(s).matches();
	}
}
