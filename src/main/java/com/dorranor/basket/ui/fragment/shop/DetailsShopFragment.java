/*
 * Shows one store's header and a paged grid of its goods, using the "storeId" string from the
 * fragment arguments. loadDetailData reads the shared fields crrentPage, category, orderby and
 * direction, sends them through VolleyUtil and fills both the header and the grid from the reply.
 * The category popup, the two sort toggles and pull-to-refresh each change that state and then
 * load again. The collect and follow buttons send their own requests only when a stored uuid
 * exists; otherwise they open LoginFragment. A successful collect also marks the same store in the
 * home list's adapter.
 */
package com.dorranor.basket.ui.fragment.shop;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.Shops;
import com.dorranor.basket.ui.adapter.ShopDetailsGoodsListAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.HomeFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsShopFragment extends BaseTitleFragment implements
		View.OnClickListener {

	protected static final String TAG = "DetailsShopFragment";
	/**
	 * One-based page number sent as "Page". Refresh, filter and sort set it back to 1, and
	 * load-more adds one. A failed load-more subtracts it again: with page 3 shown, a pull-up asks
	 * for 4, and if that fails the value goes back to 3.
	 */
	private int crrentPage = 1;

	private ShopDetailsGoodsListAdapter adapter;

	/**
	 * area opens the category popup. The code assigns the price layout to sort and the sales
	 * layout to filtrate.
	 */
	View area;
	View filtrate;
	View sort;

	private GridView mGridView;

	private TextView store_name, store_summary, store_detail, carTypeText,
			concerned;

	private ImageView img_head;

	private View rootView;

	private PullToRefreshLayout ptl;

	/**
	 * Until a sort control is tapped, requests ask for orderby "is_top" with direction "desc".
	 */
	private String defaultFilter = "is_top";

	private String orderby = defaultFilter;
	private String direction_desc = "desc";

	private String direction = direction_desc;

	/**
	 * Each sort keeps its own last direction, so switching between price and sales resumes each
	 * toggle where it was left.
	 */
	private String sales = "asc";
	private String price = "asc";

	/**
	 * Holds at most one popup; popWindow and dismissPop close the old one and null it.
	 */
	private PopupWindow pWindow;

	/**
	 * Category id sent as "classify"; it stays 0 until an item in the category popup is picked.
	 */
	private int category = 0;

	/**
	 * Copied from the server's is_attention and sent as "isCancel" by doCollect, so a value of 1
	 * makes the request cancel the follow.
	 */
	private int attention = 0;

	/**
	 * Set from is_collected; when it is 1, collectShop returns without a request.
	 */
	private int collect = 0; // 已收藏标志位

	View adLin;

	private String storeId;
	private int currentPage = 1;

	private ImageView priceImageView;
	private ImageView salesImageView;

	private View sendWord;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set, and collect requests pass storeId to Integer.valueOf, so it must
		// be a decimal integer there.
		storeId = getArguments().getString("storeId");
		if (!TextUtils.isEmpty(storeId)) {
			loadDetailData(storeId, category, true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated tree is cached, so when the view is created again the same views and grid
		// contents are reused and this setup runs only once.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_shop_details, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("商铺详情")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener)
					.setRightTextDraowTop(R.drawable.store_shop_normal, "")
					.setContentLayout(view);

			initView(view);
			area = view.findViewById(R.id.business_filtrate);
			sort = view.findViewById(R.id.price_sort_layout);
			filtrate = view.findViewById(R.id.sales_sort_layout);
			priceImageView = (ImageView) view.findViewById(R.id.price_sort);
			salesImageView = (ImageView) view.findViewById(R.id.sales_sort);

			adapter = new ShopDetailsGoodsListAdapter(getActivity());
			mGridView = (GridView) view
					.findViewById(R.id.pullablegridview_shop_goods);
			mGridView.setAdapter(adapter);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					// The goods id goes under the key "position". An empty adapter sends ""
					// instead.
					if (addFragmentCallBack != null) {

						Bundle bundle = new Bundle();
						bundle.putString(
								"position",
								adapter.getCount() > 0 ? adapter
										.getItem(position).getId() : "");
						addFragmentCallBack.addFragment(true, bundle,
								DetailsGoodsFragment.class);
					}
				}
			});
			sendWord = view.findViewById(R.id.main_listvItm_rl_price);
			ptl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
			ptl.setOnRefreshListener(mOnRefreshListener);

			area.setOnClickListener(listener);
			sort.setOnClickListener(listener);
			filtrate.setOnClickListener(listener);

			getTitleBarContent().findViewById(R.id.collect_shop)
					.setOnClickListener(listener);
			// Loads again with the same parameters now that the views exist, so the first opening
			// also sends the page-1 request that onCreate started.
			if (!TextUtils.isEmpty(storeId)) {
				loadDetailData(storeId, category, true);
			}
		}

		// A cached rootView can still be attached to the previous container, and Android refuses
		// to add a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		// Binds the header fields again; their ids live in the content layout nested inside
		// rootView.
		initView(rootView);
		return rootView;
	}

	/**
	 * Shared by the category filter, both sort layouts and the title-bar collect button.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		@SuppressLint("NewApi")
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.business_filtrate:
				popWindow(area, VegetableApplication.getInstance()
						.getClassfyAll(),
						new android.widget.AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// The popup lists getClassfyAll() in order, so the clicked
								// position maps to the category id and the label at that same
								// index.
								category = VegetableApplication.getInstance()
										.getClassfyIdAll(position);
								dismissPop();
								carTypeText.setText(VegetableApplication
										.getInstance()
										.getClassfyAll(position));
								Log.e(TAG, "category---------->" + category);
								// A new filter starts again at page 1, and the load replaces the
								// grid because isRefush is true.
								crrentPage = 1;

								loadDetailData(storeId, category, true);
							}
						});
				break;
			case R.id.collect_shop:
				// A non-empty stored uuid counts as logged in.
				if (!TextUtils.isEmpty(SharedPreferencesUtils
						.getUuid(VegetableApplication.getInstance()))) {
					collectShop();
				} else {
					if (addFragmentCallBack != null) {
						addFragmentCallBack.addFragment(true, null,
								LoginFragment.class);
					}
				}
				break;
			case R.id.price_sort_layout:

				// Each tap flips the direction. asc becomes desc with arrow_up, desc becomes asc
				// with arrow_down. Starting from "asc", the first tap sends orderby "price" with
				// direction "desc".
				if (price.equals("asc")) {
					price = "desc";

					priceImageView.setBackground(getResources().getDrawable(
							R.drawable.arrow_up));
				} else {

					price = "asc";
					priceImageView.setBackground(getResources().getDrawable(
							R.drawable.arrow_down));
				}

				orderby = "price";
				direction = price;

				crrentPage = 1;
				loadDetailData(storeId, category, true);

				break;
			case R.id.sales_sort_layout:

				if (sales.equals("asc")) {
					sales = "desc";

					salesImageView.setBackground(getResources().getDrawable(
							R.drawable.arrow_up));
				} else {
					sales = "asc";

					salesImageView.setBackground(getResources().getDrawable(
							R.drawable.arrow_down));
				}

				// Same toggle for sales; the price arrow keeps its last image.
				orderby = "sales";
				direction = sales;
				crrentPage = 1;
				loadDetailData(storeId, category, true);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Sends type 0 with isCancel 0 to add a collect. Status "1" sets the label to collected and
	 * updates the home list; any other status shows the server's info text.
	 */
	private void collectShop() {
		if (collect == 1) {
			return;
		}
		if (!TextUtils.isEmpty(SharedPreferencesUtils
				.getUuid(VegetableApplication.getInstance()))) {
			Map<String, Object> map = new HashMap<String, Object>();
			// Integer.valueOf throws NumberFormatException when storeId is not numeric.
			map.put("storeId", Integer.valueOf(storeId));
			map.put("type", 0);
			map.put("isCancel", 0);

			VolleyUtil.getInstance(context).doCollect(new JSONObject(map),
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								Log.e(TAG, response.toString());
								// getString throws JSONException when "status" or "info" is
								// missing; that case is only printed.
								JSONObject object = new JSONObject(response
										.toString());
								String status = object.getString("status");
								String info = object.getString("info");
								if (status.equals("1")) {
									initFavText(1);
									callHomeFragment();
								} else {
									Toast.makeText(context, info,
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							DialogUtil.dismissProgressDialog();
							Toast.makeText(context, error.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					});

		} else {
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						LoginFragment.class);
			}
		}
	}

	/**
	 * 初始化收藏文字
	 * 
	 * @param index
	 *            收藏标志位 0:未收藏 1: 已收藏
	 */
	private void initFavText(int index) {
		// Values other than 0 and 1 leave the label unchanged. getView() must already return the
		// created view.
		if (index == 0) {
			((TextView) getView().findViewById(R.id.collect_text))
					.setText("未收藏");
		} else if (index == 1) {
			((TextView) getView().findViewById(R.id.collect_text))
					.setText("已收藏");
		}
	}

	private void popWindow(View target, String[] resultList,
			AdapterView.OnItemClickListener listener) {
		// A new list and adapter are built on each call, so the popup always shows the array
		// passed in.
		ListView mListView = new ListView(getActivity());
		mListView.setAdapter(getAdapter(resultList));
		mListView.setHorizontalScrollBarEnabled(false);
		mListView.setVerticalScrollBarEnabled(true);
		mListView.setOnItemClickListener(listener);
		mListView.setDivider(getResources().getDrawable(R.drawable.hengxian));
		if (pWindow != null) {
			pWindow.dismiss();
			pWindow = null;
		}

		pWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Outside touches only close a PopupWindow when it has a background, so an empty
		// BitmapDrawable is set.
		pWindow.setBackgroundDrawable(new BitmapDrawable());
		pWindow.setFocusable(true);
		pWindow.setOutsideTouchable(true);
		pWindow.update();
		// Drops down below the tapped filter bar.
		pWindow.showAsDropDown(target);

	}

	/**
	 * Runs twice on first creation, once on the content view and once on rootView; both lookups
	 * find the same ids.
	 */
	private void initView(View v) {

		store_name = (TextView) v.findViewById(R.id.main_listvItm_tv_title);
		store_summary = (TextView) v
				.findViewById(R.id.main_listvItm_tv_subtitle);
		store_detail = (TextView) v.findViewById(R.id.main_listvItm_tc_newprice);
		carTypeText = (TextView) v.findViewById(R.id.bussness_text_filtrate);
		concerned = (TextView) v.findViewById(R.id.main_listvItm_img_post);
		img_head = (ImageView) v.findViewById(R.id.main_listVItm_img_headview);
	}

	/**
	 * 填充
	 */

	private void populateDetails(Shops shops, boolean isRefush) {
		// The store logo goes into img_head through imageLoader with options.
		imageLoader.displayImage(shops.getStore_logo(), img_head, options);
		store_name.setText(shops.getStore_name());
		store_summary.setText(shops.getStore_summary());

		// The send-word row is only made visible here and is never set back to hidden.
		if (!TextUtils.isEmpty(shops.getSend_word())) {
			sendWord.setVisibility(View.VISIBLE);
			store_detail.setText(shops.getSend_word());
		}

		attention = shops.getIs_attention();

		collect = shops.getIs_collected();

		switchConcerned(attention);

		initFavText(collect);
		// isRefush true replaces the goods, false appends the page. The header is filled again on
		// every page as well.
		adapter.refresh(shops.getGoods(), isRefush);

		// The follow button gets its listener only after the first successful load, so taps before
		// then do nothing.
		concerned.setOnClickListener(this);
	}

	// 更改图片
	private void switchConcerned(int concerneds) {

		// setCompoundDrawables draws nothing without bounds, so bounds are set to the drawable's
		// minimum size first. A value of 0 shows grey "not followed", 1 shows green "followed",
		// and other values change nothing.
		if (concerneds == 0) {
			Drawable nav_up = getResources().getDrawable(R.drawable.unconcern);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			concerned.setText("未关注");
			concerned.setCompoundDrawables(null, nav_up, null, null);
			concerned.setTextColor(getResources().getColor(
					R.color.app_color_text_grey));

		} else if (concerneds == 1) {
			Drawable nav_up = getResources().getDrawable(R.drawable.concern);
			nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
					nav_up.getMinimumHeight());
			concerned.setText("已关注");
			concerned.setCompoundDrawables(null, nav_up, null, null);
			concerned.setTextColor(getResources().getColor(
					R.color.app_color_text_green));
		}

	}

	/**
	 * 退出POPWINDOW
	 */
	private void dismissPop() {
		if (pWindow != null) {
			pWindow.dismiss();
			pWindow = null;
		}
	}

	/**
	 * The closed item and the dropdown rows use the same layout.
	 */
	private ArrayAdapter<String> getAdapter(String[] resultList) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.wash_spinner_drop_item, resultList);
		adapter.setDropDownViewResource(R.layout.wash_spinner_drop_item);
		return adapter;
	}

	/**
	 * The fragment itself is the click listener only for the follow button, which is set in
	 * populateDetails.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.main_listvItm_img_post:
			doCollect();
			break;

		default:
			break;
		}

	}

	/**
	 * Sends type 1 with isCancel equal to the current attention, so 0 follows and 1 unfollows.
	 * Status "1" flips attention locally and redraws the button without reloading.
	 */
	private void doCollect() {
		if (!TextUtils.isEmpty(SharedPreferencesUtils
				.getUuid(VegetableApplication.getInstance()))) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("storeId", Integer.valueOf(storeId));
			map.put("type", 1);
			map.put("isCancel", attention);

			VolleyUtil.getInstance(context).doCollect(new JSONObject(map),
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								Log.e(TAG, response.toString());
								JSONObject object = new JSONObject(response
										.toString());
								String status = object.getString("status");
								String info = object.getString("info");
								if (status.equals("1")) {
									if (attention == 1) {
										attention = 0;
									} else {
										attention = 1;
									}
									switchConcerned(attention);
								} else {
									Toast.makeText(context, info,
											Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							DialogUtil.dismissProgressDialog();
							Toast.makeText(context, error.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					});
		} else {
			if (addFragmentCallBack != null) {
				addFragmentCallBack.addFragment(true, null,
						LoginFragment.class);
			}
		}

	}

	/**
	 * 加载商铺详情
	 * 
	 * @param storeId
	 *            商铺id
	 * @param category
	 *            种类
	 */
	private void loadDetailData(String storeId, int category,
			final boolean isRefush) {
		// The progress dialog is shown for every load, including pull gestures.
		DialogUtil.showProgressDialog(getActivity(), "", true);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("storeId", storeId);
		map.put("classify", category);
		map.put("orderby", orderby);
		map.put("direction", direction);
		map.put("Page", crrentPage);
		// Each page holds up to 8 goods.
		map.put("Count", 8);
		VolleyUtil.getInstance(getActivity()).loadShopDetail(
				new JSONObject(map), new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						if (!isAdded()) {
							return; // the page was closed before the answer came
						}
						Gson gson = new Gson();
						try {
							// The dialog is dismissed before parsing, so a JSONException later
							// still leaves it closed.
							DialogUtil.dismissProgressDialog();
							JSONObject json_data = new JSONObject(response
									.toString());
							if (json_data.getString("status").equals("1")) {
								// Gson maps the "content" string to Shops.
								Shops shops = gson.fromJson(
										json_data.getString("content"),
										Shops.class);
								populateDetails(shops, isRefush);
								ptl.refreshFinish(PullToRefreshLayout.SUCCEED);
								// Only a full reload scrolls back to the first item.
								if (isRefush) {
									mGridView.smoothScrollToPosition(0);
								}
							} else {
								ptl.refreshFinish(PullToRefreshLayout.FAIL);
								// A failed refresh is already on page 1, so only load-more steps
								// the page back.
								if (!isRefush) {
									crrentPage--;
								}
								Toast.makeText(getActivity(),
										json_data.getString("info"),
										Toast.LENGTH_SHORT).show();
							}

						} catch (JSONException e1) {
							// Malformed replies count as a failed refresh, with the same page
							// rollback.
							ptl.refreshFinish(PullToRefreshLayout.FAIL);
							if (!isRefush) {
								crrentPage--;
							}
							e1.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network errors close the dialog, end the pull gesture as failed and roll
						// the page back.
						DialogUtil.dismissProgressDialog();
						ptl.refreshFinish(PullToRefreshLayout.FAIL);
						if (!isRefush) {
							crrentPage--;
						}
					}
				});
	}

	/**
	 * Pull-down reloads page 1 and replaces the list. Pull-up requests the next page and adds to
	 * it; a failed load steps the page back, so the next pull asks for it again.
	 */
	PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			// Pull-down always restarts from page 1.
			crrentPage = 1;
			loadDetailData(storeId, category, true);
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// The page is raised before the request so loadDetailData sends the next one.
			crrentPage++;
			loadDetailData(storeId, category, false);
		}
	};

	/**
	 * Searches this fragment manager for MainFragment, then its page array for a HomeFragment. It
	 * marks every home list item whose id equals storeId as collected, so the home list shows the
	 * change without reloading.
	 */
	private void callHomeFragment() {
		List<Fragment> list = getFragmentManager().getFragments();
		for (int i = 0; list.size() > i; i++) {
			if (list.get(i) instanceof MainFragment) {
				MainFragment mMainFragment = (MainFragment) list.get(i);
				for (int j = 0; j < mMainFragment.getFragment().length; j++) {
					if (mMainFragment.getFragment()[j] != null
							&& mMainFragment.getFragment()[j] instanceof HomeFragment) {
						HomeFragment target = (HomeFragment) mMainFragment
								.getFragment()[j];
						for (int k = 0; k < target.getShopAdapter().getCount(); k++) {
							if (storeId != null
									&& target.getShopAdapter().getItem(k)
											.getId().equals(storeId)) {
								target.getShopAdapter().getItem(k)
										.setIs_collected(1);
								// Invalidated once for each matching item.
								target.getShopAdapter()
										.notifyDataSetInvalidated();
							}
						}
					}
				}
			}
		}

	}

}
