/*
 * Wraps one tab title string and returns it unchanged from toString, the class's only accessor.
 */
package com.dorranor.basket.ui.order.data;

/**
 * One tab of the order manager; ContentFrameAdapter shows toString() as the tab label.
 */
public class TitleStruct {
	private String title;

	public TitleStruct(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return title;
	}
}
