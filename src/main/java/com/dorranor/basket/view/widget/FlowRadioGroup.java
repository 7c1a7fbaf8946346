/*
 * Keeps one RadioButton checked among all buttons found at any depth under this layout.
 * onFinishInflate walks the inflated tree once, storing buttons and giving each the shared child
 * listener, which unchecks the rest and reports the checked id. Buttons added after inflation are
 * not tracked.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A radio group whose buttons may sit in nested layouts: checking one unchecks the others and tells
 * the listener. Buttons are indexed in layout order.
 */
public class FlowRadioGroup extends LinearLayout {

	private final List<RadioButton> mButtons = new ArrayList<RadioButton>();
	private OnCheckedChangeListener mOnCheckedChangeListener;
	private boolean mProtectFromCheckedChange;

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		collect(this);
	}

	/**
	 * Depth-first: with two nested rows of two buttons, the first row's buttons get indexes 0 and
	 * 1 and the second row's 2 and 3.
	 */
	private void collect(View view) {
		if (view instanceof RadioButton) {
			mButtons.add((RadioButton) view);
			((RadioButton) view).setOnCheckedChangeListener(mChildListener);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i));
			}
		}
	}

	public RadioButton getRadioButton(int index) {
		// Throws IndexOutOfBoundsException for an index past the collected buttons.
		return mButtons.get(index);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	private CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The flag skips the callbacks raised by setChecked(false) below; unchecks are never
			// reported to the listener.
			if (!isChecked || mProtectFromCheckedChange) {
				return;
			}
			mProtectFromCheckedChange = true;
			for (RadioButton button : mButtons) {
				if (button != buttonView) {
					button.setChecked(false);
				}
			}
			mProtectFromCheckedChange = false;
			if (mOnCheckedChangeListener != null) {
				mOnCheckedChangeListener.onCheckedChanged(FlowRadioGroup.this, buttonView.getId());
			}
		}
	};

	public interface OnCheckedChangeListener {
		void onCheckedChanged(FlowRadioGroup group, int checkedId);
	}
}
