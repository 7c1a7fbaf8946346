/*
 * Adapter for a ListView of orders. Each row shows a nested per-store goods list, the number of
 * goods entries, a summed price and a status line. getView reuses rows through ViewHodler and
 * builds a fresh OrderStoreAdapter on every bind. refresh swaps in new data and redraws.
 * cancelOrder posts a delete request and, on success, sends message 1001 to the Handler given to
 * setHandle, leaving the reload to that Handler's owner.
 */
package com.dorranor.basket.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Evaluated;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.ui.fragment.RlesEvlActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.DG_ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivityAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private Context mContext;
	private static final String TAG = "CarShopsAdapter";
	// 所有数据
	private LinkedList<Order> mlist = null;
	/**
	 * Receives message 1001 after a successful cancel; while it is null, a cancel produces no
	 * notification.
	 */
	private Handler handler;
	/**
	 * Replaced on every getView call, so it only holds the adapter of the most recently bound row.
	 */
	private OrderStoreAdapter storeAdapter;
	private int mType;
	
	/**
	 * The list is kept as given, and getCount calls size() on it, so it must not be null here;
	 * only refresh replaces null with an empty list.
	 */
	public OrderActivityAdapter(Context mContext, LinkedList<Order> mlist, int type) {
		this.mContext = mContext;
		this.mlist = mlist;
		inflater = LayoutInflater.from(mContext);
		mType = type;
	}

	/**
	 * The Evaluated list goes under the "data" extra and the order id under "orderid".
	 */
	private void startRlesActivity(ArrayList<Evaluated> data, String orderId) {
		Intent intent = new Intent(mContext, RlesEvlActivity.class);
		intent.putExtra("data", data);
		intent.putExtra("orderid", orderId);
		mContext.startActivity(intent);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not follow an order across refresh calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler holder = null;
		final Order group = (Order) getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_item_complete_view, null);
			holder = new ViewHodler();
			holder.store_list = (DG_ListView) convertView.findViewById(R.id.list_item);
			holder.store_state = (TextView)convertView.findViewById(R.id.order_state);
			holder.footview_tv_title = (TextView)convertView.findViewById(R.id.footview_tv_title);
			holder.order_foot_pricesum = (TextView)convertView.findViewById(R.id.order_foot_pricesum);
			holder.text_one = (TextView)convertView.findViewById(R.id.text_one);
			holder.text_two = (TextView)convertView.findViewById(R.id.text_two);
			holder.text_three = (TextView)convertView.findViewById(R.id.text_three);
			// The holder is stored in the row's tag so that recycled rows skip the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHodler) convertView.getTag();
		}
		/* 商品列表 */
		storeAdapter = new OrderStoreAdapter(mContext, group, null);
		// A new adapter on every bind keeps a recycled row from showing the goods of the order it
		// displayed before.
		holder.store_list.setAdapter(storeAdapter);
		/* 数量 */
		int goodsSize = 0;
		// Counts goods entries, not quantities. For example, two stores with 2 and 3 entries give
		// 5, whatever each quantity is.
		for (int i = 0; i < group.getStores().size(); i++) {
			goodsSize+=group.getStores().get(i).getGoods().size();
		}
		holder.footview_tv_title.setText("\u934f\ufffd"+goodsSize+"\u6d60\u8dfa\u6662\u935d\ufffd");
		/* 总价 */
		double pricesum = 0;
		for (int i = 0; i < group.getStores().size(); i++) {
			LinkedList<Goods> goodss = group.getStores().get(i).getGoods();
			for (int j = 0; j < goodss.size(); j++) {
				// The price is a string and must parse as a number. For example, price "2.5" with
				// quantity 4 adds 10.0 to the sum.
				double  price = Double.valueOf(goodss.get(j).getPrice())*goodss.get(j).getQuantity();
				pricesum+=price;
			}
		}
		// The sum is printed with Double's default formatting, so 10 shows as "10.0".
		holder.order_foot_pricesum.setText("楼"+pricesum);
		/* 订单状态*/
		String status = group.getOrder_status();
		// an unparsable status falls through to the default branch
		int state = -1;
		try {
			state = Integer.valueOf(status);
		} catch (Exception e) {
			Log.e(TAG, "status null orderid is--->"+group.getOrderSn());
		}
		// Only states 5 and 7 get their own label; every other value, including -1, shows the
		// order number and the raw status text. Every branch hides the three action texts.
		switch (state) {
		case 5:
			holder.store_state.setText("\u5bb8\u67e5\ufffd\ufffd\u5a06\ufffd");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.GONE);
			holder.text_three.setVisibility(View.GONE);
			break;
		case 7:
			holder.store_state.setText("\u95ab\ufffd\u5a06\u53e5\u8151");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.GONE);
			holder.text_three.setVisibility(View.GONE);
			break;
		default:
			holder.store_state.setText("\u7481\u3220\u5d1f\u7f02\u6827\u5f7f:"+group.getOrderSn()+", \u9418\u8235\ufffd\u4f79\u6e6d\u942d\u30ef\u7d30"+status);
			// Only this branch sets store_state visible explicitly; no branch hides it.
			holder.store_state.setVisibility(View.VISIBLE);
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.GONE);
			holder.text_three.setVisibility(View.GONE);
			break;
		}
		return convertView;
	}
	/**
	 * 取消订单
	 * @param orderId
	 */
	private void cancelOrder(String orderId){
		// The progress dialog is cancelable here, unlike the one shown while the lists load.
		DialogUtil.showProgressDialog(mContext, "", true);
		Map<String, Object> obj = new HashMap<String, Object>();
		// The order id is sent under the key "Oderid".
		obj.put("Oderid", orderId);
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(mContext).deleteOrder(prame, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				DialogUtil.dismissProgressDialog();
				Gson gson = new Gson();
				try {
					JSONObject obj = new JSONObject(response.toString());
					// On status "1" the adapter's own list is left unchanged; only the Handler is
					// told, through message 1001.
					if (obj.getString("status").equals("1")) {
						if (handler != null) {
							handler.obtainMessage(1001).sendToTarget();
						}
					} else {
						Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
				// Network failures close the dialog and show the Volley error message.
				Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Holds the looked-up views of one row so they can be reused when the row is recycled.
	 */
	private class ViewHodler {
		private DG_ListView store_list;
		private TextView store_state;
		private TextView footview_tv_title, order_foot_pricesum;
		private TextView text_one, text_two, text_three;

	}
	/**
	 * 刷新数据
	 * 
	 * @param data
	 * @param type
	 */
	public void refresh(LinkedList<Order> data, int type) {
		Log.e(TAG, "refresh(LinkedList<CartGroup> data, int type) size--->"
				+ (data == null ? 0 : data.size()));
		// An empty or null result still shows a toast, but processing continues so the list is
		// cleared.
		if (data == null || data.size() == 0) {
			Toast.makeText(mContext, "\u5a0c\u2103\u6e41\u9359\ue21c\u6564\u93c1\u7248\u5d41!", Toast.LENGTH_SHORT).show();
		}
		// Null is replaced with an empty list so that getCount never calls size() on null.
		this.mlist = data != null ? data : new LinkedList<Order>();
		this.mType = type;
		this.notifyDataSetChanged();
	}

	public void setHandle(Handler handler) {
		// The Handler is called from the response listener, so it should be bound to the main
		// looper.
		this.handler = handler;
	}
}
