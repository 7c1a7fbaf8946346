/*
 * Left image and right text that act as a two-way toggle: tapping one disables it, enables the
 * other and forwards the tap to an optional listener. The listeners are stored by
 * setImageTextListener and read only at tap time, so they can be set or swapped after
 * construction. Both children are reachable through getters for further styling.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorranor.basket.act.R;

public class ImageTextViewGroup extends RelativeLayout {

	private ImageView imageLeft;
	private TextView textRight;
	private OnClickListener imageLeftListener;
	private OnClickListener textRightListener;
	
	public ImageTextViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public ImageTextViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public ImageTextViewGroup(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Inflating into this view must come first, or the findViewById lookups below would return
	 * null.
	 */
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.widget_imagetext_group, this);
		imageLeft = (ImageView)findViewById(R.id.img_group_left);
		// This handler uses textRight, which is assigned before any tap can be delivered.
		imageLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				imageLeft.setEnabled(false);
				textRight.setEnabled(true);
				// Null listeners are allowed; the enabled states still flip.
				if(imageLeftListener !=null){
					imageLeftListener.onClick(v);
				}
			}
		});
		textRight = (TextView)findViewById(R.id.tv_group_right);
		textRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				imageLeft.setEnabled(true);
				textRight.setEnabled(false);
				if(textRightListener!=null){
					textRightListener.onClick(v);
				}
			}
		});
	}
	
	public ImageView getImageLeft(){
		return imageLeft;
	}
	
	public TextView getTextRight(){
		return textRight;
	}
	
	/**
	 * Sets the ImageView's content via setImageResource, not its background.
	 */
	public void setImgLeftbg(int resId){
		imageLeft.setImageResource(resId);
	}
	
	public void setTvRightText(String text){
		textRight.setText(text);
	}
	
	/**
	 * Sets both listeners at once; pass null for a side that needs no callback.
	 */
	public void setImageTextListener(OnClickListener imgLeftListener, OnClickListener tvRightListener){
		this.imageLeftListener = imgLeftListener;
		this.textRightListener = tvRightListener;
	}
	
	
}
