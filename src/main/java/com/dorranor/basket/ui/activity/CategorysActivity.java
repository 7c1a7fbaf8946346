/*
 * Shows the goods of one category in a grid and fetches them from the server eight at a time
 * through VolleyUtil.loadProducts. Every load goes through hotGoods, which reads the shared fields
 * category, orderby, direction and the page number. Pull to refresh and the sort and category
 * controls reset the page to 1 and replace the list. Load more advances the page and appends to
 * it. The sort buttons flip between ascending and descending, and a dropdown popup switches the
 * category.
 */
package com.dorranor.basket.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.adapter.ShopDetailsGoodsListAdapter;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategorysActivity extends SuperActivity {
	public static final String TAG = "CategorysActivity";
	private PopupWindow pWindow;
	View adLin;
	View area, sort, filtrate;
	private ImageView arrow_sort, arrow_area;
	private GridView mGridView;
	private PullToRefreshLayout ptl;
	private ShopDetailsGoodsListAdapter adapter;
	private TextView areaText, carTypeText;
	private TextView titleText;
	private String order_price = "price";
	/**
	 * The list sorts by price ascending until a sort button is pressed.
	 */
	private String orderby = order_price;
	private String direction_asc = "asc";
	private String direction = direction_asc;
	/**
	 * sales and price each keep the last direction of their own button, apart from direction, so
	 * switching between the two sort buttons brings back each one's previous state.
	 */
	private String sales = direction_asc;
	private String price = direction_asc;
	/**
	 * One-based page index sent as "Page". It is reset to 1 on refresh, sort or category change,
	 * and incremented on load more.
	 */
	private int currentPage = 1;

	private int category;
	private String name;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when the caller passed no category.
		category = getIntent().getIntExtra("category", 0);
		name = getIntent().getStringExtra("name");
		setContentView(R.layout.sellwell_fragment);
		area = findViewById(R.id.business_filtrate);
		sort = findViewById(R.id.business_sort);
		arrow_sort = (ImageView) findViewById(R.id.arrow_sort);
		arrow_area = (ImageView) findViewById(R.id.arrow_area);
		filtrate = findViewById(R.id.business_area);
		area.setOnClickListener(listener);
		sort.setOnClickListener(listener);
		filtrate.setOnClickListener(listener);
		areaText = (TextView) findViewById(R.id.area_text);
		carTypeText = (TextView) findViewById(R.id.bussness_text_filtrate);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(name);

		ptl = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		// 设置下拉刷新和上拉加载更多的监听
		ptl.setOnRefreshListener(mOnRefreshListener);
		mGridView = (GridView) findViewById(R.id.sellwell_sgridview_staggered);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent gotoDetailsGoods = new Intent(CategorysActivity.this, DetailsGoodsActivity.class);
				// When the adapter is empty, an empty id is passed instead of reading an item.
				String goodsId = adapter.getCount() > 0 ? adapter.getItem(position).getId() : "";
				gotoDetailsGoods.putExtra("position", goodsId);
				startActivity(gotoDetailsGoods);

			}
		});
		initList();

	}

	PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

			// The assignment inside the argument resets the field to 1 and passes 1.
			hotGoods(pullToRefreshLayout, category, currentPage = 1, true);
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// Pre-increment: after page 2 has loaded, this requests page 3. The field advances
			// before the request is sent.
			hotGoods(pullToRefreshLayout, category, ++currentPage, false);
		}
	};

	private void initList() {
		adapter = new ShopDetailsGoodsListAdapter(this);
		mGridView.setAdapter(adapter);
		// The first load runs in refresh mode, so the adapter's contents are replaced rather than
		// appended.
		hotGoods(ptl, category, currentPage, true);
	}

	/**
	 * The currentPage parameter shadows the field, so the value sent is the argument. isRefush
	 * chooses between replacing the adapter data and appending to it.
	 */
	private void hotGoods(final PullToRefreshLayout pullToRefreshLayout, int classify, int currentPage, final boolean isRefush) {

		// A progress dialog is shown for every request and dismissed in both the success and error
		// listeners.
		DialogUtil.showProgressDialog(this, "", true);

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("classify", classify);
		map.put("orderby", orderby);
		map.put("direction", direction);
		map.put("Page", currentPage);
		// Page size: each page holds eight items.
		map.put("Count", 8);
		VolleyUtil.getInstance(this).loadProducts(new JSONObject(map), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				DialogUtil.dismissProgressDialog();
				Log.e(TAG, response.toString());
				Gson gson = new Gson();
				try {
					// Parses the "content" field as a list of Goods. If the field is missing,
					// getString throws JSONException and the refresh is finished as FAIL.
					List<Goods> allData = gson.fromJson(new JSONObject(response.toString()).getString("content"), new TypeToken<List<Goods>>() {
					}.getType());
					// The adapter is updated only when a layout was passed. Every call site here
					// passes ptl or the listener's layout.
					if (pullToRefreshLayout != null) {
						adapter.refresh(allData, isRefush);
						pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
						// A refresh scrolls back to the top, while load more keeps the current
						// scroll position.
						if (isRefush) {
							mGridView.smoothScrollToPosition(0);
						}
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
				// Unlike the success path, this calls refreshFinish without a null check on the
				// layout.
				pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
				DialogUtil.dismissProgressDialog();
			}
		});

	}

	private void setResult() {
		// Closes the activity without setting a result.
		finish();

	}

	View.OnClickListener listener = new View.OnClickListener() {
		@SuppressLint("NewApi")
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.business_sort: {
				// Example: sales is "asc", so a click sets "desc" and shows arrow_up; the next
				// click restores "asc" with arrow_down.
				if (sales.equals(direction_asc)) {
					sales = "desc";
					arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_up));
				} else {
					sales = direction_asc;
					arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_down));
				}
				orderby = "sales";
				direction = sales;
				currentPage = 1;
				hotGoods(ptl, category, currentPage = 1, true);
			}
				break;
			// This id belongs to the view held in the field filtrate, and clicking it toggles the
			// price sort.
			case R.id.business_area:

			{
				if (price.equals(direction_asc)) {
					price = "desc";
					arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_up));
				} else {
					price = direction_asc;
					arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_down));
				}
				// Sorting by price leaves the sales state untouched, so the sales button later
				// resumes from its own direction.
				orderby = order_price;
				direction = price;
				hotGoods(ptl, category, currentPage = 1, true);
			}
				break;
			// This id belongs to the view held in area. It opens the category list under that
			// view, and the chosen position is mapped to a category id by getClassfyId.
			case R.id.business_filtrate:			{
				popWindow(area, VegetableApplication.getInstance().getClassfy(), new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						dismissPop();
						category = VegetableApplication.getInstance().getClassfyId(position);
						carTypeText.setText(VegetableApplication.getInstance().getClassfy(position));
						titleText.setText(VegetableApplication.getInstance().getClassfy(position));
						hotGoods(ptl, category, currentPage = 1, true);
					}
				});}
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Builds a list of the given names and shows it in a popup below colum. Any popup already open
	 * is dismissed first, so only one exists at a time.
	 */
	private void popWindow(View colum, String[] columName, AdapterView.OnItemClickListener itemClick) {
		ListView listView = new ListView(this);
		ArrayAdapter<String> adapter=getAdapter(columName);
		listView.setAdapter(adapter);
		listView.setHorizontalScrollBarEnabled(false);
		listView.setVerticalScrollBarEnabled(true);
		listView.setOnItemClickListener(itemClick);
		listView.setDivider(getResources().getDrawable(R.drawable.hengxian));
		if (pWindow != null) {
			pWindow.dismiss();
			pWindow = null;
		}
		// 创建一个PopupWindow
		pWindow = new PopupWindow(listView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The background drawable and outside-touch flag let a touch outside dismiss the popup,
		// and focusable lets the list receive input.
		pWindow.setBackgroundDrawable(new BitmapDrawable());
		pWindow.setFocusable(true);
		pWindow.setOutsideTouchable(true);
		pWindow.update();
		pWindow.showAsDropDown(colum);
	}

	/**
	 * Can be called repeatedly, because the null check makes a second call do nothing.
	 */
	private void dismissPop() {
		if (pWindow != null) {
			pWindow.dismiss();
			pWindow = null;
		}
	}
	private ArrayAdapter<String> getAdapter(String[] s){
		// The same layout is used for both the item view and the dropdown view.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.wash_spinner_drop_item, s);
		adapter.setDropDownViewResource(R.layout.wash_spinner_drop_item);
		return adapter;
	}
}
