/*
 * Drives the cart tab and the checkout of MainActivity under Robolectric for a member registered
 * per test, with goods put into the server cart over HTTP before the app is launched. member
 * stores the new UUID where the app reads it, add fills the cart, and cartTab launches the app and
 * waits until the expected number of store groups has loaded. started builds the screens the
 * checkout opens for a result, and finished hands their results back. Each such screen must be
 * finished before the next is opened, since finished consumes the next queued request.
 */
package com.dorranor.basket.cart;

import static com.dorranor.basket.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.DeliveryCenteChoserAct;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.DeliveryCenter;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.MemoActivity;
import com.dorranor.basket.ui.OrderSucessActivity;
import com.dorranor.basket.ui.fragment.bgroup.concrete.ConcreteFragment;
import com.dorranor.basket.ui.fragment.browser.ProductBrowerFrgment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.main.CartFragment;
import com.dorranor.basket.ui.fragment.main.HomeFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.ui.order.ChoseCouponActivity;
import com.dorranor.basket.utils.SharedPreferencesUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** Jobs 13-14: the cart tab and the checkout, from MainActivity, for a newly registered member. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

	private MainActivity activity;
	/**
	 * Set by member; cartOf and the server order and cart lookups follow it.
	 */
	private String phone;

	// ---- job 13: cart tab ----

	@Test
	public void cartGroupsByStoreChecksTotalsDeletesClearsAndBrowses() {
		member(true);
		// Goods 1 x2 and goods 2 x1 fall under the first store, goods 5 x3 under the second, as
		// the group checks below show.
		add(1, 2);
		add(2, 1);
		add(5, 3);
		CartFragment cart = cartTab(2);
		ExpandableListAdapter a = list(cart).getExpandableListAdapter();
		assertEquals("城东果蔬店", text(group(cart, 0), R.id.store_name));
		assertEquals("兰山生鲜超市", text(group(cart, 1), R.id.store_name));
		assertEquals(2, a.getChildrenCount(0));
		assertEquals("红富士苹果", text(child(cart, 0, 0), R.id.title));

		// Checking goods 1 alone: 2 units give 13.6, so one unit costs 6.8.
		child(cart, 0, 0).findViewById(R.id.cart_check).performClick();
		assertTotal(cart, "13.6", 2);
		// Checking the second store adds goods 5: 17.2 - 13.6 = 3.6 for 3 units, count 5.
		group(cart, 1).findViewById(R.id.cart_check).performClick();
		assertTotal(cart, "17.2", 5);
		// Check all adds goods 2 for 22.7 - 17.2 = 5.5 and count 6, and shows the clear-all
		// action.
		checkAll(cart).performClick();
		assertTotal(cart, "22.7", 6);
		assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.all_delete).getVisibility());
		checkAll(cart).performClick();
		assertEquals("合计 ￥ 0", text(cart.getView(), R.id.cart_zongji));

		// delete one goods line: it leaves the server's cart and the list
		child(cart, 0, 1).findViewById(R.id.delete_action).performClick();
		AppTest.waitFor("goods 2 deleted", () -> !cartOf().has("2") && a.getChildrenCount(0) == 1);
		// Goods 2 had one unit, so the server cart drops from 6 units to 5.
		assertEquals(5, AppTest.server().cartCount(phone));

		// clear all (offered once everything is checked)
		checkAll(cart).performClick();
		cart.getView().findViewById(R.id.all_delete).performClick();
		AppTest.waitFor("cart cleared", () -> AppTest.server().cartCount(phone) == 0
				&& cart.getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);

		// The empty cart's browse action opens ProductBrowerFrgment.
		cart.getView().findViewById(R.id.shopcarbroser).performClick();
		AppTest.waitFor("brand tab", () -> AppTest.find(activity, ProductBrowerFrgment.class) != null);
	}

	@Test
	public void cartRowsOpenGoodsAndShop() {
		member(true);
		add(4, 1);
		CartFragment cart = cartTab(1);
		ExpandableListView list = list(cart);
		// In flat positions the first store header is 0 and its first goods row 1; the child view
		// is passed as the clicked view.
		list.performItemClick(child(cart, 0, 0), 1, 0);
		AppTest.waitFor("goods details", () -> AppTest.find(activity, DetailsGoodsFragment.class) != null);
		AppTest.settle();
		activity.popFragment();
		list.performItemClick(group(cart, 0), 0, 0);
		AppTest.waitFor("shop", () -> AppTest.find(activity, DetailsShopFragment.class) != null);
	}

	@Test
	public void storeCheckFollowsItsItemsAndQuantityChangesTheTotal() {
		member(true);
		add(1, 1);
		add(2, 1);
		CartFragment cart = cartTab(1);
		CartGroup store = (CartGroup) list(cart).getExpandableListAdapter().getGroup(0);
		// With two goods in the store, checking one leaves the store unchecked, checking both
		// checks it, and unchecking either clears it again.
		child(cart, 0, 0).findViewById(R.id.cart_check).performClick();
		assertFalse(store.isChecked());
		child(cart, 0, 1).findViewById(R.id.cart_check).performClick();
		assertTrue(store.isChecked());
		child(cart, 0, 1).findViewById(R.id.cart_check).performClick();
		assertFalse(store.isChecked());
		// Only goods 1 stays checked, one unit at 6.8.
		assertTotal(cart, "6.8", 1);

		child(cart, 0, 0).findViewById(R.id.num_up).performClick();
		assertTotal(cart, "13.6", 2);
		// The row is built once and its minus pressed twice; the quantity must stop at 1 and the
		// total at 6.8.
		View row = child(cart, 0, 0);
		row.findViewById(R.id.num_down).performClick();
		row.findViewById(R.id.num_down).performClick();
		assertEquals("1", text(row, R.id.num_buy));
		assertTotal(cart, "6.8", 1);
	}

	@Test
	public void scrollingToTheBottomKeepsTheCart() {
		member(true);
		add(3, 1);
		CartFragment cart = cartTab(1);
		ExpandableListView list = list(cart);
		int n = list.getCount();
		// Reports a scroll where all n of n items are visible, then an idle state, as a list at
		// its bottom does.
		cart.mStateListener.onScroll(list, 0, n, n);
		cart.mStateListener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		View empty = cart.getView().findViewById(R.id.empty_layout);
		// Runs the main looper for up to two seconds, stopping early if the empty view appears;
		// the cart must keep its one group throughout.
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end && empty.getVisibility() == View.GONE;) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, empty.getVisibility());
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
	}

	// ---- job 14: checkout ----

	@Test
	public void checkoutTakesAddressCentreCouponMemoAndLeavesTheOrderToPay() {
		member(true);
		// Claims coupon 1 so the coupon screen later lists exactly one.
		post("/getCoupon.jhtml?id=1", null);
		add(1, 2);
		add(5, 1);
		CartFragment cart = cartTab(2);
		TextView jiesuan = (TextView) cart.getView().findViewById(R.id.cart_jiesuan);
		// With nothing checked the checkout is refused and no ConcreteFragment appears.
		jiesuan.performClick();
		assertEquals("抱歉，您的购物车暂未勾选商品。", ShadowToast.getTextOfLatestToast());
		assertNull(AppTest.find(activity, ConcreteFragment.class));

		// Checking the first store selects only goods 1 x2, so the checkout shows one store, one
		// line and 13.6.
		group(cart, 0).findViewById(R.id.cart_check).performClick();
		jiesuan.performClick();
		AppTest.waitFor("checkout", () -> AppTest.find(activity, ConcreteFragment.class) != null);
		View v = AppTest.find(activity, ConcreteFragment.class).getView();
		AppTest.waitFor("default address", () -> text(v, R.id.consignee).equals("李四"));
		ListView stores = (ListView) v.findViewById(R.id.carlist);
		assertEquals(1, stores.getAdapter().getCount());
		View storeRow = stores.getAdapter().getView(0, null, stores);
		assertEquals("城东果蔬店", text(storeRow, R.id.store_name));
		assertEquals(1, ((ListView) storeRow.findViewById(R.id.list_item)).getAdapter().getCount());
		storeRow.findViewById(R.id.text_two).performClick(); // the store row's blank button does nothing
		assertEquals("实付：￥13.6", text(v, R.id.goods_price_order_sum));

		// centre (101), coupon (110) and memo (100), each from its own screen
		v.findViewById(R.id.deliveryCenter).performClick();
		// The chooser is built from its intent; the first centre is picked and its name must show
		// on the checkout after finished.
		Activity chooser = started(DeliveryCenteChoserAct.class);
		ListView centres = (ListView) chooser.findViewById(R.id.deliverys);
		AppTest.waitFor("centres", () -> centres.getAdapter() != null && centres.getAdapter().getCount() > 0);
		centres.performItemClick(centres.getAdapter().getView(0, null, centres), 0, 0);
		DeliveryCenter.DeliveryCenterItem centre = (DeliveryCenter.DeliveryCenterItem) centres.getAdapter().getItem(0);
		finished(chooser);
		assertEquals(centre.getName(), text(v, R.id.deliveryCenter));

		v.findViewById(R.id.use_coupons).performClick();
		Activity coupons = started(ChoseCouponActivity.class);
		ListView couponList = (ListView) coupons.findViewById(R.id.fragment_collect_listview);
		AppTest.waitFor("coupons", () -> couponList.getAdapter().getCount() == 1);
		couponList.performItemClick(couponList.getAdapter().getView(0, null, couponList), 0, 0);
		finished(coupons);
		// The coupon of 5 brings 13.6 down to 8.6.
		assertEquals("-￥5", text(v, R.id.use_coupons));
		assertEquals("实付：￥8.6", text(v, R.id.goods_price_order_sum));

		v.findViewById(R.id.memo).performClick();
		Activity memo = started(MemoActivity.class);
		((EditText) memo.findViewById(R.id.memo)).setText("下午送");
		memo.findViewById(R.id.save_memo).performClick();
		finished(memo);
		assertEquals("下午送", text(v, R.id.memo));

		// submit online: the order is made, then the pay password; billing answers unpaid
		v.findViewById(R.id.submit).performClick();
		View keyboard = v.findViewById(R.id.keyboard);
		AppTest.waitFor("pay password", () -> keyboard.getVisibility() == View.VISIBLE);
		// Submitting makes the order at once with status 1, the chosen centre, coupon 1 and the
		// memo; only goods 5 remains in the cart, so its count is 1.
		JsonObject order = AppTest.server().orders(phone).get(0).getAsJsonObject();
		assertEquals(1, order.get("status").getAsInt());
		assertEquals(centre.getId(), order.get("centre").getAsLong());
		assertEquals(1, order.get("coupon").getAsInt());
		assertEquals("下午送", order.get("memo").getAsString());
		assertEquals(1, AppTest.server().cartCount(phone));
		for (int id : new int[] { R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
				R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_six }) {
			keyboard.findViewById(id).performClick();
		}
		// OrderSucessActivity is still started when billing answers unpaid; the order stays at
		// status 1 and the price shows two decimals.
		Activity sucess = started(OrderSucessActivity.class);
		assertEquals("未支付：支付未完成", ShadowToast.getTextOfLatestToast());
		assertEquals(1, AppTest.server().orders(phone).get(0).getAsJsonObject().get("status").getAsInt());
		assertEquals("李四", text(sucess.getWindow().getDecorView(), R.id.name));
		assertEquals("8.60", text(sucess.getWindow().getDecorView(), R.id.price));

		// the cart tab shows what is left; "back to home" leaves the checkout
		AppTest.waitFor("cart reloaded", () -> list(cart).getExpandableListAdapter().getGroupCount() == 1);
		sucess.findViewById(R.id.retur_index).performClick();
		finished(sucess);
		AppTest.waitFor("home", () -> AppTest.find(activity, HomeFragment.class) != null
				&& AppTest.find(activity, ConcreteFragment.class) == null);
	}

	@Test
	public void checkoutNeedsAnAddressAndOnDeliveryGoesToShip() {
		// A member without an address, so cash on delivery is refused and no order is made.
		member(false);
		add(7, 1);
		CartFragment cart = cartTab(1);
		checkAll(cart).performClick();
		cart.getView().findViewById(R.id.cart_jiesuan).performClick();
		AppTest.waitFor("checkout", () -> AppTest.find(activity, ConcreteFragment.class) != null);
		View v = AppTest.find(activity, ConcreteFragment.class).getView();
		v.findViewById(R.id.cash_on_delivery).performClick();
		v.findViewById(R.id.submit).performClick();
		AppTest.waitFor("refused", () -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, AppTest.server().orders(phone).size());

		// The address is added on the server while the checkout is open; the next submit goes
		// through without reopening it.
		post("/addAdress.jhtml", "{\"consignee\":\"李四\",\"phone\":\"13912345678\",\"address\":\"通达路1号\"}");
		v.findViewById(R.id.submit).performClick();
		Activity sucess = started(OrderSucessActivity.class);
		// Cash on delivery skips the pay keyboard, sends isOnline false, leaves the order at
		// status 2 and empties the cart.
		assertFalse(sucess.getIntent().getBooleanExtra("isOnline", true));
		assertEquals(View.GONE, v.findViewById(R.id.keyboard).getVisibility());
		assertEquals(2, AppTest.server().orders(phone).get(0).getAsJsonObject().get("status").getAsInt());
		assertEquals(0, AppTest.server().cartCount(phone));
	}

	// ---- helpers ----

	/** A newly registered member, logged in as the login screen does (its UUID stored), with an address or none. */
	private void member(boolean withAddress) {
		// Eleven digits: the prefix 137 plus the last eight digits of nanoTime, zero-padded.
		phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
		// Stores the UUID where the app and post read it, as a login would.
		SharedPreferencesUtils.setUuid(RuntimeEnvironment.getApplication(), AppTest.register(phone));
		if (withAddress) {
			post("/addAdress.jhtml", "{\"consignee\":\"李四\",\"phone\":\"13912345678\",\"address\":\"通达路1号\"}");
		}
	}

	private void add(int goods, int quantity) {
		// The server must answer status "1" for each goods line added.
		assertEquals("1", post("/addcar.jhtml", "{\"product\":" + goods + ",\"quantity\":" + quantity + "}").get("status").getAsString());
	}

	/** MainActivity opened on the cart tab, its list loaded with the given number of stores. */
	private CartFragment cartTab(int stores) {
		// Launches MainActivity on start index 3 and replaces the activity field.
		activity = AppTest.launch(3);
		AppTest.waitFor("cart tab", () -> AppTest.find(activity, CartFragment.class) != null);
		CartFragment cart = AppTest.find(activity, CartFragment.class);
		AppTest.waitFor("cart list", () -> list(cart).getExpandableListAdapter().getGroupCount() == stores);
		return cart;
	}

	private static ExpandableListView list(CartFragment cart) {
		return (ExpandableListView) cart.getView().findViewById(R.id.cartListView);
	}

	private static View group(CartFragment cart, int g) {
		ExpandableListView list = list(cart);
		// Builds a new detached group view through the adapter on every call, so views reflect the
		// current cart.
		return list.getExpandableListAdapter().getGroupView(g, true, null, list);
	}

	private static View child(CartFragment cart, int g, int c) {
		ExpandableListView list = list(cart);
		return list.getExpandableListAdapter().getChildView(g, c, false, null, list);
	}

	/** The bottom bar's "check all" (the rows hold boxes with the same id). */
	private static View checkAll(CartFragment cart) {
		return cart.getView().findViewById(R.id.car_bottom).findViewById(R.id.cart_check);
	}

	private static void assertTotal(CartFragment cart, String total, int count) {
		// Idles the main looper first so totals recomputed by posted work are displayed.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("合计 ￥" + total, text(cart.getView(), R.id.cart_zongji));
		assertEquals("结算 ( " + count + " )", text(cart.getView(), R.id.cart_jiesuan));
	}

	/** The screen that the checkout started for a result, built from that intent. */
	private Activity started(Class<? extends Activity> type) {
		ShadowActivity shadow = shadowOf(activity);
		// Peeks rather than consumes, so the request stays queued for finished.
		AppTest.waitFor(type.getSimpleName(), () -> shadow.peekNextStartedActivityForResult() != null);
		Intent intent = shadow.peekNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup takes the screen through create, start and resume with the checkout's intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands a finished screen's result back to MainActivity, as the system does. */
	private void finished(Activity screen) {
		// The screen must have called finish before its result is handed back.
		assertTrue(screen.isFinishing());
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		// Delivers the result with the request's intent, so MainActivity sees the request code it
		// used.
		shadowOf(activity).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The member's server cart, keyed by goods id as a string, or null when the phone is not
	 * registered.
	 */
	private JsonObject cartOf() {
		for (JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (m.getAsJsonObject().get("phone").getAsString().equals(phone)) {
				return m.getAsJsonObject().getAsJsonObject("cart");
			}
		}
		return null;
	}

	/** A request to the stub server with the logged-in member's UUID (a GET when json is null). */
	private static JsonObject post(String path, String json) {
		// Reads the stored UUID on each call, so it follows whichever member was registered last.
		return AppTest.post(path, json, SharedPreferencesUtils.getUuid(RuntimeEnvironment.getApplication()));
	}
}
