/*
 * Tests the order screens of a logged-in member: the manager tabs, row actions, details, refund
 * list, logistics map, evaluation and photo share. Each test logs in, builds orders on the test
 * server in the status it needs through order(), opens screens from the account tab, and compares
 * rows and views with the server's JSON. A status of 1, 2, 3, 4, 6 or 7 matches the titles checked
 * below, and status() returns -1 once an order is gone. login() must run first, because call() and
 * account() read the session and views through the activity field.
 */
package com.dorranor.basket.orders;

import static com.dorranor.basket.AppTest.text;
import static com.dorranor.basket.AppTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.ui.CropImageActivity;
import com.dorranor.basket.ui.DetailsOrderActivity;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.MapActivity;
import com.dorranor.basket.ui.RefundActivity;
import com.dorranor.basket.ui.fragment.MyShareActivity;
import com.dorranor.basket.ui.fragment.RlesEvlActivity;
import com.dorranor.basket.ui.fragment.bgroup.AllFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingEvaluateFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingPayFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingReceivFragment;
import com.dorranor.basket.ui.fragment.bgroup.PendingShipFragment;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.ui.order.ManageOrderActvity;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 15-19: order manager, details, refund list, logistics map, evaluation and photo share. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	/**
	 * Set by login(). call() reads the member's uuid through it, so order() only works after
	 * login.
	 */
	private MainActivity activity;

	// ---- job 15: the order manager ----

	@Test
	public void accountRowsOpenTheManagerOnTheirTabAndEachTabListsItsOrders() {
		login();
		// Indexed by status, so ids[type] is the order for the tab with index type. Slot 0 stays
		// null.
		String[] ids = { null, order(1), order(2), order(3), order(4) };
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daishou, 3);
		ViewPager pager = (ViewPager) manager.findViewById(R.id.viewpager);
		assertEquals(3, pager.getCurrentItem());
		Class<?>[] tabs = { AllFragment.class, PendingPayFragment.class, PendingShipFragment.class,
				PendingReceivFragment.class, PendingEvaluateFragment.class };
		String[] titles = { "全部", "待付款", "待发货", "待收货", "待评价" };
		// Each tab from 1 to 4 has its title, shows its own order, and lists only orders whose
		// status equals the tab index.
		for (int type = 1; type <= 4; type++) {
			pager.setCurrentItem(type);
			assertEquals(titles[type], pager.getAdapter().getPageTitle(type));
			ListView list = list(manager, tabs[type]);
			assertEquals(titles[type], text(row(list, ids[type]), R.id.order_state));
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// getOrder_status returns text, hence the comparison with "" + type.
				assertEquals("" + type, ((Order) list.getAdapter().getItem(i)).getOrder_status());
			}
		}
		pager.setCurrentItem(0);
		ListView all = list(manager, AllFragment.class);
		// Waits for the newest order to appear before reading positions.
		row(all, ids[4]);
		for (int type = 1; type <= 4; type++) {
			// The all tab lists newest first. Position type-1 holds ids[5-type], so position 0
			// holds ids[4], the order created last, and position 3 holds ids[1].
			assertEquals(ids[5 - type], ((Order) all.getAdapter().getItem(type - 1)).getOrderId());
		}
	}

	@Test
	public void allTabShowsEachStatusWithItsActions() {
		login();
		String[] ids = { order(1), order(2), order(3), order(4), order(6), order(7) };
		// An index of -1 is getIntExtra's default, so this row opens the manager with no index
		// extra.
		ListView all = list(manager(R.id.state_rl_creditorder, -1), AllFragment.class);
		// The state label plus each visible button, in order. For example, status 2 gives
		// 待发货,退款,提醒发货.
		String[][] shown = { { "待付款", "取消订单", "付款" }, { "待发货", "退款", "提醒发货" }, { "待收货", "查看物流", "确认收货" },
				{ "待评价", "删除订单", "服务评价" }, { "已完成", "删除订单" }, { "退款中" } };
		for (int i = 0; i < ids.length; i++) {
			View row = row(all, ids[i]);
			StringBuilder s = new StringBuilder(text(row, R.id.order_state));
			for (int id : new int[] { R.id.text_one, R.id.text_two, R.id.text_three }) {
				// Hidden buttons are skipped, so a status-7 row yields only its state label.
				if (row.findViewById(id).getVisibility() == View.VISIBLE) {
					s.append(",").append(text(row, id));
				}
			}
			assertEquals(String.join(",", shown[i]), s.toString());
		}
	}

	@Test
	public void rowActionsChangeTheOrderOnTheServerAndTheListFollows() {
		login();
		String toPay = order(1), toShip = order(2), toReceive = order(3), toEvaluate = order(4);
		ListView all = list(manager(R.id.state_rl_creditorder, -1), AllFragment.class);

		row(all, toShip).findViewById(R.id.text_three).performClick();
		toast("已提醒商家尽快发货");
		// Reminding the shop leaves the order at status 2.
		assertEquals(2, status(toShip));

		row(all, toShip).findViewById(R.id.text_two).performClick();
		// The refund moves the order to 7 on the server, and the same row then shows the refund
		// label.
		AppTest.waitFor("the refund", () -> status(toShip) == 7 && "退款中".equals(text(row(all, toShip), R.id.order_state)));

		row(all, toReceive).findViewById(R.id.text_three).performClick();
		// Confirming receipt moves the order from 3 to 4.
		AppTest.waitFor("the receipt", () -> status(toReceive) == 4 && "待评价".equals(text(row(all, toReceive), R.id.order_state)));

		row(all, toEvaluate).findViewById(R.id.text_one).performClick();
		// Deleting removes the order from the server, so status() gives -1, and also drops its
		// row.
		AppTest.waitFor("the deletion", () -> status(toEvaluate) == -1 && position(all, toEvaluate) == -1);

		row(all, toPay).findViewById(R.id.text_two).performClick();
		// Cancelling an unpaid order removes it the same way.
		AppTest.waitFor("the cancel", () -> status(toPay) == -1 && position(all, toPay) == -1);
	}

	// ---- job 16: order details ----

	@Test
	public void orderRowOpensItsDetails() {
		login();
		String id = order(2);
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daifa, 2);
		row(list(manager, PendingShipFragment.class), id).findViewById(R.id.framelayout).performClick();
		DetailsOrderActivity details = started(manager, DetailsOrderActivity.class);
		JsonObject o = serverOrder(id);
		// The details load after the screen opens, so this waits until the order's sn is shown.
		AppTest.waitFor("the details", () -> text(details.getWindow().getDecorView(), R.id.main_order_value)
				.equals(o.get("sn").getAsString()));
		View root = details.getWindow().getDecorView();
		assertEquals("待发货", text(root, R.id.order_state));
		assertEquals(o.get("consignee").getAsString(), text(root, R.id.consignee));
		assertEquals(o.get("address").getAsString(), text(root, R.id.address));
		// The total for one of goods 5 as the server prices it.
		assertEquals("¥1.20", text(root, R.id.order_foot_pricesum));
		ListAdapter stores = ((ListView) root.findViewById(R.id.list_item)).getAdapter();
		assertEquals("兰山生鲜超市", text(stores.getView(0, null, null), R.id.store_name));
	}

	// ---- job 17: refund list ----

	@Test
	public void afterSalesRowListsTheRefundingOrders() {
		login();
		String id = order(7);
		account().findViewById(R.id.main_tab_rdoBtn_shouhou).performClick();
		RefundActivity refund = started(activity, RefundActivity.class);
		ListView list = (ListView) refund.findViewById(R.id.refund_list);
		AppTest.waitFor("the refund list", () -> position(list, id) >= 0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			// Non-Order items are skipped. Order items are checked by substring of 578, so
			// single-digit statuses 5, 7 and 8 pass.
			assertTrue(!(o instanceof Order) || "578".contains(((Order) o).getOrder_status()));
		}
		// Listing refunds does not change the order's status.
		assertEquals(7, status(id));
	}

	// ---- job 18: logistics map ----

	@Test
	public void logisticsShowsTheCourierAndTheDistanceAndCallsHim() {
		login();
		String id = order(3);
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daishou, 3);
		// On a status-3 row, text_two opens the logistics map.
		row(list(manager, PendingReceivFragment.class), id).findViewById(R.id.text_two).performClick();
		MapActivity map = started(manager, MapActivity.class);
		View root = map.getWindow().getDecorView();
		AppTest.waitFor("the courier", () -> text(root, R.id.main_listvItm_tv_title).endsWith("王师傅"));
		assertTrue(text(root, R.id.main_listvItm_tv_subtitle).endsWith("鲁Q12345"));
		assertTrue(text(root, R.id.main_listvItm_tc_newprice).endsWith(serverOrder(id).get("sn").getAsString()));
		// The distance appears later, and is matched as a number with two decimals.
		AppTest.waitFor("the distance", () -> text(root, R.id.main_listvItm_speed).matches(".*\\d+\\.\\d\\d.*"));
		root.findViewById(R.id.main_listvItm_img_post).performClick();
		Intent call = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call button starts ACTION_CALL for the courier's number, not a dialer screen.
		assertEquals("tel:13700000000", call.getData().toString());
	}

	// ---- job 19: evaluation and photo share ----

	@Test
	public void evaluatingAReceivedOrderStoresTheCommentAndThePhotoShare() throws Exception {
		login();
		String id = order(4);
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daiping, 4);
		row(list(manager, PendingEvaluateFragment.class), id).findViewById(R.id.text_three).performClick();
		RlesEvlActivity rles = started(manager, RlesEvlActivity.class);
		ListView goods = (ListView) rles.findViewById(R.id.fragment_rlesevl);
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.share).performClick();

		// share: camera -> crop -> upload, then back to the evaluation with the photo
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Storage is set to mounted before the share screen is used, so the camera path can run.
		MyShareActivity share = started(rles, MyShareActivity.class);
		share.findViewById(R.id.add_share_icon).performClick();
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		sheet.getContentView().findViewById(R.id.camera_btn).performClick();
		Intent camera = shadowOf(share).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The test writes a 40x20 JPEG to the file the camera intent names, standing in for the
		// camera.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// A RESULT_OK from the camera makes the share screen start the crop screen.
		shadowOf(share).receiveResult(camera, Activity.RESULT_OK, null);
		Intent cropIntent = shadowOf(share).getNextStartedActivity();
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
		crop.findViewById(R.id.submit).performClick();
		// The crop's own result code and intent are passed back, as the framework would deliver
		// them.
		shadowOf(share).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		// The delete icon shows only once the cropped photo has been uploaded.
		AppTest.waitFor("the upload", () -> share.findViewById(R.id.delete_photo).getVisibility() == View.VISIBLE);
		share.findViewById(R.id.upload_comment_btn).performClick();
		assertTrue(share.isFinishing());
		// The share screen's result is forwarded so the evaluation screen learns of the photo.
		shadowOf(rles).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());

		// The nanoTime suffix makes the comment unique, so last("comments") surely finds this one.
		String comment = "很新鲜" + System.nanoTime();
		View row = goods.getAdapter().getView(0, null, goods);
		((EditText) row.findViewById(R.id.comment)).setText(comment);
		((RatingBar) row.findViewById(R.id.ratingBar1)).setRating(4);
		row.findViewById(R.id.upload_comment_btn).performClick();
		// Submitting the comment moves the order to 6 and closes the evaluation screen.
		AppTest.waitFor("the comment", () -> status(id) == 6 && rles.isFinishing());
		JsonObject stored = last("comments");
		assertEquals(comment, stored.get("content").getAsString());
		assertEquals(4, stored.get("desc_score").getAsInt());
		AppTest.waitFor("the share", () -> last("shares").get("image").getAsString().contains("/upload/"));
		// 5 is the goods id that order() always puts first.
		assertEquals(5, last("shares").get("product").getAsInt());
	}

	@Test
	public void anEmptyCommentAndAShareWithoutPhotoAreRefused() {
		login();
		String id = order(4);
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daiping, 4);
		row(list(manager, PendingEvaluateFragment.class), id).findViewById(R.id.text_three).performClick();
		RlesEvlActivity rles = started(manager, RlesEvlActivity.class);
		ListView goods = (ListView) rles.findViewById(R.id.fragment_rlesevl);
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.upload_comment_btn).performClick();
		toast("请填写评价内容");
		// The empty comment is refused, with the goods row still listed and the order still at 4.
		assertEquals(1, goods.getAdapter().getCount());
		assertEquals(4, status(id));

		goods.getAdapter().getView(0, null, goods).findViewById(R.id.share).performClick();
		MyShareActivity share = started(rles, MyShareActivity.class);
		share.findViewById(R.id.upload_comment_btn).performClick();
		assertEquals("请上传一张照片", ShadowToast.getTextOfLatestToast());
		// A share with no photo is refused, and the screen stays open.
		assertFalse(share.isFinishing());

		// a cancelled camera opens no crop screen
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		share.findViewById(R.id.add_share_icon).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera_btn).performClick();
		shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		// After a cancelled camera, no further activity is started.
		assertNull(shadowOf(share).getNextStartedActivity());
	}

	@Test
	public void aRecycledEvaluationRowShowsTheCommentAndStarsOfItsOwnGoods() {
		login();
		// Two goods, 5 and 6, give the evaluation list two rows.
		String id = order(4, 6);
		ManageOrderActvity manager = manager(R.id.main_tab_rdoBtn_daiping, 4);
		row(list(manager, PendingEvaluateFragment.class), id).findViewById(R.id.text_three).performClick();
		ListView goods = (ListView) started(manager, RlesEvlActivity.class).findViewById(R.id.fragment_rlesevl);
		View row = goods.getAdapter().getView(0, null, goods);
		((EditText) row.findViewById(R.id.comment)).setText("很新鲜");
		((RatingBar) row.findViewById(R.id.ratingBar1)).setRating(4);
		// Reuses the row view as the convertView for position 1. It must show that goods' empty
		// comment and zero stars, not what was typed for position 0.
		goods.getAdapter().getView(1, row, goods);
		assertEquals("", text(row, R.id.comment));
		assertEquals(0, ((RatingBar) row.findViewById(R.id.ratingBar1)).getRating(), 0);
		// Back on position 0, the typed comment and 4 stars return, so the adapter keeps the input
		// per goods.
		goods.getAdapter().getView(0, row, goods);
		assertEquals("很新鲜", text(row, R.id.comment));
		assertEquals(4, ((RatingBar) row.findViewById(R.id.ratingBar1)).getRating(), 0);
	}

	// ---- helpers ----

	private void login() {
		activity = AppTest.launch(2);
		AppTest.login(activity);
	}

	/** The account tab (StateFragment) after login. */
	private View account() {
		// AppTest.top looks up the StateFragment, which must be the account tab after login.
		return AppTest.top(activity, StateFragment.class).getView();
	}

	/** The manager as the account tab's order row opens it; index = the tab it must show. */
	private ManageOrderActvity manager(int row, int index) {
		account().findViewById(row).performClick();
		ManageOrderActvity manager = started(activity, ManageOrderActvity.class);
		// Proves that the clicked account row opened the manager on the expected tab.
		assertEquals(index, manager.getIntent().getIntExtra("index", -1));
		return manager;
	}

	private <T extends Activity> T started(Activity from, Class<T> type) {
		return AppTest.started(from, type).get();
	}

	private static ListView list(ManageOrderActvity manager, Class<?> tab) {
		AppTest.waitFor(tab.getSimpleName(), () -> AppTest.find(manager, tab.asSubclass(Fragment.class)) != null);
		return (ListView) AppTest.find(manager, tab.asSubclass(Fragment.class)).getView()
				.findViewById(R.id.fragment_bgroup_listv_all);
	}

	private static int position(ListView list, String orderId) {
		ListAdapter a = list.getAdapter();
		// The null check covers an adapter not yet set. An absent order gives -1.
		for (int i = 0; a != null && i < a.getCount(); i++) {
			if (a.getItem(i) instanceof Order && orderId.equals(((Order) a.getItem(i)).getOrderId())) {
				return i;
			}
		}
		return -1;
	}

	/** A row view of the order, once the list holds it. */
	private static View row(ListView list, String orderId) {
		AppTest.waitFor("order " + orderId, () -> position(list, orderId) >= 0);
		// A fresh view is built (convertView null), so its text reflects the adapter's current
		// item.
		return list.getAdapter().getView(position(list, orderId), null, list);
	}

	private static JsonObject serverOrder(String id) {
		for (JsonElement o : AppTest.server().state().getAsJsonArray("orders")) {
			if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
				return o.getAsJsonObject();
			}
		}
		return null;
	}

	private static int status(String id) {
		JsonObject o = serverOrder(id);
		// A missing order reads as -1, which is how deletion and cancellation show on the server.
		return o == null ? -1 : o.get("status").getAsInt();
	}

	private static JsonObject last(String key) {
		com.google.gson.JsonArray a = AppTest.server().state().getAsJsonArray(key);
		// Fails if the array is empty, so it is only called after something has been stored under
		// the key.
		return a.get(a.size() - 1).getAsJsonObject();
	}

	/** The logged-in member's call, as the app would send it. */
	private JsonObject call(String path, String json) {
		JsonObject answer = AppTest.post(path, json, SharedPreferencesUtils.getUuid(activity));
		// The answer's JSON is the failure message, so a refused call shows what the server
		// returned.
		assertEquals(answer.toString(), "1", answer.get("status").getAsString());
		return answer;
	}

	private static com.google.gson.JsonArray addresses() {
		for (JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (AppTest.PHONE.equals(m.getAsJsonObject().get("phone").getAsString())) {
				return m.getAsJsonObject().getAsJsonArray("addresses");
			}
		}
		// Only the seed member's addresses are used, since every test logs in with AppTest.PHONE.
		throw new AssertionError("no seed member");
	}

	/** A new order of one 大白菜 (and one of each further goods) in the given status (1, 2, 3, 4, 6 or 7), made the way the server moves it. */
	private String order(int status, int... more) {
		// Goods 5 always comes first. Each id in more adds one of that goods.
		String goods = "{\"id\":5,\"quantity\":1}";
		for (int g : more) {
			goods += ",{\"id\":" + g + ",\"quantity\":1}";
		}
		// An order needs an address, so one default address is added the first time only.
		if (addresses().size() == 0) {
			call("/addAdress.jhtml", "{\"consignee\":\"张三\",\"phone\":\"13800000000\",\"address\":\"解放路1号\",\"is_default\":true}");
		}
		// Only status 1 commits with isOnline true. Every other status commits with false, and
		// status 2 stops right after the commit.
		String id = call("/ordercommit.jhtml", "{\"goods\":[" + goods + "],\"isOnline\":" + (status == 1)
				+ ",\"addressId\":" + addresses().get(0).getAsJsonObject().get("id") + "}")
				.getAsJsonObject("content").get("orderId").getAsString();
		// The id is placed unquoted, so Orderid goes out as a JSON number.
		String orderid = "{\"Orderid\":" + id + "}";
		if (status == 7) {
			// Status 7 is reached by asking for a refund straight after the commit, with no
			// shipping.
			call("/refunds.jhtml", orderid);
		} else if (status >= 3) {
			AppTest.server().ship(Integer.parseInt(id));
		}
		// Statuses 4 and 6 ship and then complete. For example, order(4) runs commit, ship and
		// complete, and order(6) also adds a comment on goods 5.
		if (status >= 4 && status != 7) {
			call("/ordercomplete.jhtml", orderid);
		}
		if (status == 6) {
			call("/addcomment.jhtml", "{\"Orderid\":" + id + ",\"product\":5,\"content\":\"好\"}");
		}
		return id;
	}
}
