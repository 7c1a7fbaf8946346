package com.dorranor.basket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在ScrollView或列表行里的ListView：按全部内容的高度测量，不自己滚动。
 */
public class DG_ListView extends ListView {

	public DG_ListView(Context context) {
		super(context);
	}

	public DG_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DG_ListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
