/*
 * Static wrapper that calls Scroller.getCurrVelocity, marked for API level 14.
 */
package com.dorranor.basket.view.widget;

import android.annotation.TargetApi;
import android.widget.Scroller;

/**
 * Scroller helpers available since API 14.
 */
class ScrollerCompatIcs {

	@TargetApi(14)
	public static float getCurrVelocity(Scroller scroller) {
		return scroller.getCurrVelocity();
	}

}
