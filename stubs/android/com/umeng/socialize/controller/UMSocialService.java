// Stand-in for the Umeng share service (a plain stand-in, not the vendor SDK). It keeps the content
// set for each platform and "shares" it by recording it: nothing leaves the device. The record
// (getShared / getLastShared) is static so a test can read what the app asked to share.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private static final List<BaseShareContent> sShared = new ArrayList<BaseShareContent>();

	private final String mDescriptor;
	private final SocializeConfig mConfig = new SocializeConfig();
	private final Map<SHARE_MEDIA, BaseShareContent> mContents = new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);
	private final List<SnsPostListener> mListeners = new ArrayList<SnsPostListener>();

	UMSocialService(String descriptor) {
		mDescriptor = descriptor;
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public String getDescriptor() {
		return mDescriptor;
	}

	public SocializeConfig getConfig() {
		return mConfig;
	}

	/** Sets what is shared on the content's platform, replacing what was set for it before. */
	public void setShareMedia(BaseShareContent content) {
		mContents.put(content.getTargetPlatform(), content);
	}

	public void registerListener(SnsPostListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void unregisterListener(SnsPostListener listener) {
		mListeners.remove(listener);
	}

	/**
	 * The stand-in has no share panel: it shares to every platform the panel would offer (the
	 * configured platforms, else every platform with content), then toasts the outcome.
	 */
	public void openShare(final Activity activity, boolean forceLogin) {
		// The forceLogin flag is never read here, whereas the SDK's openShare uses it to make the
		// user log in to the platform before sharing.
		List<SHARE_MEDIA> platforms = mConfig.getPlatforms();
		if (platforms.isEmpty()) {
			platforms = new ArrayList<SHARE_MEDIA>(mContents.keySet());
		}
		final int[] failed = { platforms.isEmpty() ? 1 : 0 };
		for (SHARE_MEDIA platform : platforms) {
			postShare(activity, platform, new SnsPostListener() {
				@Override
				public void onStart() {
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int eCode) {
					if (eCode != StatusCode.ST_CODE_SUCCESSED) {
						failed[0]++;
					}
				}
			});
		}
		// Posted after the shares above, so it runs once they have all completed.
		post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, failed[0] == 0 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Shares the content set for one platform. The platform needs an added handler and content;
	 * the outcome goes to the given listener and the registered ones, on the main looper.
	 */
	public void postShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
		// The context is never used because nothing is launched, whereas the SDK's postShare opens
		// the platform's app or page to do the share.
		final BaseShareContent content = mContents.get(platform);
		post(new Runnable() {
			@Override
			public void run() {
				List<SnsPostListener> listeners = new ArrayList<SnsPostListener>(mListeners);
				if (listener != null) {
					listeners.add(0, listener);
				}
				for (SnsPostListener l : listeners) {
					l.onStart();
				}
				int code;
				if (UMSsoHandler.getHandler(platform) == null) {
					code = StatusCode.ST_CODE_NO_HANDLER;
				} else if (content == null) {
					code = StatusCode.ST_CODE_NO_CONTENT;
				} else {
					synchronized (sShared) {
						sShared.add(content);
					}
					code = StatusCode.ST_CODE_SUCCESSED;
				}
				for (SnsPostListener l : listeners) {
					l.onComplete(platform, code);
				}
			}
		});
	}

	/** Everything shared so far, oldest first. */
	public static List<BaseShareContent> getShared() {
		synchronized (sShared) {
			return Collections.unmodifiableList(new ArrayList<BaseShareContent>(sShared));
		}
	}

	/** The last content shared, or null. */
	public static BaseShareContent getLastShared() {
		synchronized (sShared) {
			return sShared.isEmpty() ? null : sShared.get(sShared.size() - 1);
		}
	}
}
