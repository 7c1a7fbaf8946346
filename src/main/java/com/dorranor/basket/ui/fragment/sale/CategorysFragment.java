/*
 * Shows a paged grid of goods for one category, with a filter bar for changing category and
 * sorting by price or sales. The category and title come from the fragment arguments; every load
 * goes through hotGoods, which sends category, the two sort flags and a page number to
 * VolleyUtil.getHotGoods and passes the parsed "content" list to the adapter. Refresh and filter
 * actions request page 1 with isRefush true, while load-more requests the next page with false.
 * The fields category, price, sales and currentPage hold the current query between calls, and
 * tapping an item opens DetailsGoodsActivity with that item's id.
 */
package com.dorranor.basket.ui.fragment.sale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.activity.DetailsGoodsActivity;
import com.dorranor.basket.ui.adapter.ShopDetailsGoodsListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategorysFragment extends BaseLifeCycleFragment implements ScrollStateListener.IScrollStateCallback{
	public final static String TAG = "CategorysFragment";

	private PullToRefreshLayout ptl;
	
	private PopupWindow  pWindow;
	/* 界面布局 */
	private View rootView;
	/* Item点击进入宝贝详情 */
	private GridView mGridView;
	/* 商品列表的Adapter */
	private  ShopDetailsGoodsListAdapter adapter;

	View adLin;
	/* 分类、价格、销量筛选按钮 */
	View area, sort, filtrate;
	/* 筛选文字 */
	private TextView areaText, carTypeText;
	private ImageView arrow_sort,arrow_area;
	private int category;
	private String name;
	/**
	 * Sort flags sent as Price_order and Sales_order: -1 means that key is not sorted, and each
	 * tap on its button toggles it to 1 or 0. After any tap at most one of them differs from -1,
	 * because each button resets the other.
	 */
	private int sales=-1,price=-1;
	/**
	 * Page number: a refresh or a filter change sets it back to 1, and load-more increments it
	 * once its page has arrived, so a failed load-more asks for the same page again.
	 */
	private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, category stays 0 and name stays null, and both are still used for the
        // title and the first request.
        if (getArguments()!=null) {
			category=getArguments().getInt("category");
			name=getArguments().getString("name");
		}
    }
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		if (rootView == null) {
			// The base class builds the title bar layout; the inflated sellwell_fragment becomes
			// its content, and that layout's own address title bar is hidden.
			rootView = super.onCreateView(inflater, container, savedInstanceState);
			View view = inflater.inflate(R.layout.sellwell_fragment, null);
			view.findViewById(R.id.address_titlebar).setVisibility(View.GONE);
	        setTitleContent(TitleType.TEXTVIEW).setTitleText(name).
	        setImgLeftBg(R.drawable.prj_app_back).setImgLeftListener(leftButtonListener).
	        hideImgRight().setContentLayout(view);
			/* 筛选 */
			area = view.findViewById(R.id.business_filtrate);
			sort = view.findViewById(R.id.business_sort);
			arrow_sort = (ImageView) view.findViewById(R.id.arrow_sort);
			arrow_area=(ImageView)view.findViewById(R.id.arrow_area);
			filtrate = view.findViewById(R.id.business_area);
			area.setOnClickListener(listener);
			sort.setOnClickListener(listener);
			filtrate.setOnClickListener(listener);
			areaText = (TextView) view.findViewById(R.id.area_text);
			carTypeText = (TextView) view.findViewById(R.id.bussness_text_filtrate);
			

			/* 下拉刷新布局与风火轮 */
			ptl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
			ptl.setOnRefreshListener(mOnRefreshListener);

			mGridView = (GridView) view
					.findViewById(R.id.sellwell_sgridview_staggered);
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent(getActivity(),
							DetailsGoodsActivity.class);
					// The extra named "position" carries the goods id, not the grid index; an
					// empty adapter sends an empty string.
					intent.putExtra("position",
							adapter.getCount() > 0 ? adapter.getItem(
									position).getId() : "");
					startActivity(intent);
				}
			});
			initList();
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
	}

	
	
	PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			// A refresh always starts again from the first page, whatever page load-more had
			// reached.
			currentPage = 1;
			hotGoods(pullToRefreshLayout, category, price, sales, currentPage,true);
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// Example: after pages 1 and 2 have loaded, currentPage is 2 and this asks for page 3.
			hotGoods(pullToRefreshLayout, category, price, sales,currentPage + 1,false);
		}
	};
	
	View.OnClickListener listener = new View.OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
		 switch (v.getId()) {
			case R.id.business_filtrate://分类
				popWindow(
						area,
						VegetableApplication.getInstance().getClassfyAll(),
						new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// Keeping the chosen id in category makes later refresh, load-more
								// and sort requests stay in this category.
								category =  VegetableApplication.getInstance().getClassfyId(position);
								dismissPop();
								carTypeText.setText(VegetableApplication.getInstance().getClassfy(position));
								setTitleText(VegetableApplication.getInstance().getClassfy(position));
								int classfyId = VegetableApplication.getInstance().getClassfyId(position);
								// Choosing a category clears both sorts and starts again from page
								// 1.
								price=-1;
								sales=-1;
								currentPage = 1;
								hotGoods(ptl, classfyId, -1, -1,currentPage,true);
							}
						});
				break;

			case R.id.business_area://按价格
				// The first tap moves price from -1 (or 0) to 1 with an up arrow, the next to 0
				// with a down arrow, alternating after that; sales is cleared so only the price
				// order applies.
				if(price==1){
					price=0;
					arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_down));
				}else{
					price=1;
					arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_up));
				}
				sales=-1;
				currentPage = 1;
				hotGoods(ptl, category, price, sales, currentPage,true);
				break;
				
			case R.id.business_sort://按销量
				// Same toggle as price: -1 or 0 becomes 1 and 1 becomes 0; price is cleared so
				// only the sales order applies.
				if(sales==1){
					sales=0;
					arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_down));
				}else{
					sales=1;
					arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_up));
				}
				price=-1;
				currentPage = 1;
				hotGoods(ptl, category, price, sales, currentPage,true);
				break;
			
			default:
				break;
			}
		}
	};
	/* 发送请求获取商品列表 */
	private void initList() {
		// The adapter must exist before the first request, because the response callback calls
		// adapter.refresh.
		adapter = new ShopDetailsGoodsListAdapter(getActivity());
		mGridView.setAdapter(adapter);
		hotGoods(ptl, category, -1, -1,currentPage,true);
	}

	/**
	 * 获取商品列表
	 * 
	 * @param isRefush true为下拉刷新，false为上拉加载更多
	 */
	private void hotGoods(final PullToRefreshLayout pullToRefreshLayout,
			int classify, int Price_order, int Sales_order, int currentPage,
			final boolean isRefush) {
		// The parameter currentPage hides the field of the same name; the request uses the
		// parameter, and the field is updated from it only on the success path below.
		VolleyUtil.getInstance(getActivity()).getHotGoods(0, classify,
				Price_order, Sales_order,currentPage,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							// The list is read from the reply's "content" string; a missing key or
							// malformed JSON goes to the JSONException branch, which reports FAIL
							// to the layout and leaves the page number unchanged.
							List<Goods> allData = gson.fromJson(
									obj.getString("content"),
									new TypeToken<List<Goods>>() {
									}.getType());
							// The adapter receives the page together with isRefush.
							// Only a refresh scrolls back to the top.
							if (pullToRefreshLayout != null) {
								// With a null layout the page is dropped, and neither the adapter
								// nor the page number changes.
								adapter.refresh(allData, isRefush);
								CategorysFragment.this.currentPage = currentPage;
								pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
								if(isRefush)
								mGridView.smoothScrollToPosition(0);
							}

						} catch (JSONException e) {
							if (pullToRefreshLayout != null) {
								pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
							}
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
					}
				});
	}
    
	//筛选类型
	@SuppressWarnings("deprecation")
	private void popWindow(View target, String[] level,
			AdapterView.OnItemClickListener itemClickListener) {
		ListView view = new ListView(getActivity());
		view.setAdapter(getAdapter(level));
		view.setHorizontalScrollBarEnabled(false);
		view.setVerticalScrollBarEnabled(true);
		view.setOnItemClickListener(itemClickListener);
		view.setDivider(getResources().getDrawable(R.drawable.hengxian));
		// Closing any open popup first keeps a single list on screen, so a second tap on the
		// category button replaces it.
		if(pWindow!=null){
			pWindow.dismiss();
			pWindow=null;
		}
		pWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The background drawable, together with focusable and outside-touchable, lets a touch
		// outside the list close the popup.
		pWindow.setBackgroundDrawable(new BitmapDrawable());
		pWindow.setFocusable(true);
		pWindow.setOutsideTouchable(true);
		pWindow.update();
		pWindow.showAsDropDown(target);
	}

	private void dismissPop() {
		if (pWindow != null) {
			pWindow.dismiss();
			pWindow = null;
		}
	}

	/**
	 * Each entry of level is shown with the wash_spinner_drop_item layout; the position clicked is
	 * the index the category callback passes to getClassfyId and getClassfy.
	 */
	private ArrayAdapter<String> getAdapter(String[] level) {
		ArrayAdapter<String> add = new ArrayAdapter<String>(getActivity(),
				R.layout.wash_spinner_drop_item, level);
		add.setDropDownViewResource(R.layout.wash_spinner_drop_item);
		return add;
	}

	@Override
	public void onScrollStart() {
	}

	@Override
	public void onScrollFinish() {
	}

	@Override
	public void onScrollBottom() {
	}
}
