/*
 * Base activity that requests a window without a title in onCreate, before any subclass sets its
 * content view.
 */
package com.dorranor.basket.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SuperActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
