/*
 * Fragment that shows a paged list of orders grouped as CartGroup items. The view, footer and
 * scroll listener are built once and reused on every onCreateView. getOrderList sends Page, Count
 * and Type through VolleyUtil; a status of "1" fills or extends arrayList from "countent", and any
 * other status shows "info" in a toast. The footer's load-more button asks for the next page with
 * the last Type, and the scroll listener's loading flag is set before each such request and
 * cleared by both the success and the error listener.
 */
package com.dorranor.basket.ui.base;

import android.app.Activity;
import android.content.Context;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.HttpCompleteCallback;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.widget.FootView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBaseFragment extends BaseFragment implements HttpCompleteCallback, AdapterView.OnItemClickListener, ScrollStateListener.IScrollStateCallback {

    protected static final String TAG = "OrderBaseFragment";

    /**
     * Set in onAttach only when the host activity implements AddFragmentCallBack and cleared in
     * onDestroy; while null, item clicks do nothing.
     */
    public AddFragmentCallBack addFragmentCallBack;
    /**
     * Page of the latest request; starts at 1 and is raised by the load-more button before it
     * fetches.
     */
    public int currenPage = 1;
    public Context context;
    public ScrollStateListener mStateListener;
    public FootView mFootView;
    private View view;
    private ListView mListView;
    private LinkedList<CartGroup> arrayList;
    /**
     * Type of the last getOrderList call, reused by load-more so later pages keep the same filter.
     */
    private int Type = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives the activity and is used to build the FootView.
        context = getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation runs once per fragment instance, so a recreated view keeps the same list,
        // footer and listener objects.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bgroup_all, null);
            mListView = (ListView) view.findViewById(R.id.fragment_bgroup_listv_all);
            mFootView = new FootView(context);
            mFootView.setOnLoadMoreListener(loadMoreButtonListener);
            mStateListener = new ScrollStateListener(this);
        }

        // The cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            addFragmentCallBack = (AddFragmentCallBack) activity;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        addFragmentCallBack = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (addFragmentCallBack != null) {
            Bundle bundle = new Bundle();
            // The group is looked up at position - 1 while getChildItem receives the unshifted
            // position.
            bundle.putString("position", arrayList.get(position - 1).getChildItem(position).getOrders());
            bundle.putSerializable("goods", arrayList.get(position - 1).getChildren());
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollFinish() {

    }

    @Override
    public void onScrollBottom() {

    }

    private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The isLoadAvariable check keeps a click during a pending load from starting a second
            // request.
            if (mStateListener.isLoadAvariable()) {
                mFootView.setLoadState(FootView.LoadState.LOADSTART);
                // Both the success and the error listener reset this flag to false.
                mStateListener.setLoading(true);
                currenPage++;
                getOrderList(currenPage, Type);
            }
        }
    };

    public void getOrderList(int Page, int type) {

        // Stored so the footer's next-page request reuses this type.
        this.Type = type;

        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("Page", Page);
        // Each page asks for up to 50 orders.
        obj.put("Count", 50);
        obj.put("Type", type);

        JSONObject prame = new JSONObject(obj);
        VolleyUtil.getInstance(getActivity()).orderList(prame, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e(TAG, response.toString());
                        // Dismisses any DialogUtil progress dialog before the body is parsed, so
                        // it closes even when parsing fails.
                        DialogUtil.dismissProgressDialog();
                        mStateListener.setLoading(false);
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(response.toString());
                            // Status is compared as a string, so only "1" is treated as success.
                            if (obj.getString("status").equals("1")) {

                                // The TypeToken keeps the generic element type, so Gson builds
                                // CartGroup objects rather than maps.
                                LinkedList<CartGroup> allData = gson.fromJson(obj.getString("countent"),
                                        new TypeToken<LinkedList<CartGroup>>() {
                                        }.getType());
                                // The first page replaces the list; a later page is appended to it.
                                if (Page == 1 || arrayList == null) {
                                    // Example: Page 1 replaces the list; Page 3 with 100 stored
                                    // groups and 50 returned gives 150.
                                    arrayList = allData;
                                } else {
                                    arrayList.addAll(allData);
                                }
                            } else
                                Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            // On a malformed body or a missing key, the trace is printed and
                            // arrayList stays as it was.
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtil.dismissProgressDialog();
                        mStateListener.setLoading(false);
                        // The loading flag is cleared here as well, so the load-more button works
                        // again after a failed request.
                        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        );

    }
}
