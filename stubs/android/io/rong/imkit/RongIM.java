// Stand-in for the RongCloud IM kit (a plain stand-in, not the vendor SDK). Nothing leaves the
// device: connect accepts any non-empty token, messages and customer-service chat requests are
// recorded (static, so a test can read them) and callbacks arrive on the main looper.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.message.HandshakeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RongIM {
	private static RongIM sInstance;
	private static String sToken;
	private static String sUserId;
	private static final List<String> sSentMessages = new ArrayList<String>();
	private static String sCustomerServiceId;
	private static String sCustomerServiceTitle;
	private static int sNextMessageId = 1;

	private RongIMClient.ConnectionStatusListener mStatusListener;

	private RongIM() {
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Null until a connect has succeeded. */
	public static synchronized RongIM getInstance() {
		return sInstance;
	}

	/** Connects with the token; the user id handed back is the token text. */
	public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
		post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(token)) {
					callback.onError(RongIMClient.ConnectCallback.ErrorCode.TOKEN_INCORRECT);
					return;
				}
				RongIM im;
				synchronized (RongIM.class) {
					sToken = token;
					sUserId = token;
					if (sInstance == null) {
						sInstance = new RongIM();
					}
					im = sInstance;
				}
				if (im.mStatusListener != null) {
					im.mStatusListener.onChanged(ConnectionStatus.CONNECTED);
				}
				callback.onSuccess(token);
			}
		});
	}

	public void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
		mStatusListener = listener;
		if (listener != null) {
			listener.onChanged(sToken != null ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED);
		}
	}

	public void sendMessage(RongIMClient.ConversationType type, final String targetId, HandshakeMessage content,
			final RongIMClient.SendMessageCallback callback) {
		final int messageId;
		synchronized (RongIM.class) {
			messageId = sNextMessageId++;
		}
		post(new Runnable() {
			@Override
			public void run() {
				if (sToken == null) {
					callback.onError(messageId, RongIMClient.SendMessageCallback.ErrorCode.NOT_CONNECTED);
					return;
				}
				synchronized (RongIM.class) {
					// Only the target id is kept; the conversation type and message content are
					// ignored, whereas the SDK sends the content to that target.
					sSentMessages.add(targetId);
				}
				callback.onProgress(messageId, 100);
				callback.onSuccess(messageId);
			}
		});
	}

	/** Records the request; the stand-in has no chat screen to open. */
	public void startCustomerServiceChat(Context context, String customerServiceId, String title) {
		synchronized (RongIM.class) {
			sCustomerServiceId = customerServiceId;
			sCustomerServiceTitle = title;
		}
	}

	public static synchronized String getToken() {
		return sToken;
	}

	public static synchronized String getUserId() {
		return sUserId;
	}

	/** The target ids of the messages sent so far, oldest first. */
	public static synchronized List<String> getSentMessages() {
		return Collections.unmodifiableList(new ArrayList<String>(sSentMessages));
	}

	/** The id of the last customer-service chat asked for, or null. */
	public static synchronized String getCustomerServiceId() {
		return sCustomerServiceId;
	}

	public static synchronized String getCustomerServiceTitle() {
		return sCustomerServiceTitle;
	}
}
