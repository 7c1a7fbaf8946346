/*
 * Startup screen that opens MainActivity once the guide check passes and GuideSingleActivity
 * otherwise, then finishes itself so that Back does not come back to it.
 */
package com.dorranor.basket.ui;

import android.content.Intent;
import android.os.Bundle;

import com.dorranor.basket.ui.base.BaseActivity;
import com.dorranor.basket.utils.SharedPreferencesUtils;

public class WelcomeActicity extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent=new Intent();
		if(SharedPreferencesUtils.guideCheck(this)){
			intent.setClass(this, MainActivity.class);
		}else{
			intent.setClass(this, GuideSingleActivity.class);
		}
		startActivity(intent);
		finish();
	}
}
