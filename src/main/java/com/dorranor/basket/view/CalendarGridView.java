package com.dorranor.basket.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;

/**
 * 日历网格：一周七列，按全部内容的高度测量。
 */
public class CalendarGridView extends GridView {

	public CalendarGridView(Context context) {
		super(context);
		init();
	}

	public CalendarGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setNumColumns(7);
		setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		setGravity(Gravity.CENTER);
		setVerticalSpacing(1);
		setHorizontalSpacing(1);
		setBackgroundColor(Color.rgb(220, 220, 220));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
