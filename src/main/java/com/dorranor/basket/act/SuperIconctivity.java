/*
 * Base screen with an icon title bar. It installs a shared frame layout, hides the AbActivity
 * title bar, and inflates each subclass layout into the frame's client area. It registers itself
 * with VegetableApplication on create and unregisters on destroy.
 */
package com.dorranor.basket.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.activity.AbActivity;
import com.dorranor.basket.utils.VegetableApplication;

/**
 * 蔬菜工程超级Act
 *
 */
public abstract class SuperIconctivity extends AbActivity {
	protected VegetableApplication app;
	private RelativeLayout titlelayout;
	private LinearLayout clientLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the parent directly because this class overrides setAbContentView to mean
		// inflating into the client area.
		super.setAbContentView(R.layout.super_title_icon_activity);
		getTitleBar().setVisibility(View.GONE);
		titlelayout = (RelativeLayout) findViewById(R.id.titlelayout);
		app = VegetableApplication.getInstance();
		app.addAct(this);
	}

	@Override
	public void setAbContentView(int resId) {
		setClientContentView(resId);
	}

	public void setClientContentView(int layoutResId) {
		clientLayout = (LinearLayout) findViewById(R.id.clientLayout1);
		// Appends to clientLayout1, which exists only after onCreate has set the frame, so
		// subclasses call this after super.onCreate; each call adds another layout.
		LayoutInflater.from(this).inflate(layoutResId, clientLayout, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		app.removeAct(this);
	}

	// TODO 返回按钮动作，如果为true
	protected boolean onCloseButtonClick() {
		return true;
	}
	
	protected void hindTitleLayout(){
		titlelayout.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();
	}

}
