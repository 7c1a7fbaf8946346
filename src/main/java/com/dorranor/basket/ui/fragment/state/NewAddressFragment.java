/*
 * Form fragment for adding a delivery address from three fields: consignee, phone and street
 * address. The view is inflated and the title bar set up once; on every onCreateView the view is
 * detached from any old parent and its fields are cleared. Saving checks that all fields are
 * filled and that the phone has 11 characters, then posts the data as JSON through
 * VolleyUtil.addAdress. On status "1", with a fragment callback present, the server's message is
 * shown and the fragment is popped.
 */
package com.dorranor.basket.ui.fragment.state;

import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAddressFragment extends BaseLifeCycleFragment {
    private EditText consignee, phone, area_name;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached across onCreateView calls, so the layout is inflated and the title
        // bar configured only on the first call.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_newaddress, null);
            // Title text "新增地址", right text "保存" wired to saveListener; both image buttons are
            // hidden after being configured.
            setTitleContent(TitleType.TEXTVIEW).setTitleText("新增地址").setImgLeftBg(R.drawable.prj_app_back).setImgLeftListener(leftButtonListener).setRightText("保存").setTextRightListener(saveListener).hideImgLeft().hideImgRight().setContentLayout(view);
            // The shared layout's delete and set-default controls are hidden because this form
            // only creates addresses.
            view.findViewById(R.id.deleteAdr).setVisibility(View.GONE);
            view.findViewById(R.id.set_default).setVisibility(View.GONE);
            initView(view);
        }
        // A reused root can still be attached to the previous container; removing it first
        // prevents the "child already has a parent" exception when the framework adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every view creation, so a reopened form always starts empty.
        clearDetail();
        return rootView;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    private void initView(View view) {
        consignee = (EditText) view.findViewById(R.id.consignee);
        phone = (EditText) view.findViewById(R.id.phone);
        area_name = (EditText) view.findViewById(R.id.area_name);
    }

    View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks run in order: the first empty field, then the phone length. Only the length
            // is tested, so "1380013800" (10 characters) gets the format message.
            String result = checkAddress();
            String phones = phone.getText().toString();
            if (!TextUtils.isEmpty(result)) {
                // The toast joins the field label with "不能为空。"; an empty consignee, for example,
                // gives "收货人姓名不能为空。".
                Toast.makeText(getActivity(), result + "不能为空。", Toast.LENGTH_LONG).show();
            } else if (phones.length() != 11) {
                Toast.makeText(getActivity(), "手机号码格式不正确。", Toast.LENGTH_LONG).show();
            } else {
                Map<String, Object> obj = new HashMap<>();
                obj.put("consignee", consignee.getText().toString());
                obj.put("phone", phone.getText().toString());
                obj.put("address", area_name.getText().toString());
                // zip_code and areaName are sent empty and is_default is true, so every address
                // saved here is requested as the default.
                obj.put("zip_code", "");
                obj.put("areaName", "");
                obj.put("is_default", true);
                AddAdr(obj);
            }
        }
    };

    //验证号码    
    private boolean compilePhone(String digits) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher match = pattern.matcher(digits);
        return match.matches();
    }

    private void clearDetail() {
        consignee.setText("");
        phone.setText("");
        area_name.setText("");
    }

    /**
     * Returns the label of the first empty field in the order consignee, phone, street, or null
     * when all are filled; TextUtils.isEmpty treats that null as empty, so the save proceeds.
     */
    private String checkAddress() {
        if (TextUtils.isEmpty(consignee.getText().toString())) {
            return "收货人姓名";
        } else if (TextUtils.isEmpty(phone.getText().toString())) {
            return "手机号码";
        } else if (TextUtils.isEmpty(area_name.getText().toString())) {
            return "街道地址";
        } else {
            return null;
        }
    }

    private void AddAdr(Map<String, Object> obj) {
        DialogUtil.showProgressDialog(getActivity(), "", false);
        VolleyUtil.getInstance(getActivity()).addAdress((new JSONObject(obj)), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    // Success needs both a non-null addFragmentCallBack and status "1"; without a
                    // callback the else branch still shows the server's info, but the fragment
                    // stays open.
                    if (addFragmentCallBack != null && obj.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
                        if (addFragmentCallBack != null) {
                            addFragmentCallBack.popFragment();
                        }
                    } else {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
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

    private void updateAdress(Adresss adr) {
        DialogUtil.showProgressDialog(getActivity(), "", false);
        Map<String, Object> obj = new HashMap<>();
        obj.put("id", adr.getId());
        obj.put("consignee", adr.getConsignee());
        obj.put("phone", adr.getPhone());
        obj.put("zip_code", "");
        obj.put("address", "");
        obj.put("areaName", adr.getArea_name());
        obj.put("is_default", adr.getIs_default());
        JSONObject prame = new JSONObject(obj);
        VolleyUtil.getInstance(getActivity()).updateAdress(prame, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    if (addFragmentCallBack != null && obj.getString("status").equals("1")) {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
                        addFragmentCallBack.addFragment(true, null, AddressFragmemt.class);
                    } else {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();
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
