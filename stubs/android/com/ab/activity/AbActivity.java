// Stand-in for the AndBase base Activity (a small working replacement, not the vendor library): the
// window holds a title bar above a content area, and setAbContentView puts a layout in that area.
package com.ab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ab.view.titlebar.AbTitleBar;

public class AbActivity extends Activity {
	private AbTitleBar mTitleBar;
	private FrameLayout mContentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar below replaces the window's own title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mTitleBar = new AbTitleBar(this);
		mTitleBar.setTitleText(getTitle());
		root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mContentLayout = new FrameLayout(this);
		root.addView(mContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	/** Puts the layout in the content area below the title bar, replacing what was there. */
	public void setAbContentView(int layoutResId) {
		mContentLayout.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResId, mContentLayout, true);
	}

	public AbTitleBar getTitleBar() {
		return mTitleBar;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (mTitleBar != null) {
			mTitleBar.setTitleText(title);
		}
	}
}
