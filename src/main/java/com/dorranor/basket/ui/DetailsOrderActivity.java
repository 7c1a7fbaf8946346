/*
 * Shows one order's details. onCreate first shows the status passed in the Intent, then
 * orderDetails posts the order id. A reply with status "1" fills the header fields and the goods
 * list, and its own order_status replaces the first label. Any other status shows the server's
 * info text. Every path closes the progress dialog.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.ui.order.OrderStoreAdapter;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.DG_ListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情：Intent 的 "position" 为订单号(orderId)，"order_status" 为订单状态。
 */
public class DetailsOrderActivity extends Activity {
	protected static final String TAG = "DetailsOrderActivity";
	private String orderId;
	private TextView order_state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		findViewById(R.id.activity_order_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		order_state = (TextView) findViewById(R.id.order_state);
		// Shown at once from the extra; a missing extra gives 0, which statusText turns into an
		// empty label until the reply arrives.
		order_state.setText(statusText(getIntent().getIntExtra("order_status", 0)));
		orderId = getIntent().getStringExtra("position");
		orderDetails(orderId);
	}

	private void orderDetails(String orderid) {
		// Both the success and error listeners dismiss this dialog, so it never outlives the
		// request.
		DialogUtil.showProgressDialog(this, "", true);
		Map<String, Object> obj = new HashMap<String, Object>();
		// The request body uses the key "Orderid", exactly as written.
		obj.put("Orderid", orderid);
		VolleyUtil.getInstance(this).orderDetails(new JSONObject(obj),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						DialogUtil.dismissProgressDialog();
						try {
							JSONObject obj = new JSONObject(response.toString());
							if (obj.getString("status").equals("1")) {
								JSONObject content = obj.getJSONObject("content");
								// Gson binds the whole content object to Order for the order
								// number and the adapter, while the text fields are read directly;
								// optString gives "" for a missing key instead of throwing.
								Order order = new Gson().fromJson(content.toString(), Order.class);
								setText(R.id.main_order_value, order.getOrderSn());
								// optInt yields 0 when order_status is missing, which clears the
								// label rather than keeping the Intent value.
								order_state.setText(statusText(content.optInt("order_status")));
								setText(R.id.consignee, content.optString("consignee"));
								setText(R.id.phone, content.optString("phone"));
								setText(R.id.address, content.optString("address"));
								setText(R.id.deliveryCenter, content.optString("deliveryCenter"));
								setText(R.id.memo, content.optString("memo"));
								// With a missing discount or price, the field shows the bare "¥"
								// prefix.
								setText(R.id.discount, "¥" + content.optString("discount"));
								setText(R.id.order_foot_pricesum, "¥" + content.optString("price"));
								((DG_ListView) findViewById(R.id.list_item))
										.setAdapter(new OrderStoreAdapter(DetailsOrderActivity.this, order, null));
							} else {
								Toast.makeText(DetailsOrderActivity.this,
										obj.getString("info"), Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(DetailsOrderActivity.this,
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Assumes the id names a TextView in order_details; any other view type throws
	 * ClassCastException.
	 */
	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}

	/** 与订单列表相同的状态文字 */
	private String statusText(int status) {
		// Codes with no case, such as 5 or the default 0, return an empty string, e.g.
		// statusText(5) gives "".
		switch (status) {
		case 1:
			return "待付款";
		case 2:
			return "待发货";
		case 3:
			return "待收货";
		case 4:
			return "待评价";
		case 6:
			return "已完成";
		case 7:
			return "退款中";
		case 8:
			return "已退款";
		default:
			return "";
		}
	}
}
