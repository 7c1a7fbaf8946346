/*
 * Logs in with a phone number and password and stores the session on success. onCreateView builds
 * the screen once and routes its three buttons to onClick. Login goes through doLogin, which saves
 * the UUID and a user record, clears the password and then leaves the screen. How it leaves
 * depends on whether a MainFragment is its parent. The visibility hooks are empty, so switching
 * tabs does nothing here.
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
import com.dorranor.basket.model.user.User;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录（主界面"我的"标签未登录时，或其他界面需要登录时）
 */
public class LoginFragment extends BaseLifeCycleFragment implements View.OnClickListener {

    private View rootView;
    private EditText login_username;
    private EditText login_pwd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused, so the same input fields come back after a tab switch.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_login, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText("登录")
                    .hideImgLeft()
                    .hideImgRight()
                    .setContentLayout(view);
            login_username = (EditText) view.findViewById(R.id.login_username);
            login_pwd = (EditText) view.findViewById(R.id.login_pwd);
            view.findViewById(R.id.login_img_login).setOnClickListener(this);
            view.findViewById(R.id.login_tv_reg).setOnClickListener(this);
            view.findViewById(R.id.login_tv_resetpasswd).setOnClickListener(this);
        }
        // Detaches the cached root from its previous parent, since Android rejects adding a view
        // that already has one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_img_login:
                // The username is trimmed but the password is not, so any spaces in the password
                // are kept.
                String username = login_username.getText().toString().trim();
                String pwd = login_pwd.getText().toString();
                // Both empty checks return before the progress dialog or any request.
                if (TextUtils.isEmpty(username)) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The password is passed through VegetableApplication.md5 before sending, and
                // usertype is always "0" from this screen.
                doLogin(username, VegetableApplication.md5(pwd), "0");
                break;
            case R.id.login_tv_reg://注册
                if (addFragmentCallBack != null) {
                    // No arguments are passed, so RegistFragment's forget flag reads false and it
                    // opens as registration.
                    addFragmentCallBack.addFragment(true, null, RegistFragment.class);
                }
                break;
            case R.id.login_tv_resetpasswd://忘记密码
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    // Opens the same fragment with forget set to true, which switches it to
                    // password recovery.
                    bundle.putBoolean("forget", true);
                    addFragmentCallBack.addFragment(true, bundle, RegistFragment.class);
                }
                break;
        }
    }

    private void doLogin(final String username, String password, String type) {
        // The dialog cannot be cancelled by the user; both listeners dismiss it before anything
        // else.
        DialogUtil.showProgressDialog(getActivity(), "", false);
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", username);
        map.put("password", password);
        map.put("usertype", type);

        VolleyUtil.getInstance(getActivity()).doLogin(new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DialogUtil.dismissProgressDialog();
                try {
                    // Status "1" means success. Any other status shows the server's info message
                    // in a long toast.
                    if (response.getString("status").equals("1")) {
                        User loginUser = new User();
                        loginUser.setUsername(username);
                        loginUser.setType("sucess");
                        // A missing UUID throws before anything is saved, and the catch below only
                        // logs it, leaving the user on this screen.
                        SharedPreferencesUtils.setUuid(getActivity(), response.getString("UUID"));
                        SharedPreferencesUtils.saveUserInfor(getActivity(), loginUser);
                        // Clears the password so it is not shown again when this cached view is
                        // reused.
                        login_pwd.setText("");
                        // Inside a MainFragment this switches the parent's slot 4. Otherwise the
                        // screen was pushed by another screen and pops back to it.
                        if (getParentFragment() instanceof MainFragment) {
                            // "我的"标签：登录后显示账户页
                            ((MainFragment) getParentFragment()).replaceFragment(4);
                        } else if (addFragmentCallBack != null) {
                            addFragmentCallBack.popFragment();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
