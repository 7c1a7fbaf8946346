/*
 * Shows a title bar with a back button and this app's version name, built once and detached from
 * any previous parent when reused.
 */
package com.dorranor.basket.ui.fragment.setting.details;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;

/**
 * 关于我们：应用名称和版本号。
 */
public class AboutSetFragment extends BaseTitleFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_set_about, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("关于我们")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			// Reads the version of the running package. If the lookup fails, the exception is only
			// logged and the version text keeps whatever the layout sets.
			try {
				((TextView) view.findViewById(R.id.set_about_version))
						.setText("版本 " + context.getPackageManager()
								.getPackageInfo(context.getPackageName(), 0).versionName);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Detaches the cached root so it can be added to a new container again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}
}
