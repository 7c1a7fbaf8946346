/*
 * Lists the user's shipping addresses in a ListView backed by the shared mData list. The list is
 * fetched once in onCreate and again whenever the fragment becomes visible after being hidden, so
 * edits made in the pages it opens show up on return. A row tap passes the tapped Adresss to
 * ModifAddressFragment under the key "Adr". The add button opens NewAddressFragment with no
 * arguments; both actions go through addFragmentCallBack and are skipped when it is null.
 */
package com.dorranor.basket.ui.fragment.state;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.user.Adresss;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址列表(/adresss.jhtml)。点一行进入 ModifAddressFragment("Adr")，新增进入 NewAddressFragment；
 * 从这些页面返回(重新显示)时重新加载列表。
 */
public class AddressFragmemt extends BaseLifeCycleFragment {

	private View rootView;
	private ListView mListView;
	private AddressAdapter mAdapter;
	/**
	 * This is the single source of rows for the adapter. It is cleared and refilled in place on
	 * each successful load and never replaced, so the adapter always reads the current list.
	 */
	private List<Adresss> mData = new ArrayList<Adresss>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This request can finish before onCreateView has created mAdapter, which is why the
		// response handler checks the adapter for null; the rows are still kept in mData and
		// appear once the adapter is attached.
		getAdresss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_address, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("收货地址")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);
			initView(view);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView(View view) {
		mListView = (ListView) view.findViewById(R.id.address_list);
		mAdapter = new AddressAdapter(getActivity());
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (addFragmentCallBack != null) {
					Bundle bundle = new Bundle();
					// position indexes mData directly, which matches the visible rows because the
					// adapter's getCount and getItem read the same list.
					bundle.putSerializable("Adr", mData.get(position));
					addFragmentCallBack.addFragment(true, bundle,
							ModifAddressFragment.class);
				}
			}
		});
		view.findViewById(R.id.add_adr).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (addFragmentCallBack != null) {
							addFragmentCallBack.addFragment(true, null,
									NewAddressFragment.class);
						}
					}
				});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// 新增、修改、删除后返回本页
		if (!hidden) {
			getAdresss();
		}
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	/*
	 * 地址列表
	 */
	private void getAdresss() {
		// The progress dialog is one shared instance, so both the success and the error path
		// dismiss it.
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).getAdresss(new JSONObject(),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							// A status of "1" means success, and the address array is read from
							// the capitalised key "Content". Any other status shows the server's
							// "info" text as a toast and leaves the current rows unchanged.
							if (obj.getString("status").equals("1")) {
								List<Adresss> list = new Gson().fromJson(
										obj.getString("Content"),
										new TypeToken<List<Adresss>>() {
										}.getType());
								mData.clear();
								mData.addAll(list);
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								}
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
						DialogUtil.dismissProgressDialog();
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private class AddressAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		AddressAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public Adresss getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.fragment_address_item,
						null, false);
			}
			// A null area name becomes an empty prefix, with no separator added. For example, area
			// null and address "Room 2" show "Room 2", while area "A" shows "ARoom 2".
			Adresss item = getItem(position);
			((TextView) convertView.findViewById(R.id.adr_user)).setText(item
					.getConsignee());
			((TextView) convertView.findViewById(R.id.adr_phone)).setText(item
					.getPhone());
			((TextView) convertView.findViewById(R.id.address))
					.setText((item.getArea_name() == null ? "" : item
							.getArea_name()) + item.getAddress());
			// Rows are recycled through convertView, so visibility is set on both branches; GONE
			// also frees the badge's space on non-default rows.
			convertView.findViewById(R.id.adr_defult).setVisibility(
					item.getIs_default() ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
