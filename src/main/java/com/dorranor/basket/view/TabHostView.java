/*
 * Draws a text tab that switches between a checked and an unchecked look. The first constructor
 * loads both drawables and the selected text color, and isChecked puts one drawable above the text
 * with the matching color. Touch down shows the checked look at once, and nothing here reverts it,
 * so the caller's isChecked decides the final state.
 */
package com.dorranor.basket.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorranor.basket.act.R;

public class TabHostView extends TextView {

	private Drawable checkRes, unCheckRes;
	private int tabSelct = 0;

	public TabHostView(Context context, int unCheckRes, int checkRes,
			String disval) {
		super(context);
		// Bounds are set to the minimum size because setCompoundDrawables, unlike the
		// intrinsic-bounds variant, uses whatever bounds the drawable already has.
		this.checkRes = context.getResources().getDrawable(checkRes);
		this.checkRes.setBounds(0, 0, this.checkRes.getMinimumWidth(),
				this.checkRes.getMinimumHeight());

		this.unCheckRes = context.getResources().getDrawable(unCheckRes);
		this.unCheckRes.setBounds(0, 0, this.unCheckRes.getMinimumWidth(),
				this.unCheckRes.getMinimumHeight());

		setBackgroundColor(Color.TRANSPARENT);
		setText(disval);
		setTextColor(Color.rgb(75, 75, 75));
		setGravity(Gravity.CENTER);
		setPadding(5, 10, 5, 10);
		// Holds a resolved color value, used as the text color whenever the tab looks checked.
		tabSelct = context.getResources().getColor(R.color.tabselect);
	}

	public TabHostView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only positive sizes replace the current ones, e.g. resize(120, 0) sets the width and keeps
	 * the height. The view must already have layout params, since param is used without a null
	 * check.
	 */
	public void resize(int width, int height) {
		ViewGroup.LayoutParams param = this.getLayoutParams();
		if (width > 0) {
			param.width = width;
		}
		if (height > 0) {
			param.height = height;
		}
		this.setLayoutParams(param);
	}

	public void isChecked(boolean check) {
		if (check) {
			setCompoundDrawables(null, checkRes, null, null);
			setTextColor(tabSelct);
		} else {
			setCompoundDrawables(null, unCheckRes, null, null);
			setTextColor(Color.rgb(75, 75, 75));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Shows the checked look on touch down, before any click. The event is then passed on
			// unchanged.
			setCompoundDrawables(null, checkRes, null, null);
			setTextColor(tabSelct);
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
