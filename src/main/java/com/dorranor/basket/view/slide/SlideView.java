/*
 * Builds a list row whose content slides left to uncover the holder behind it.
 * onInterceptTouchEvent takes the gesture from the children once it turns horizontal, onTouchEvent
 * scrolls this view between 0 and the holder width, and settle snaps it open or shut on release or
 * cancel. Both handlers share the down point, last x and dragging flag, which every ACTION_DOWN
 * resets. A tap without movement goes to the parent list as an item click.
 */
package com.dorranor.basket.view.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.dorranor.basket.act.R;

/**
 * 可左滑露出删除按钮（R.id.holder）的列表行。setContentView放入行的内容；
 * 滑动开始、打开、关上时回调OnSlideListener（状态见SLIDE_STATUS_*）。点按（没有滑动）仍是列表的行点击。
 */
public class SlideView extends LinearLayout {

	public static final int SLIDE_STATUS_OFF = 0;
	public static final int SLIDE_STATUS_START_SCROLL = 1;
	public static final int SLIDE_STATUS_ON = 2;

	private LinearLayout mViewContent;
	private ViewGroup mHolder;
	private OnSlideListener mOnSlideListener;
	private final int mTouchSlop;
	/**
	 * Slop and tap tests measure from the down point; each scroll step uses the x of the previous
	 * move.
	 */
	private float mDownX, mDownY, mLastX;
	private boolean mDragging = false;

	public SlideView(Context context) {
		this(context, null);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.privatelisting_delete_merge, this);
		mViewContent = (LinearLayout) findViewById(R.id.view_content);
		mHolder = (ViewGroup) findViewById(R.id.holder);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContentView(View view) {
		mViewContent.addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setOnSlideListener(OnSlideListener onSlideListener) {
		mOnSlideListener = onSlideListener;
	}

	/**
	 * 关上（收起删除按钮）
	 */
	public void shrink() {
		// No listener is called here, so a close done this way reports no SLIDE_STATUS_OFF.
		if (getScrollX() != 0) {
			scrollTo(0, 0);
		}
	}

	private void notifySlide(int status) {
		if (mOnSlideListener != null) {
			mOnSlideListener.onSlide(this, status);
		}
	}

	private boolean isHorizontalDrag(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - mDownX);
		// With slop 8, a move of 10 right and 12 down is vertical and stays with the list.
		return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
	}

	private void startDrag() {
		mDragging = true;
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
		notifySlide(SLIDE_STATUS_START_SCROLL);
	}

	/**
	 * 松手：拉开过半则打开，否则关上
	 */
	private void settle() {
		int holderWidth = mHolder.getWidth();
		// With a 120-pixel holder, release at scroll 70 opens to 120 and at 60 closes; a holder of
		// width 0 always closes.
		if (holderWidth > 0 && getScrollX() > holderWidth / 2) {
			scrollTo(holderWidth, 0);
			notifySlide(SLIDE_STATUS_ON);
		} else {
			scrollTo(0, 0);
			notifySlide(SLIDE_STATUS_OFF);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Recorded here too, since a child that consumes the down keeps it from reaching
			// onTouchEvent.
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isHorizontalDrag(ev)) {
				startDrag();
				// Returning true sends the children ACTION_CANCEL and routes the rest of the
				// gesture to onTouchEvent.
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = x;
			mDownY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && isHorizontalDrag(ev)) {
				startDrag();
			}
			if (mDragging) {
				// A left move raises the scroll: scroll 40, last x 200 and x 190 give 50, then
				// clamped to 0 through the holder width.
				int to = (int) (getScrollX() + mLastX - x);
				scrollTo(Math.max(0, Math.min(to, mHolder.getWidth())), 0);
				mLastX = x;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				settle();
			} else if (Math.abs(x - mDownX) <= mTouchSlop && Math.abs(ev.getY() - mDownY) <= mTouchSlop) {
				clickRow();
			}
			mDragging = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				settle();
			}
			mDragging = false;
			break;
		}
		return true;
	}

	/**
	 * 点按这一行：交给列表的行点击
	 */
	private void clickRow() {
		if (getParent() instanceof AbsListView) {
			AbsListView list = (AbsListView) getParent();
			int position = list.getPositionForView(this);
			if (position != AbsListView.INVALID_POSITION) {
				list.performItemClick(this, position, list.getItemIdAtPosition(position));
				return;
			}
		}
		// Used when the parent is not an AbsListView or no longer lists this row.
		performClick();
	}

	public interface OnSlideListener {
		/**
		 * @param view   滑动的SlideView
		 * @param status SLIDE_STATUS_OFF、SLIDE_STATUS_START_SCROLL或SLIDE_STATUS_ON（2，已打开）
		 */
		void onSlide(View view, int status);
	}
}
