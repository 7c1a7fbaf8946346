/*
 * Robolectric tests that walk the account tab's rows in MainActivity: cache size and clearing, the
 * update tip, sharing, help, about, customer-service feedback, the points rules and the tips list.
 * Every test sets the activity field with AppTest.launch(2). open() taps a row on a source screen,
 * logging in first when that screen is absent, and waits for the target fragment. back() taps the
 * title bar's back image and waits for the fragment to be removed. Results are read from views,
 * the latest toast, and the static records kept by UMSocialService and RongIM.
 */
package com.dorranor.basket.settings;

import static com.dorranor.basket.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.ui.fragment.setting.SettingFragment;
import com.dorranor.basket.ui.fragment.setting.details.AboutSetFragment;
import com.dorranor.basket.ui.fragment.setting.details.HelpSetFragment;
import com.dorranor.basket.ui.fragment.setting.details.ServiceFragment;
import com.dorranor.basket.ui.fragment.setting.details.ShareSetFragment;
import com.dorranor.basket.ui.fragment.state.ScoreRuleFragment;
import com.dorranor.basket.ui.fragment.state.StartTipFragment;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import io.rong.imkit.RongIM;

/** Jobs 31-32: settings and its rows, the points rules and the beginner's tips, from the account tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * open() reads this field, so each test assigns it before the first open().
	 */
	private MainActivity activity;

	// ---- job 31: settings ----

	@Test
	public void settingsShowsAndClearsCacheSharesAndOpensEachRow() throws Exception {
		activity = AppTest.launch(2);
		// A 3000-byte file in the cache directory makes the shown size non-zero before clearing,
		// and gives a file whose deletion can be checked.
		File junk = new File(activity.getCacheDir(), "junk.bin");
		try (FileOutputStream out = new FileOutputStream(junk)) {
			out.write(new byte[3000]);
		}
		SettingFragment setting = open(StateFragment.class, R.id.state_rl_set, SettingFragment.class);
		TextView size = (TextView) setting.getView().findViewById(R.id.setting_tv_clear);
		// The size text fills in after the screen opens, so the test waits for any text before
		// comparing it with 0B.
		AppTest.waitFor("cache size", () -> size.getText().length() > 0);
		assertNotEquals("0B", size.getText().toString());

		tap(setting, R.id.setting_rl_clean);
		AppTest.waitFor("cache cleared", () -> "0B".equals(size.getText().toString()));
		assertFalse(junk.exists());

		tap(setting, R.id.setting_rl_gengxin);
		assertEquals(activity.getString(R.string.tips_gengxin), ShadowToast.getTextOfLatestToast());

		// The count is read first and then compared as an increase of four, so records left from
		// earlier shares do not matter.
		int shared = UMSocialService.getShared().size();
		ShareSetFragment share = open(SettingFragment.class, R.id.setting_rl_share, ShareSetFragment.class);
		tap(share, R.id.set_share_btn);
		AppTest.waitFor("shared", () -> UMSocialService.getShared().size() == shared + 4);
		assertEquals(activity.getString(R.string.app_name), UMSocialService.getLastShared().getTitle());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		back(share);

		// The help screen is only opened and closed; reaching it and getting back is the whole
		// check.
		back(open(SettingFragment.class, R.id.setting_rl_help, HelpSetFragment.class));
		AboutSetFragment about = open(SettingFragment.class, R.id.setting_rl_about, AboutSetFragment.class);
		assertEquals("版本 1.0", text(about, R.id.set_about_version));
		back(about);

		// feedback goes to the customer-service chat, with the member's chat token from the server
		ServiceFragment service = open(SettingFragment.class, R.id.setting_rl_tucao, ServiceFragment.class);
		tap(service, R.id.set_tucao_kefu);
		// The ID is set some time after the tap, so the test waits for it before comparing.
		AppTest.waitFor("customer service", () -> RongIM.getCustomerServiceId() != null);
		assertEquals(activity.getString(R.string.customerServiceId), RongIM.getCustomerServiceId());
		// The token must end in a dash and the test account's phone number, which ties it to the
		// logged-in member.
		assertTrue(RongIM.getToken().endsWith("-" + AppTest.PHONE));
	}

	// ---- job 32: points rules and beginner's tips ----

	@Test
	public void accountRowsOpenPointsRulesAndTips() {
		activity = AppTest.launch(2);
		ScoreRuleFragment rule = open(StateFragment.class, R.id.state_rl_creditrule, ScoreRuleFragment.class);
		assertEquals("积分规则", text(rule, R.id.base_title_text));
		back(rule);

		StartTipFragment tip = open(StateFragment.class, R.id.state_rl_starttip, StartTipFragment.class);
		ListView list = (ListView) tip.getView().findViewById(R.id.starttip_listview);
		String[] tips = activity.getResources().getStringArray(R.array.starttip_list);
		// The list must show exactly the starttip_list array in its order, checked by the count
		// and the first item.
		assertEquals(tips.length, list.getAdapter().getCount());
		assertEquals(tips[0], list.getAdapter().getItem(0));
		back(tip);
		// Leaving the tips must bring the account tab back into view.
		AppTest.waitFor("account tab again", () -> AppTest.find(activity, StateFragment.class) != null);
	}

	/** Taps a row of the visible "from" screen (logging in first for the account tab) and waits for "to". */
	private <T extends Fragment> T open(Class<? extends Fragment> from, int row, Class<T> to) {
		// A missing source screen is met by logging in, which brings up the account tab, and then
		// waiting for that screen.
		if (AppTest.find(activity, from) == null) {
			AppTest.login(activity);
			AppTest.waitFor("account tab", () -> AppTest.find(activity, from) != null);
		}
		tap(AppTest.find(activity, from), row);
		AppTest.waitFor(to.getSimpleName(), () -> AppTest.find(activity, to) != null);
		// The found instance is returned so that callers can tap its views and pass it to back().
		return AppTest.find(activity, to);
	}

	private static void tap(Fragment fragment, int id) {
		fragment.getView().findViewById(id).performClick();
		AppTest.waitFor("tap", () -> true);
	}

	/** The title bar's back image. */
	private void back(Fragment fragment) {
		tap(fragment, R.id.base_title_img_left);
		// isAdded turns false once the fragment is popped, which shows that going back worked, not
		// just that the tap ran.
		AppTest.waitFor("back", () -> !fragment.isAdded());
	}
}
