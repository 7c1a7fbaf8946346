// Stand-in for the AndBase title bar (a small working replacement, not the vendor library): a
// horizontal bar holding the screen's title text.
package com.ab.view.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbTitleBar extends LinearLayout {
	private final TextView mTitleTextView;

	public AbTitleBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.rgb(0x4C, 0xAF, 0x50));
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		mTitleTextView = new TextView(context);
		mTitleTextView.setTextColor(Color.WHITE);
		mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		addView(mTitleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setTitleText(CharSequence text) {
		mTitleTextView.setText(text);
	}

	public TextView getTitleTextView() {
		return mTitleTextView;
	}
}
