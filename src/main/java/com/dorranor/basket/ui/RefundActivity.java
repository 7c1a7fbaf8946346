/*
 * Lists refund orders in an XListView. On creation it posts one request for page index (0 by
 * default) with order type 5 and a count of 50. A successful reply, with status "1", is parsed by
 * Gson from the "content" string and replaces the adapter's data. Any other status shows the
 * server's "info" text. Pull-to-refresh and load-more are both switched off, so the empty
 * onRefresh and onLoadMore are never triggered by the list.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.ui.order.OrderActivityAdapter;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.XListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundActivity extends Activity implements XListView.IXListViewListener {
	protected static final String TAG = "RefundActivity";
	private int index;
	private XListView mXListView;
	private OrderActivityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.refund_activity);
		findViewById(R.id.activity_adress_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		mXListView = (XListView) findViewById(R.id.refund_list);
		// The adapter starts out empty with type 5, matching the type used in the request.
		adapter = new OrderActivityAdapter(this, new LinkedList<Order>(),
				5);
		mXListView.setAdapter(adapter);
		initXlistView();
		getOrderList(index, 5);
	}

	private void initXlistView() {
		mXListView.setPullRefreshEnable(false);
		mXListView.setPullLoadEnable(false);
	}

	private void getOrderList(final int page, final int type) {
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Page", page);
		obj.put("Count", 50);
		obj.put("Type", type);
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(this).orderList(prame,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						DialogUtil.dismissProgressDialog();
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							if (obj.getString("status").equals("1")) {
								LinkedList<Order> allData = gson.fromJson(
										obj.getString("content"),
										new TypeToken<LinkedList<Order>>() {
										}.getType());
								for (int i = 0; i < allData.size(); i++) {
									Log.e(TAG,
											"status------->"
													+ allData.get(i)
															.getOrder_status());
								}

								// The type is passed along so the adapter can show these orders as
								// type 5.
								adapter.refresh(allData, type);
							} else {
								Toast.makeText(RefundActivity.this,
										obj.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Log.e(TAG, error.toString());
					}
				});

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}
}
