/*
 * Shows a paged grid of share orders from the server, with pull-to-refresh and load-more. The
 * where argument picks the request path and whether a back button appears. Loads start from
 * onCreate, refresh, load-more and onShow; all go through getShareDate, which picks the path, and
 * loadListData, which requests eight items of currentPage and hands the parsed list to the
 * adapter. currentPage is the shared state: reset to 1 for reloads, raised for load-more and
 * lowered back when that load fails. Tapping an item opens DetailsGoodsFragment for its product.
 */
package com.dorranor.basket.ui.fragment.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.shai.Shai;
import com.dorranor.basket.ui.adapter.SaleListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 实现底部导航栏中帅单界面布局
 */
public class ShareFragment extends BaseLifeCycleFragment {
	protected static final String TAG = "ShareFragment";
	private GridView staggeredGridView;
	private View rootView;
	private PullToRefreshLayout ptl;
	// 0 是主页进入，1 是个人中心进入
	private int where = 0;
	/**
	 * One-based page number sent as "Page" in the next request.
	 */
	private int currentPage = 1;
	public String id;
	private SaleListAdapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle == null) {
			where = 0;
		} else {
			// A missing key or any value other than 1 leaves where at 0.
			if (bundle.getInt("where") == 1) {
				where = 1;
			}
		}
		getShareDate(where, true);
	}

	private void getShareDate(int where,boolean isRefush) {
		String path = "/mineshareorders.jhtml";
		// where 0 selects the main list path; any other value keeps the default path.
		if (where == 0) {
			path = "/shareorders.jhtml";
		}
		loadListData(currentPage, path,isRefush);
	}

	PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
			// Reset before the request so a refresh always fetches the first page.
			currentPage = 1;
			getShareDate(where,true);
		}

		@Override
		public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
			// The page number is advanced before the request and rolled back if the load fails.
			currentPage++;
			getShareDate(where,false);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built once and reused, like the other tab fragments.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_share, container,false);
			setTitleContent(TitleType.IMAGEVIEW)
			.setTitleImg(R.drawable.logo)
			.setContentLayout(view);
			ptl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
			ptl.setOnRefreshListener(mOnRefreshListener);
			staggeredGridView = (GridView) view.findViewById(R.id.share_gridview);
			staggeredGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					//跳到产品详情
					if(addFragmentCallBack!=null){
						Bundle bundle = new Bundle();
						// The "position" key carries the tapped item's product value as text, not
						// the grid index; it is an empty string when the adapter has no items.
						bundle.putString("position",(adapter.getCount()>0?(adapter.getItem(position)).getProduct()+"":""));
						addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
					}
				}
			});
			id = "1";
		}
		// Detaches the reused view from any old container before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		if (where == 1) {
			// 如果是从个人中心跳过来，则显示返回按钮
			setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener);
		}
		// Runs on every onCreateView, not just the first, so each returned view gets a new
		// adapter.
		initList();
		return rootView;
	}

	private void initList() {
		adapter = new SaleListAdapter(getActivity(),addFragmentCallBack);
		staggeredGridView.setAdapter(adapter);

	}

	/**
	 * 加载列表数据
	 */
	private void loadListData(int currentPage, String path,final boolean isRefush) {
		DialogUtil.showProgressDialog(getActivity(), "", false);
		Map<String, Object> params = new HashMap<String, Object>();
		// For example, a second load-more sends Page 3 with Count 8.
		params.put("Page", currentPage);
		params.put("Count", 8);
		VolleyUtil.getInstance(getActivity()).shareOrders(path,
				new JSONObject(params), new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson = new Gson();
						
						
						try {
							JSONObject jsonObject = new JSONObject(response.toString());
							// Only status "1" counts as success. Any other status shows the
							// server's info text, and the refresh is finished as failed.
							if (jsonObject.getString("status").equals("1")) {								
								List<Shai> shaidanlist = gson.fromJson(jsonObject.getString("content"),new TypeToken<List<Shai>>() {
												}.getType());
								ptl.refreshFinish(PullToRefreshLayout.SUCCEED);
								// isRefush is true for page-1 loads from onCreate, refresh and
								// onShow, and false only for load-more.
								adapter.refresh(shaidanlist,isRefush);
							} else {
								ptl.refreshFinish(PullToRefreshLayout.FAIL);
								Toast.makeText(getActivity(),jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
								// Only a load-more raised the page number, so only it is rolled
								// back; refresh loads are already at page 1.
								if (!isRefush) ShareFragment.this.currentPage--;
							}
							DialogUtil.dismissProgressDialog();
						} catch (JSONException e) {
							if (!isRefush) ShareFragment.this.currentPage--;
							DialogUtil.dismissProgressDialog();
							ptl.refreshFinish(PullToRefreshLayout.FAIL);
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network errors take the same rollback, dismiss the progress dialog, end
						// the pull with FAIL, then show Volley's message.
						if (!isRefush) ShareFragment.this.currentPage--;
						DialogUtil.dismissProgressDialog();
						ptl.refreshFinish(PullToRefreshLayout.FAIL);
						Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT)
								.show();

					}

				});
	}

	@Override
	public void onHide() {
		// 隐藏
	}

	@Override
	public void onShow() {
		// Reloads from page 1, since the reload replaces the list.
		currentPage = 1;
		getShareDate(where,true);
	}
}
