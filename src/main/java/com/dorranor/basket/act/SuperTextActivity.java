/*
 * Base screen with a text title bar and a back arrow. onCreate installs the shared frame, hides
 * the AbActivity title bar, wires the back arrow to finish, and registers with
 * VegetableApplication; onDestroy undoes the registration with removeAct. Subclasses put their
 * layout into the frame's client area with setClientContentView or setAbContentView, after calling
 * super.onCreate.
 */
package com.dorranor.basket.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.dorranor.basket.utils.VegetableApplication;

/**
 * 蔬菜工程超级Act
 *
 */
public abstract class SuperTextActivity extends AbActivity {
	protected VegetableApplication app;
	protected ImageView backIv;
	private TextView titleTv;
	private RelativeLayout titlelayout;
	protected Button operation;// 设置
	private LinearLayout clientLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the parent directly because the override below redirects setAbContentView into the
		// client area.
		super.setAbContentView(R.layout.super_title_text_activity);
		getTitleBar().setVisibility(View.GONE);
		backIv = (ImageView) findViewById(R.id.back);
		titleTv = (TextView) findViewById(R.id.actTitle);
		titlelayout = (RelativeLayout) findViewById(R.id.titlelayout);
		app = VegetableApplication.getInstance();
		app.addAct(this);
		backIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setTitleText(String title) {
		titleTv.setText(title);
	}

	protected void showoperationBtn() {
		operation.setVisibility(View.VISIBLE);
	}

	@Override
	public void setAbContentView(int resId) {
		setClientContentView(resId);
	}

	public void setClientContentView(int layoutResId) {
		clientLayout = (LinearLayout) findViewById(R.id.clientLayout1);
		// Inflates with attachToRoot true, so each call appends to clientLayout1 rather than
		// replacing its content.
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
