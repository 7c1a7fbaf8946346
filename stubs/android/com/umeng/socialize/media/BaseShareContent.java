// Stand-in for the Umeng share SDK's per-platform share content (a plain stand-in, not the vendor
// SDK): text, title, image and link meant for one platform.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {
	private String mShareContent;
	private String mTitle;
	private UMImage mShareImage;
	private String mTargetUrl;

	/** The platform this content is meant for. */
	public abstract SHARE_MEDIA getTargetPlatform();

	public void setShareContent(String content) {
		mShareContent = content;
	}

	public String getShareContent() {
		return mShareContent;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setShareImage(UMImage image) {
		mShareImage = image;
	}

	/** The image as media; the same as setShareImage. */
	public void setShareMedia(UMImage image) {
		mShareImage = image;
	}

	public UMImage getShareImage() {
		return mShareImage;
	}

	public void setTargetUrl(String url) {
		mTargetUrl = url;
	}

	public String getTargetUrl() {
		return mTargetUrl;
	}

	@Override
	public String toString() {
		return getTargetPlatform() + "[" + mTitle + ", " + mShareContent + ", " + mTargetUrl + "]";
	}
}
