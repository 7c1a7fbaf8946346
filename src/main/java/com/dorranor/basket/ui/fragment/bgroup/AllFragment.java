/*
 * Shows the order list for request type code 0 and passes the parsed orders to an OrderAdapter
 * unfiltered. onCreate requests page 1, and onCreateView inflates the list once and wires up the
 * adapter, footer and scroll listener. getOrderList posts Page, Count and Type through VolleyUtil
 * and refreshes the adapter on success. Message 1001 on the handler, which the adapter receives,
 * refetches the current page, and the load-more click advances the page first.
 */
package com.dorranor.basket.ui.fragment.bgroup;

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

public class AllFragment extends BaseTitleFragment implements
		ScrollStateListener.IScrollStateCallback {
	private ListView mListView;
	private OrderAdapter mAdapter;
	private View view;
	protected static final String TAG = "AllFragment";

	/**
	 * Current page, starting at 1. It is raised only by the load-more click and reused unchanged
	 * by the 1001 reload.
	 */
	public int currenPage = 1;
	public FootView mFootView;
	public ScrollStateListener mStateListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests page 1 before the view exists. The reply uses mAdapter, so onCreateView must
		// have run before the first response is delivered.
		getOrderList(currenPage, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view and adapter are created only on the first call and reused afterwards, so
		// previously loaded orders stay in the list.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_bgroup_all, null);
			mListView = (ListView) view
					.findViewById(R.id.fragment_bgroup_listv_all);
			mAdapter = new OrderAdapter(getActivity(),
					new LinkedList<Order>(), 0, addFragmentCallBack);
			mAdapter.setHandle(mHandler);
			mListView.setAdapter(mAdapter);
			mFootView=new FootView(context);
			mFootView.setOnLoadMoreListener(loadMoreButtonListener);
			mStateListener=new ScrollStateListener(this);
		}
		// The cached view may still be attached to an earlier container, and a view with a parent
		// cannot be added again, so it is removed from that parent first.
		ViewGroup vg = (ViewGroup) view.getParent();
		if (vg != null) {
			vg.removeView(view);
		}
		return view;
	}

	/**
	 * Message 1001 reloads currenPage with type 0; other message codes do nothing.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1001:
				getOrderList(currenPage, 0);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Sends a body such as {"Page":1,"Count":50,"Type":0}, with the page size fixed at 50. type is
	 * final because the response callback forwards it to the adapter.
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
							// Success is the string status "1"; otherwise the server's info text
							// is shown. JSONException from a missing key is printed and the list
							// stays as it was.
							if (obj.getString("status").equals("1")) {
								LinkedList<Order> allData = gson
										.fromJson(
												obj.getString("content"),
												new TypeToken<LinkedList<Order>>() {
												}.getType());
								// Logs each received order's status at error level, one line per
								// order, before the list is displayed.
								for (int i = 0; i < allData.size(); i++) {
									Log.e(TAG,"status------->"+allData.get(i).getOrder_status());
								}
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
						// Failure only dismisses the progress dialog. No message is shown and the
						// adapter keeps its previous contents.
						DialogUtil.dismissProgressDialog();
					}
				});
	}
	/**
	 * Copies every order except those whose status equals "6", preserving order. An empty input
	 * gives an empty list.
	 */
	private LinkedList<Order> deleteFinishorder(LinkedList<Order> allData){
		LinkedList<Order> newlist=new LinkedList<Order>();
		for(int i=0;i<allData.size();i++){
			if(!allData.get(i).getOrder_status().equals("6")){
				newlist.add(allData.get(i));
			}
		}
		return newlist;
	}
	private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				// Loads the next page only when the scroll listener allows it, setting the footer
				// to its start state and flagging a load in progress before incrementing the page.
				if (mStateListener.isLoadAvariable()) {
					mFootView.setLoadState(FootView.LoadState.LOADSTART);
					mStateListener.setLoading(true);
					currenPage++;
					getOrderList(currenPage, 0);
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
