/*
 * Drives the home tab of MainActivity and the screens it opens (category goods, search and the
 * shop page) under Robolectric. The tests check what the screens show and, for collects and
 * follows, the member JSON on the server. Each test starts with home(), which launches the
 * activity, keeps it in the field and waits for three shops; top and latestPopup then reach
 * whatever the taps opened. One test sets the basket.city property, and tearDown clears it after
 * every test so that no other test sees it. Before popFragment, AppTest.settle lets pending work
 * finish, so each step returns to a settled screen.
 */
package com.dorranor.basket.home;

import static com.dorranor.basket.AppTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorranor.basket.AppTest;
import com.dorranor.basket.act.R;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.fragment.details.CategoryFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.HomeFragment;
import com.dorranor.basket.ui.fragment.others.SignFragment;
import com.dorranor.basket.ui.fragment.search.SearchFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.SlideShowView;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 4-7: the home tab, category goods, search and the shop page, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Set by home(); top and popFragment act on it.
	 */
	private MainActivity activity;

	@After
	public void tearDown() {
		// Runs after every test, pass or fail, so the city set below never outlives its test.
		System.clearProperty("basket.city");
	}

	// ---- job 4: home tab ----

	@Test
	public void homeTabShowsShopsAdsCategoriesCityAndPages() {
		// Set before home() launches the activity; the label check below expects this city.
		System.setProperty("basket.city", "济南市");
		HomeFragment home = home();
		View root = home.getView();
		ListView list = (ListView) root.findViewById(R.id.fragment_main_listview);
		// shopNames skips the header row, so index 0 is the first shop.
		assertEquals("城东果蔬店", shopNames(list).get(0));
		assertTrue(shopNames(list).contains("河东粮油铺"));

		SlideShowView ads = (SlideShowView) root.findViewById(R.id.main_headview_viewpager_type);
		AppTest.waitFor("the ads", ads::isInitData);
		AdapterView<?> grid = (AdapterView<?>) root.findViewById(R.id.classifyGridView);
		// The home grid holds 7 categories.
		AppTest.waitFor("the categories", () -> grid.getAdapter().getCount() == 7);
		TextView city = (TextView) root.findViewById(R.id.base_title_text_left);
		AppTest.waitFor("the located city", () -> city.getText().toString().equals("济南市"));

		// the area popup lists the districts from /areas; a choice becomes the label
		city.performClick();
		// The area popup lists 3 districts; choosing row 1 replaces the city label.
		ListView areas = (ListView) latestPopup().getContentView();
		assertEquals(3, areas.getAdapter().getCount());
		areas.performItemClick(null, 1, 1);
		assertEquals("罗庄区", city.getText().toString());

		// pull down refreshes page 1, pull up asks for page 2, which the stub has empty
		PullToRefreshLayout ptrl = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		// A refresh reloads page 1 and keeps the 3 shops.
		ptrl.autoRefresh();
		AppTest.waitFor("the refresh", () -> ptrl.getState() == PullToRefreshLayout.DONE);
		assertEquals(3, home.getShopAdapter().getCount());
		// Page 2 comes back empty, which shows the toast and leaves the count at 3.
		ptrl.autoLoad();
		AppTest.waitFor("the next page", () -> ptrl.getState() == PullToRefreshLayout.DONE);
		assertEquals("没有更多商家", ShadowToast.getTextOfLatestToast());
		assertEquals(3, home.getShopAdapter().getCount());

		// the header row is no shop; the sign-in button opens SignFragment
		list.performItemClick(null, 0, 0);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(AppTest.find(activity, DetailsShopFragment.class));
		root.findViewById(R.id.collect_shop).performClick();
		AppTest.waitFor("the sign-in page", () -> AppTest.find(activity, SignFragment.class) != null);
	}

	@Test
	public void homeOpensShopsAdGoodsAndCategories() {
		HomeFragment home = home();
		ListView list = (ListView) home.getView().findViewById(R.id.fragment_main_listview);
		// List positions count the header, so position 2 is the second shop, store 2.
		list.performItemClick(null, 2, 2);
		DetailsShopFragment shop = top(DetailsShopFragment.class);
		assertEquals("2", shop.getArguments().getString("storeId"));
		AppTest.waitFor("the shop", () -> text(shop, R.id.main_listvItm_tv_title).equals("兰山生鲜超市"));
		AppTest.settle();
		activity.popFragment();

		SlideShowView ads = (SlideShowView) home.getView().findViewById(R.id.main_headview_viewpager_type);
		AppTest.waitFor("the ads", ads::isInitData);
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ads.findViewById(R.id.viewPager);
		// The pager adds its page views during measure and layout, so getChildAt(0) needs this
		// first; 480 by 800 is a fixed size.
		layout(pager);
		pager.getChildAt(0).performClick();
		// The first ad opens goods 1.
		assertEquals("1", top(DetailsGoodsFragment.class).getArguments().getString("position"));
		AppTest.settle();
		activity.popFragment();

		AdapterView<?> grid = (AdapterView<?>) home.getView().findViewById(R.id.classifyGridView);
		AppTest.waitFor("the categories", () -> grid.getAdapter().getCount() == 7);
		// The first category passes id 1 and its name in the arguments.
		grid.performItemClick(null, 0, 0);
		CategoryFragment category = top(CategoryFragment.class);
		assertEquals(1, category.getArguments().getInt("category"));
		assertEquals("水果", category.getArguments().getString("name"));
	}

	// ---- job 5: category goods ----

	@Test
	public void categoryShowsItsGoodsSortedFilteredAndPaged() {
		home();
		AdapterView<?> grid = (AdapterView<?>) AppTest.find(activity, HomeFragment.class).getView().findViewById(R.id.classifyGridView);
		AppTest.waitFor("the categories", () -> grid.getAdapter().getCount() == 7);
		grid.performItemClick(null, 0, 0);
		CategoryFragment category = top(CategoryFragment.class);
		View root = category.getView();
		AdapterView<?> goods = (AdapterView<?>) root.findViewById(R.id.sellwell_sgridview_staggered);
		// 水果 (1) holds its children 苹果 and 柑橘: price ascending first
		AppTest.waitFor("the goods", () -> goods.getAdapter().getCount() == 3);
		assertEquals("[香蕉, 赣南脐橙, 红富士苹果]", names(goods).toString());
		assertEquals("水果", text(category, R.id.bussness_text_filtrate));

		root.findViewById(R.id.business_area).performClick();
		// One tap on the price toggle reverses the order to price descending.
		AppTest.waitFor("price descending", () -> names(goods).get(0).equals("红富士苹果"));
		root.findViewById(R.id.business_sort).performClick();
		// The first tap on sort gives sales descending and the second gives sales ascending.
		AppTest.waitFor("sales descending", () -> names(goods).get(0).equals("赣南脐橙"));
		root.findViewById(R.id.business_sort).performClick();
		AppTest.waitFor("sales ascending", () -> names(goods).get(0).equals("香蕉"));

		// the popup's first row is every category: 12 goods, 8 a page
		root.findViewById(R.id.business_filtrate).performClick();
		((ListView) latestPopup().getContentView()).performItemClick(null, 0, 0);
		// All 12 goods at 8 a page: page 1 shows 8, page 2 brings 12, and page 3 is empty and
		// shows a toast.
		AppTest.waitFor("all goods", () -> goods.getAdapter().getCount() == 8);
		assertEquals("全部", text(category, R.id.bussness_text_filtrate));
		PullToRefreshLayout ptl = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		ptl.autoLoad();
		AppTest.waitFor("page 2", () -> goods.getAdapter().getCount() == 12);
		ptl.autoLoad();
		AppTest.waitFor("page 3", () -> "没有更多商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, goods.getAdapter().getCount());

		// The first goods' id must become the position argument of the details page.
		String first = ((com.dorranor.basket.model.commodity.Goods) goods.getAdapter().getItem(0)).getId();
		goods.performItemClick(null, 0, 0);
		assertEquals(first, top(DetailsGoodsFragment.class).getArguments().getString("position"));
	}

	// ---- job 6: search ----

	@Test
	public void searchFindsGoodsAndStoresAndRefusesAnEmptyKeyword() {
		home().getView().findViewById(R.id.search_edit).performClick();
		SearchFragment search = top(SearchFragment.class);
		View root = search.getView();
		EditText key = (EditText) root.findViewById(R.id.search_edit);
		ListView list = (ListView) root.findViewById(R.id.creditorder_listview);

		// An empty keyword shows the toast and sets no adapter on the result list.
		root.findViewById(R.id.my_search_btn).performClick();
		assertEquals("抱歉，请输入关键字.", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());

		key.setText("苹果");
		root.findViewById(R.id.my_search_btn).performClick();
		AppTest.waitFor("the goods found", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("红富士苹果"));

		// the picker alone starts no search: a tap on the listed goods still opens the goods
		root.findViewById(R.id.spinner_type).performClick();
		((ListView) latestPopup().getContentView()).performItemClick(null, 1, 1);
		// Switching the picker to stores changes only the label; the goods list and its taps stay
		// as they were.
		assertEquals("店铺", text(search, R.id.spinner_type));
		list.performItemClick(null, 0, 0);
		assertEquals("1", top(DetailsGoodsFragment.class).getArguments().getString("position"));
		AppTest.settle();
		activity.popFragment();

		key.setText("粮油");
		root.findViewById(R.id.my_search_btn).performClick();
		// A store search fills the list with Stores items instead of goods.
		AppTest.waitFor("the store found", () -> list.getAdapter().getCount() == 1
				&& list.getAdapter().getItem(0) instanceof com.dorranor.basket.model.Stores);
		assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("河东粮油铺"));
		list.performItemClick(null, 0, 0);
		assertEquals("3", top(DetailsShopFragment.class).getArguments().getString("storeId"));
	}

	// ---- job 7: the shop page ----

	@Test
	public void shopShowsSortsAndPagesItsGoodsAndCollectsNeedLogin() {
		ListView list = (ListView) home().getView().findViewById(R.id.fragment_main_listview);
		// Position 1 is the first shop after the header, store 1.
		list.performItemClick(null, 1, 1);
		DetailsShopFragment shop = top(DetailsShopFragment.class);
		View root = shop.getView();
		AdapterView<?> goods = (AdapterView<?>) root.findViewById(R.id.pullablegridview_shop_goods);
		AppTest.waitFor("the shop", () -> goods.getAdapter().getCount() == 3);
		assertEquals("城东果蔬店", text(shop, R.id.main_listvItm_tv_title));
		assertEquals("满20元免费配送", text(shop, R.id.main_listvItm_tc_newprice));
		assertEquals("红富士苹果", names(goods).get(0));

		// The price toggle goes descending on the first tap and ascending on the second.
		root.findViewById(R.id.price_sort_layout).performClick();
		AppTest.waitFor("price descending", () -> names(goods).toString().equals("[红富士苹果, 赣南脐橙, 香蕉]"));
		root.findViewById(R.id.price_sort_layout).performClick();
		AppTest.waitFor("price ascending", () -> names(goods).toString().equals("[香蕉, 赣南脐橙, 红富士苹果]"));
		root.findViewById(R.id.sales_sort_layout).performClick();
		AppTest.waitFor("sales descending", () -> names(goods).get(0).equals("赣南脐橙"));
		root.findViewById(R.id.business_filtrate).performClick();
		((ListView) latestPopup().getContentView()).performItemClick(null, 1, 1);
		// The fruit filter keeps all 3 goods of this shop; page 2 is then empty and shows the
		// toast.
		AppTest.waitFor("the fruit only", () -> goods.getAdapter().getCount() == 3 && text(shop, R.id.bussness_text_filtrate).equals("水果"));
		PullToRefreshLayout ptl = (PullToRefreshLayout) root.findViewById(R.id.refresh_view);
		ptl.autoLoad();
		AppTest.waitFor("page 2", () -> "没有更多商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, goods.getAdapter().getCount());

		// logged out: collecting the shop, following it or collecting its goods opens the login
		root.findViewById(R.id.collect_shop).performClick();
		top(LoginFragment.class);
		AppTest.settle();
		activity.popFragment();
		root.findViewById(R.id.main_listvItm_img_post).performClick();
		top(LoginFragment.class);
		AppTest.settle();
		activity.popFragment();
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.goods_collect).performClick();
		top(LoginFragment.class);
	}

	@Test
	public void collectsShowOnTheShopPageTheHomeListAndTheServer() {
		// A new member, so the collects and follows start empty on the server.
		String phone = login();
		HomeFragment home = home();
		ListView list = (ListView) home.getView().findViewById(R.id.fragment_main_listview);

		// collect store 2 from the home list
		View row = home.getShopAdapter().getView(1, null, list);
		row.findViewById(R.id.main_listvItm_img_post).performClick();
		AppTest.waitFor("the collect", () -> home.getShopAdapter().getItem(1).getIs_collected() == 1);
		// The server's collects hold exactly store 2.
		assertEquals("[2]", member(phone).get("storeCollects").toString());
		assertEquals("已收藏", text(home.getShopAdapter().getView(1, null, list), R.id.main_listvItm_img_post));

		// collect store 1 on its page: the title and the home list show it
		list.performItemClick(null, 1, 1);
		DetailsShopFragment shop = top(DetailsShopFragment.class);
		AppTest.waitFor("the shop", () -> text(shop, R.id.main_listvItm_tv_title).equals("城东果蔬店"));
		AppTest.settle();
		shop.getView().findViewById(R.id.collect_shop).performClick();
		AppTest.waitFor("collected", () -> text(shop, R.id.collect_text).equals("已收藏"));
		assertEquals(1, home.getShopAdapter().getItem(0).getIs_collected());
		// Both stores are now collected: 2 and 1.
		assertEquals(2, member(phone).get("storeCollects").getAsJsonArray().size());

		// follow, then unfollow
		TextView follow = (TextView) shop.getView().findViewById(R.id.main_listvItm_img_post);
		// The follow button toggles: one tap follows store 1, the next tap clears the follows.
		follow.performClick();
		AppTest.waitFor("followed", () -> follow.getText().toString().equals("已关注"));
		assertEquals("[1]", member(phone).get("storeAttentions").toString());
		follow.performClick();
		AppTest.waitFor("unfollowed", () -> follow.getText().toString().equals("未关注"));
		assertEquals("[]", member(phone).get("storeAttentions").toString());
		AppTest.settle();
		activity.popFragment();

		// uncollect store 2 from the store search: the home list follows the broadcast
		home.getView().findViewById(R.id.search_edit).performClick();
		SearchFragment search = top(SearchFragment.class);
		search.getView().findViewById(R.id.spinner_type).performClick();
		((ListView) latestPopup().getContentView()).performItemClick(null, 1, 1);
		((EditText) search.getView().findViewById(R.id.search_edit)).setText("兰山");
		search.getView().findViewById(R.id.my_search_btn).performClick();
		ListView found = (ListView) search.getView().findViewById(R.id.creditorder_listview);
		AppTest.waitFor("the store found", () -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
		// Tapping this button on the found row uncollects store 2; the home list item changes
		// without a reload.
		found.getAdapter().getView(0, null, found).findViewById(R.id.holder).performClick();
		AppTest.waitFor("the uncollect", () -> home.getShopAdapter().getItem(1).getIs_collected() == 0);
		assertEquals("[1]", member(phone).get("storeCollects").toString());
	}

	// ---- helpers ----

	private HomeFragment home() {
		// Replaces the activity field with a new launch on every call.
		activity = AppTest.launch(2);
		HomeFragment home = AppTest.find(activity, HomeFragment.class);
		assertNotNull(home);
		// Waits until the home list holds its 3 shops before any test acts on them.
		AppTest.waitFor("the shops", () -> home.getShopAdapter().getCount() == 3);
		return home;
	}

	/** The fragment added on top of the activity (the others are hidden). */
	private <T extends Fragment> T top(Class<T> type) {
		return AppTest.top(activity, type);
	}

	private static PopupWindow latestPopup() {
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Fails when the latest popup is already closed, so a tap that opened no popup is caught
		// here.
		assertTrue(pop.isShowing());
		return pop;
	}

	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 800);
	}


	/** The texts that a view tree shows. */
	private static List<String> texts(View v) {
		// Walks the tree depth first and collects visible TextViews; a group adds its children's
		// texts, so a row lists its texts in order.
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}

	/** The shop names on the home list's rows (after the header). */
	private static List<String> shopNames(ListView list) {
		List<String> out = new ArrayList<String>();
		// Starts at 1 to skip the header row.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			out.add(text(list.getAdapter().getView(i, null, list), R.id.main_listvItm_tv_title));
		}
		return out;
	}

	/** The goods names that a goods grid shows. */
	private static List<String> names(AdapterView<?> grid) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Reads names from the rendered rows, so the check covers what the grid shows.
			out.add(text(grid.getAdapter().getView(i, null, grid), R.id.share_grid_name));
		}
		return out;
	}

	private static JsonObject member(String phone) {
		for (com.google.gson.JsonElement m : AppTest.server().state().getAsJsonArray("members")) {
			if (m.getAsJsonObject().get("phone").getAsString().equals(phone)) {
				return m.getAsJsonObject();
			}
		}
		// Returns null when no member has this phone, so a caller fails on its next get.
		return null;
	}

	/** A newly registered member, logged in (its UUID stored as the app's login stores it). */
	private static String login() {
		// "139" and eight zero-padded digits of the nano clock give an 11-digit phone, such as
		// 13900000123 for a clock ending in 123.
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		// Stores the UUID returned by register, as the app's login would, so the app counts this
		// member as logged in.
		SharedPreferencesUtils.setUuid(RuntimeEnvironment.getApplication(), AppTest.register(phone));
		return phone;
	}
}
