package com.dorranor.basket.utils;

/**
 * 连击判断：记录上一次点击的时间，reset 后重新计算。
 */
public class DoubleClicker {

	private long mLastClickTime;

	public void reset() {
		mLastClickTime = 0;
	}
}
