// Stand-in for the Umeng share SDK's QQ zone handler (a plain stand-in, not the vendor SDK).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {

	public QZoneSsoHandler(Activity activity) {
		super(activity);
	}

	@Override
	public SHARE_MEDIA getPlatform() {
		return SHARE_MEDIA.QZONE;
	}
}
