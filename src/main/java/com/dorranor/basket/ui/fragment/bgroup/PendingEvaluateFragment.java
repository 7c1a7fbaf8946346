/*
 * Shows orders for request type code 4 and reloads them when a refresh broadcast arrives. onCreate
 * fetches page 1 and registers a receiver, and onDestroy unregisters it, so the receiver lives
 * exactly as long as the fragment instance. A received refresh action becomes message 1001 on the
 * handler, which refetches the current page and then broadcasts a change action carrying index 4.
 * The list view and adapter are built once in onCreateView and reused.
 */
package com.dorranor.basket.ui.fragment.bgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.order.OrderAdapter;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.widget.FootView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingEvaluateFragment extends BaseTitleFragment implements
		ScrollStateListener.IScrollStateCallback {
	private ListView mListView;
	private OrderAdapter mAdapter;
	private View view;
	protected static final String TAG = "AllFragment";

	/**
	 * Current page, starting at 1. It is raised only by the load-more click and reused by
	 * broadcast-triggered reloads.
	 */
	public int currenPage = 1;
	public FootView mFootView;
	public ScrollStateListener mStateListener;
	/**
	 * Receiver created in registerReceive and needed again by unRegisterReceive, so it must be
	 * kept in this field.
	 */
	private ReceiveBroadCast receiveBroadCast;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getOrderList(currenPage, 4);
		// Registration happens in onCreate so that it pairs with the unregister in onDestroy.
		// Because it goes through getActivity(), the fragment must already be attached here.
		registerReceive();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and cached, so recreated views show the same adapter and data.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_bgroup_all, null);
			mListView = (ListView) view
					.findViewById(R.id.fragment_bgroup_listv_all);
			mAdapter = new OrderAdapter(getActivity(),
					new LinkedList<Order>(), 0, addFragmentCallBack);
			
			mListView.setAdapter(mAdapter);
			
			mAdapter.setHandle(mHandler);
			mFootView=new FootView(context);
			mFootView.setOnLoadMoreListener(loadMoreButtonListener);
			mStateListener=new ScrollStateListener(this);
		}
		// The cached view is removed from any old parent before it is returned, because a view
		// with a parent cannot be attached a second time.
		ViewGroup vg = (ViewGroup) view.getParent();
		if (vg != null) {
			vg.removeView(view);
		}
		return view;
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy while getActivity() still returns the host activity.
		// Unregistering a receiver that was never registered throws IllegalArgumentException.
		unRegisterReceive();
		super.onDestroy();
	}

	/**
	 * Listens only for the evaluate-list refresh action, registered on the host activity.
	 */
	private void registerReceive() {
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.buy.webuyunite.refush_evaluate_list");
		getActivity().registerReceiver(receiveBroadCast, filter);
	}

	private void unRegisterReceive() {
		getActivity().unregisterReceiver(receiveBroadCast);
	}

	/**
	 * Announces the reload to other receivers with the change action and an "index" extra of 4,
	 * the same code as this fragment's request type.
	 */
	private void sendRefushBroadcast() {
		Intent intent = new Intent();
		intent.putExtra("index", 4);
		intent.setAction("com.buy.webuyunite.change_pending_evaluate");
		getActivity().sendBroadcast(intent);
	}

	private class ReceiveBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Checks the action again, although the filter already restricts it, before routing
			// work to the handler.
			if (intent != null
					&& intent.getAction().equals(
							"com.buy.webuyunite.refush_evaluate_list")) {
				// Goes through the handler so the reload and broadcast run as message 1001 on the
				// handler's thread, in the same path the adapter can trigger.
				mHandler.obtainMessage(1001).sendToTarget();
			}
		}

	}

	Handler mHandler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1001:
				// Refetches the current page and then sends the change broadcast right away,
				// without waiting for the reply.
				getOrderList(currenPage, 4);
				sendRefushBroadcast();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Posts a body such as {"Page":1,"Count":50,"Type":4} and refreshes the adapter with the
	 * parsed orders and the same type.
	 */
	public void getOrderList(int page, final int type) {
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Page", page);
		obj.put("Count", 50);
		obj.put("Type", type);
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(getActivity()).orderList(prame,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						DialogUtil.dismissProgressDialog();
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							// Only the string "1" counts as success; other statuses show the
							// server's info text, and a JSONException is printed with the list
							// left unchanged.
							if (obj.getString("status").equals("1")) {
								LinkedList<Order> allData = gson.fromJson(
										obj.getString("content"),
										new TypeToken<LinkedList<Order>>() {
										}.getType());
								mAdapter.refresh(allData, type,
										addFragmentCallBack);
							} else {
								Toast.makeText(getActivity(),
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
						// Errors only close the progress dialog, with no message shown.
						DialogUtil.dismissProgressDialog();
					}
				});
	}

	private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				// Fetches the next page only if the scroll listener permits it, marking the footer
				// and listener as loading first.
				if (mStateListener.isLoadAvariable()) {
					mFootView.setLoadState(FootView.LoadState.LOADSTART);
					mStateListener.setLoading(true);
					currenPage++;
					getOrderList(currenPage, 4);
				}
			
		}
	};

	@Override
	public void onScrollStart() {

	}

	@Override
	public void onScrollBottom() {

	}

	@Override
	public void onScrollFinish() {

	}
}
