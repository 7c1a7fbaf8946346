/*
 * Shows the user's coupons in a list loaded from the server and returns the one the user picks to
 * the calling activity. onCreate sets the layout, then initView wires the back button and the list
 * and starts listCoupon(1). The network reply is parsed with Gson and pushed into the adapter,
 * which starts out empty. Tapping an enabled coupon sends its details back with result code 110;
 * tapping a disabled one only shows a toast and keeps the screen open.
 */
package com.dorranor.basket.ui.order;

import android.app.Activity;
import android.content.Intent;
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
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoseCouponActivity extends Activity{
	protected static final String TAG = "ChoseCouponActivity";
	private ListView listView;
	private CouponAdapter mAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_coupon);
		initView();
	}
	private void initView() {
		findViewById(R.id.activity_adress_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView)findViewById(R.id.fragment_collect_listview);
		// The adapter starts with an empty list so the ListView is bound before the reply arrives;
		// refresh fills it later.
		mAdapter = new CouponAdapter(this, new ArrayList<Coupon>());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Coupon mCoupon = mAdapter.getItem(position);
				// A disabled coupon cannot be chosen, so no result is set and the activity stays
				// open.
				if(!mCoupon.isIs_enabled()){
					Toast.makeText(ChoseCouponActivity.this, "\u951f\u65a4\u62f7\u951f\u811a\u4f19\u62f7\u5238\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u4f7f\u951f\u65a4\u62f7", Toast.LENGTH_LONG).show();
				}else{
					int couponId = mAdapter.getItem(position).getId();
					Intent data = new Intent();
					data.putExtra("couponid", couponId);
					data.putExtra("coupon_type", mAdapter.getItem(position).getCoupon_type());
					// The "coupon_price" extra carries the coupon's minimum price, not a discount
					// amount.
					data.putExtra("coupon_price", mAdapter.getItem(position).getMinimum_price());
					data.putExtra("store_id", mAdapter.getItem(position).getStore_id());
					data.putExtra("max_price", mAdapter.getItem(position).getMaximum_price());
					// The caller must check for result code 110; this is not RESULT_OK (-1), so a
					// check for RESULT_OK will never match.
					ChoseCouponActivity.this.setResult(110, data);
					ChoseCouponActivity.this.finish();
				}
			}
		});
		listCoupon(1);
	}
	private void listCoupon(int type) {
		DialogUtil.showProgressDialog(this, "", false);
		VolleyUtil.getInstance(VegetableApplication.getInstance()).listCoupon(type, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				Gson gson = new Gson();
				try {
					JSONObject obj = new JSONObject(response.toString());
					// The dialog is closed before "status" is read, so a reply without that key
					// still closes it before the JSONException is caught.
					DialogUtil.dismissProgressDialog();
					if (obj.getString("status").equals("1")) {
						// On status "1", the "content" string is parsed as a JSON array of Coupon
						// and replaces the adapter's data.
						ArrayList<Coupon> allData = gson.fromJson(obj.getString("content"), new TypeToken<List<Coupon>>() {}.getType());
						mAdapter.refresh(allData);
					} else {
						// Any other status shows the server's "info" text instead.
						Toast.makeText(VegetableApplication.getInstance(), obj.getString("info"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network failures close the dialog too, so it never stays up after a failed
				// request.
				DialogUtil.dismissProgressDialog();
				Toast.makeText(VegetableApplication.getInstance(), error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
