/*
 * Keeps at most one progress dialog in a static field, so any caller's dismiss closes whichever
 * dialog is current. Also builds simple confirm and cancel dialogs.
 */
package com.dorranor.basket.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框：请求期间共用一个进度框；确认框。
 */
public class DialogUtil {

	private static ProgressDialog mProgressDialog;

	public static void showProgressDialog(Context context, String msg, boolean cancelable) {
		// Closing the previous dialog first keeps only one on screen; a second show replaces the
		// first instead of stacking on top of it.
		dismissProgressDialog();
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage(msg);
		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.show();
	}

	public static void dismissProgressDialog() {
		if (mProgressDialog != null) {
			try {
				if (mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			} catch (IllegalArgumentException e) {
				// 所属 Activity 已关闭
				e.printStackTrace();
			}
			// The field is cleared even when dismiss failed, so the next call does not retry a
			// dead dialog.
			mProgressDialog = null;
		}
	}

	public static void showDialog(Context context, String message,
			DialogInterface.OnClickListener positive,
			DialogInterface.OnClickListener negative) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("确定", positive)
				.setNegativeButton("取消", negative).show();
	}
}
