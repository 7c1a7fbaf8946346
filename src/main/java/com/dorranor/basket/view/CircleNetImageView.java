package com.dorranor.basket.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;

/**
 * 圆形的NetworkImageView，可带边框（边框宽度px、颜色）。
 */
public class CircleNetImageView extends NetworkImageView {

	private int mBorderWidth = 0;
	private int mBorderColor = Color.WHITE;
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mClipPath = new Path();
	private String mImageUrl;

	public CircleNetImageView(Context context) {
		this(context, null);
	}

	public CircleNetImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleNetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImage, defStyle, 0);
			mBorderWidth = a.getDimensionPixelSize(R.styleable.CircularImage_border_width, 0);
			mBorderColor = a.getColor(R.styleable.CircularImage_border_color, Color.WHITE);
			a.recycle();
		}
		mBorderPaint.setStyle(Paint.Style.STROKE);
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setBorderWidth(int borderWidth) {
		mBorderWidth = borderWidth;
		invalidate();
	}

	public void setBorderColor(int borderColor) {
		mBorderColor = borderColor;
		invalidate();
	}

	@Override
	public void setImageUrl(String url, ImageLoader imageLoader) {
		mImageUrl = url;
		super.setImageUrl(url, imageLoader);
	}

	/**
	 * 最后一次setImageUrl给的地址
	 */
	public String getImageUrl() {
		return mImageUrl;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float radius = Math.min(cx, cy);
		mClipPath.reset();
		mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		int save = canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
		if (mBorderWidth > 0) {
			mBorderPaint.setColor(mBorderColor);
			mBorderPaint.setStrokeWidth(mBorderWidth);
			canvas.drawCircle(cx, cy, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}
}
