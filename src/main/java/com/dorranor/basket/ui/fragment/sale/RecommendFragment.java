/*
 * Shows a pull-to-refresh grid of group-buy offers fetched page by page from the server, and opens
 * a detail screen when an offer is tapped. onCreateView builds the grid and adapter around
 * arrayList. onResume, pull-to-refresh and load-more all go through hotGoods, which parses the
 * JSON reply into GroupBuy objects and then updates currenPage, arrayList and the adapter
 * together. Taps read their item from arrayList, so that list and the adapter's data have to be
 * replaced at the same moment. The scroll callbacks, hide/show and the interface item-click method
 * have empty bodies.
 */
package com.dorranor.basket.ui.fragment.sale;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.CategoryDate;
import com.dorranor.basket.model.GroupBuy;
import com.dorranor.basket.ui.adapter.GroupBuyListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGroupBuyFragment;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐购Fragment
 */
public class RecommendFragment extends BaseLifeCycleFragment implements AdapterView.OnItemClickListener,
        ScrollStateListener.IScrollStateCallback {

    private PullToRefreshLayout pullToRefreshLayout;
    private GridView mGridView;

    private GroupBuyListAdapter adapter;
    /**
     * Starts empty and is replaced wholesale by each non-empty page that arrives, so a tapped
     * position is looked up in the latest such page.
     */
    private List<GroupBuy> arrayList = new ArrayList<GroupBuy>();

    /**
     * Set back to 1 by pull-to-refresh. Load-more raises it once its page has arrived, so it
     * holds the last page that loaded.
     */
    private int currenPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recommend_fragment, null);
        initXlistView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the first, requests currenPage again, so returning to the screen
        // reloads the last page that loaded rather than page 1.
        hotGoods(currenPage);
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    private void initXlistView(View view) {
        pullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        pullToRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        mGridView = (GridView) view.findViewById(R.id.groupbuyGridView);
        // A transparent selector hides the grid's default pressed and focus highlight on cells.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(itemClickListener);

        // The adapter gets the same addFragmentCallBack that the click handler checks for null.
        adapter = new GroupBuyListAdapter(getActivity(), arrayList, addFragmentCallBack);
        mGridView.setAdapter(adapter);

        attchData();
    }

    private void attchData() {
        // Hands the adapter whatever arrayList holds when the view is built, which is empty on
        // first creation.
        adapter.init(arrayList);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.i("onItemClick", "onItemClick = " + addFragmentCallBack);
            // Without a callback the tap is ignored. Ids are sent as strings, so an offer with id
            // 12 and product_id 40 yields groupId "12" and where "40".
            if (addFragmentCallBack != null) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", "" + arrayList.get(position).getId());
                bundle.putString("where", "" + arrayList.get(position).getProduct_id());
                addFragmentCallBack.addFragment(true, bundle, DetailsGroupBuyFragment.class);
            }
        }
    };

    /**
     * 推荐购
     */
    private void hotGoods(final int page) {
        VolleyUtil.getInstance(getActivity()).listGroupBuying(page, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    // The reply is re-parsed from its text into a fresh object before any key is
                    // read.
                    JSONObject obj = new JSONObject(response.toString());
                    // Only status "1" counts as success. Any other status shows the server's
                    // "info" text, leaves the list as it is and ends the indicator as failed.
                    if (obj.getString("status").equals("1")) {
                        List<GroupBuy> allData = new ArrayList<GroupBuy>();
                        JSONArray array = obj.getJSONArray("content");
                        // Each key is copied only if it is present, so missing fields keep the
                        // GroupBuy defaults. A present key of the wrong type throws and sends the
                        // whole page to the catch below.
                        for (int i = 0; i < array.length(); i++) {
                            GroupBuy tempBean = new GroupBuy();
                            JSONObject temp = array.getJSONObject(i);
                            if (temp.has("image")) tempBean.setImage(temp.getString("image"));
                            if (temp.has("full_name")) tempBean.setFull_name(temp.getString("full_name"));
                            if (temp.has("unit")) tempBean.setUnit(temp.getString("unit"));
                            if (temp.has("weight")) tempBean.setWeight(temp.getDouble("weight"));
                            if (temp.has("current_person"))
                                tempBean.setCurrent_person(temp.getInt("current_person"));
                            if (temp.has("stock")) tempBean.setStock(temp.getInt("stock"));
                            if (temp.has("market_price"))
                                tempBean.setMarket_price(temp.getString("market_price"));
                            if (temp.has("price")) tempBean.setPrice(temp.getString("price"));
                            if (temp.has("id")) tempBean.setId(temp.getInt("id"));
                            if (temp.has("product_id")) tempBean.setProduct_id(temp.getInt("product_id"));
                            if (temp.has("end_date"))
                                tempBean.setEnd_date(gson.fromJson(temp.getString("end_date"), CategoryDate.class));
                            allData.add(tempBean);
                        }
                        // The counter moves before the null check and even for an empty page. For
                        // example, load-more from page 3 that returns no items still sets
                        // currenPage to 4, so the next load-more asks for page 5.
                        currenPage = page;
                        if (pullToRefreshLayout != null) {
                            // An empty page leaves the shown list untouched but still reports
                            // success.
                            if (allData.size() > 0) {
                                arrayList = allData;
                                adapter.refresh(allData);
                            }
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        }
                    } else {
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        // No toast once the screen has left its activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A missing "status" or "content" key, or a malformed item, ends here: the
                    // indicator fails and the list and currenPage stay as they were.
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors show a toast and end the indicator as failed.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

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

    PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            //加载最新数据
            currenPage = 1;
            // Page 1 is requested directly. currenPage is reset here and set again when the reply
            // lands.
            hotGoods(1);
        }

        // On page 1 this requests page 2. The counter advances once that page arrives, even when
        // it comes back empty.
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            hotGoods(currenPage + 1);
        }
    };
}
