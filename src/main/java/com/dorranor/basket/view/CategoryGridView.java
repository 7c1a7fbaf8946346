package com.dorranor.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 首页列表头部的分类网格：按全部内容的高度测量，不自己滚动。
 */
public class CategoryGridView extends GridView {

	public CategoryGridView(Context context) {
		super(context);
	}

	public CategoryGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CategoryGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
