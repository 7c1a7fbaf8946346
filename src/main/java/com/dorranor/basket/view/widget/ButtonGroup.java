/*
 * Two-button toggle inflated from a layout: clicking either button disables it, enables the other
 * and then forwards the click to an optional caller listener. The toggle runs whether or not
 * listeners are set, and setButtonListener may be called at any time, since the listeners are read
 * at click time.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorranor.basket.act.R;

public class ButtonGroup extends RelativeLayout {

	private Button btnLeft;
	private Button btnRight;
	private OnClickListener btnLeftListener;
	private OnClickListener btnRightListener;
	
	public ButtonGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public ButtonGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public ButtonGroup(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Inflating with this as root attaches the layout's children here, which is why findViewById
	 * below can find both buttons.
	 */
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.widget_button_group, this);
		btnLeft = (Button) findViewById(R.id.btn_group_left);
		// The left handler uses btnRight, which is assigned a few lines later; that is in place
		// before any click can arrive.
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnLeft.setEnabled(false);
				btnRight.setEnabled(true);
				// Either listener may be null, so a click then only flips the enabled states.
				if(btnLeftListener !=null){
					btnLeftListener.onClick(v);
				}
			}
		});
		btnRight = (Button) findViewById(R.id.btn_group_right);
		btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnLeft.setEnabled(true);
				btnRight.setEnabled(false);
				if(btnRightListener!=null){
					btnRightListener.onClick(v);
				}
			}
		});
	}
	
	public Button getButtonLeft(){
		return btnLeft;
	}
	
	public Button getButtonRight(){
		return btnRight;
	}
	
	public void setBtnLeftText(String text){
		btnLeft.setText(text);
	}
	
	public void setBtnRightText(String text){
		btnRight.setText(text);
	}
	
	/**
	 * Replaces both listeners together; pass null to drop one.
	 */
	public void setButtonListener(OnClickListener btnLeftListener, OnClickListener btnRightListener){
		this.btnLeftListener = btnLeftListener;
		this.btnRightListener = btnRightListener;
	}
	
	
}
