/*
 * Shows the feedback page, whose single button starts a customer-service session through the
 * inherited getToken; the page view is built once and reused across onCreateView calls.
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
 * 意见建议：通过客服会话告诉客服。
 */
public class ServiceFragment extends BaseTitleFragment implements
		View.OnClickListener {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_set_tucao, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("意见建议")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			// The listener is registered only inside the first-build branch, because the content
			// view is inflated once and kept inside rootView.
			view.findViewById(R.id.set_tucao_kefu).setOnClickListener(this);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Other ids are ignored; only the customer-service entry is wired to this listener.
		if (v.getId() == R.id.set_tucao_kefu) {
			// 取 token，连接后打开客服会话
			getToken();
		}
	}
}
