// Stand-in for the Umeng share SDK's listener interfaces (a plain stand-in, not the vendor SDK).
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SocializeListeners {

	/** Told when a share to one platform starts and how it ended (see StatusCode). */
	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int eCode);
	}
}
