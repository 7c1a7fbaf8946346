/*
 * Shows one page of the user's favorites, either stores or goods depending on the "collect"
 * argument, which picks the title, the adapter and the request. The first onCreateView builds the
 * list and requests page currentPage. The response is parsed by hand into Stores or GoodsCollect
 * objects and handed to whichever adapter was created. Row taps open store or goods details
 * through addFragmentCallBack.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.Stores;
import com.dorranor.basket.model.user.GoodsCollect;
import com.dorranor.basket.ui.adapter.GoodsListAdapter;
import com.dorranor.basket.ui.adapter.StoresListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.utils.DialogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏(/collectstores.jhtml)：参数 "collect" 为 0 时是收藏的店铺，1 时是收藏的商品。
 * 侧滑一行可取消收藏，点一行进入店铺或商品详情。
 */
public class MyCollectFragment extends BaseLifeCycleFragment {

	private View rootView;
	private ListView listView;
	// 0 店铺，1 商品
	private int collect = 0;
	/**
	 * This is the page passed to the request; it starts at 1 and is not changed here, so only the
	 * first page is loaded.
	 */
	private int currentPage = 1;
	private StoresListAdapter storeAdapter;
	private GoodsListAdapter goodsAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// getInt returns 0 for a missing key, so a bundle without "collect" also shows stores;
			// the checks below treat any non-zero value as goods.
			collect = getArguments().getInt("collect");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_collect, null);
			setTitleContent(TitleType.TEXTVIEW)
					.setTitleText(collect == 0 ? "收藏的店铺" : "收藏的商品")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);
			listView = (ListView) view
					.findViewById(R.id.fragment_collect_listview);
			// Only the adapter that matches collect is created and the other stays null. Every
			// later use branches on the same collect value, which is set only in onCreate, so the
			// null adapter is never touched.
			if (collect == 0) {
				storeAdapter = new StoresListAdapter(getActivity());
				listView.setAdapter(storeAdapter);
			} else {
				goodsAdapter = new GoodsListAdapter(getActivity());
				listView.setAdapter(goodsAdapter);
			}
			listView.setOnItemClickListener(listener);
			// The request runs only on first build, so returning to the reused view does not
			// reload the list.
			collectStores(currentPage);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (addFragmentCallBack == null) {
				return;
			}
			Bundle bundle = new Bundle();
			// Stores open DetailsShopFragment with the store id under "storeId" and classify fixed
			// at 0.
			if (collect == 0) {// 店铺详情
				bundle.putString("storeId", storeAdapter.getItem(position)
						.getId());
				bundle.putInt("classify", 0);
				addFragmentCallBack.addFragment(true, bundle,
						DetailsShopFragment.class);
			} else {// 商品详情
				// Goods details receive the goods id under the key "position".
				bundle.putString("position",
						goodsAdapter.getItem(position).getId());
				addFragmentCallBack.addFragment(true, bundle,
						DetailsGoodsFragment.class);
			}
		}
	};

	/*
	 * 收藏列表
	 */
	private void collectStores(int page) {
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).CollectStores(page, collect,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								// Items are read from the lowercase key "content". getString
								// throws JSONException on any missing field, which abandons the
								// whole page and leaves the adapter as it was.
								JSONArray contentArray = obj.getJSONArray("content");
								// Each store keeps only id, name, summary and logo; each goods row
								// keeps id, name, price, market price and image.
								if (collect == 0) {
									ArrayList<Stores> data = new ArrayList<Stores>();
									for (int i = 0; i < contentArray.length(); i++) {
										JSONObject item = contentArray.getJSONObject(i);
										Stores stores = new Stores();
										stores.setId(item.getString("id"));
										stores.setStore_name(item.getString("store_name"));
										stores.setStore_summary(item.getString("store_summary"));
										stores.setStore_logo(item.getString("store_logo"));
										data.add(stores);
									}
									storeAdapter.refresh(data);
								} else {
									ArrayList<GoodsCollect> data = new ArrayList<GoodsCollect>();
									for (int i = 0; i < contentArray.length(); i++) {
										JSONObject item = contentArray.getJSONObject(i);
										GoodsCollect goods = new GoodsCollect();
										goods.setId(item.getString("id"));
										goods.setFull_name(item.getString("full_name"));
										goods.setPrice(item.getString("price"));
										goods.setMarket_price(item.getString("market_price"));
										goods.setImage(item.getString("image"));
										data.add(goods);
									}
									goodsAdapter.refresh(data);
								}
							} else {
								Toast.makeText(getActivity(), obj.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The dialog is dismissed here too, because the success path's dismiss
						// never runs on a network error.
						DialogUtil.dismissProgressDialog();
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
