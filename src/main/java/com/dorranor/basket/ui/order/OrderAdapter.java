/*
 * Binds each Order in a list to a card that shows the order's store goods through a nested
 * OrderStoreAdapter, a goods count, a rounded price total, a status label and up to three action
 * buttons. getView picks the label and buttons from mType or, when mType is 0, from the order's
 * numeric status. Each recycled row keeps one OrderActionListener, which is rebound to the current
 * order on every bind. Clicks either open another screen or call a VolleyUtil endpoint. Successful
 * cancel, refund and receipt calls post message 1001 to the handler passed to setHandle, and
 * refresh swaps in a new list.
 */
package com.dorranor.basket.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.Evaluated;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.model.order.Stores;
import com.dorranor.basket.ui.DetailsOrderActivity;
import com.dorranor.basket.ui.MapActivity;
import com.dorranor.basket.ui.fragment.RlesEvlActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.DG_ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Selects the labelling mode in getView. 0 derives the label and buttons from each order's
	 * status, while 1 to 5 give every row the same fixed layout. Any other value leaves the views
	 * as they were last bound.
	 */
	private int mType;
	private Context mContext;
	private OrderStoreAdapter storeAdapter;
	/**
	 * Held by reference, not copied. The click listener reads it by row position, so the list
	 * should not change between a bind and a click unless refresh redraws it.
	 */
	private LinkedList<Order> mlist = null;
	/**
	 * Optional. When it is null, successful server actions send no 1001 message, and only the
	 * toasts and the broadcast happen.
	 */
	private Handler handler;
    private static final String TAG = "CarShopsAdapter";
	private AddFragmentCallBack addFragmentCallBack;


	public OrderAdapter(Context context, LinkedList<Order> list, int type, AddFragmentCallBack addFragmentCallBack) {
		this.mContext = context;
		this.mlist = list;
		this.inflater = LayoutInflater.from(mContext);
		this.mType = type;
		this.addFragmentCallBack = addFragmentCallBack;
	}


	/**
	 * Sends the per-goods rating entries and the order id to the rating screen. No new-task flag
	 * is added, so mContext has to be able to start activities directly, as an Activity can.
	 */
	private void startRlesActivity(ArrayList<Evaluated> data ,String orderId) {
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
	public Order getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position itself as the id, so ids stay stable only while the list order stays
		// the same.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Order group =getItem(position);
		OrderActionListener actionListener;
		ViewHodler holder;
		// A fresh view gets its holder and a new listener registered on all four clickable views.
		// A recycled view returns both from its tags, so listeners are never reattached and are
		// only rebound through setPoint below.
		if (view == null) {
			view = inflater.inflate(R.layout.order_item_complete_view, null);
			holder = new ViewHodler();
			actionListener = new OrderActionListener();

			holder.store_listview = (TextView) view.findViewById(R.id.framelayout);
			holder.store_list = (DG_ListView) view.findViewById(R.id.list_item);
			holder.cart_check_icon = (ImageView) view.findViewById(R.id.cart_check_icon);
			holder.store_state = (TextView) view.findViewById(R.id.order_state);
			holder.footview_tv_title = (TextView) view.findViewById(R.id.footview_tv_title);
			holder.order_foot_pricesum = (TextView) view.findViewById(R.id.order_foot_pricesum);

			holder.text_one = (TextView) view.findViewById(R.id.text_one);
			holder.text_two = (TextView) view.findViewById(R.id.text_two);
			holder.text_three = (TextView) view.findViewById(R.id.text_three);

			holder.text_one.setOnClickListener(actionListener);
			holder.text_two.setOnClickListener(actionListener);
			holder.text_three.setOnClickListener(actionListener);
			holder.store_listview.setOnClickListener(actionListener);


			view.setTag(holder);
			// Stores the listener under text_one's resource id as a keyed tag, because the plain
			// tag already holds the holder.
			view.setTag(holder.text_one.getId(), actionListener);
		} else {
			holder = (ViewHodler) view.getTag();
			actionListener = (OrderActionListener) view.getTag(holder.text_one.getId());
		}

		// Builds a new store adapter on every bind. The field only ever refers to the adapter of
		// the most recently bound row.
		storeAdapter = new OrderStoreAdapter(mContext, group, addFragmentCallBack);
		holder.store_list.setAdapter(storeAdapter);

		// Counts goods entries across all stores, not their quantities. Stores with 2 and 3
		// entries give 5 even if one entry has quantity 4.
		int goodsSize = 0;
		for (int i = 0; i < group.getStores().size(); i++) {
			goodsSize = goodsSize + group.getStores().get(i).getGoods().size();
		}
		holder.footview_tv_title.setText("共" + goodsSize + "件商品");

		// Sums price times quantity over every goods entry of every store. For example, one entry
		// at 19.99 with quantity 3 adds 59.97.
		double pricesum = 0;
		for (int i = 0; i < group.getStores().size(); i++) {
			LinkedList<Goods> goodss = group.getStores().get(i).getGoods();

			for (int j = 0; j < goodss.size(); j++) {
				double price = Double.valueOf(goodss.get(j).getPrice())
						* goodss.get(j).getQuantity();
				pricesum = pricesum + price;
			}
		}
		// Rounds to cents. 0.1 × 3 = 0.30000000000000004 becomes round(30.000000000000004) = 30,
		// then 0.3, which is shown as "¥0.3" because trailing zeros are not padded.
		pricesum = Math.round(pricesum * 100) / 100.0;
		holder.order_foot_pricesum.setText("¥" + pricesum);

		String status = group.getOrder_status();
		// Rebinds the recycled listener to this row's order id, position and raw status before the
		// status is parsed, so clicks act on the order currently shown.
		actionListener.setPoint(group.getOrderId(),position,status);

		// An unparsable status is logged and left as -1, which the switch below shows as unknown.
		int code = -1;
		try {
			code = Integer.valueOf(status);
		} catch (Exception e) {
			Log.e(TAG, "status null orderid is--->" + group.getOrderSn());
		}

	// Mode 0 reads the status code, and code 5 or any value outside 1–4 and 6–8 falls to the
	// unknown-status text. Modes 1 to 5 ignore the code for the label, yet the listener still acts
	// on the order's own status string.
	switch (mType){
		case 0:
			switch (code) {
				case 1:
					holder.store_state.setText("待付款");
					holder.text_two.setText("取消订单");
					holder.text_three.setText("付款");
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.VISIBLE);
					holder.text_three.setVisibility(View.VISIBLE);
					break;
				case 2:
					holder.store_state.setText("待发货");
					holder.text_two.setText("退款");
					holder.text_three.setText("提醒发货");
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.VISIBLE);
					holder.text_three.setVisibility(View.VISIBLE);
					break;
				case 3:
					holder.store_state.setText("待收货");
					holder.text_two.setText("查看物流");
					holder.text_three.setText("确认收货");
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.VISIBLE);
					holder.text_three.setVisibility(View.VISIBLE);
					break;
				case 4:
					holder.store_state.setText("待评价");
					holder.text_one.setText("删除订单");
					holder.text_three.setText("服务评价");
					holder.text_one.setVisibility(View.VISIBLE);
					holder.text_two.setVisibility(View.GONE);
					holder.text_three.setVisibility(View.VISIBLE);
					break;
				case 6:
					holder.store_state.setText("已完成");
					holder.text_one.setText("删除订单");
					holder.text_one.setVisibility(View.VISIBLE);
					holder.text_two.setVisibility(View.GONE);
					holder.text_three.setVisibility(View.GONE);
					break;
				case 7:
					holder.store_state.setText("退款中");
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.GONE);
					holder.text_three.setVisibility(View.GONE);
					break;
				case 8:
					holder.store_state.setText("已退款");
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.GONE);
					holder.text_three.setVisibility(View.GONE);
					break;
				// Also forces the label visible. The other branches never change its visibility,
				// so it stays as the layout or an earlier bind left it.
				default:
					holder.store_state.setText("订单编号:"+group.getOrderSn() + ",状态未知：" + status);
					holder.store_state.setVisibility(View.VISIBLE);
					holder.text_one.setVisibility(View.GONE);
					holder.text_two.setVisibility(View.GONE);
					holder.text_three.setVisibility(View.GONE);
					break;
			}
			break;
		case 1:
			holder.store_state.setText("待付款");
			holder.text_two.setText("取消订单");
			holder.text_three.setText("付款");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.VISIBLE);
			holder.text_three.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.store_state.setText("待发货");
			holder.text_two.setText("退款");
			holder.text_three.setText("提醒发货");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.VISIBLE);
			holder.text_three.setVisibility(View.VISIBLE);
			break;
		case 3:
			holder.store_state.setText("待收货");
			holder.text_two.setText("查看物流");
			holder.text_three.setText("确认收货");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.VISIBLE);
			holder.text_three.setVisibility(View.VISIBLE);
			break;
		case 4:
			holder.store_state.setText("待评价");
			holder.text_one.setText("删除订单");
			holder.text_three.setText("服务评价");
			holder.text_one.setVisibility(View.VISIBLE);
			holder.text_two.setVisibility(View.GONE);
			holder.text_three.setVisibility(View.VISIBLE);
			break;
		case 5:
			holder.store_state.setText("退款中");
			holder.text_one.setVisibility(View.GONE);
			holder.text_two.setVisibility(View.GONE);
			holder.text_three.setVisibility(View.GONE);
			break;
	}
		return  view;
	}


	/**
	 * Shows a progress dialog and posts the order id as an integer under "Orderid". orderId must
	 * be numeric, because Integer.valueOf throws on any other text before the request is sent. On
	 * status "1" it notifies the handler and sends the broadcast; any other status toasts the
	 * server's info.
	 */
	private void confirmReceipt(String orderId) {

		DialogUtil.showProgressDialog(mContext, "", true);
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Orderid", Integer.valueOf(orderId));
		JSONObject prame = new JSONObject(obj);

		VolleyUtil.getInstance(mContext).confirmReceipt(prame, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				DialogUtil.dismissProgressDialog();
				try {
					// The dialog is dismissed first, so a JSONException from a missing "status" or
					// "info" key only prints the stack trace and leaves no dialog open.
					JSONObject obj = new JSONObject(response.toString());
					if (obj.getString("status").equals("1")) {
						if (handler != null) {
							Message msg = handler.obtainMessage(1001);
							msg.sendToTarget();
						}
						sendDeleteBroadcast();
					}else{
						Toast.makeText(mContext,obj.getString("info"),Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
				Toast.makeText(mContext,error.getMessage(),Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Broadcasts a fixed action with no extras. Only a receiver registered for that action string
	 * reacts.
	 */
	private void sendDeleteBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.buy.webuyunite.loadmember");
		mContext.sendBroadcast(intent);
	}

	/**
	 * Unlike the other calls, this one toasts the server's info whether or not status is "1". The
	 * error listener only closes the dialog.
	 */
	private void refunds(String orderId) {

		DialogUtil.showProgressDialog(mContext, "", true);
		VolleyUtil.getInstance(mContext).refunds(orderId, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				DialogUtil.dismissProgressDialog();

				try {
					JSONObject obj = new JSONObject(response.toString());
					if (obj.getString("status").equals("1")) {
						if (handler != null) {
							Message msg = handler.obtainMessage(1001);
							msg.sendToTarget();
						}
					}
					Toast.makeText(mContext,obj.getString("info"),Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
			}
		});
	}

	/**
	 * Only shows the server's info text. It sends no handler message, whatever the status.
	 */
	private void reminder(String orderId) {
		DialogUtil.showProgressDialog(mContext, "", true);
		VolleyUtil.getInstance(mContext).reminder(orderId, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				DialogUtil.dismissProgressDialog();

				try {
					JSONObject obj = new JSONObject(response.toString());
					Toast.makeText(mContext,obj.getString("info"),Toast.LENGTH_LONG).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
			}
		});
	}

	/**
	 * Posts the order id string under the key "Oderid" through deleteOrder. It backs both cancel
	 * (status 1) and delete (status 4 or 6). Success only notifies the handler, and failure toasts
	 * the info.
	 */
	private void cancelOrder(String orderId){
		DialogUtil.showProgressDialog(mContext, "", true);
		Map<String, Object> obj = new HashMap<>();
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
					if (obj.getString("status").equals("1")) {
						if (handler != null) {
							Message msg = handler.obtainMessage(1001);
							msg.sendToTarget();
						}
					}else{
						Toast.makeText(mContext,obj.getString("info"),Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
			}
		});
	}

	/**
	 * A null list becomes an empty one so getCount can still call size. Both null and empty lists
	 * show a toast before the redraw.
	 */
	public void refresh(LinkedList<Order> data, int type, AddFragmentCallBack addFragmentCallBack) {
		Log.e(TAG, "refresh(LinkedList<CartGroup> data, int type) size--->" + (data == null ? 0 : data.size()));
		if(data == null || data.size() ==0){
			Toast.makeText(mContext,"没有可用数据!",Toast.LENGTH_SHORT).show();
		}
		this.mlist= data != null ? data : new LinkedList<Order>();
		this.mType = type;
		this.addFragmentCallBack = addFragmentCallBack;
		this.notifyDataSetChanged();
	}

	public void setHandle(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Holds the looked-up views of one card so that recycled rows skip findViewById.
	 */
	private class ViewHodler {
		private TextView store_listview;
		private DG_ListView store_list;
		private ImageView cart_check_icon;
		private TextView store_state;
		private TextView store_name;
		private TextView footview_tv_title;
		private TextView order_foot_pricesum;
		private TextView text_one;
		private TextView text_two;
		private TextView text_three;
	}


	/**
	 * position receives the row position from getView, and status is the raw status string of that
	 * order.
	 */
	class OrderActionListener implements View.OnClickListener{
		/**
		 * Index into mlist, used to fetch the order's serial number and its goods for the status 4
		 * actions of text_two and text_three.
		 */
		int position;
		String status;
		String orderId;

		public void setPoint(String orderId,int position,String status){
			this.position = position;
			// A missing status is kept as "", which matches no action below.
			this.status = status == null ? "" : status;
			this.orderId = orderId;
		}

		@Override
		public void onClick(View v) {
			// "position" carries the order id, not a list position. A status that is not a number
			// goes to the details as 0, which shows no status text.
			switch (v.getId()) {
				case R.id.framelayout:
					Intent intentDetailsOrder = new Intent();
					intentDetailsOrder.putExtra("position", orderId);
					int code = 0;
					try {
						code = Integer.valueOf(status);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					intentDetailsOrder.putExtra("order_status", code);
					intentDetailsOrder.setClass(mContext, DetailsOrderActivity.class);
					mContext.startActivity(intentDetailsOrder);
					break;
				case R.id.text_one:
					// Only status 4 or 6 acts. In mode 0, text_one is shown for exactly those
					// codes, and it is also shown in mode 4.
					if(status.equals("4") || status.equals("6")){
						cancelOrder(orderId);
						break;
					}else{
						break;
					}

				case R.id.text_two:
					// Status 3 opens the map with status 3. Status 4 also passes the order's
					// serial number, read by position. Status 5 does nothing.
					if (status.equals("1")) {
						cancelOrder(orderId);
					} else if (status.equals("2")) {
						refunds(orderId);

					} else if (status.equals("3")) {
						Intent intent = new Intent();
						intent.putExtra("position", orderId);
						intent.putExtra("status", 3);
						intent.setClass(mContext, MapActivity.class);
						mContext.startActivity(intent);
					} else if (status.equals("4")) {
						Intent intent = new Intent();
						intent.putExtra("position", orderId);
						intent.putExtra("status", 4);
						intent.putExtra("sn", mlist.get(position).getOrderSn());
						intent.setClass(mContext, MapActivity.class);
						mContext.startActivity(intent);
					}else if(status.equals("5")){

					}
					break;

				case R.id.text_three:
					// Opens the details screen with the parsed code, which is always 1 here
					// because the string has already matched.
					if (status.equals("1")) {
						Intent intent = new Intent();
						intent.putExtra("position", orderId);
						intent.putExtra("order_status", Integer.valueOf(status));
						intent.setClass(mContext, DetailsOrderActivity.class);
						mContext.startActivity(intent);
					} else if (status.equals("2")) {
						reminder(orderId);

					} else if (status.equals("3")) {
						confirmReceipt(orderId);
					} else if (status.equals("4")) {
						// Flattens every goods entry of every store into one Evaluated per entry.
						// Price fields are set as strings, each entry gets a fresh rating object,
						// and the goods id goes into the order id field. The whole list is then
						// passed to the rating screen.
						LinkedList<Stores> stores = mlist.get(position).getStores();
						ArrayList<Evaluated> list = new ArrayList<>();
						for (int i = 0; i < stores.size(); i++) {
							for (int j = 0; j < stores.get(i).getGoods().size(); j++) {
								Goods goods = stores.get(i).getGoods().get(j);
								Evaluated evaluated = new Evaluated();
								evaluated.setmName(goods.getFull_name());
								evaluated.setPic(goods.getImage());
								evaluated.setPrice("" + goods.getPrice());
								evaluated.setPriceStrike("" + goods.getMarket_price());
								evaluated.setNum("" + goods.getQuantity());
								evaluated.setOrderId(goods.getId());
								evaluated.setPoint(evaluated.new RatPoint());
								list.add(evaluated);
							}
						}

						startRlesActivity(list,orderId);

					}else if(status.equals("5")){

					}
					break;
			}
		}
	}

}
