/*
 * Single host activity in which every screen is a fragment in R.id.base_main_content. addFragment
 * hides the visible fragment and stacks the new one on top, while replaceFragment swaps out the
 * container with an optional animation. Either may add a back-stack entry, which popFragment
 * unwinds, finishing the activity when none are left. replaceFragmentForResult and
 * popFragmentWithResult share mResultTargets to pass a Bundle back to the fragment that asked for
 * it.
 */
package com.dorranor.basket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.ui.base.BaseFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;

import java.util.HashMap;

/**
 * Hosts MainFragment (on the tab that the extra "to" names, home when absent) and every fragment
 * that the screens add through AddFragmentCallBack.
 */
public class MainActivity extends FragmentActivity implements AddFragmentCallBack {

	private BaseFragment mSelectedFragment;
	/** requestCode -> the fragment that waits for the result */
	private HashMap<String, Fragment> mResultTargets = new HashMap<String, Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Only on first creation; after recreation the FragmentManager restores its fragments, and
		// adding again would stack a second MainFragment.
		if (savedInstanceState == null) {
			Bundle args = new Bundle();
			// When the Intent has no "to" extra, 2 is passed on.
			args.putInt("to", getIntent().getIntExtra("to", 2));
			// Not put on the back stack, so popping at this screen finishes the activity instead
			// of emptying the container.
			addFragment(false, args, MainFragment.class);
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

	/** The fragment shown on top of the container, or null. */
	private Fragment getTopFragment() {
		java.util.List<Fragment> fragments = getSupportFragmentManager().getFragments();
		// Walks from newest to oldest and returns the last visible fragment in the container;
		// entries can be null after removals, hence the null check.
		for (int i = fragments.size() - 1; i >= 0; i--) {
			Fragment fragment = fragments.get(i);
			if (fragment != null && fragment.isAdded() && !fragment.isHidden()
					&& fragment.getId() == R.id.base_main_content) {
				return fragment;
			}
		}
		return null;
	}

	@Override
	public <T> void addFragment(Boolean cleanAddToBackStack, Bundle args, Class<? extends Fragment> fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment top = getTopFragment();
		if (top != null) {
			transaction.hide(top);
		}
		transaction.add(R.id.base_main_content, Fragment.instantiate(this, fragment.getName(), args));
		if (cleanAddToBackStack) {
			transaction.addToBackStack(fragment.getName());
		}
		// commitAllowingStateLoss lets this run after onSaveInstanceState without an
		// IllegalStateException, at the cost of losing the change if state is restored.
		transaction.commitAllowingStateLoss();
	}

	@Override
	public <T> void replaceFragment(Boolean cleanAddToBackStack, AnimType animType, Bundle args, Class<? extends Fragment> fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// PUSH fades and SLIDE slides, each given for enter, exit, pop-enter and pop-exit; any
		// other value, including null, sets no animation.
		if (animType == AnimType.PUSH) {
			transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
					android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (animType == AnimType.SLIDE) {
			transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
					android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
		// replace removes every fragment in the container, including ones hidden earlier by
		// addFragment.
		transaction.replace(R.id.base_main_content, Fragment.instantiate(this, fragment.getName(), args));
		if (cleanAddToBackStack) {
			transaction.addToBackStack(fragment.getName());
		}
		transaction.commitAllowingStateLoss();
	}

	@Override
	public <T> void replaceFragmentForResult(AnimType animType, Bundle args, String requestCode, Class<? extends Fragment> fragment) {
		// The requester is recorded before the swap; a second request with the same code
		// overwrites the earlier target.
		mResultTargets.put(requestCode, getTopFragment());
		// Always put on the back stack, so the pop in popFragmentWithResult brings the requester
		// back.
		replaceFragment(true, animType, args, fragment);
	}

	@Override
	public void popFragment() {
		FragmentManager manager = getSupportFragmentManager();
		if (manager.getBackStackEntryCount() > 0) {
			// Popping immediately puts the requester back before the result arguments are written.
			manager.popBackStackImmediate();
		} else {
			finish();
		}
	}

	@Override
	public void popFragmentWithResult(String requestCode, Bundle args) {
		popFragment();
		// Removing the entry allows one result per request; an unknown code finds null and nothing
		// is delivered.
		Fragment target = mResultTargets.remove(requestCode);
		if (target != null && target.getArguments() != null && args != null) {
			// Results are merged into the target's existing arguments, so a target created without
			// arguments never receives them, and it has to read getArguments() itself.
			target.getArguments().putAll(args);
		}
	}

	@Override
	public void setSelectedFragment(BaseFragment fragment) {
		mSelectedFragment = fragment;
	}
}
