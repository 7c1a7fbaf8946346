/*
 * Turns a list's scroll events into paged-loading signals. onScroll records whether the last row
 * is visible, and onScrollStateChanged reports scroll start and finish to an IScrollStateCallback.
 * When scrolling stops at the bottom it also asks that callback once for more data. isLoading is
 * set here and stays set until the caller calls setLoading(false); isLoadNull, set by the caller,
 * blocks requests until reset. An optional second OnScrollListener gets every event after this
 * class has handled it.
 */
package com.dorranor.basket.view;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class ScrollStateListener implements OnScrollListener {
	
	private IScrollStateCallback mIScrollStateCallback;
	private boolean isScrollBottom, isLoadNull, isLoading;
	private OnScrollListener mOnScrollListener;

	public ScrollStateListener(IScrollStateCallback callback) {
		this.mIScrollStateCallback = callback;
	}

	public IScrollStateCallback getmIScrollStateCallback() {
		return mIScrollStateCallback;
	}

	public void setmIScrollStateCallback(
			IScrollStateCallback mIScrollStateCallback) {
		this.mIScrollStateCallback = mIScrollStateCallback;
	}

	public OnScrollListener getmOnScrollListener() {
		return mOnScrollListener;
	}

	public void setmOnScrollListener(OnScrollListener mOnScrollListener) {
		this.mOnScrollListener = mOnScrollListener;
	}

	public boolean isScrollBottom() {
		return isScrollBottom;
	}

	public void setScrollBottom(boolean isScrollBottom) {
		this.isScrollBottom = isScrollBottom;
	}
	
	/**
	 * Clears only isLoadNull; isLoading keeps whatever value it had.
	 */
	public void reset(){
		this.isLoadNull = false;
	}

	public boolean isLoadNull() {
		return isLoadNull;
	}

	public void setLoadNull(boolean isLoadNull) {
		this.isLoadNull = isLoadNull;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	/**
	 * 是否可以进行加在更多
	 * 
	 * @return
	 */
	public boolean isLoadAvariable() {
		// Matches the gate used on scroll stop, minus the bottom check, so callers can test it
		// before loading by other means.
		return !isLoadNull && !isLoading;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 最后一项可见时,视为已滚动到底部
		if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
			// For example, with firstVisibleItem 10 and 5 visible rows out of 15, 10 + 5 == 15, so
			// the list is at the bottom. An empty list also counts, since 0 + 0 == 0.
			isScrollBottom = true;
		} else {
			isScrollBottom = false;
		}
		// 同时调用两个listener
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The callback is called with no null check, so one must be set before the list scrolls.
		switch (scrollState) {
		/**
		 * 当不滚动时
		 * */
		case OnScrollListener.SCROLL_STATE_IDLE:
			// 滚动停止时
			mIScrollStateCallback.onScrollFinish();
			// 是否滚动到底部
			if (isScrollBottom && !isLoadNull && !isLoading) {
				// Set before calling onScrollBottom, so a later stop during the same load does not
				// request the same page again.
				isLoading = true;
				mIScrollStateCallback.onScrollBottom();
			}
			break;
		/**
		 * 是当用户由于之前来自touch_scroll操作而使得一滚动之后现在继续滚动
		 * */
		case OnScrollListener.SCROLL_STATE_FLING:
			mIScrollStateCallback.onScrollStart();
			break;
		/**
		 * 当用户仅仅触碰得时候
		 * */
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			mIScrollStateCallback.onScrollStart();
			break;
		}
		// 同时调用两个listener
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	public interface IScrollStateCallback {
		/**
		 * 停止滚动
		 */
		void onScrollFinish();

		/**
		 * 开始滚动
		 */
		void onScrollStart();

		/**
		 * 滚动到底部
		 */
		void onScrollBottom();
	}

}
