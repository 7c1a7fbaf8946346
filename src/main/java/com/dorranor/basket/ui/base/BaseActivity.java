/*
 * Base for plain activities; onCreate only defers to Activity, so subclasses arrange their own
 * setup around super.onCreate.
 */
package com.dorranor.basket.ui.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the plain activities; it sets no content view, so subclasses may request window features
 * before calling super.onCreate.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
