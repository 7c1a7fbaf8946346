/*
 * Shows the signed-in account page: name and avatar come from the fragment arguments, and three
 * entries open the address list, open the pay-password page or sign the user out. Navigation goes
 * through addFragmentCallBack, and every click is ignored while it is null. Sign-out clears the
 * stored login state, pops this page and asks any MainFragment in the fragment manager to switch
 * its content.
 */
package com.dorranor.basket.ui.fragment.state;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.GlobalParams;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.CircleNetImageView;

/**
 * 我的账户：头像、名称(参数 name 为登录名，username 为显示名，image_url 为头像)，
 * 收货地址、支付密码，退出登录(清空 UUID 与会员，账户标签页回到登录)。
 */
public class MyAccountFragment extends BaseLifeCycleFragment implements
		View.OnClickListener {
	private View rootView;
	private CircleNetImageView user_icon;
	private TextView mName;
	/**
	 * These are read once in onCreate; any of them stays null when it is absent from the
	 * arguments.
	 */
	private String name, image_url, username;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			name = getArguments().getString("name");
			image_url = getArguments().getString("image_url");
			username = getArguments().getString("username");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_myaccount, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("我的账户")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);

			view.findViewById(R.id.myaccount_lin_address).setOnClickListener(this);
			view.findViewById(R.id.modifyPayPasswd).setOnClickListener(this);
			view.findViewById(R.id.exit_user).setOnClickListener(this);
			mName = (TextView) view.findViewById(R.id.name);
			// username wins when it is non-empty. For example, username "" and name "u1" shows
			// "u1".
			mName.setText(TextUtils.isEmpty(username) ? name : username);

			user_icon = (CircleNetImageView) view.findViewById(R.id.user_icon);
			user_icon.setBorderWidth(3);
			user_icon.setBorderColor(Color.WHITE);
			user_icon.setDefaultImageResId(R.drawable.user);
			user_icon.setErrorImageResId(R.drawable.user);
			// A new ImageLoader is built here, but it shares the Volley request queue and the
			// single BitmapCache, so avatars cached by other screens are reused; the user drawable
			// covers both loading and failure.
			user_icon.setImageUrl(image_url, new ImageLoader(VolleyUtil
					.getInstance(getActivity()).getmQueue(), BitmapCache
					.getInstance()));
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	@Override
	public void onClick(View v) {
		// This early return also guards exitUser, which calls popFragment on the callback.
		if (addFragmentCallBack == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.myaccount_lin_address:
			addFragmentCallBack.addFragment(true, null, AddressFragmemt.class);
			break;
		case R.id.modifyPayPasswd:
			addFragmentCallBack.addFragment(true, null,
					ModifyPayPasswdFragment.class);
			break;
		case R.id.exit_user:
			exitUser();
			break;
		default:
			break;
		}
	}

	/**
	 * 退出账户，清空本地保存的登录信息，账户标签页换成登录页
	 */
	private void exitUser() {
		SharedPreferencesUtils.setUuid(context.getApplicationContext(), "");
		SharedPreferencesUtils.loginOut(context);
		GlobalParams.getInstance().setUser(null);
		// The manager reference is taken before this page is popped.
		FragmentManager manager = getFragmentManager();
		addFragmentCallBack.popFragment();
		for (Fragment fragment : manager.getFragments()) {
			// instanceof is false for null entries, so any empty slot in the list is skipped.
			if (fragment instanceof MainFragment) {
				((MainFragment) fragment).replaceFragment(5);
			}
		}
	}
}
