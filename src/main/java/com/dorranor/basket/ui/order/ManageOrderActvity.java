/*
 * Hosts the order screens: a ViewPager of six tabs built from TITLES, plus a container where
 * detail fragments are stacked over the pager. It implements AddFragmentCallBack so child
 * fragments can navigate; every add, replace and for-result request becomes the same add to
 * R.id.container, and popping with an empty back stack closes the activity. A broadcast receiver,
 * registered in onCreate and removed in onDestroy, lets other screens switch the visible tab.
 */
package com.dorranor.basket.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.ui.base.BaseFragment;
import com.dorranor.basket.ui.order.data.TitleStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理：全部、待付款、待发货、待收货、待评价、退款/售后六个标签页，
 * 打开时停在 Intent 的 "index" 所指的标签页。
 */
public class ManageOrderActvity extends FragmentActivity implements AddFragmentCallBack {
	private static final String[] TITLES = { "全部", "待付款", "待发货", "待收货", "待评价", "退款/售后" };
	private ViewPager mViewPager;
	private ContentFrameAdapter mAdapter;
	private ReceiveBroadCast receiveBroadCast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before setContentView, or the window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manager_order_activity);
		findViewById(R.id.activity_order_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		List<TitleStruct> titles = new ArrayList<TitleStruct>();
		for (String title : TITLES) {
			titles.add(new TitleStruct(title));
		}
		mViewPager = (ViewPager) findViewById(R.id.viewpager);
		mAdapter = new ContentFrameAdapter(getSupportFragmentManager());
		mAdapter.setTitleList(titles);
		mViewPager.setAdapter(mAdapter);
		// A missing "index" extra opens index 0, the first tab.
		mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));

		// 待评价页刷新后发出 change_pending_evaluate，"index" 为要显示的标签页
		receiveBroadCast = new ReceiveBroadCast();
		registerReceiver(receiveBroadCast, new IntentFilter("com.buy.webuyunite.change_pending_evaluate"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiveBroadCast);
		super.onDestroy();
	}

	private class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An intent without "index" keeps the current tab, because the current item is the
			// fallback value.
			mViewPager.setCurrentItem(intent.getIntExtra("index", mViewPager.getCurrentItem()));
		}
	}

	@Override
	public FragmentManager getFragmentManger() {
		return getSupportFragmentManager();
	}

	@Override
	public void turnActivity(Intent intent) {
		startActivity(intent);
	}

	/** 订单中的店铺等页面盖在标签页之上 */
	@Override
	public <T> void addFragment(Boolean cleanAddToBackStack, Bundle args, Class<? extends Fragment> fragment) {
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Fragments are added rather than replaced, so the pager stays underneath; back-stack
		// entries are named after the fragment class.
		transaction.add(R.id.container, Fragment.instantiate(this, fragment.getName(), args));
		if (cleanAddToBackStack) {
			transaction.addToBackStack(fragment.getName());
		}
		// commitAllowingStateLoss lets navigation happen after the activity has saved its state,
		// at the cost of the transaction not being restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public <T> void replaceFragment(Boolean cleanAddToBackStack, AnimType animType, Bundle args, Class<? extends Fragment> fragment) {
		// The animation type is ignored; this behaves exactly like addFragment.
		addFragment(cleanAddToBackStack, args, fragment);
	}

	@Override
	public <T> void replaceFragmentForResult(AnimType animType, Bundle args, String requestCode, Class<? extends Fragment> fragment) {
		// requestCode is dropped, and the fragment always goes on the back stack.
		addFragment(true, args, fragment);
	}

	@Override
	public void popFragment() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStackImmediate();
		} else {
			finish();
		}
	}

	@Override
	public void popFragmentWithResult(String requestCode, Bundle args) {
		// args and requestCode are not passed on anywhere; this is a plain pop.
		popFragment();
	}

	@Override
	public void setSelectedFragment(BaseFragment fragment) {
	}
}
