/*
 * Shows a coupon list from the server in a ListView, loaded one page at a time into a shared list
 * that backs the adapter. On start it may first send a getCoupon request for the id in the intent,
 * then it asks listCoupon for page 1. A click on the footer view raises the page number held in
 * currentCoupon and asks listCoupon for that page, which appends the result to allData; page 1
 * replaces it. The ScrollStateListener's loading flag is set on each load-more and cleared by both
 * the success and error paths, so it decides whether the next load-more may start.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Coupon;
import com.dorranor.basket.ui.adapter.CouponAdapter;
import com.dorranor.basket.ui.base.BaseActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.widget.FootView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponActivity extends BaseActivity implements ScrollStateListener.IScrollStateCallback{
	protected static final String TAG = "CouponActivity";

	public FootView mFootView;
	public ScrollStateListener mStateListener;
	private CouponAdapter mAdapter;
	private ListView listView;
	private ArrayList<Coupon> allData;
	/**
	 * Page number of the latest list request; starts at 1, is raised only by the load-more click
	 * and is never reset.
	 */
	private int currentCoupon = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_coupon);
		initView();
		if(getIntent().getExtras()!=null){
			// Bundle.getInt returns 0 for a missing key, so only an explicit -1 skips the request;
			// extras without "couponId" send id 0.
			if(getIntent().getExtras().getInt("couponId")!=-1){
				getCoupon(getIntent().getExtras().getInt("couponId"));
			}
		}
		// Page 1 is requested whether or not the coupon request ran, and a successful coupon
		// answer asks for the current page again.
		listCoupon(currentCoupon);
	}

	private void initView() {
		findViewById(R.id.activity_adress_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		listView = (ListView) findViewById(R.id.fragment_collect_listview);
		mFootView = new FootView(this);
		mFootView.setOnLoadMoreListener(loadMoreButtonListener);
		mStateListener = new ScrollStateListener(this);
		listView.setOnScrollListener(mStateListener);
		// Starts empty; listCoupon hands each loaded list to refresh.
		mAdapter = new CouponAdapter(this, new ArrayList<Coupon>());
		listView.setAdapter(mAdapter);
		 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// allData is set only by a successful list response and holds the pages loaded
				// so far.
				allData.get(position);
			}
			
		});

	}

	@Override
	public void onScrollBottom() {

	}

	@Override
	public void onScrollStart() {

	}

	@Override
	public void onScrollFinish() {

	}

	/**
	 * On status "1" it shows the server's info text and reloads page currentCoupon. With
	 * currentCoupon at 1 the list is replaced; at 2 or more that page is appended again. Any other
	 * status only shows the info text.
	 */
	private void getCoupon(int sn) {
		VolleyUtil.getInstance(this).getCoupon(sn,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG,response.toString());
						try {
							JSONObject responseObject = new JSONObject(
									response.toString());
							DialogUtil.dismissProgressDialog();
							if (responseObject.getString("status")
									.equals("1")) {
								Toast.makeText(CouponActivity.this,
										responseObject.getString("info"),
										Toast.LENGTH_SHORT).show();
								listCoupon(currentCoupon);
							} else {
								Toast.makeText(CouponActivity.this,
										responseObject.getString("info"),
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
						Toast.makeText(CouponActivity.this, error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void listCoupon(int page) {
		DialogUtil.showProgressDialog(this, "", false);
		// Volley and the toasts use the application context rather than this activity.
		VolleyUtil.getInstance(VegetableApplication.getInstance()).listCoupon(page,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG,response.toString());
						Gson gson = new Gson();
						// Load-more is allowed again whatever the answer.
						mStateListener.setLoading(false);
						mFootView.setLoadState(FootView.LoadState.LOADCOMPLETE);
						try {
							JSONObject responseObject = new JSONObject(
									response.toString());
							DialogUtil.dismissProgressDialog();
							if (responseObject.getString("status")
									.equals("1")) {
							
								// The first page replaces allData; a further page is appended
								// to it.
								ArrayList<Coupon> pageData = gson
										.fromJson(
												responseObject.getString("content"),
												new TypeToken<List<Coupon>>() {
												}.getType());
								// Example: page 1 sets allData to the 10 items received, and a
								// page 2 of 8 items makes 18. A page above 1 that arrives while
								// allData is still null also replaces it.
								if (page > 1 && allData != null) {
									allData.addAll(pageData);
								} else {
									allData = pageData;
								}
								mAdapter.refresh(allData);
							} else {
								Toast.makeText(VegetableApplication.getInstance(),
										responseObject.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The error path resets the same state as success, so the footer can be
						// clicked again, with currentCoupon already at the failed page's number.
						mStateListener.setLoading(false);
						mFootView.setLoadState(FootView.LoadState.LOADCOMPLETE);
						DialogUtil.dismissProgressDialog();
						Toast.makeText(VegetableApplication.getInstance(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}


	private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The next page is requested only when the scroll listener allows it. The loading flag
			// set here is for that listener to check, and the page's answer clears it.
			if (mStateListener.isLoadAvariable()) {
				mFootView.setLoadState(FootView.LoadState.LOADSTART);
				mStateListener.setLoading(true);
				// Raised before the request: from page 1 a click asks for page 2, whose items are
				// appended.
				currentCoupon ++;
				listCoupon(currentCoupon);
			}
		}
	};
}
