/*
 * Changes the pay password using what a PayModifyInputView reports. Its onSurePay callback stores
 * the entered string in password, and the title's save text sends that field under both
 * oldPayPasswd and paypasswd. On status "1" a fixed success message shows and, with a callback
 * present, the fragment pops; other statuses show the server's info text.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.PayModifyInputView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPayPasswdFragment extends BaseLifeCycleFragment{
	private View rootView;
	/**
	 * Stays null until the input view calls onSurePay; each later call replaces it.
	 */
	private String password;
	private PayModifyInputView modifyView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (null == rootView) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);

			View view = inflater.inflate(R.layout.modifypaypasswd, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("支付密码")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).setRightText("保存")
					.setTextRightListener(listener).hideImgLeft().hideImgRight()
					.setContentLayout(view);

			initView(view);

		}
		// The cached view is detached from its last parent so it can be attached again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (null != parent) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	private void initView(View view) {
		modifyView = (PayModifyInputView)view.findViewById(R.id.modifyView);
		modifyView.setOnModifyListener(new PayModifyInputView.OnModifyListener() {
			
			@Override
			public void onSurePay(String pass) {
				password = pass;
			}
			
			@Override
			public void onCancelPay() {
				
			}
		});
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			updatePayPasswd();
		}
	};
	
	/*
	 * 修改支付密码
	 */
	private void updatePayPasswd() {
		DialogUtil.showProgressDialog(getActivity(), "提交中...", false);
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("oldPayPasswd", password);
		map.put("paypasswd", password);
		VolleyUtil.getInstance(getActivity()).doModifyPayPasswd(new JSONObject(map), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e("BaseFragment", response.toString());
				DialogUtil.dismissProgressDialog();
				try{
					// The status is read straight from the response; a missing key throws
					// JSONException, which is caught after the dialog is already gone.
					if (response.getString("status").equals("1")){
						Toast.makeText(getActivity(), "支付密码修改成功",
								Toast.LENGTH_LONG).show();
						// The success toast shows even when no callback is set; only the pop
						// depends on it.
						if(addFragmentCallBack != null){
							addFragmentCallBack.popFragment();
						}
					}else{
						Toast.makeText(getActivity(), response.getString("info"),
								Toast.LENGTH_LONG).show();
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
			
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network error only closes the dialog and shows no message.
				DialogUtil.dismissProgressDialog();
			}
		});
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}
	
}
