/*
 * Lets a horizontal swipe on a row of an expandable list show that row's delete view when it ends
 * leftwards and hide it when it ends rightwards. onInterceptTouchEvent records the down point and
 * row and claims horizontal moves from the children; onTouchEvent also catches swipes that reach
 * it directly and decides on ACTION_UP. At most one delete view is open, held in mOpenDelete; a
 * down outside it or any adapter change hides it.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dorranor.basket.act.R;

/**
 * 购物车的ExpandableListView：在一行上向左滑动显示这一行的删除按钮（R.id.delete_action），
 * 向右滑动或点别处、数据变化时再隐藏。其余触摸照常（点击、展开、滚动）。
 */
public class DelSlideExpandableListView extends ExpandableListView {

	private final int mTouchSlop;
	private float mDownX, mDownY;
	private View mTouchRow;
	private View mOpenDelete;
	private boolean mSwiping = false;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			hideDelete();
		}

		@Override
		public void onInvalidated() {
			hideDelete();
		}
	};
	private ExpandableListAdapter mAdapter;

	public DelSlideExpandableListView(Context context) {
		this(context, null);
	}

	public DelSlideExpandableListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.expandableListViewStyle);
	}

	public DelSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// Moves the observer to the new adapter, so changes in a replaced adapter no longer hide
		// anything.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		super.setAdapter(adapter);
	}

	private void hideDelete() {
		if (mOpenDelete != null) {
			mOpenDelete.setVisibility(View.GONE);
			mOpenDelete = null;
		}
	}

	private boolean isOn(View view, float x, float y) {
		Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
		// Maps the delete view's bounds into this list's coordinates so they compare with the
		// touch point.
		offsetDescendantRectToMyCoords(view, r);
		return r.contains((int) x, (int) y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			if (mOpenDelete != null && !isOn(mOpenDelete, mDownX, mDownY)) {
				hideDelete();
			}
			int position = pointToPosition((int) mDownX, (int) mDownY);
			// pointToPosition gives a flat position; minus the first visible one it is the child
			// index.
			mTouchRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mDownX);
			if (mTouchRow != null && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
				mSwiping = true;
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mSwiping && ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchRow != null) {
			// 没有子View接住按下时，移动直接到这里
			float dx = Math.abs(ev.getX() - mDownX);
			if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
				mSwiping = true;
				// A copy sent as ACTION_CANCEL makes the list drop any pressed row or scroll
				// already begun.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
		}
		if (!mSwiping) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_UP:
			mSwiping = false;
			View delete = mTouchRow == null ? null : mTouchRow.findViewById(R.id.delete_action);
			if (delete != null) {
				// Direction is judged from the down point alone: ending left opens this row's
				// delete view after closing any other.
				if (ev.getX() < mDownX) {
					hideDelete();
					delete.setVisibility(View.VISIBLE);
					mOpenDelete = delete;
				} else if (delete == mOpenDelete) {
					hideDelete();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mSwiping = false;
			break;
		}
		// Swipe events are consumed without scrolling the list.
		return true;
	}
}
