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

/**
 * Order tab for list type 2 (待发货), the same as its siblings.
 */
public class PendingShipFragment extends BaseTitleFragment implements
		ScrollStateListener.IScrollStateCallback {
	private ListView mListView;
	private OrderAdapter mAdapter;
	private View view;
	protected static final String TAG = "AllFragment";

	public int currenPage = 1;
	public FootView mFootView;
	public ScrollStateListener mStateListener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reply writes into mAdapter, which onCreateView creates, so this early fetch depends
		// on the view being built first.
		getOrderList(currenPage, 2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view and adapter are built once, so the list survives when the tab's view is
		// recreated.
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
		// A reused view may still be attached to its old container and must be detached before it
		// is returned.
		ViewGroup vg = (ViewGroup) view.getParent();
		if (vg != null) {
			vg.removeView(view);
		}
		return view;
	}

	/**
	 * The adapter receives this handler; message 1001 reloads the current page as type 2.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 1001:
				getOrderList(currenPage, 2);
				break;
			default:
				break;
			}
		};
	};

	public void getOrderList(int page, final int type) {
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Page", page);
		// Every page asks for 50 orders, for example {"Page":3,"Count":50,"Type":2}.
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
							// Only status "1" includes the "content" array; other statuses show
							// "info" as a toast.
							if (obj.getString("status").equals("1")) {
								LinkedList<Order> allData = gson
										.fromJson(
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
						// On failure the progress dialog closes and no message is shown.
						DialogUtil.dismissProgressDialog();
					}
				});
	}
	private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
				if (mStateListener.isLoadAvariable()) {
					mFootView.setLoadState(FootView.LoadState.LOADSTART);
					mStateListener.setLoading(true);
					// The page counter is incremented before the request goes out.
					currenPage++;
					getOrderList(currenPage, 2);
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
