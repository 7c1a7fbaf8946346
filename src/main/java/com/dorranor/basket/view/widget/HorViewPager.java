/*
 * ViewPager that decides, once per gesture, whether the finger is moving sideways or vertically.
 * ACTION_DOWN records the raw screen position, and each move is measured from that point, not from
 * the previous move. A dominant horizontal move of at least DISTANCE makes the pager intercept as
 * usual and stops its ancestors from intercepting. A dominant vertical move makes it stop
 * intercepting so the vertical scroll goes elsewhere. Every event also passes the current state to
 * the optional HorSwipeRefreshLayout.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorranor.basket.view.HorSwipeRefreshLayout;

/**
 * 同时上下划动的问题
 */
public class HorViewPager extends ImageViewPager{
	/**
	 * Threshold in raw screen pixels, compared with the offset from the touch-down point.
	 */
	private static final int DISTANCE = 10;

	private static final int SCROLL_STATE_IDLE = 0;
	private static final int SCROLL_STATE_DRAGGING_HORIZONTAL = 1;
	private static final int SCROLL_STATE_DRAGGING_VERTICAL = 2;

	private float lastHor;
	private float lastVer;
	private boolean mIsBeingDragged=false;
	private int mScrollState;
	private HorSwipeRefreshLayout refreshLayout;
	
	public HorViewPager(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs,defStyle);
	}
	
	public HorViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setSwipeRefreshLayout(HorSwipeRefreshLayout refreshLayout){
		this.refreshLayout = refreshLayout;
	}
	
	public void setSwipeRefreshLayoutScrollState(int scrollState){
		if(refreshLayout != null){
			refreshLayout.setScrollState(scrollState);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercept = false;
		final int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			mScrollState = SCROLL_STATE_IDLE;
			mIsBeingDragged = false;
			lastHor = event.getRawX();
			lastVer = event.getRawY();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float hor = event.getRawX();
			float ver = event.getRawY();
			// Example: dx=12, dy=5 gives horizontal; dx=4, dy=15 gives vertical; dx=6, dy=3 meets
			// neither test and keeps the state. Vertical stays fixed until up or cancel, but
			// horizontal can still turn vertical later.
			if (mScrollState != SCROLL_STATE_DRAGGING_VERTICAL
			// 移动角度小于45度，把事件也交给子View处理
					&& Math.abs(hor - lastHor) >= Math.abs(ver - lastVer)
					&& Math.abs(hor - lastHor) >= DISTANCE) {
				mIsBeingDragged = true;
				mScrollState = SCROLL_STATE_DRAGGING_HORIZONTAL;
				ViewGroup parent = (ViewGroup) getParent();
				if (parent != null) {
					// Keeps parents such as the refresh layout from taking over the rest of this
					// gesture.
					parent.requestDisallowInterceptTouchEvent(true);
				}
			} else if (Math.abs(hor - lastHor) < Math.abs(ver - lastVer) && Math.abs(ver - lastVer) >= DISTANCE) {
				mScrollState = SCROLL_STATE_DRAGGING_VERTICAL;
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mIsBeingDragged = false;
			mScrollState = SCROLL_STATE_IDLE;
			break;
		}
		// Runs for every event, so the refresh layout also sees the reset to idle on up or cancel.
		setSwipeRefreshLayoutScrollState(mScrollState);
		switch (mScrollState) {
		case SCROLL_STATE_DRAGGING_HORIZONTAL:
			intercept = super.onInterceptTouchEvent(event);
			break;
		// Returns false so vertical moves pass on instead of paging.
		case SCROLL_STATE_DRAGGING_VERTICAL:
			break;
		case SCROLL_STATE_IDLE:
		default:
			intercept = super.onInterceptTouchEvent(event);
			break;
		}
		return intercept;
	}
	
	
	
}
