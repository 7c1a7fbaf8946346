/*
 * Tells the pull-to-refresh container whether the grid is scrolled to its top or bottom edge, so a
 * drag there can pull it; an empty grid counts as both.
 */
package com.dorranor.basket.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * PullToRefreshLayout里的GridView：在顶部可下拉，在底部可上拉。
 */
public class PullableGridView extends GridView implements Pullable {

	public PullableGridView(Context context) {
		super(context);
	}

	public PullableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean canPullDown() {
		// getChildCount() is also zero before the first layout, so returning here keeps getChildAt
		// below from yielding null.
		if (getCount() == 0 || getChildCount() == 0) {
			// 没有item的时候也可以下拉刷新
			return true;
		}
		// 滑到顶部了
		return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
	}

	/**
	 * At the bottom when the last item is laid out and its bottom is inside the bottom padding,
	 * e.g. bottom 790 with height 800 and padding 10.
	 */
	@Override
	public boolean canPullUp() {
		if (getCount() == 0 || getChildCount() == 0) {
			// 没有item的时候也可以上拉加载
			return true;
		}
		// 滑到底部了
		return getLastVisiblePosition() == getCount() - 1
				&& getChildAt(getChildCount() - 1).getBottom() <= getMeasuredHeight() - getPaddingBottom();
	}
}
