// Stand-in for the Umeng share SDK's platform handler (a plain stand-in, not the vendor SDK): a
// platform can be shared to once its handler has been added with addToSocialSDK().
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public abstract class UMSsoHandler {
	private static final Map<SHARE_MEDIA, UMSsoHandler> sAdded = new EnumMap<SHARE_MEDIA, UMSsoHandler>(SHARE_MEDIA.class);

	private final Context mContext;

	protected UMSsoHandler(Context context) {
		mContext = context;
	}

	/** The platform this handler sets up. */
	public abstract SHARE_MEDIA getPlatform();

	public Context getContext() {
		return mContext;
	}

	/** Makes the platform available to share to; a later handler for it replaces an earlier one. */
	public void addToSocialSDK() {
		synchronized (sAdded) {
			sAdded.put(getPlatform(), this);
		}
	}

	/** The handler added for the platform, or null. */
	public static UMSsoHandler getHandler(SHARE_MEDIA platform) {
		synchronized (sAdded) {
			return sAdded.get(platform);
		}
	}
}
