/*
 * Shows a static help page: the first onCreateView builds the title bar and the help layout once,
 * and later calls reuse that same view.
 */
package com.dorranor.basket.ui.fragment.setting.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;

/**
 * 帮助：下单、付款、配送和售后说明。
 */
public class HelpSetFragment extends BaseTitleFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_set_help, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("帮助")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);
		}
		// The cached view may still be attached to an earlier container, and a View can have only
		// one parent, so it is detached before being returned for re-adding.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}
}
