/*
 * Lets a registering user choose a pickup point. onCreate stores the phone number and uuid from
 * the arguments, and the first onCreateView builds two lists and calls initGps. initGps fetches
 * areas, each with its pickup centers, for a fixed area value and fills the area list and the
 * center list. Tapping an area makes it the selection and refills the center list with its
 * centers. Tapping a center sends that center's id through updateMemberdeliveryCenter; on success
 * this page is popped and RegisterSuccessFragment is opened with the phone number.
 */
package com.dorranor.basket.ui.fragment.login;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.DeliveryCenter;
import com.dorranor.basket.ui.adapter.AreasAdapter;
import com.dorranor.basket.ui.adapter.DeliverytCenterAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.GPSUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 提货点选择界面
 */
public class DeliveryCenterFragment extends BaseLifeCycleFragment {

    private String uuid;
    /**
     * Holds the parsed area groups and the current area selection. The center list is refilled
     * from it.
     */
    private AreasAdapter areasAdapter ;
    /**
     * Shows the centers of one area. Its item id is used as the delivery id that is sent to the
     * server.
     */
    private DeliverytCenterAdapter deliverytCenterAdapter;

    private View rootView;
    private ListView areas,deliverys;
    private String phonenumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);

            View view = inflater.inflate(R.layout.deliverycenteract, null);
            setTitleContent(TitleType.TEXTVIEW)
                    .setTitleText("选择提货点")
                    .hideImgLeft()
                    .hideImgRight()
                    .setContentLayout(view);


            // The lists are looked up through rootView, so their ids must be reachable from the
            // frame once setContentLayout has attached the content.
            areas = (ListView) rootView.findViewById(R.id.areas);
            deliverys = (ListView)rootView.findViewById(R.id.deliverys);
            areas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is set first because getSelectDeliveryCenter reads it straight
                    // away to choose which centers the right-hand list shows.
                    areasAdapter.setSelect(position);
                    deliverytCenterAdapter.notifyDataSetChanged(areasAdapter.getSelectDeliveryCenter());
                }
            });

            deliverys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemId must return the center's id, not the row index, because that value
                    // goes to the server as deliveryId.
                    updateMemberdeliveryCenter(deliverytCenterAdapter.getItemId(position));
                }
            });

            // The call sits inside the rootView null check, so the list is fetched once per cached
            // view. Returning to the fragment reuses the loaded adapters.
            initGps();
        }
        // The cached view is detached from any earlier container so that it can be returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
            parent.removeView(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must exist. A missing key leaves the matching field null, and phonenumber
        // is later forwarded to RegisterSuccessFragment.
        Bundle bundle = getArguments();
        uuid = bundle.getString("uuid");
        phonenumber = bundle.getString("phonenumber");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is closed every time the page comes back to the front.
        dimisKeyboard();
    }

    @Override
    public void onHide() {

    }

    private void initGps(){
        //地址定位
        GPSUtil.getInstance(getActivity());
        Log.e("DeliveryCenterAct", "start get gps info......");
        // The dialog stays up until the response has been parsed, or until a parse or network
        // error occurs.
        DialogUtil.showProgressDialog(getActivity(), "", false);
        JSONObject json = new JSONObject();
        try {
            // The request body has one key, "area", set to a fixed string.
            json.put("area", "山东省临沂市");
            VolleyUtil.getInstance(getActivity()).deliveryCenter(json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.d("DeliveryCenterAct", "response......" + response.toString());
                                // "content" is an array of areas. Each area has areaid, area and
                                // an item array under the key "deiverys". Any missing key throws
                                // JSONException, which abandons the whole list, so both ListViews
                                // keep no adapter.
                                JSONArray base = response.getJSONArray("content");
                                List<DeliveryCenter> deliveryCenters = new ArrayList<DeliveryCenter>();
                                for (int i = 0; i < base.length(); i++){

                                    JSONObject areaJson = base.getJSONObject(i);
                                    long areaid = areaJson.getLong("areaid");
                                    String area = areaJson.getString("area");
                                    DeliveryCenter deliveryCenter = new DeliveryCenter(areaid,area);
                                    JSONArray jArray = areaJson.getJSONArray("deiverys");
                                    for (int j = 0 ; j < jArray.length(); j++) {
                                        JSONObject deliveryJson = jArray.getJSONObject(j);
                                        DeliveryCenter.DeliveryCenterItem deliveryItem = new DeliveryCenter.DeliveryCenterItem();
                                        deliveryItem.setId(deliveryJson.getLong("id"));
                                        deliveryItem.setCreate_date(deliveryJson.getString("create_date"));
                                        deliveryItem.setModify_date(deliveryJson.getString("modify_date"));
                                        deliveryItem.setAddress(deliveryJson.getString("address"));
                                        deliveryItem.setArea_name(deliveryJson.getString("area_name"));
                                        deliveryItem.setArea(deliveryJson.getString("area"));
                                        deliveryItem.setContact(deliveryJson.getString("contact"));
                                        deliveryItem.setMemo(deliveryJson.getString("memo"));
                                        deliveryItem.setMobile(deliveryJson.getString("mobile"));
                                        deliveryItem.setName(deliveryJson.getString("name"));
                                        deliveryItem.setPhone(deliveryJson.getString("phone"));
                                        deliveryItem.setZip_code(deliveryJson.getString("zip_code"));
                                        deliveryItem.setStartHours(deliveryJson.getString("startHours"));
                                        deliveryItem.setEndHours(deliveryJson.getString("endHours"));
                                        // Every listed field is read with a strict getter, so one
                                        // center without, say, "memo" fails the whole response.
                                        deliveryItem.setDefalut(deliveryJson.getBoolean("isDefalut"));

                                        // The area's flag is overwritten for each center, so it
                                        // ends up with the last center's value. For example,
                                        // centers flagged [true, false] leave the area false.
                                        deliveryCenter.setDefalut(deliveryJson.getBoolean("isDefalut"));

                                        deliveryCenter.addDeliveryCenterItem(deliveryItem);
                                    }
                                    deliveryCenters.add(deliveryCenter);
                                }
                                // The adapters are built only when null. Because initGps runs once
                                // per cached view, this is the first and only response they
                                // receive.
                                if(areasAdapter == null){
                                    areasAdapter = new AreasAdapter( getActivity(),deliveryCenters);
                                }

                                if(deliverytCenterAdapter == null ) {
                                    // With no areas in the reply, the center adapter is built with
                                    // null, so DeliverytCenterAdapter must accept an empty
                                    // selection.
                                    if (deliveryCenters.size() > 0) {
                                        // The first area's centers are shown before the user taps
                                        // any area.
                                        deliverytCenterAdapter = new DeliverytCenterAdapter(getActivity(), deliveryCenters.get(0));
                                    } else {
                                        deliverytCenterAdapter = new DeliverytCenterAdapter(getActivity(), null);
                                    }
                                }

                                areas.setAdapter(areasAdapter);
                                deliverys.setAdapter(deliverytCenterAdapter);
                                // The dialog is dismissed only after both adapters are in place.
                                DialogUtil.dismissProgressDialog();
                            } catch (JSONException e) {
                                DialogUtil.dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the dialog closes and the lists stay empty, with no
                    // message shown.
                    DialogUtil.dismissProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts {"deliveryId": id}. On status "1" the flow moves to the success page. Otherwise the
     * server's "info" text is shown.
     */
    private void updateMemberdeliveryCenter(long deliveryId){
        DialogUtil.showProgressDialog(getActivity(), "", false);
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("deliveryId",deliveryId);

            VolleyUtil.getInstance(getActivity()).updateMemberdeliveryCenter(json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.d("DeliveryCenterAct", "response......" + response.toString());
                                // org.json's getString also turns a number into text, so a status
                                // of 1 and a status of "1" both pass.
                                if (response.getString("status").equals("1")) {

                                    if (addFragmentCallBack != null) {
                                        // Popping first removes this page from the back stack, so
                                        // RegisterSuccessFragment replaces it instead of stacking
                                        // above it.
                                        addFragmentCallBack.popFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phonenumber", phonenumber);
                                        addFragmentCallBack.addFragment(false, bundle, RegisterSuccessFragment.class);
                                    } else {

                                        // Without a callback there is no way to navigate, so the
                                        // server's info text is shown even when the request
                                        // succeeded.
                                        Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    Toast.makeText(getActivity(), response.getString("info"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // This runs after the try/catch, so the dialog closes both on success
                            // and on a malformed reply.
                            DialogUtil.dismissProgressDialog();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    DialogUtil.dismissProgressDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShow() {

    }
}
