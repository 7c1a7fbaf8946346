/*
 * Robolectric tests of the app's start and navigation. They cover the welcome screen, which leads
 * to the guide once and straight to MainActivity after that, and the home tab's shop list. They
 * also cover the tab bar with its login-dependent account tab, tab state across a rebuild, and
 * MainActivity's addFragment, popFragment and turnActivity. Taps go through performClick, and the
 * main looper is then idled so that posted fragment work finishes before the assertions.
 * fromWelcome() replays a first launch and is reused to check that a later process keeps the
 * login.
 */
package com.dorranor.basket.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.ui.GuideSingleActivity;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.WelcomeActicity;
import com.dorranor.basket.ui.fragment.browser.ProductBrowerFrgment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.CartFragment;
import com.dorranor.basket.ui.fragment.main.HomeFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.fragment.main.SaleFragment;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.ui.fragment.search.SearchFragment;
import com.dorranor.basket.utils.GlobalParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, as a phone runs it (the README's start command): the launcher, the guide on the
 * first launch, MainActivity with the home tab's shops from the server; then the tab bar and the
 * fragment navigation that every screen uses.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchShowsGuideThenHomeShopsAndLaterLaunchesSkipTheGuide() {
		AppTest.server();
		MainActivity main = fromWelcome();
		HomeFragment home = AppTest.find(main, HomeFragment.class);
		assertNotNull(home);
		// Shops arrive after MainActivity opens, so the test waits until the adapter holds at
		// least one.
		AppTest.waitFor("the home tab's shops", () -> home.getShopAdapter().getCount() > 0);
		ListView list = (ListView) home.getView().findViewById(R.id.fragment_main_listview);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < home.getShopAdapter().getCount(); i++) {
			// Passing null as the row to reuse makes the adapter build a fresh row for each
			// position, so every title is read whatever rows the list has laid out.
			TextView name = (TextView) home.getShopAdapter().getView(i, null, list)
					.findViewById(R.id.main_listvItm_tv_title);
			shown.append(name.getText()).append('\n');
		}
		System.out.println("Home tab shows these shops:\n" + shown);
		assertTrue(shown.toString().contains("城东果蔬店"));

		// A second welcome in the same test finds the guide already done and must go straight to
		// MainActivity.
		Activity welcome = Robolectric.buildActivity(WelcomeActicity.class).setup().get();
		assertEquals(MainActivity.class.getName(),
				shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}

	/** The launcher's start on a first launch: WelcomeActicity, which finishes, the guide, then MainActivity. */
	private static MainActivity fromWelcome() {
		Activity welcome = Robolectric.buildActivity(WelcomeActicity.class).setup().get();
		// setup() runs the welcome screen through its start-up, and by the end of it the screen
		// must already be finishing.
		assertTrue(welcome.isFinishing());
		Activity guide = AppTest.started(welcome, GuideSingleActivity.class).get();
		guide.findViewById(R.id.guide_single_start).performClick();
		return AppTest.started(guide, MainActivity.class).get();
	}

	@Test
	public void tabBarSwitchesTabsAndTheAccountTabFollowsLogin() {
		MainActivity cart = AppTest.launch(3);
		assertNotNull(AppTest.find(cart, CartFragment.class));
		// turning the phone rebuilds the activity over the restored tabs: the chosen tab alone shows
		ActivityController<MainActivity> turned = Robolectric.buildActivity(MainActivity.class).setup();
		// This fresh activity is switched to the cart tab before the rebuild, so the restored
		// choice is the cart.
		tap(turned.get(), R.id.main_tab_rdoBtn_cart);
		AppTest.settle();
		// recreate() destroys the activity and builds a new one from its saved state, as turning
		// the phone does.
		turned.recreate();
		AppTest.settle();
		Fragment tabs = AppTest.find(turned.get(), MainFragment.class);
		// Of the tab fragments restored under MainFragment, exactly one may be not hidden; two
		// would mean tabs drawn over each other.
		assertEquals(1, tabs.getChildFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
		assertNotNull(AppTest.find(turned.get(), CartFragment.class));

		MainActivity activity = AppTest.launch(2);
		assertNotNull(AppTest.find(activity, HomeFragment.class));
		tap(activity, R.id.main_tab_rdoBtn_share);
		assertNotNull(AppTest.find(activity, ProductBrowerFrgment.class));
		assertNull(AppTest.find(activity, HomeFragment.class));
		tap(activity, R.id.main_tab_rdoBtn_sale);
		assertNotNull(AppTest.find(activity, SaleFragment.class));
		tap(activity, R.id.main_tab_rdoBtn_cart);
		assertNotNull(AppTest.find(activity, CartFragment.class));
		tap(activity, R.id.main_tab_rdoBtn_home);
		assertNotNull(AppTest.find(activity, HomeFragment.class));
		tap(activity, R.id.main_tab_rdoBtn_state);
		// Before login, the account tab shows the login screen instead.
		assertNotNull(AppTest.find(activity, LoginFragment.class));

		AppTest.login(activity);
		// After login the test leaves the account tab and comes back, then waits for StateFragment
		// to appear in place of the login screen.
		tap(activity, R.id.main_tab_rdoBtn_home);
		tap(activity, R.id.main_tab_rdoBtn_state);
		AppTest.waitFor("the account tab", () -> AppTest.find(activity, StateFragment.class) != null);

		GlobalParams.getInstance().setUser(null); // a new process: only the preferences keep the login
		// Running the application's onCreate again stands for the start of that new process,
		// before the launcher runs.
		RuntimeEnvironment.getApplication().onCreate();
		MainActivity again = fromWelcome();
		tap(again, R.id.main_tab_rdoBtn_state);
		assertNotNull(AppTest.find(again, StateFragment.class));
		// With the saved login, the account tab opens directly and the login screen never shows.
		assertNull(AppTest.find(again, LoginFragment.class));
	}

	private static void tap(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling the main looper runs the posted fragment work, so the tab change is done before
		// the next line checks it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void addedFragmentsStackAndPopAndActivitiesStart() {
		MainActivity activity = AppTest.launch(2);
		// With true, the search screen goes on the back stack and takes the home tab's place.
		activity.addFragment(true, new Bundle(), SearchFragment.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(AppTest.find(activity, SearchFragment.class));
		assertNull(AppTest.find(activity, HomeFragment.class));

		AppTest.settle();
		activity.onBackPressed();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(AppTest.find(activity, SearchFragment.class));
		assertNotNull(AppTest.find(activity, HomeFragment.class));

		activity.addFragment(true, new Bundle(), SearchFragment.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		AppTest.settle();
		// No idle follows, so popFragment must take effect at once for the checks below.
		activity.popFragment();
		assertNull(AppTest.find(activity, SearchFragment.class));
		assertNotNull(AppTest.find(activity, HomeFragment.class));

		activity.addFragment(false, new Bundle(), SearchFragment.class);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(AppTest.find(activity, SearchFragment.class));
		// With false, nothing goes on the back stack, so its count stays 0.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

		Intent intent = new Intent(activity, GuideSingleActivity.class);
		activity.turnActivity(intent);
		// turnActivity must start the intent it is given, which Robolectric records as the next
		// started activity.
		assertEquals(intent, shadowOf(activity).getNextStartedActivity());
	}
}
