// Stand-in for the Umeng share SDK's WeChat handler (a plain stand-in, not the vendor SDK): sets up
// WeChat, or WeChat moments after setToCircle(true).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
	private boolean mToCircle;

	public UMWXHandler(Context context) {
		super(context);
	}

	public void setToCircle(boolean toCircle) {
		mToCircle = toCircle;
	}

	@Override
	public SHARE_MEDIA getPlatform() {
		return mToCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
	}
}
