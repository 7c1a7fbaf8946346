/*
 * Abstract title-bar fragment whose subclasses must implement both visibility hooks.
 */
package com.dorranor.basket.ui.base;

/**
 * 标签页与流程页的基类：切换显示时由宿主调用 onShow / onHide。
 */
public abstract class BaseLifeCycleFragment extends BaseTitleFragment {

	public abstract void onShow();

	public abstract void onHide();
}
