/*
 * Measures the app's internal and external cache directories, and empties them on every pass after
 * the first, on whatever thread runs it. The total is then posted as text to the handler given at
 * construction.
 */
package com.dorranor.basket.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理：第一次 run 计算缓存大小，之后每次 run 清空缓存再计算；
 * 大小文字（如 "12.50KB"）作为 msg.obj 发给 handler。
 */
public class CacheCleanUtil implements Runnable {

	private Handler mHandler;

	/** 0 未计算，1 已计算 */
	private int state = 0;

	public CacheCleanUtil(Handler handler) {
		mHandler = handler;
	}

	public int getState() {
		return state;
	}

	@Override
	public void run() {
		Context context = VegetableApplication.getInstance();
		File[] dirs = { context.getCacheDir(), context.getExternalCacheDir() };
		long size = 0;
		for (File dir : dirs) {
			// On a cleaning pass each directory is emptied before it is measured, so the posted
			// size is what remains after deletion.
			if (state == 1) {
				clean(dir);
			}
			size += sizeOf(dir);
		}
		state = 1;
		Message msg = mHandler.obtainMessage();
		msg.obj = formatSize(size);
		mHandler.sendMessage(msg);
	}

	/**
	 * Null or missing paths count as 0, which covers getExternalCacheDir returning null when
	 * external storage is unavailable.
	 */
	private static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}

	/** 删除目录下的文件，目录本身保留 */
	private static void clean(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			if (child.isDirectory()) {
				clean(child);
			} else {
				child.delete();
			}
		}
	}

	private static String formatSize(long size) {
		// The thresholds use 1024: 1023 gives "1023B", 12800 gives "12.50KB" and 1048576 gives
		// "1.00MB". Locale.US keeps the dot as the decimal separator.
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return String.format(Locale.US, "%.2fKB", size / 1024.0);
		}
		return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024.0));
	}
}
