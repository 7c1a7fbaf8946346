// Stand-in for the Umeng share SDK's panel configuration (a plain stand-in, not the vendor SDK):
// keeps which platforms the share panel offers, in order.
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
	private final List<SHARE_MEDIA> mPlatforms = new ArrayList<SHARE_MEDIA>();

	public void setPlatforms(SHARE_MEDIA... platforms) {
		mPlatforms.clear();
		mPlatforms.addAll(Arrays.asList(platforms));
	}

	public List<SHARE_MEDIA> getPlatforms() {
		return new ArrayList<SHARE_MEDIA>(mPlatforms);
	}
}
