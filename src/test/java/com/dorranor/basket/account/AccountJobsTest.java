/*
 * Drives the account side of MainActivity under Robolectric through its real views, then checks
 * each screen and each started intent against the JSON state held by AppTest's stub server. Most
 * tests begin with stateTab, which launches the app, logs in the member of the phone field through
 * LoginFragment and returns the account tab's content. freshMember first swaps that field to a
 * newly registered member, and member() reads that member's record back from the server. Loading
 * runs asynchronously, so clicks are followed by AppTest.waitFor or settle, and fragments pushed
 * by a click are closed with popFragment after a settle.
 */
package com.dorranor.basket.account;

import static com.dorranor.basket.AppTest.text;
import static com.dorranor.basket.AppTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.Coupon;
import com.dorranor.basket.model.Message;
import com.dorranor.basket.ui.DetailsOrderActivity;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.ShareFragment;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.ui.fragment.others.SignFragment;
import com.dorranor.basket.ui.fragment.setting.SettingFragment;
import com.dorranor.basket.ui.fragment.state.AddressFragmemt;
import com.dorranor.basket.ui.fragment.state.CouponActivity;
import com.dorranor.basket.ui.fragment.state.EditAddressFragment;
import com.dorranor.basket.ui.fragment.state.ModifAddressFragment;
import com.dorranor.basket.ui.fragment.state.ModifyPayPasswdFragment;
import com.dorranor.basket.ui.fragment.state.MyAccountFragment;
import com.dorranor.basket.ui.fragment.state.MyCollectFragment;
import com.dorranor.basket.ui.fragment.state.MyMessageActivity;
import com.dorranor.basket.ui.fragment.state.NewAddressFragment;
import com.dorranor.basket.ui.fragment.state.ScoreRuleFragment;
import com.dorranor.basket.ui.fragment.state.StartTipFragment;
import com.dorranor.basket.ui.order.ManageOrderActvity;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.BadgeView;
import com.dorranor.basket.view.CircleNetImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Jobs 24-30: the account tab, my account, addresses, pay password, collects, coupons, messages, sign-in, my shares. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * Set by stateTab on every launch; top, started and the intent checks all read from this
	 * instance, so the helpers only work after a stateTab call.
	 */
	private MainActivity activity;
	/**
	 * Starts as the seed member's phone; freshMember replaces it once, and member(), logIn and the
	 * order lookups all follow the new value.
	 */
	private String phone = AppTest.PHONE;

	// ---- job 24: the account tab ----

	@Test
	public void accountTabShowsMemberPointsBadgesAndEachRowOpensItsScreen() {
		// No fresh member here, so the seed member with its name, points, orders and messages is
		// shown.
		View tab = stateTab(false);
		// The name appears only after the member loads, so the test waits for it before comparing
		// the points with the same server record.
		AppTest.waitFor("name", () -> text(tab, R.id.member_name).equals("测试会员"));
		assertEquals(member().get("point").getAsString(), text(tab, R.id.member_jifen));
		int[] imgs = { R.id.main_tab_rdoBtn_penpay_img, R.id.main_tab_rdoBtn_daifa_img, R.id.main_tab_rdoBtn_daishou_img,
				R.id.main_tab_rdoBtn_daiping_img };
		// Badge i counts the member's orders whose status is i + 1, so the four images stand for
		// statuses 1 to 4. With two status-1 orders the first badge must read "2" and be visible;
		// a status with no orders must leave its badge gone.
		for (int i = 0; i < imgs.length; i++) {
			int count = 0;
			for (JsonElement o : AppTest.server().orders(phone)) {
				count += o.getAsJsonObject().get("status").getAsInt() == i + 1 ? 1 : 0;
			}
			// Copied into effectively final locals so the waitFor lambda can capture them.
			int expected = count, img = imgs[i];
			AppTest.waitFor("badge " + i, () -> badge(tab, img) != null && (expected == 0 ? badge(tab, img).getVisibility() == View.GONE
					: ((TextView) badge(tab, img)).getText().toString().equals("" + expected) && badge(tab, img).getVisibility() == View.VISIBLE));
		}
		// Each row pushes a fragment; its type is checked and then popped, so the next click
		// starts from the tab again.
		Object[][] rows = { { R.id.collect_shop, MyCollectFragment.class }, { R.id.collect_pro, MyCollectFragment.class },
				{ R.id.user, MyAccountFragment.class }, { R.id.state_rl_saidan, ShareFragment.class },
				{ R.id.state_rl_set, SettingFragment.class },
				{ R.id.state_rl_creditrule, ScoreRuleFragment.class }, { R.id.state_rl_starttip, StartTipFragment.class } };
		for (Object[] row : rows) {
			tab.findViewById((Integer) row[0]).performClick();
			@SuppressWarnings("unchecked")
			Fragment shown = top((Class<? extends Fragment>) row[1]);
			// Both collect rows open MyCollectFragment, and the goods row is told apart by a
			// collect argument of 1.
			if (row[0].equals(R.id.collect_pro)) {
				assertEquals(1, shown.getArguments().getInt("collect"));
			}
			// Lets the shown fragment's pending work run before it is popped.
			AppTest.settle();
			activity.popFragment();
		}
		// These rows start activities instead. The third column is the index extra the intent must
		// carry, and -1 means it carries none, since getIntExtra then returns that default.
		Object[][] starts = { { R.id.state_rl_coupon, CouponActivity.class, -1 }, { R.id.state_rl_msg, MyMessageActivity.class, -1 },
				{ R.id.state_rl_creditorder, ManageOrderActvity.class, -1 }, { R.id.main_tab_rdoBtn_penpay, ManageOrderActvity.class, 1 },
				{ R.id.main_tab_rdoBtn_daiping, ManageOrderActvity.class, 4 } };
		for (Object[] row : starts) {
			tab.findViewById((Integer) row[0]).performClick();
			// getNextStartedActivity consumes the intent, so each click is checked against its own
			// intent only.
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
			assertEquals(row[2], intent.getIntExtra("index", -1));
		}
	}

	// ---- job 25: my account, addresses, pay password ----

	@Test
	public void myAccountShowsTheMemberAndLogoutReturnsTheTabToLogin() {
		stateTab(false).findViewById(R.id.user).performClick();
		View v = top(MyAccountFragment.class).getView();
		assertEquals("测试会员", text(v, R.id.name));
		assertTrue(((CircleNetImageView) v.findViewById(R.id.user_icon)).getImageUrl().endsWith("/images/avatar1.png"));
		// Logging out must return to LoginFragment, drop my account from the activity and store an
		// empty UUID; tapping the account tab afterwards still lands on login.
		v.findViewById(R.id.exit_user).performClick();
		top(LoginFragment.class);
		assertNull(AppTest.find(activity, MyAccountFragment.class));
		assertEquals("", SharedPreferencesUtils.getUuid(activity));
		activity.findViewById(R.id.main_tab_rdoBtn_state).performClick();
		assertNotNull(AppTest.find(activity, LoginFragment.class));

		freshMember(); // another member logs in: the tab and my account follow
		// logIn reuses the running activity, so the new member signs in without a second launch
		// and the tab shows its phone as the name.
		View tab = logIn();
		assertEquals(phone, text(tab, R.id.member_name));
		tab.findViewById(R.id.user).performClick();
		assertEquals(phone, text(top(MyAccountFragment.class).getView(), R.id.name));
	}

	@Test
	public void addressesAreAddedEditedMadeDefaultAndDeletedAndTheListFollows() {
		// Uses a fresh member so the list holds only the addresses added here, and the counts
		// start from zero.
		ListView list = addressList(true);
		addAddress("王五", "13911112222", "通达路8号");
		AppTest.waitFor("one address", () -> list.getCount() == 1);
		addAddress("赵六", "13933334444", "北京路9号");
		AppTest.waitFor("two addresses", () -> list.getCount() == 2);
		// The address added last is expected to be the default one on the server.
		assertEquals("赵六", defaultAddress().get("consignee").getAsString());

		// editing the default address keeps its street and its default flag
		open(list, "赵六");
		View modif = top(ModifAddressFragment.class).getView();
		assertEquals("北京路9号", text(modif, R.id.area_name_modifa));
		// On ModifAddressFragment the collect_shop view opens the editor; on EditAddressFragment
		// the same id saves.
		modif.findViewById(R.id.collect_shop).performClick();
		View edit = top(EditAddressFragment.class).getView();
		assertEquals("北京路9号", text(edit, R.id.address));
		((EditText) edit.findViewById(R.id.consignee)).setText("赵六六");
		((EditText) edit.findViewById(R.id.zip_code)).setText("276001");
		edit.findViewById(R.id.collect_shop).performClick();
		// Saving returns to ModifAddressFragment, which must already show the new consignee, while
		// the street and default flag stay as they were on the server.
		assertEquals("赵六六", text(top(ModifAddressFragment.class), R.id.consignee));
		JsonObject edited = defaultAddress();
		assertEquals("赵六六", edited.get("consignee").getAsString());
		assertEquals("北京路9号", edited.get("address").getAsString());
		assertEquals("276001", edited.get("zip_code").getAsString());
		AppTest.settle();
		activity.popFragment();
		// The list reloads after the pop, so row returns -1 until the renamed entry appears.
		AppTest.waitFor("list follows", () -> row(list, "赵六六") >= 0);

		open(list, "王五");
		// Making an address default returns to the list and moves the server's is_default flag to
		// it.
		top(ModifAddressFragment.class).getView().findViewById(R.id.set_default).performClick();
		top(AddressFragmemt.class);
		assertEquals("王五", defaultAddress().get("consignee").getAsString());
		// Builds the row fresh through the adapter, so the check reads the adapter's current data
		// rather than an attached child view.
		AppTest.waitFor("default mark", () -> list.getAdapter().getView(row(list, "王五"), null, list)
				.findViewById(R.id.adr_defult).getVisibility() == View.VISIBLE);

		open(list, "赵六六");
		top(ModifAddressFragment.class).getView().findViewById(R.id.deleteAdr).performClick();
		top(AddressFragmemt.class);
		// row(...) == 0 means the one remaining entry is the first row, and the server must agree
		// with a single address.
		AppTest.waitFor("one left", () -> list.getCount() == 1 && row(list, "王五") == 0);
		assertEquals(1, addresses().size());
		AppTest.settle();
		// Popping the list must leave my account underneath it.
		activity.popFragment();
		assertNotNull(AppTest.find(activity, MyAccountFragment.class));
	}

	@Test
	public void newAddressRefusesAnEmptyFieldAndAPhoneThatIsNot11Digits() {
		addressList(true);
		top(AddressFragmemt.class).getView().findViewById(R.id.add_adr).performClick();
		View v = top(NewAddressFragment.class).getView();
		// Each case is consignee, phone, street and the toast expected; the last two phones have
		// 10 and 12 digits, one short of and one over the 11 required.
		String[][] cases = { { "", "13911112222", "路1号", "收货人姓名不能为空。" }, { "王五", "", "路1号", "手机号码不能为空。" },
				{ "王五", "13911112222", "", "街道地址不能为空。" }, { "王五", "1391111222", "路1号", "手机号码格式不正确。" },
				{ "王五", "139111122223", "路1号", "手机号码格式不正确。" } };
		// The same form is refilled for every case, so each refusal must leave the fragment open
		// for the next attempt.
		for (String[] c : cases) {
			fill(v, c[0], c[1], c[2]);
			v.findViewById(R.id.collect_shop).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// No case may save: the form is still shown and the member still has no address.
		assertNotNull(AppTest.find(activity, NewAddressFragment.class));
		assertEquals(0, addresses().size());
	}

	@Test
	public void payPasswordIsSetFromMyAccountAndASixDigitValueIsRequired() {
		// A fresh member, so the server's payPassword starts empty.
		stateTab(true).findViewById(R.id.user).performClick();
		top(MyAccountFragment.class).getView().findViewById(R.id.modifyPayPasswd).performClick();
		View v = top(ModifyPayPasswdFragment.class).getView();
		int[] keys = { R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three, R.id.pay_keyboard_four,
				R.id.pay_keyboard_five, R.id.pay_keyboard_six };
		// Only keys one to five are pressed, so the fifth box shows "5" and saving is refused with
		// the server value left empty.
		for (int i = 0; i < 5; i++) {
			v.findViewById(keys[i]).performClick();
		}
		assertEquals("5", text(v, R.id.pay_box5));
		v.findViewById(R.id.collect_shop).performClick();
		toast("支付密码须为6位数字");
		assertEquals("", member().get("payPassword").getAsString());
		// The sixth key completes 123456 in the order the keys were pressed.
		v.findViewById(keys[5]).performClick();
		v.findViewById(R.id.collect_shop).performClick();
		toast("支付密码修改成功");
		assertEquals("123456", member().get("payPassword").getAsString());
		top(MyAccountFragment.class).getView().findViewById(R.id.modifyPayPasswd).performClick();
		View again = top(ModifyPayPasswdFragment.class).getView();
		// Pressing the keys from six down to one gives 654321, showing the saved value follows the
		// order of presses.
		for (int i = 5; i >= 0; i--) {
			again.findViewById(keys[i]).performClick();
		}
		again.findViewById(R.id.collect_shop).performClick();
		// Waits on the server value rather than a toast for the second save.
		AppTest.waitFor("the second pay password", () -> member().get("payPassword").getAsString().equals("654321"));
	}

	// ---- job 26: my collects ----

	@Test
	public void collectedShopsAndGoodsAreListedAndAShopCanBeUncollected() {
		// freshMember runs before stateTab(false), so uuid is set for the two posts below and the
		// tab then logs in that same member.
		freshMember();
		// Collects store 2 and goods 7 on the server as this member, so each list must show
		// exactly one entry.
		post("/collect.jhtml", "{\"storeId\":2,\"type\":0}");
		post("/productcollect.jhtml", "{\"Product\":7,\"Type\":0}");
		View tab = stateTab(false);
		tab.findViewById(R.id.collect_pro).performClick();
		ListView goods = (ListView) top(MyCollectFragment.class).getView().findViewById(R.id.fragment_collect_listview);
		AppTest.waitFor("goods", () -> goods.getCount() == 1);
		assertEquals("散养土鸡蛋 30枚", text(goods.getAdapter().getView(0, null, goods), R.id.title));
		AppTest.settle();
		activity.popFragment();
		tab.findViewById(R.id.collect_shop).performClick();
		ListView shops = (ListView) top(MyCollectFragment.class).getView().findViewById(R.id.fragment_collect_listview);
		AppTest.waitFor("shops", () -> shops.getCount() == 1);
		View shop = shops.getAdapter().getView(0, null, shops);
		assertEquals("兰山生鲜超市", text(shop, R.id.main_listvItm_tv_title));
		// The holder view of a shop row uncollects it; both the list and the server's
		// storeCollects must become empty.
		shop.findViewById(R.id.holder).performClick();
		AppTest.waitFor("uncollected", () -> shops.getCount() == 0);
		assertEquals(0, member().getAsJsonArray("storeCollects").size());
	}

	// ---- jobs 27 and 28: coupons and messages ----

	@Test
	public void couponsAreListedAndOneIsClaimedFromItsMessage() {
		View tab = stateTab(false);
		tab.findViewById(R.id.state_rl_coupon).performClick();
		// CouponActivity runs as its own activity; started builds it from the queued intent so its
		// list can be read.
		ListView coupons = list(started(CouponActivity.class).get());
		// The seed member's coupon count on the server sets the expected list length.
		int held = member().getAsJsonArray("coupons").size();
		AppTest.waitFor("coupons", () -> coupons.getCount() == held);
		assertEquals("新人立减5元", ((Coupon) coupons.getItemAtPosition(0)).getName());

		tab.findViewById(R.id.state_rl_msg).performClick();
		ActivityController<MyMessageActivity> messages = started(MyMessageActivity.class);
		ListView list = list(messages.get());
		// The message of type 1 about coupon 2; clicking it must start CouponActivity with
		// couponId 2.
		int offer = messageRow(list, 1, 2);
		list.performItemClick(null, offer, offer);
		// peek leaves the intent queued, so AppTest.started can build the coupon screen from it.
		Intent intent = shadowOf(messages.get()).peekNextStartedActivity();
		assertEquals(2, intent.getIntExtra("couponId", -1));
		ListView claimed = list(AppTest.started(messages.get(), CouponActivity.class).get());
		// Claiming adds one coupon, so the list grows to held + 1 and the server's coupons array
		// mentions 2.
		AppTest.waitFor("claimed and listed", () -> claimed.getCount() == held + 1);
		assertTrue(member().getAsJsonArray("coupons").toString().contains("2"));

		// After a pause and resume the offer row must read received == 1.
		messages.pause().resume();
		AppTest.waitFor("received", () -> ((Message) list.getItemAtPosition(offer)).getReceive() == 1);
		// A second click on a claimed offer only toasts and starts nothing.
		list.performItemClick(null, offer, offer);
		assertEquals("该优惠券已领取", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(messages.get()).getNextStartedActivity());
	}

	@Test
	public void messagesShowTheirDateAndOpenTheirOrderOrTheChat() {
		stateTab(false).findViewById(R.id.state_rl_msg).performClick();
		ActivityController<MyMessageActivity> messages = started(MyMessageActivity.class);
		ListView list = list(messages.get());
		// The message of type 0 about order 3.
		int order = messageRow(list, 0, 3);
		// Keeps the created time of the message with id 3, or 0 if none matches.
		long created = 0;
		for (JsonElement m : member().getAsJsonArray("messages")) {
			created = m.getAsJsonObject().get("id").getAsInt() == 3 ? m.getAsJsonObject().get("created").getAsLong() : created;
		}
		// The row's date is created formatted as yyyy-MM-dd in the default time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(created)),
				text(list.getAdapter().getView(order, null, list), R.id.msg_time));
		// Clicking opens DetailsOrderActivity with the order id as the string "3" and the server's
		// status of order 3.
		list.performItemClick(null, order, order);
		Intent intent = shadowOf(messages.get()).getNextStartedActivity();
		assertEquals(DetailsOrderActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("position"));
		int status = 0;
		for (JsonElement o : AppTest.server().orders(phone)) {
			status = o.getAsJsonObject().get("id").getAsInt() == 3 ? o.getAsJsonObject().get("status").getAsInt() : status;
		}
		assertEquals(status, intent.getIntExtra("order_status", -1));

		// The sent count before the click, so exactly one new chat message can be asserted.
		int sent = RongIM.getSentMessages().size();
		// Type 3 with content 0 is the message that opens the chat.
		int chat = messageRow(list, 3, 0);
		// the activity message's tag leaves its row when the row is reused for the order message
		View row = list.getAdapter().getView(chat, null, list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.msg_tag).getVisibility());
		// Passing row as convertView reuses it for the order message, whose tag must then be
		// hidden.
		assertEquals(View.GONE, list.getAdapter().getView(order, row, list).findViewById(R.id.msg_tag).getVisibility());
		list.performItemClick(null, chat, chat);
		AppTest.waitFor("the chat", () -> RongIM.getSentMessages().size() == sent + 1);
		assertEquals("KEFU_SERVICE", RongIM.getCustomerServiceId());
	}

	// ---- job 29: sign-in ----

	@Test
	public void signInShowsThisMonthAndIsRecordedOnceADay() {
		// A fresh member, so today has not been signed yet.
		View tab = stateTab(true);
		int point = member().get("point").getAsInt();
		tab.findViewById(R.id.state_rl_task).performClick();
		View v = top(SignFragment.class).getView();
		// The calendar grid whose adapter items are Dates.
		GridView grid = (GridView) ((ViewGroup) v.findViewById(R.id.sign_rl_calendar).findViewById(55)).getChildAt(0);
		Calendar now = Calendar.getInstance();
		int days = 0;
		// Items from index 7 on are counted; those in the current month and year must number
		// exactly the month's days, e.g. 30 in a 30-day month.
		for (int i = 7; i < grid.getAdapter().getCount(); i++) {
			Calendar day = Calendar.getInstance();
			day.setTime((Date) grid.getAdapter().getItem(i));
			days += day.get(Calendar.MONTH) == now.get(Calendar.MONTH) && day.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? 1 : 0;
		}
		assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days);
		// Opening the screen signs in at once: the toast, a single sign date equal to today and 5
		// more points.
		toast("签到成功，积分+5");
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("[\"" + today + "\"]", member().getAsJsonArray("signs").toString());
		assertEquals(point + 5, member().get("point").getAsInt());

		AppTest.settle();
		activity.popFragment();
		// Opening it again the same day is refused and the sign list stays at one date.
		tab.findViewById(R.id.state_rl_task).performClick();
		toast("今天已经签到过了");
		assertEquals(1, member().getAsJsonArray("signs").size());
	}

	// ---- job 30: my share orders ----

	@Test
	public void myShareOrdersAreListedAndOpenTheirGoods() {
		stateTab(false).findViewById(R.id.state_rl_saidan).performClick();
		ShareFragment shares = top(ShareFragment.class);
		AdapterView<?> grid = (AdapterView<?>) shares.getView().findViewById(R.id.share_gridview);
		int mine = 0, newest = 0;
		long at = 0;
		// Counts this member's shares in the server state and keeps the product of the newest; >=
		// lets a later entry with the same created time win.
		for (JsonElement e : AppTest.server().state().getAsJsonArray("shares")) {
			JsonObject s = e.getAsJsonObject();
			if (s.get("member").getAsInt() == member().get("id").getAsInt()) {
				mine++;
				newest = s.get("created").getAsLong() >= at ? s.get("product").getAsInt() : newest;
				at = Math.max(at, s.get("created").getAsLong());
			}
		}
		// The grid is expected to show at most eight, e.g. 3 for a member with 3 shares and 8 for
		// one with 11.
		int expected = Math.min(8, mine);
		AppTest.waitFor("my shares", () -> grid.getCount() == expected);
		// The first cell must open DetailsGoodsFragment for the newest product, passed as a
		// position string.
		grid.performItemClick(null, 0, 0);
		assertEquals("" + newest, top(DetailsGoodsFragment.class).getArguments().getString("position"));
	}

	// ---- helpers ----

	/** The app on its home tab, logged in through the login screen (a new member when fresh), on the account tab's content once its member is loaded. */
	private View stateTab(boolean fresh) {
		if (fresh) {
			freshMember();
		}
		// Launches MainActivity on start index 2 and replaces the activity field.
		activity = AppTest.launch(2);
		return logIn();
	}

	/** The member of "phone" logs in through the account tab's login screen; the tab's content once its member is loaded. */
	private View logIn() {
		activity.findViewById(R.id.main_tab_rdoBtn_state).performClick();
		View login = top(LoginFragment.class).getView();
		((EditText) login.findViewById(R.id.login_username)).setText(phone);
		((EditText) login.findViewById(R.id.login_pwd)).setText(AppTest.PASSWORD);
		login.findViewById(R.id.login_img_login).performClick();
		// Returns the tab's base_title_content, not the whole StateFragment view, so row ids are
		// looked up inside it.
		View tab = top(StateFragment.class).getView().findViewById(R.id.base_title_content);
		AppTest.settle(); // the member that the tab hands on to my account
		return tab;
	}

	/** A newly registered member (password 123456) whose UUID the HTTP helper uses. */
	private void freshMember() {
		// Only the first call registers: afterwards phone no longer equals PHONE, so repeated
		// calls keep the same member and uuid.
		if (!phone.equals(AppTest.PHONE)) {
			return;
		}
		// Eleven digits: the prefix 136 plus the last eight digits of nanoTime, zero-padded.
		phone = "136" + String.format("%08d", System.nanoTime() % 100000000L);
		uuid = AppTest.register(phone);
	}

	/**
	 * The UUID post sends; only freshMember sets it, so posts need a fresh member first.
	 */
	private String uuid = "";

	private JsonObject post(String path, String json) {
		return AppTest.post(path, json, uuid);
	}

	/** The address list opened from the account tab, my account and its address row. */
	private ListView addressList(boolean fresh) {
		stateTab(fresh).findViewById(R.id.user).performClick();
		top(MyAccountFragment.class).getView().findViewById(R.id.myaccount_lin_address).performClick();
		return (ListView) top(AddressFragmemt.class).getView().findViewById(R.id.address_list);
	}

	private void addAddress(String consignee, String tel, String street) {
		top(AddressFragmemt.class).getView().findViewById(R.id.add_adr).performClick();
		View v = top(NewAddressFragment.class).getView();
		fill(v, consignee, tel, street);
		v.findViewById(R.id.collect_shop).performClick();
		top(AddressFragmemt.class);
	}

	private static void fill(View v, String consignee, String tel, String street) {
		((EditText) v.findViewById(R.id.consignee)).setText(consignee);
		((EditText) v.findViewById(R.id.phone)).setText(tel);
		((EditText) v.findViewById(R.id.area_name)).setText(street);
	}

	private static void open(ListView list, String consignee) {
		// The position comes from row, so the consignee must already be listed.
		list.performItemClick(null, row(list, consignee), 0);
	}

	/**
	 * Builds each row through the adapter and compares its adr_user text; returns -1 when no row
	 * matches.
	 */
	private static int row(ListView list, String consignee) {
		for (int i = 0; i < list.getCount(); i++) {
			if (text(list.getAdapter().getView(i, null, list), R.id.adr_user).equals(consignee)) {
				return i;
			}
		}
		return -1;
	}

	private JsonArray addresses() {
		return member().getAsJsonArray("addresses");
	}

	/**
	 * The first address flagged is_default, or null when the member has none.
	 */
	private JsonObject defaultAddress() {
		for (JsonElement a : addresses()) {
			if (a.getAsJsonObject().get("is_default").getAsBoolean()) {
				return a.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * Looks the member up by phone in the server state on every call, so each read sees the latest
	 * data; null when the phone is not registered.
	 */
	private JsonObject member() {
		for (JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (phone.equals(m.getAsJsonObject().get("phone").getAsString())) {
				return m.getAsJsonObject();
			}
		}
		return null;
	}

	/** The row of the seed member's message of the type about the order or coupon, once the list is loaded. */
	private static int messageRow(ListView list, int type, int contentId) {
		// Waits for the list to load, then fails with an AssertionError if no row matches both
		// type and content id.
		AppTest.waitFor("messages", () -> list.getCount() > 0);
		for (int i = 0; i < list.getCount(); i++) {
			Message m = (Message) list.getItemAtPosition(i);
			if (m.getMessage_type() == type && m.getContent_id() == contentId) {
				return i;
			}
		}
		throw new AssertionError("no message of type " + type);
	}

	private <T extends Fragment> T top(Class<T> type) {
		return AppTest.top(activity, type);
	}

	private <T extends Activity> ActivityController<T> started(Class<T> type) {
		return AppTest.started(activity, type);
	}

	/**
	 * CouponActivity and MyMessageActivity both list under fragment_collect_listview.
	 */
	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.fragment_collect_listview);
	}

	/** The order-state badge that BadgeView put beside the image. */
	private static View badge(View tab, int img) {
		// The badge is a sibling of the image, so the image's parent is scanned; null until a
		// BadgeView has been placed.
		ViewGroup parent = (ViewGroup) tab.findViewById(img).getParent();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (parent.getChildAt(i) instanceof BadgeView) {
				return parent.getChildAt(i);
			}
		}
		return null;
	}
}
