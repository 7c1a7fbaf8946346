/*
 * Single process-wide listener for RongIM connection status. After a successful connect,
 * setOtherListener registers it with RongIM, and each status change is then written to the debug
 * log.
 */
package com.dorranor.basket.rong;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 融云事件监听：连接成功后由 setOtherListener 挂上聊天需要的监听（此处为连接状态）。
 */
public class RongCloudEvent implements RongIMClient.ConnectionStatusListener {
	private static final String TAG = "RongCloudEvent";
	private static RongCloudEvent mRongCloudInstance;

	private RongCloudEvent() {
	}

	/**
	 * Synchronized, so two threads calling this first at the same moment cannot each create an
	 * instance.
	 */
	public static synchronized RongCloudEvent getInstance() {
		if (mRongCloudInstance == null) {
			mRongCloudInstance = new RongCloudEvent();
		}
		return mRongCloudInstance;
	}

	/**
	 * 连接融云服务器成功后调用。 Does nothing while RongIM has not connected yet.
	 */
	public void setOtherListener() {
		// When RongIM has no instance the listener stays unregistered until this method is called
		// again.
		if (RongIM.getInstance() != null) {
			RongIM.getInstance().setConnectionStatusListener(this);
		}
	}

	@Override
	public void onChanged(ConnectionStatus status) {
		Log.d(TAG, "connection status: " + status);
	}
}
