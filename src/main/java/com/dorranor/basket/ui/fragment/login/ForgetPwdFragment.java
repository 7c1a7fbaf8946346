/*
 * Sets a new password during password recovery. onCreate stores the phone number and authorcode
 * from the arguments. The submit click checks the two password fields and calls findpassword,
 * which posts the username, the MD5 of the password and the authorcode. When that reset succeeds,
 * doLogin signs in with the same hash and usertype "0", stores the returned UUID and the user
 * record, and opens MainFragment. A rejected login or a network error shows a message and opens
 * LoginFragment instead. uploadUserName is a separate name-edit request whose success pops this
 * page and opens RegisterSuccessFragment.
 */
package com.dorranor.basket.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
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

public class ForgetPwdFragment extends BaseLifeCycleFragment implements View.OnClickListener {

    private EditText login_pwd;
    private EditText confirmPwdText;
    private TextView login_img_;
    private int to;
    /**
     * These come from the arguments. They are sent as the username and the authorcode, and
     * phonenumber also becomes the login name.
     */
    private String phonenumber,authorcode;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        phonenumber = bundle.getString("phonenumber");
        authorcode = bundle.getString("authorcode");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built and the fields are bound only on the first call. Later calls return
        // the cached view after detaching it.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_login_forgetpwd, null);
            login_pwd = (EditText) view.findViewById(R.id.login_pwd);
            // Clicks on the submit button go to onClick, which handles only this id.
            view.findViewById(R.id.login_reset_img_tij).setOnClickListener(this);
            login_img_ = (TextView) view.findViewById(R.id.login_img_);
            confirmPwdText = (EditText) view.findViewById(R.id.input_user_edittext);
            String title = "重置密码";
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText(title)
                    .setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener)
                    .hideImgLeft()
                    .hideImgRight()
                    .setContentLayout(view);
            view.findViewById(R.id.login_reset_img_tij).setOnClickListener(this);
        }
        // The cached view is detached from any earlier container so that it can be added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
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
            case R.id.login_reset_img_tij://提交

                // The checks run in order: empty, then mismatch, then length. For example, "abc12"
                // typed in both fields passes the first two checks and fails on its length of 5.
                String pwd = login_pwd.getText().toString();
                String confirmPwd = confirmPwdText.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }else if(!confirmPwd.trim().equals(pwd)){
                    Toast.makeText(getActivity(), "密码不一致", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }else if (pwd.length() < 6 || pwd.length() > 16) {
                    Toast.makeText(getActivity(), "密码长度不合法", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                findpassword(pwd);

                break;
            default:
                break;
        }
    }

    /**
     * Posts {"name": name} through personEdit. On status "1", with a callback present, this page
     * is popped and RegisterSuccessFragment opens with the phone number. Otherwise the server's
     * info text is shown.
     */
    private void uploadUserName(String name){
        Map<String ,String> obj = new HashMap<>();
        obj.put("name",name);
        JSONObject prame = new JSONObject(obj);

        VolleyUtil.getInstance(getActivity()).personEdit(prame,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(response.toString());
                            DialogUtil.dismissProgressDialog();
                            if (addFragmentCallBack != null && obj.getString("status").equals("1")) {

                                addFragmentCallBack.popFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("phonenumber", phonenumber);
                                addFragmentCallBack.addFragment(false, bundle, RegisterSuccessFragment.class);

                            } else {
                                Toast.makeText(getActivity(), obj.getString("info"),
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
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void findpassword(String pwd) {
        DialogUtil.showProgressDialog(getActivity(), "", false);

        Map<String ,String> obj = new HashMap<>();
        obj.put("username", phonenumber);
        // Only the MD5 hash from VegetableApplication.md5 is sent; the plain password never leaves
        // the device.
        obj.put("password", VegetableApplication.md5(pwd));
        obj.put("authorcode", authorcode);
        JSONObject prame = new JSONObject(obj);

        VolleyUtil.getInstance(getActivity()).findpassword(prame,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(response.toString());
                            DialogUtil.dismissProgressDialog();
                            // Success needs both a callback and status "1". With a null callback,
                            // even a successful reset only shows the info toast.
                            if (addFragmentCallBack != null && obj.getString("status").equals("1")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("phonenumber", phonenumber);
                                // The field is read and hashed again rather than reusing pwd. This
                                // gives the same hash as the reset only if the field has not been
                                // edited since submit.
                                doLogin(phonenumber,VegetableApplication.md5(login_pwd.getText().toString()),"0");
                            } else {
                                Toast.makeText(getActivity(), obj.getString("info"),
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
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * The body is built from the phonenumber field, the given password hash and the type string.
     */
    private void doLogin(String username, String password, String type) {

        Map<String, String> map  = new HashMap<>();
        map.put("username", phonenumber);
        map.put("password", password);
        map.put("usertype", type);

        VolleyUtil.getInstance(getActivity()).doLogin(new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // the response carries the session UUID, so it is not logged
                Log.i("response", "login response received");

                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());

                    DialogUtil.dismissProgressDialog();
                    if (addFragmentCallBack != null && obj.getString("status").equals
                            ("1")) {

                        User loginUser = new User();
                        loginUser.setUsername(phonenumber);

                        loginUser.setType("sucess");
                        // The UUID is read before anything is saved. A reply without "UUID" throws
                        // here, so no user record is saved and no navigation happens.
                        SharedPreferencesUtils.setUuid(getActivity(), obj.getString
                                ("UUID"));
                        // The stored record holds only the username and the type set above.
                        SharedPreferencesUtils.saveUserInfor(getActivity(), loginUser);

                        Bundle bundle = new Bundle();
                        // MainFragment receives "to" = 0 in its arguments.
                        bundle.putInt("to", 0);
                        addFragmentCallBack.addFragment(false,bundle,MainFragment.class);

                    } else {
                        Toast.makeText(getActivity(), obj.getString("info"),
                                Toast.LENGTH_LONG).show();
                        // After a rejected login the user is sent to LoginFragment to sign in by
                        // hand, because the password has already been reset.
                        addFragmentCallBack.addFragment(false,null,LoginFragment.class);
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
                // A network failure also falls back to LoginFragment after the error text is
                // shown.
                addFragmentCallBack.addFragment(false,null,LoginFragment.class);
            }
        });
    }

}
