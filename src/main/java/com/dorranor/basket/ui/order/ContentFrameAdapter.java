/*
 * Supplies the pages of a ViewPager of order lists. The page count and titles come from the
 * TitleStruct list given to setTitleList, while the fragment for each page is chosen by position
 * alone. Until a list is set there are no pages, so setTitleList has to be called before the pager
 * uses the adapter, or the pager must be notified afterwards.
 */
package com.dorranor.basket.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.bgroup.AfterSalesFragment;
import com.dorranor.basket.ui.fragment.bgroup.AllFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingEvaluateFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingPayFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingReceivFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingShipFragment;
import com.dorranor.basket.ui.order.data.TitleStruct;

import java.util.List;

public class ContentFrameAdapter extends FragmentPagerAdapter {
	private static final String TAG = "ContentFrameAdapter";
	private List<TitleStruct> mTitleList;

	public ContentFrameAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setTitleList(List<TitleStruct> list) {
		mTitleList = list;
	}

	@Override
	public Fragment getItem(int pos) {
		return createFragment(pos);
	}

	/**
	 * Positions 0 to 5 map to fixed fragments in this order, so the title list must use the same
	 * order. Any other position, such as 6 in a seven-entry title list, gets another AllFragment.
	 */
	private Fragment createFragment(int to) {
		BaseTitleFragment fragment;
		Log.e(TAG,"to-------------->"+to);
		switch (to) {
		case 0:
			fragment = new AllFragment();
			break;
		case 1:
			fragment = new PendingPayFragment();
			break;
		case 2:
			fragment = new PendingShipFragment();
			break;
		case 3:
			fragment = new PendingReceivFragment();
			break;
		case 4:
			fragment = new PendingEvaluateFragment();
			break;
		case 5:
			fragment = new AfterSalesFragment();
			break;
		default:
			fragment = new AllFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// With no title list the pager shows zero pages.
		return (mTitleList != null ? mTitleList.size() : 0);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Each tab's text is the TitleStruct's toString at that position.
		return (mTitleList != null ? mTitleList.get(position).toString()
				: super.getPageTitle(position));
	}
}
