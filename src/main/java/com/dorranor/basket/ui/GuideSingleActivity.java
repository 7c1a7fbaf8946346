/*
 * Single guide page with one start button. Any click reaching onClick records the guide as seen,
 * opens MainActivity and finishes.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorranor.basket.act.R;
import com.dorranor.basket.utils.SharedPreferencesUtils;

/**
 * The guide shown on the first launch; leaving it records the guide as seen and opens MainActivity.
 */
public class GuideSingleActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_single_main);
		findViewById(R.id.guide_single_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		SharedPreferencesUtils.hideGuideCheck(this);
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the guide from the task, so Back from MainActivity does not return
		// here.
		finish();
	}
}
