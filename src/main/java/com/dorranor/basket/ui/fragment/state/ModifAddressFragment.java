/*
 * Serves both for viewing an existing address and for adding a new one, chosen by whether the
 * "Adr" argument holds an address. With an address, the fields are read-only text views, the
 * title's right text opens EditAddressFragment with the same Adresss instance, and the delete and
 * set-default buttons are shown. Without one, the fields start empty and the right text sends an
 * add request. The edit screen writes saved values into that shared instance, and onHiddenChanged
 * redraws from it when this fragment shows again. Add, delete and set-default each show a progress
 * dialog and, on status "1" with a callback present, pop this fragment.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.user.Adresss;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifAddressFragment extends BaseLifeCycleFragment {

	private View rootView;
	private TextView consignee, phone, area_name;
	private Adresss mAddress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is dereferenced without a check, so this fragment must be created with
		// arguments even in add mode.
		if (getArguments().getSerializable("Adr") != null) {
			mAddress = (Adresss) getArguments().getSerializable("Adr");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);

			View view = inflater.inflate(R.layout.fragment_modifaddress, null);
			// The mode and title are fixed when the view is first built; later onCreateView calls
			// reuse the cached view.
			if (mAddress != null) {
				setTitleContent(TitleType.TEXTVIEW).setTitleText("收货地址")
						.setImgLeftBg(R.drawable.prj_app_back)
						.setImgLeftListener(leftButtonListener).setRightText("修改")
						.setTextRightListener(listener).hideImgLeft()
						.hideImgRight().setContentLayout(view);
				view.findViewById(R.id.deleteAdr).setVisibility(View.VISIBLE);
				view.findViewById(R.id.set_default).setVisibility(View.VISIBLE);
			} else {
				setTitleContent(TitleType.TEXTVIEW).setTitleText("新增地址")
						.setImgLeftBg(R.drawable.prj_app_back)
						.setImgLeftListener(leftButtonListener).setRightText("保存")
						.setTextRightListener(saveListener).hideImgLeft().hideImgRight()
						.setContentLayout(view);
				view.findViewById(R.id.deleteAdr).setVisibility(View.GONE);
				view.findViewById(R.id.set_default).setVisibility(View.GONE);
			}
			initView(view);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}
		// Runs on each onCreateView: edit mode refills from mAddress, and add mode clears any
		// earlier input.
		if (mAddress != null) {
			poupuDetail(mAddress);
		} else {
			clearDetail();
		}
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Back from the edit screen, the fields show the address as it was saved there.
		if (!hidden && mAddress != null) {
			poupuDetail(mAddress);
		}
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	private void initView(View view) {

		// 修改地址
		consignee = (TextView) view.findViewById(R.id.consignee);
		phone = (TextView) view.findViewById(R.id.phone);
		area_name = (TextView) view.findViewById(R.id.area_name_modifa);
		view.findViewById(R.id.deleteAdr).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only reachable in edit mode, since the button is gone otherwise, so
						// mAddress is set here.
						deleteAdr(Long.valueOf(mAddress.getId()));
					}
				});
		view.findViewById(R.id.set_default).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						updateAdress(mAddress);
					}
				});
	}

	/**
	 * Builds a new address from the three fields, with the area field's text stored as the
	 * address; id and the default flag keep whatever a new Adresss holds.
	 */
	View.OnClickListener saveListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Adresss add = new Adresss();
			add.setConsignee(consignee.getText().toString());
			add.setPhone(phone.getText().toString());
			add.setAddress(area_name.getText().toString());
			AddAdr(add);
		}
	};
	/**
	 * The same mAddress object goes to the edit screen under the key that screen reads, "Address",
	 * so its saved changes show here without a reload.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (addFragmentCallBack != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("Address", mAddress);
				addFragmentCallBack.addFragment(true, bundle,
						EditAddressFragment.class);

			}
		}
	};

	private void poupuDetail(Adresss addr) {
		consignee.setText(addr.getConsignee().toString());
		phone.setText(addr.getPhone().toString());
		// A null address shows as empty; otherwise surrounding spaces are cut, so "  Road 5 "
		// shows as "Road 5".
		area_name
				.setText(addr.getAddress() == null ? "" : addr.getAddress().toString().trim());

	}

	private void clearDetail() {
		consignee.setText("");
		phone.setText("");
		area_name.setText("");
	}

	/*
	 * 新增地址
	 */
	private void AddAdr(Adresss adr) {
		DialogUtil.showProgressDialog(getActivity(), "", false);

		Map<String, Object> obj = new HashMap<String, Object>();

		obj.put("id",  adr.getId());
		obj.put("consignee", adr.getConsignee());
		obj.put("phone", adr.getPhone());
		obj.put("address", adr.getAddress());
		// Zip code and area name are always sent as empty strings for a new address.
		obj.put("zip_code", "");
		obj.put("areaName", "");
		obj.put("is_default", adr.getIs_default());

		JSONObject prame = new JSONObject(obj);

		VolleyUtil.getInstance(getActivity()).addAdress(prame,

				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						try {
							JSONObject responseObject = new JSONObject(response
									.toString());
							DialogUtil.dismissProgressDialog();
							// Success needs both a callback and status "1"; otherwise only the
							// info text is shown and the screen stays.
							if (addFragmentCallBack != null
									&& responseObject.getString("status").equals(
											"1")) {
								Toast.makeText(getActivity(),
										responseObject.getString("info"),
										Toast.LENGTH_LONG).show();
								// On success it pops back to the address list, which reloads.
								// Delete does the same.
								addFragmentCallBack.popFragment();
							} else {

								Toast.makeText(getActivity(),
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
						DialogUtil.dismissProgressDialog();
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/*
	 * 删除地址
	 */
	private void deleteAdr(long id) {
		DialogUtil.showProgressDialog(getActivity(), "", false);

		Map<String, Object> obj = new HashMap<String,Object>();

		// The id is the only field of the delete request and goes into the JSON as a number.
		obj.put("id", id);

		JSONObject prame = new JSONObject(obj);

		VolleyUtil.getInstance(getActivity()).deleteAdress(prame,

				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						try {
							JSONObject responseObject = new JSONObject(response
									.toString());
							DialogUtil.dismissProgressDialog();
							if (addFragmentCallBack != null
									&& responseObject.getString("status").equals(
											"1")) {
								Toast.makeText(getActivity(),
										responseObject.getString("info"),
										Toast.LENGTH_LONG).show();
								addFragmentCallBack.popFragment();
							} else {

								Toast.makeText(getActivity(),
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
						DialogUtil.dismissProgressDialog();
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/*
	 * 默认地址
	 */
	private void updateAdress(Adresss adr) {
		DialogUtil.showProgressDialog(getActivity(), "", false);

		Map<String, Object> obj = new HashMap<String,Object>();

		obj.put("id", adr.getId());

		// Marks this address as default. The request carries only the id and true, and on success
		// the screen pops like add and delete.
		obj.put("is_default", true);
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(getActivity()).updateAdress(prame

		, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				Gson gson = new Gson();
				try {
					JSONObject responseObject = new JSONObject(response
							.toString());
					DialogUtil.dismissProgressDialog();
					if (addFragmentCallBack != null
							&& responseObject.getString("status").equals("1")) {
						Toast.makeText(getActivity(),
								responseObject.getString("info"),
								Toast.LENGTH_LONG).show();
						addFragmentCallBack.popFragment();
					} else {

						Toast.makeText(getActivity(),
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
				DialogUtil.dismissProgressDialog();
				Toast.makeText(getActivity(), error.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
		});

	}

}
