/*
 * A ViewPager subclass adding no behaviour; its constructors only call ViewPager constructors,
 * giving subclasses a three-argument one to call.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片翻页用的ViewPager（HorViewPager的父类），带三个参数的构造方法以便子类调用。
 */
public class ImageViewPager extends ViewPager {

	public ImageViewPager(Context context) {
		super(context);
	}

	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}
}
