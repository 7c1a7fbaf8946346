/*
 * First step of sign-up or password recovery. It requests a verification code for the entered
 * phone, then passes the phone and code to the next screen. onCreate reads the forget flag before
 * onCreateView uses it for the title. onClick and getCode read the flag again to choose the next
 * fragment and the code endpoint. The code is not checked here; it is only forwarded.
 */
package com.dorranor.basket.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册、找回密码的第一步：手机号和验证码（参数 "forget" 为 true 时找回密码），
 * 再到 SetPwdAndNameFragment / ForgetPwdFragment
 */
public class RegistFragment extends BaseTitleFragment implements View.OnClickListener {

    private View rootView;
    private EditText phone;
    private EditText authorcode;
    private boolean forget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments and a missing key both give false, meaning registration.
        forget = bundle != null && bundle.getBoolean("forget");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once, so the typed phone number and code survive when the view is requested again.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_login_regist, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText(forget ? "找回密码" : "注册")
                    .setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener)
                    .hideImgRight()
                    .setContentLayout(view);
            phone = (EditText) view.findViewById(R.id.phone);
            authorcode = (EditText) view.findViewById(R.id.regist_authorcode);
            view.findViewById(R.id.regist_getcode).setOnClickListener(this);
            view.findViewById(R.id.regist_next).setOnClickListener(this);
        }
        // Detaches the cached root from its previous parent before returning it.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The phone check runs before the switch, so both buttons require a number. Only emptiness
        // is checked, not the number's format.
        String phonenumber = phone.getText().toString().trim();
        if (TextUtils.isEmpty(phonenumber)) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.regist_getcode://获取验证码
                getCode(phonenumber);
                break;
            case R.id.regist_next:
                // The code is checked only for emptiness before moving on.
                String code = authorcode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    // The next fragment reads these two keys, phonenumber and authorcode, from its
                    // arguments.
                    bundle.putString("phonenumber", phonenumber);
                    bundle.putString("authorcode", code);
                    addFragmentCallBack.addFragment(true, bundle,
                            forget ? ForgetPwdFragment.class : SetPwdAndNameFragment.class);
                }
                break;
        }
    }

    private void getCode(String phonenumber) {
        // The dialog cannot be cancelled by the user; whichever listener fires dismisses it.
        DialogUtil.showProgressDialog(getActivity(), "", false);
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DialogUtil.dismissProgressDialog();
                try {
                    // The server's info message is shown whatever the status, so failures are
                    // reported through the same toast.
                    Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        // The forget flag picks the recovery-code endpoint; otherwise the registration-code
        // endpoint is used.
        if (forget) {
            VolleyUtil.getInstance(getActivity()).getForgetcode(phonenumber, listener, errorListener);
        } else {
            VolleyUtil.getInstance(getActivity()).getAuthorcode(phonenumber, listener, errorListener);
        }
    }
}
