// Stand-in for the Umeng share SDK's platform list (a plain stand-in, not the vendor SDK): the
// platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * Umeng's own enum lists many more platforms, such as SINA and SMS.
	 */
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
