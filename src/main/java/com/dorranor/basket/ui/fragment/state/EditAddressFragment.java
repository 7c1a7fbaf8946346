/*
 * Edits an existing address passed in the arguments as "Address" and saves it with an update
 * request. The view is built once and kept in rootView. Each onCreateView detaches it from its old
 * parent and refills the fields from upOradd. The title's right text builds a fresh Adresss from
 * the fields with upOradd's id and sends it. Only a status of "1" with a callback present copies
 * the new values into upOradd and pops this fragment.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class EditAddressFragment extends BaseLifeCycleFragment {

	private View rootView;
	private Adresss upOradd;
	private EditText consignee, phone, zip_code, address, area_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {

			// Without arguments upOradd stays null, yet poupuDetail and the save listener read it,
			// so callers must pass "Address".
			upOradd = (Adresss) getArguments().getSerializable("Address");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);

			View view = inflater.inflate(R.layout.fragment_editaddress, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("修改地址")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).setRightText("保存")
					.setTextRightListener(listener).hideImgLeft().hideImgRight()
					.setContentLayout(view);

			initView(view);
		}
		// A view can have only one parent, so the cached view is removed from the container it was
		// last attached to before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}

		// Runs on every onCreateView, so text typed but not saved is replaced by upOradd's values
		// when the view is recreated.
		poupuDetail(upOradd);
		return rootView;
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {

	}

	private void initView(View view) {

		// 修改地址
		consignee = (EditText) view.findViewById(R.id.consignee);
		phone = (EditText) view.findViewById(R.id.phone);
		zip_code = (EditText) view.findViewById(R.id.zip_code);
		address = (EditText) view.findViewById(R.id.address);
		area_name = (EditText) view.findViewById(R.id.area_name);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A separate object keeps upOradd unchanged until the server accepts the update.
			Adresss add = new Adresss();
			add.setId(upOradd.getId());
			add.setConsignee(consignee.getText().toString());
			add.setPhone(phone.getText().toString());
			add.setZip_code(zip_code.getText().toString());
			add.setAddress(address.getText().toString());
			add.setArea_name(area_name.getText().toString());

			updateAdress(add);

		}
	};

	private void poupuDetail(Adresss addr) {
		// Consignee, phone and zip code are dereferenced with toString, so these three must be
		// non-null in the passed address.
		consignee.setText(addr.getConsignee().toString());
		phone.setText(addr.getPhone().toString());
		zip_code.setText(addr.getZip_code().toString());
		address.setText(addr.getAddress());
		area_name.setText(addr.getArea_name());
		consignee.requestFocus();
		// Puts the cursor at the end of the name, e.g. after the fifth character for a five-letter
		// name.
		consignee.setSelection(consignee.getText().toString().length());

	}

	// 修改地址
	private void updateAdress(Adresss adr) {
		DialogUtil.showProgressDialog(getActivity(), "", false);

		Map<String, Object> obj = new HashMap<String,Object>();

		obj.put("id", adr.getId());
		obj.put("consignee", adr.getConsignee());
		obj.put("phone", adr.getPhone());
		// zip_code is sent as typed, and the default flag as the address had it.
		obj.put("zip_code", adr.getZip_code());
		obj.put("address", adr.getAddress());
		obj.put("is_default", upOradd.getIs_default());
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(getActivity()).updateAdress(prame,

				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						try {
							JSONObject responseObject = new JSONObject(response
									.toString());
							DialogUtil.dismissProgressDialog();
							// When addFragmentCallBack is null, even a status of "1" takes the
							// else branch: the info text shows, upOradd is not updated and the
							// fragment stays.
							if (addFragmentCallBack != null
									&& responseObject.getString("status").equals(
											"1")) {
								Toast.makeText(getActivity(),
										responseObject.getString("info"),
										Toast.LENGTH_LONG).show();
								// The address screen below shows this same object again, so it
								// takes what was saved.
								upOradd.setConsignee(adr.getConsignee());
								upOradd.setPhone(adr.getPhone());
								upOradd.setZip_code(adr.getZip_code());
								upOradd.setAddress(adr.getAddress());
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
