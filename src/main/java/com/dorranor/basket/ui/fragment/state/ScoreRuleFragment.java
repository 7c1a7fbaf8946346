/*
 * Shows the static points-rules page. The view is built once with a back button and no right icon,
 * then reused and detached from any earlier parent before each return.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;

/**
 * 积分规则：怎样得到积分。
 */
public class ScoreRuleFragment extends BaseTitleFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_scorerule, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("积分规则")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);
		}
		// Detaching is needed because adding a View that already has a parent throws
		// IllegalStateException.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}
}
