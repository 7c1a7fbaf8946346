/*
 * Watches each touch gesture on the expandable list to tell a horizontal swipe from a tap and
 * report it to one of two listeners. ACTION_DOWN records the start point; every ACTION_MOVE
 * measures from it to the last pointer and recomputes slide, so only the final move before the
 * lift decides. On ACTION_UP a swipe goes to the listener set by
 * setExpandableListViewDeleteListener and anything else to the ChildItemClickListener, then reset
 * clears all tracking fields. Every event is still passed on to ExpandableListView's own handling.
 */
package com.dorranor.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 适配选中时ExpandableListView的事件
 *
 *
 */
public class CustomExpandableListView extends ExpandableListView {
    /**
     * TAG
     */
    private static String TAG = "HistoryExpandableListView";
    private ExpandableListViewListener expandableListViewListener;
    private ChildItemClickListener childItemClickListener;

    /**
     * -1 marks "no gesture recorded"; reset restores these values after each lift or cancel.
     */
    private float beginX = -1;
    private float beginY = -1;
    private float endX = -1;
    private float endY = -1;
    private float slideX = -1;
    private float slideY = -1;

    /**
     * Passed as they stand to ExpandableListViewListener.onChildClick; within this class they are
     * written only by reset.
     */
    View v;
    CustomExpandableListView parent;
    int groupPosition = -1;
    int childPosition = -1;
    long id = -1;
    // 是否为横向滑动
    private boolean slide = false;

    /**
     * HistoryExpandableListView
     *
     * @param context for view context
     */
    public CustomExpandableListView(Context context) {
        super(context);
    }

    /**
     * HistoryExpandableListView
     *
     * @param context for view context
     * @param attrs   attrs
     */
    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 监听touch事件
     *
     * @param ev MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                beginX = ev.getX(0);
                beginY = ev.getY(0);
                Log.v(TAG, "MotionEvent.ACTION_DOWN");
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                endX = ev.getX(ev.getPointerCount() - 1);
                endY = ev.getY(ev.getPointerCount() - 1);
                slideX = endX - beginX;
                slideY = Math.abs(endY - beginY);
                // A swipe needs more than 100 px horizontal travel in either direction with less
                // than 30 px vertical drift: down at (50, 200) and a move to (180, 210) gives
                // slideX 130 and slideY 10, a swipe; a move to (120, 210) gives slideX 70 and is
                // treated as a click.
                if (slideX > 100 && slideY < 30) {
                    slide = true;
                } else if (slideX < -100 && slideY < 30) {
                    slide = true;
                } else {
                    slide = false;
                }
                Log.v(TAG, "MotionEvent.ACTION_MOVE");
                break;
            }
            case MotionEvent.ACTION_UP: {
                // When the listener for the detected kind is not set, nothing is reported for that
                // gesture; the state is reset either way.
                if (slide && expandableListViewListener != null) {
                    expandableListViewListener.onChildClick(parent, v, groupPosition, childPosition, id, beginX, beginY, endX, endY, slideX, slideY);
                } else if (!slide && childItemClickListener != null) {
                    childItemClickListener.itemclick(beginX, beginY, endX, endY, slideX, slideY);
                }
                reset();
                Log.v(TAG, "MotionEvent.ACTION_UP");
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture reports nothing; its state is dropped like after a lift.
                reset();
                break;
            }
        }

        // The result always comes from the superclass, so list scrolling and item clicks keep
        // working alongside these callbacks.
        return super.onTouchEvent(ev);
    }

    /**
     * reset
     */
    public void reset() {
        slide = false;
        beginX = -1;
        beginY = -1;
        endX = -1;
        endY = -1;
        slideX = -1;
        slideY = -1;

        groupPosition = -1;
        childPosition = -1;
        id = -1;
    }

    public void setChildItemClickListener(ChildItemClickListener listener) {
        childItemClickListener = listener;
    }

    public void setExpandableListViewDeleteListener(ExpandableListViewListener listener) {
        expandableListViewListener = listener;
    }

    @Override
    public long getSelectedPosition() {
        return super.getSelectedPosition();
    }

    public interface ExpandableListViewListener {
        boolean onChildClick(CustomExpandableListView parent, View v, int groupPosition, int childPosition, long id, float beginX, float beginY, float endX, float endY, float slideX, float slideY);
    }

    public interface ChildItemClickListener {
        void itemclick(float beginX, float beginY, float endX, float endY, float slideX, float slideY);
    }
}
