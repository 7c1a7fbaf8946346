/*
 * Drives MainActivity under Robolectric through goods details, the offers tab, the brand browser,
 * the category and share screens and the refusals, and checks each tap against the JSON state that
 * AppTest.server() holds. Every test calls start first, which sets the activity field that all
 * non-static helpers read. The navigation helpers (tab, click, started, top) idle the main looper
 * after each tap, so the next check sees a settled screen. Loads that finish later are awaited
 * with AppTest.waitFor instead of asserted at once. Expected counts, addresses and sales come from
 * the server state, so the assertions follow the seeded data.
 */
package com.dorranor.basket.goods;

import static com.dorranor.basket.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.activity.CategorysActivity;
import com.dorranor.basket.ui.activity.DetailsGoodsActivity;
import com.dorranor.basket.ui.fragment.browser.ProductBrowerFrgment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGroupBuyFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.CartFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.fragment.main.ShareFragment;
import com.dorranor.basket.ui.fragment.main.StateFragment;
import com.dorranor.basket.ui.fragment.sale.CommentListActivity;
import com.dorranor.basket.ui.fragment.sale.RecommendFragment;
import com.dorranor.basket.ui.fragment.sale.SellWellFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsProductFragment;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.controller.UMSocialService;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8-12: goods details, comments, the offers tab, the brand browser and the joined screens. */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

	/**
	 * Set by start; tab, top, started and assertChatOpens all read it, so no helper works before
	 * start runs.
	 */
	private MainActivity activity;

	// ---- job 8: goods details (fragment, from the offers tab's hot goods) ----

	@Test
	public void goodsDetailsShowAddToCartCollectShareChatAndCart() {
		start(true);
		// Reaches goods 1 through the hot goods grid of the offers tab, sorted by price
		// descending.
		DetailsGoodsFragment details = openHotGoods("1");
		View v = details.getView();
		AppTest.waitFor("the goods", () -> text(v, R.id.share_details_tv_name).equals("烟台红富士苹果"));
		assertEquals("脆甜多汁，产地直发", text(v, R.id.share_details_tv_subname));
		assertEquals("¥6.80", text(v, R.id.share_details_tv_price));
		assertEquals("¥8.00", text(v, R.id.share_details_tv_subprice));
		// Sales are read from the server's goods entry, so this check follows whatever the seed
		// holds.
		assertEquals("" + goods(1).get("sales").getAsInt(), text(v, R.id.surplus_sale));
		AppTest.waitFor("the default address", () -> text(v, R.id.share_details_content).equals(defaultAddress()));
		AdapterView<?> comments = (AdapterView<?>) v.findViewById(R.id.list_item);
		// The preview holds at most two comments: with 5 comments on goods 1 it waits for 2, with
		// 1 it waits for 1.
		AppTest.waitFor("the first comments", () -> comments.getAdapter() != null
				&& comments.getAdapter().getCount() == Math.min(2, comments(1)));

		// The quantity here starts at 1, so up, up, down gives 1 + 1 + 1 - 1 = 2.
		click(v, R.id.num_up);
		click(v, R.id.num_up);
		click(v, R.id.num_down);
		assertEquals("2", text(v, R.id.num_buy));
		// Read before the tap, so the wait expects exactly the 2 just chosen: with 3 already in
		// the cart it waits for 5.
		int before = AppTest.server().cartCount(AppTest.PHONE);
		click(v, R.id.addcar);
		AppTest.waitFor("the cart", () -> AppTest.server().cartCount(AppTest.PHONE) == before + 2);
		AppTest.waitFor("the badge", () -> text(v, R.id.car_list_count).equals("" + (before + 2)));
		// At least 2, because the member's cart entry for goods 1 can already hold some before
		// this tap.
		assertTrue(member().getAsJsonObject("cart").get("1").getAsInt() >= 2);

		click(v, R.id.productcollect);
		AppTest.waitFor("the collect", () -> text(v, R.id.productcollect).equals("已收藏"));
		// The word boundaries accept id 1 anywhere in the collects JSON but reject 10, 11 or 12.
		assertTrue(member().getAsJsonArray("goodsCollects").toString().matches(".*\\b1\\b.*"));

		// Counting shares before the tap lets the wait detect exactly one new share.
		int shared = UMSocialService.getShared().size();
		click(v, R.id.share);
		AppTest.waitFor("the share", () -> UMSocialService.getShared().size() > shared);
		assertEquals("红富士苹果", UMSocialService.getLastShared().getTitle());
		assertTrue(UMSocialService.getLastShared().getTargetUrl().endsWith("Goodsid=1"));
		assertChatOpens(() -> click(v, R.id.customer));

		// The cart button of the details fragment switches MainActivity to its cart tab.
		click(v, R.id.carlist);
		AppTest.waitFor("the cart tab", () -> AppTest.find(activity, CartFragment.class) != null);
	}

	// ---- jobs 11, 8 (activity) and 9: the brand browser, its goods details and their comments ----

	@Test
	public void brandBrowserAddsToCartOpensDetailsCommentsAndCart() {
		start(true);
		ProductBrowerFrgment brand = brand();
		View v = brand.getView();
		AdapterView<?> grid = (AdapterView<?>) v.findViewById(R.id.sellwell_sgridview_staggered);
		// The first category lists its fruit in price ascending order.
		assertEquals("[香蕉, 赣南脐橙, 红富士苹果]", names(grid).toString());
		ListView categorys = (ListView) v.findViewById(R.id.categorys);
		// Position 2 with id 3 picks the third category row; the grid reloads later, hence the
		// wait.
		categorys.performItemClick(null, 2, 3);
		AppTest.waitFor("果蔬粮油", () -> names(grid).toString().equals("[大白菜, 西红柿]"));

		// A fresh row from the adapter (null convertView); its buttons act on the adapter's item
		// at position 1.
		View row = grid.getAdapter().getView(1, null, grid);
		// Rows in the brand browser start at 0, so three ups and one down give 3 - 1 = 2.
		click(row, R.id.num_up);
		click(row, R.id.num_up);
		click(row, R.id.num_up);
		click(row, R.id.num_down);
		assertEquals("2", text(row, R.id.num_buy));
		// The bottom bar sums the chosen quantities over the rows, here only this row's 2.
		assertEquals("选中 2 件", text(v, R.id.count_sum));
		int before = AppTest.server().cartCount(AppTest.PHONE);
		click(row, R.id.addShopCar);
		AppTest.waitFor("the cart", () -> AppTest.server().cartCount(AppTest.PHONE) == before + 2);
		AppTest.waitFor("the badge", () -> text(v, R.id.car_list_count).equals("" + (before + 2)));

		// goods -> DetailsGoodsActivity, its comment row -> CommentListActivity
		categorys.performItemClick(null, 0, 1);
		// Back on the first category so that goods 1 is the third row again.
		AppTest.waitFor("水果", () -> grid.getAdapter().getCount() == 3);
		// From the brand browser a goods opens as DetailsGoodsActivity, not as a fragment.
		grid.performItemClick(null, 2, 2);
		DetailsGoodsActivity details = started(DetailsGoodsActivity.class);
		AppTest.waitFor("the goods", () -> text(details.getWindow().getDecorView(), R.id.share_details_tv_name).equals("烟台红富士苹果"));
		View d = details.getWindow().getDecorView();
		assertEquals("脆甜多汁，产地直发", text(d, R.id.share_details_tv_subname));
		// The activity form also starts at 1, so one up adds 2 to the cart.
		click(d, R.id.num_up);
		int before2 = AppTest.server().cartCount(AppTest.PHONE);
		click(d, R.id.addcar);
		AppTest.waitFor("the cart", () -> AppTest.server().cartCount(AppTest.PHONE) == before2 + 2);
		assertChatOpens(() -> click(d, R.id.customer));

		ListView preview = (ListView) d.findViewById(R.id.list_item);
		AppTest.waitFor("the first comments", () -> preview.getAdapter() != null && preview.getAdapter().getCount() > 0);
		// Tapping a preview comment starts CommentListActivity from the details activity.
		preview.performItemClick(null, 0, 0);
		CommentListActivity list = startedFrom(details, CommentListActivity.class);
		ListView all = (ListView) list.findViewById(R.id.list_item);
		// The adapter count of a ListView includes its header and footer rows, so they are
		// subtracted before comparing with all comments of goods 1.
		AppTest.waitFor("every comment", () -> all.getAdapter() != null
				&& all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == comments(1));

		click(d, R.id.carlist);
		// The cart button finishes the details activity and sends MainActivity to its cart tab.
		assertTrue(details.isFinishing());
		AppTest.waitFor("the cart tab", () -> AppTest.find(activity, CartFragment.class) != null);

		// the bar's submit goes to the cart tab as well
		tab(R.id.main_tab_rdoBtn_share);
		AppTest.waitFor("the brand tab", () -> AppTest.find(activity, ProductBrowerFrgment.class) != null);
		// The bar's submit button on the brand tab also leads to the cart tab.
		click(AppTest.find(activity, ProductBrowerFrgment.class).getView(), R.id.submit);
		AppTest.waitFor("the cart tab", () -> AppTest.find(activity, CartFragment.class) != null);
	}

	// ---- job 10: the offers tab ----

	@Test
	public void offersTabGroupBuyGoesToCartAndHotGoodsSortAndFilter() {
		start(true);
		tab(R.id.main_tab_rdoBtn_sale);
		RecommendFragment recommend = top(RecommendFragment.class);
		AdapterView<?> groups = (AdapterView<?>) recommend.getView().findViewById(R.id.groupbuyGridView);
		AppTest.waitFor("the group buys", () -> groups.getAdapter().getCount() == 2);
		View cell = groups.getAdapter().getView(0, null, groups);
		assertEquals("烟台红富士苹果", text(cell, R.id.share_grid_name));
		// The label pads with three spaces; the stock figure comes from the server's goods 1.
		assertEquals("剩余   " + goods(1).get("stock").getAsInt() + "件", text(cell, R.id.surplus));

		groups.performItemClick(null, 0, 0);
		DetailsGroupBuyFragment group = top(DetailsGroupBuyFragment.class);
		View v = group.getView();
		AppTest.waitFor("the group buy", () -> text(v, R.id.share_details_tv_name).equals("烟台红富士苹果"));
		assertEquals("¥5.00", text(v, R.id.share_details_tv_price));
		assertEquals("¥6.80", text(v, R.id.share_details_tv_subprice));
		assertEquals("5.00", text(v, R.id.groupbuyprice));
		// The countdown shows at least two hour digits, then minutes and seconds.
		assertTrue(text(v, R.id.share_details_downtime).matches("剩余时间 +\\d{2,}:\\d{2}:\\d{2}"));
		int before = AppTest.server().cartCount(AppTest.PHONE);
		// The apples in the cart before the tap; a group buy adds exactly one.
		int apples = cart(1);
		click(v, R.id.addcar);
		AppTest.waitFor("the cart", () -> AppTest.server().cartCount(AppTest.PHONE) == before + 1);
		assertEquals(apples + 1, cart(1));
		int shared = UMSocialService.getShared().size();
		click(v, R.id.share);
		AppTest.waitFor("the share", () -> UMSocialService.getShared().size() > shared);
		assertEquals("红富士苹果", UMSocialService.getLastShared().getTitle());

		// hot goods: price ascending first, then the toggles and the category popup
		AppTest.settle();
		activity.onBackPressed();
		AppTest.waitFor("the offers tab", () -> AppTest.find(activity, RecommendFragment.class) != null);
		// The countdown text as it stood when the screen left; after 3 idle seconds it must be
		// unchanged, so the timer stops with the screen.
		String left = text(v, R.id.share_details_downtime);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		assertEquals("the countdown ends with the screen", left, text(v, R.id.share_details_downtime));
		// This button on the offers tab opens the hot goods list.
		activity.findViewById(R.id.maintain_buss).performClick();
		SellWellFragment hot = top(SellWellFragment.class);
		View h = hot.getView();
		AdapterView<?> grid = (AdapterView<?>) h.findViewById(R.id.sellwell_sgridview_staggered);
		// The first page holds 8 goods; the default order is price ascending.
		AppTest.waitFor("the hot goods", () -> grid.getAdapter().getCount() == 8);
		assertEquals("大白菜", names(grid).get(0));
		click(h, R.id.business_area);
		// One tap on the price toggle turns the order to descending.
		AppTest.waitFor("price descending", () -> names(grid).get(0).equals("花生油"));
		click(h, R.id.business_sort);
		// The sort button gives sales ascending; its first goods must match leastSold from the
		// server state.
		AppTest.waitFor("sales ascending", () -> ((Goods) grid.getAdapter().getItem(0)).getId().equals(leastSold()));
		click(h, R.id.business_filtrate);
		// The filter popup's content is a list of categories; row 1 narrows the grid to 3 fruit.
		ListView popup = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.performItemClick(null, 1, 1);
		AppTest.waitFor("水果", () -> grid.getAdapter().getCount() == 3);
		assertEquals("水果", text(h, R.id.bussness_text_filtrate));
	}

	// ---- job 12: the joined screens ----

	@Test
	public void categoryScreenFromBrandBrowserAndShareDetailFromShares() {
		start(true);
		ListView categorys = (ListView) brand().getView().findViewById(R.id.categorys);
		// The long-click listener is called directly, since performItemClick only fires the short
		// click.
		categorys.getOnItemLongClickListener().onItemLongClick(categorys, null, 0, 1);
		// A long press on a category starts CategorysActivity for that category.
		CategorysActivity category = started(CategorysActivity.class);
		View c = category.getWindow().getDecorView();
		assertEquals("水果", text(c, R.id.title_text));
		AdapterView<?> grid = (AdapterView<?>) c.findViewById(R.id.sellwell_sgridview_staggered);
		AppTest.waitFor("its goods", () -> names(grid).toString().equals("[香蕉, 赣南脐橙, 红富士苹果]"));
		click(c, R.id.business_filtrate);
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
				.performItemClick(null, 2, 2);
		AppTest.waitFor("海鲜", () -> names(grid).toString().equals("[基围虾]"));
		assertEquals("海鲜", text(c, R.id.title_text));

		// a share of a received goods, then the share's likes row opens its detail
		int share = newShare();
		tab(R.id.main_tab_rdoBtn_state);
		// This entry on the state tab opens ShareFragment with the member's shares.
		click(top(StateFragment.class).getView(), R.id.state_rl_saidan);
		ShareFragment shares = top(ShareFragment.class);
		AdapterView<?> list = (AdapterView<?>) shares.getView().findViewById(R.id.share_gridview);
		AppTest.waitFor("my shares", () -> list.getAdapter().getCount() > 0);
		// The likes button on the first row opens DetailsProductFragment; the assertion expects
		// that row to be the share just posted.
		click(list.getAdapter().getView(0, null, list), R.id.mzan);
		DetailsProductFragment detail = top(DetailsProductFragment.class);
		assertEquals("" + share, detail.getArguments().getString("position"));
		View d = detail.getView();
		AppTest.waitFor("the share detail", () -> text(d, R.id.share_details_tv_name).equals("烟台红富士苹果"));
		// The comment count shown is the number of server comments on goods 1.
		assertEquals("" + comments(1), text(d, R.id.comment));
	}

	// ---- rules the jobs rest on ----

	@Test
	public void loggedOutCollectOpensLoginAndTheCartRefusesWhatItMust() {
		// Logged out, so cart and collect must refuse.
		start(false);
		DetailsGoodsFragment details = openHotGoods("1");
		View v = details.getView();
		AppTest.waitFor("the goods", () -> text(v, R.id.share_details_tv_name).equals("烟台红富士苹果"));
		// On the details page the quantity stops at 1 rather than dropping to 0.
		click(v, R.id.num_down);
		assertEquals("1", text(v, R.id.num_buy));
		// Clearing toasts keeps an older "please log in" toast from satisfying the wait.
		ShadowToast.reset();
		click(v, R.id.addcar);
		AppTest.waitFor("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		click(v, R.id.productcollect);
		// Collecting while logged out opens LoginFragment instead.
		assertNotNull(top(LoginFragment.class));

		// a goods off the market shows it and the cart refuses it
		AppTest.settle();
		// Two back presses pop LoginFragment and the details page before logging in.
		activity.onBackPressed();
		activity.onBackPressed();
		AppTest.login(activity);
		// Goods 12 is expected off the market; the wait only needs a loaded name, not a particular
		// one.
		DetailsGoodsFragment rice = openHotGoods("12");
		View r = rice.getView();
		AppTest.waitFor("the goods", () -> text(r, R.id.share_details_tv_name).length() > 0);
		assertEquals(View.VISIBLE, r.findViewById(R.id.isMarketable).getVisibility());
		click(r, R.id.addcar);
		AppTest.waitFor("refused", () -> "该商品已下架".equals(ShadowToast.getTextOfLatestToast()));

		// the brand browser refuses a row with no quantity chosen
		AppTest.settle();
		activity.onBackPressed();
		ProductBrowerFrgment brand = brand();
		AdapterView<?> grid = (AdapterView<?>) brand.getView().findViewById(R.id.sellwell_sgridview_staggered);
		int before = AppTest.server().cartCount(AppTest.PHONE);
		View row = grid.getAdapter().getView(0, null, grid);
		// Brand rows start at 0 and do not go below it.
		click(row, R.id.num_down);
		assertEquals("0", text(row, R.id.num_buy));
		click(row, R.id.addShopCar);
		AppTest.waitFor("refused", () -> "请选择购买数量".equals(ShadowToast.getTextOfLatestToast()));
		// The refused tap leaves the server cart count unchanged.
		assertEquals(before, AppTest.server().cartCount(AppTest.PHONE));
	}

	// ---- helpers ----

	private void start(boolean login) {
		// Replaces the activity field, so a test that calls start twice leaves the first activity
		// behind.
		activity = AppTest.launch(2);
		if (login) {
			AppTest.login(activity);
		}
	}

	/** The offers tab's hot goods, every category, price descending; opens the goods with that id. */
	private DetailsGoodsFragment openHotGoods(String id) {
		tab(R.id.main_tab_rdoBtn_sale);
		// Either fragment may be on top, since an earlier visit can leave the hot goods list
		// showing.
		AppTest.waitFor("the offers tab", () -> AppTest.find(activity, RecommendFragment.class) != null
				|| AppTest.find(activity, SellWellFragment.class) != null);
		activity.findViewById(R.id.maintain_buss).performClick();
		View h = top(SellWellFragment.class).getView();
		AdapterView<?> grid = (AdapterView<?>) h.findViewById(R.id.sellwell_sgridview_staggered);
		AppTest.waitFor("the hot goods", () -> grid.getAdapter().getCount() == 8);
		// the price toggle keeps its state between visits: tap until price descends
		for (int tap = 0; tap < 2 && !names(grid).get(0).equals("花生油"); tap++) {
			// Each tap waits for the first name to change; if two taps do not reach price
			// descending, the assertion below fails.
			String first = names(grid).get(0);
			click(h, R.id.business_area);
			AppTest.waitFor("the price order", () -> !names(grid).get(0).equals(first));
		}
		assertEquals("花生油", names(grid).get(0));
		// Searches the first page for the id, passing the index as both position and row id.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Goods) grid.getAdapter().getItem(i)).getId().equals(id)) {
				grid.performItemClick(null, i, i);
				return top(DetailsGoodsFragment.class);
			}
		}
		// The goods was not among the 8 goods of the first page.
		throw new AssertionError("goods " + id + " not listed");
	}

	/**
	 * Opens the brand tab and waits until the adapter exists and holds the 3 goods of the default
	 * category.
	 */
	private ProductBrowerFrgment brand() {
		tab(R.id.main_tab_rdoBtn_share);
		ProductBrowerFrgment brand = top(ProductBrowerFrgment.class);
		AdapterView<?> grid = (AdapterView<?>) brand.getView().findViewById(R.id.sellwell_sgridview_staggered);
		AppTest.waitFor("the categories and goods", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		return brand;
	}

	/**
	 * Runs the tap, expects exactly one more sent chat message, then checks that the chat uses the
	 * customer service id from the resources and a token that ends with the test phone.
	 */
	private void assertChatOpens(Runnable tap) {
		int sent = RongIM.getSentMessages().size();
		tap.run();
		AppTest.waitFor("the chat", () -> RongIM.getSentMessages().size() == sent + 1);
		assertEquals(activity.getString(R.string.customerServiceId), RongIM.getCustomerServiceId());
		assertTrue(RongIM.getToken().endsWith(AppTest.PHONE));
	}

	/**
	 * Clicks a bottom tab in MainFragment, then idles the looper so the fragment change has run
	 * before the caller looks for the fragment.
	 */
	private void tab(int id) {
		AppTest.find(activity, MainFragment.class).getView().findViewById(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private <T extends Activity> T started(Class<T> type) {
		return startedFrom(activity, type);
	}

	/**
	 * Takes the activity that the given one started, then idles the looper so its lifecycle has
	 * run before use.
	 */
	private static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
		T started = AppTest.started(from, type).get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return started;
	}

	private <T extends Fragment> T top(Class<T> type) {
		return AppTest.top(activity, type);
	}

	/** Posts a photo share of goods 1 (in the member's received order 4) the way MyShareActivity does. */
	private int newShare() {
		// Status "1" means the share was accepted; on failure the whole answer becomes the
		// message.
		JsonObject answer = AppTest.post("/shareorder.jhtml?Image=/images/share1.png&Product=1", null, SharedPreferencesUtils.getUuid(activity));
		assertEquals(answer.toString(), "1", answer.get("status").getAsString());
		// Takes the largest share id as the new share: with ids 1 to 4 it returns 4.
		int id = 0;
		for (JsonElement s : AppTest.server().state().getAsJsonArray("shares")) {
			id = Math.max(id, s.getAsJsonObject().get("id").getAsInt());
		}
		return id;
	}

	/**
	 * Finds the logged-in member by its phone; fails when that member is absent.
	 */
	private static JsonObject member() {
		for (JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (m.getAsJsonObject().get("phone").getAsString().equals(AppTest.PHONE)) {
				return m.getAsJsonObject();
			}
		}
		throw new AssertionError("no member");
	}

	private static int cart(int goods) {
		JsonElement q = member().getAsJsonObject("cart").get("" + goods);
		// A goods with no cart entry counts as 0.
		return q == null ? 0 : q.getAsInt();
	}

	/**
	 * Returns the first address marked default, or an empty text when none is.
	 */
	private static String defaultAddress() {
		for (JsonElement a : member().getAsJsonArray("addresses")) {
			if (a.getAsJsonObject().get("is_default").getAsBoolean()) {
				return a.getAsJsonObject().get("address").getAsString();
			}
		}
		return "";
	}

	/**
	 * Finds a goods in the server state by its numeric id; fails when it is absent.
	 */
	private static JsonObject goods(int id) {
		for (JsonElement g : AppTest.server().state().getAsJsonArray("goods")) {
			if (g.getAsJsonObject().get("id").getAsInt() == id) {
				return g.getAsJsonObject();
			}
		}
		throw new AssertionError("no goods " + id);
	}

	private static int comments(int goods) {
		int n = 0;
		for (JsonElement c : AppTest.server().state().getAsJsonArray("comments")) {
			// Counts the server comments whose goods field matches: with 3 of 5 comments on goods
			// 1 it returns 3.
			n += c.getAsJsonObject().get("goods").getAsInt() == goods ? 1 : 0;
		}
		return n;
	}

	/** The id of the least sold goods (lowest id first on a tie), as /hotgoods sorts. */
	private static String leastSold() {
		// The strict "<" keeps the first goods met on a tie: with sales 3, 1, 1 it picks the
		// second entry. An empty goods array leaves least null and fails on the return line.
		JsonObject least = null;
		for (JsonElement g : AppTest.server().state().getAsJsonArray("goods")) {
			JsonObject o = g.getAsJsonObject();
			if (least == null || o.get("sales").getAsInt() < least.get("sales").getAsInt()) {
				least = o;
			}
		}
		return least.get("id").getAsString();
	}

	private static List<String> names(AdapterView<?> grid) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Reads names from the adapter's Goods items, not from rendered rows.
			out.add(((Goods) grid.getAdapter().getItem(i)).getName());
		}
		return out;
	}

	private static void click(View root, int id) {
		root.findViewById(id).performClick();
		// Idles the main looper so the click's posted work has run before the next check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
}
