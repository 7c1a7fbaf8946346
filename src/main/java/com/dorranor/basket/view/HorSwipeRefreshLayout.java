/*
 * SwipeRefreshLayout whose interception of touch events depends on a direction that a child
 * reports through setScrollState. Each ACTION_DOWN resets the state to SCROLL_VER. In that state
 * the first event is handed to the superclass but never intercepted, so the down always reaches
 * the child; later events are intercepted whenever the superclass decides to. SCROLL_HOR never
 * intercepts, and SCROLL_NULL lets the superclass see events yet always returns false.
 */
package com.dorranor.basket.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持横向滑动、允许互动的SwipeRefreshLayout
 *
 */
public class HorSwipeRefreshLayout extends SwipeRefreshLayout
{

    public static final int SCROLL_NULL = 0;

    public static final int SCROLL_HOR = 1;

    public static final int SCROLL_VER = 2;

    private int mScrollState = SCROLL_VER;

    /**
     * True until the first event of a gesture has been handled in the vertical state.
     */
    private boolean isTouchDown = true;

    public HorSwipeRefreshLayout(Context context)
    {
        super(context);
    }

    public HorSwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean ret = false;
        
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            mScrollState = SCROLL_VER;
            isTouchDown = true;
        }

        switch (mScrollState)
        {
            case SCROLL_NULL: // 仅传递事件，不拦截
                super.onInterceptTouchEvent(event);
                break;

            case SCROLL_HOR: // 横向滑动的事件，始终返回false让子控件自己处理
                break;

            default:
                if (isTouchDown)
                {
                    isTouchDown = false;
                    super.onInterceptTouchEvent(event);
                }
                else
                {
                    ret = super.onInterceptTouchEvent(event);
                }
                break;
        }
        return ret;
    }

    /**
     * 由子控件返回触摸方向:垂直 or 水平
     * 
     * @param direction
     */
    public void setScrollState(int direction)
    {
        // Takes effect from the next intercepted event and lasts until the next ACTION_DOWN resets
        // it to SCROLL_VER.
        this.mScrollState = direction;
    }

}
