// Stand-in for the Umeng share SDK's share image (a plain stand-in, not the vendor SDK): an image
// named by a drawable resource id or by a URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	private final int mResId;
	private final String mUrl;

	public UMImage(Context context, int resId) {
		mResId = resId;
		mUrl = null;
	}

	public UMImage(Context context, String url) {
		mResId = 0;
		mUrl = url;
	}

	/** The drawable id, or 0 for an image given by URL. */
	public int getResId() {
		return mResId;
	}

	/** The URL, or null for an image given by resource id. */
	public String getUrl() {
		return mUrl;
	}
}
