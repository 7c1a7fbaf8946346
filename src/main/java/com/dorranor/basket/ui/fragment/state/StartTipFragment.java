/*
 * Shows the beginner guide as a list, one row per entry of the starttip_list string array, inside
 * a title page that is built once and reused.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;

/**
 * 新手指南：购物步骤，一条一行。
 */
public class StartTipFragment extends BaseTitleFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			// The rows come straight from the string array through an ArrayAdapter, so the item
			// layout must have a TextView as its root for this constructor. context is the
			// inherited field, and editing the array changes the list without code changes.
			View view = inflater.inflate(R.layout.fragment_starttip, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("新手指南")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			((ListView) view.findViewById(R.id.starttip_listview))
					.setAdapter(new ArrayAdapter<String>(context,
							R.layout.fragment_starttip_item, getResources()
									.getStringArray(R.array.starttip_list)));
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}
}
