/*
 * Lets a scrolling view report whether a downward or upward pull may start.
 */
package com.dorranor.basket.view.pullableview;

public interface Pullable {
	/**
	 * 判断到顶部
	 */
	public boolean canPullDown();

	/**
	 * 判断到底部
	 */
	public boolean canPullUp();
}
