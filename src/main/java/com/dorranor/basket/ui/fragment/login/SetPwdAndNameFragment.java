/*
 * Final step of sign-up: it takes the phone number and verification code handed over by the
 * previous screen, collects a password and a member name, and chains three requests. Tapping the
 * submit image checks the input and calls doRegister. Its success calls doLogin with the same
 * hashed password. Login success stores the returned UUID and the user, then calls uploadUserName,
 * whose success replaces this page with DeliveryCenterFragment. Each step starts only from the
 * previous step's success callback, so the order register, login, set name is fixed. A failure
 * stops the chain with a toast, and a failed login also opens LoginFragment.
 */
package com.dorranor.basket.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.user.User;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class SetPwdAndNameFragment extends BaseLifeCycleFragment implements View.OnClickListener {

    /**
     * Built once and kept, so returning to this page reuses the same inputs and typed text.
     */
    private View rootView;
    private EditText nameText;
    private EditText login_pwd;
    /**
     * Used as the registration number, as the prefix of the generated email, as the login username
     * and in the bundle for the next page.
     */
    private String phonenumber;
    private String authorcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments holding "phonenumber" and "authorcode" from the verification step;
        // both are read here, before any view exists.
        Bundle bundle = getArguments();
        phonenumber = bundle.getString("phonenumber");
        authorcode = bundle.getString("authorcode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call builds the layout and looks up the inputs; later calls skip to
        // detaching and returning the cached view.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_login_setpwd, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText("注册")
                    .setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener)
                    .hideImgLeft()
                    .hideImgRight()
                    .setContentLayout(view);

            login_pwd=(EditText)view.findViewById(R.id.login_pwd);

            nameText = (EditText) view.findViewById(R.id.input_user_edittext);

            view.findViewById(R.id.login_reset_img_tij).setOnClickListener(this);
        }
        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned for re-attachment.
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

            case R.id.login_reset_img_tij:
                // The checks run in a fixed order (empty password, blank name, password length),
                // and only the first failing check's toast is shown.
                String pwd = login_pwd.getText().toString();
                String name=nameText.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The name is trimmed only for this test, so "   " is rejected while " Tom "
                // passes and is later sent untrimmed.
                if (TextUtils.isEmpty(name.trim())) {
                    Toast.makeText(getActivity(), "请输入会员名", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The accepted length is 6 to 16 characters inclusive: "abc12" (5) is rejected,
                // while a 6- or 16-character password passes.
                if (pwd.length() < 6 || pwd.length() > 16) {
                    Toast.makeText(getActivity(), "密码长度不合法", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The plain password is passed on; hashing happens inside doRegister and again for
                // the login call.
                doRegister(pwd);
                break;
        }
    }

    private void doRegister(final String pwd) {
        // The dialog opened here is closed by whichever callback handles the response.
        DialogUtil.showProgressDialog(getActivity(), "", false);

        Map<String, String> obj = new HashMap<String, String>();
        obj.put("phonenumber", phonenumber);
        // Only the MD5 hash is sent, and the same hash is used for the later login, so both
        // requests carry identical credentials.
        obj.put("password", VegetableApplication.md5(pwd) );
        // The email is built from the phone number plus a fixed suffix, so an already-used email
        // means an already-used phone number.
        obj.put("email", phonenumber+"@mail.example");
        obj.put("authorcode", authorcode);

        JSONObject prame = new JSONObject(obj);

        VolleyUtil.getInstance(getActivity()).doRegister(prame, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // The dialog closes before the status is checked, so the following login
                    // request runs without it.
                    DialogUtil.dismissProgressDialog();
                    if (obj.getString("status").equals("1")) {
                        // The name is read again from the field at response time, so it reflects
                        // whatever the field holds when the server answers.
                        String name=nameText.getText().toString();
                        doLogin(name, VegetableApplication.md5(pwd) , "0");

                    } else {
                        // Because the email comes from the phone number, the server's email-taken
                        // message is swapped for a phone-taken message; any other info text is
                        // shown as it is.
                        if (!TextUtils.isEmpty(obj.getString("info")) && ("E-mail已被注册").equals(obj.getString("info"))) {

                            Toast.makeText(getActivity(), "该手机号已被注册", Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sent only after a successful login, so the edit request runs for the session that was just
     * stored.
     */
    private void uploadUserName(final String name) {

        // 上传用户名
        Map<String, String> obj = new HashMap<String, String>();
        obj.put("name", name);
        JSONObject prame = new JSONObject(obj);

        VolleyUtil.getInstance(getActivity()).personEdit(prame, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    if (addFragmentCallBack != null && obj.getString("status").equals("1")) {

                        // 出栈即移除本页（getActivity、addFragmentCallBack 随之为空），所以先取好再出栈
                        AddFragmentCallBack callBack = addFragmentCallBack;

                        Bundle bundle = new Bundle();
                        bundle.putString("phonenumber", phonenumber);
                        // The UUID read here was saved by doLogin's success handler just before
                        // this request was made.
                        bundle.putString("uuid", SharedPreferencesUtils.getUuid(getActivity()));
                        callBack.popFragment();
                        callBack.addFragment(false, bundle, DeliveryCenterFragment.class);

                    } else {

                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The username argument is not put in the request; the login uses the stored phone number, and
     * the name is passed only to uploadUserName.
     */
    private void doLogin(final String username,final String password, final String type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", phonenumber);
        map.put("password", password);
        map.put("usertype", type);

        JSONObject prame = new JSONObject(map);
        VolleyUtil.getInstance(getActivity()).doLogin(prame, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.i("response",response.toString());
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    if (addFragmentCallBack == null) {
                        return; // 本页已关闭
                    }
                    if (obj.getString("status").equals("1")) {


                        User loginUser = new User();
                        loginUser.setUsername(phonenumber);
                        // The type string is stored exactly as written, and other code may compare
                        // against this spelling.
                        loginUser.setType("sucess");
                        // The UUID is saved before uploadUserName runs, because that request's
                        // success handler reads it back for the next page.
                        SharedPreferencesUtils.setUuid(getActivity(), obj.getString("UUID"));
                        SharedPreferencesUtils.saveUserInfor(getActivity(), loginUser);

                        uploadUserName(username);

                    } else {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
                        // A rejected login leaves the account registered but not signed in, so the
                        // user is sent to the normal login screen.
                        addFragmentCallBack.addFragment(false, null, LoginFragment.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                if (addFragmentCallBack == null) {
                    return; // 本页已关闭
                }
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                addFragmentCallBack.addFragment(false, null, LoginFragment.class);
            }
        });

    }

}
