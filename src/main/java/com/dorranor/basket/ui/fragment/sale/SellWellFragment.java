/*
 * Shows a pull-to-refresh grid of best-selling goods that can be narrowed by category and ordered
 * by price or by sales, and opens a goods detail screen on tap. The filter state lives in
 * category, price and sales. The category popup and the two sort buttons change that state, reset
 * currentPage to 1 and reload, while refresh and load-more reuse the same state. hotGoods sends
 * the request and, on success, hands the parsed Goods list to the adapter with a flag that is true
 * for page-1 loads and false for load-more. Data loads once from onCreateView; resuming the screen
 * does not reload it.
 */
package com.dorranor.basket.ui.fragment.sale;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.adapter.HotGoodListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热卖界面Fragment
 */
public class SellWellFragment extends BaseLifeCycleFragment {

    private GridView mGridView;

    private PullToRefreshLayout ptl;
    private HotGoodListAdapter adapter;
    /**
     * Last page that loaded. It is set from the reply and reset to 1 by refresh, by the category
     * popup and by both sort buttons.
     */
    protected int currentPage = 1;

    /**
     * area is the button that opens the category popup, filtrate toggles price order and sort
     * toggles sales order.
     */
    View filtrate, adLin, area, sort;
    private PopupWindow pWindow;

    private ImageView arrow_sort, arrow_area;
    private TextView carTypeText;

    /**
     * The first load sends category 0. The popup replaces it with the id of the chosen entry.
     */
    private int category = 0;
    /**
     * sales and price each take 1 (up arrow), 0 (down arrow) or -1. Tapping one sort button sets
     * the other to -1, so after any tap at most one of them is 0 or 1.
     */
    private int sales = -1;// 降序，升序
    private int price = 1;// 降序，升序

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sellwell_fragment, null);
        // The layout's address title bar is hidden on this screen.
        view.findViewById(R.id.address_titlebar).setVisibility(View.GONE);
        area = view.findViewById(R.id.business_filtrate);
        sort = view.findViewById(R.id.business_sort);

        arrow_sort = (ImageView) view.findViewById(R.id.arrow_sort);
        arrow_area = (ImageView) view.findViewById(R.id.arrow_area);

        filtrate = view.findViewById(R.id.business_area);
        area.setOnClickListener(listener);
        sort.setOnClickListener(listener);
        filtrate.setOnClickListener(listener);
        carTypeText = (TextView) view.findViewById(R.id.bussness_text_filtrate);
        ptl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        ptl.setOnRefreshListener(mOnRefreshListener);
        mGridView = (GridView) view.findViewById(R.id.sellwell_sgridview_staggered);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the goods id under the key "position". With an empty adapter the value is
                // "", and without a callback the tap is ignored.
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("position", adapter.getCount() > 0 ? adapter.getItem(position).getId() : "");
                    addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
                }
            }
        });
        initList();
        return view;
    }

    @Override
    public void onResume() {
        // Nothing reloads here. After the first load, data changes only through refresh,
        // load-more, the popup or the sort buttons.
        super.onResume();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    private void initList() {
        adapter = new HotGoodListAdapter(getActivity(), addFragmentCallBack);
        mGridView.setAdapter(adapter);
        // The first load sends category 0 and order 1 for both price and sales, while the sales
        // field starts at -1, so a later refresh or load-more sends sales -1 instead.
        hotGoods(ptl, 0, 1, 1, currentPage, true);
    }

    /**
     * 热卖推荐数据
     */
    private void hotGoods(final PullToRefreshLayout pullToRefreshLayout, int classify, int Price_order, int Sales_order, final int page, final boolean isRefush) {
        // The leading 0 is sent unchanged with every request. The page and the three filter values
        // come from the caller.
        VolleyUtil.getInstance(getActivity()).getHotGoods(0, classify, Price_order, Sales_order, page, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    if (obj.getString("status").equals("1")) {
                        // Gson maps the "content" array straight onto Goods objects.
                        List<Goods> allData = gson.fromJson(obj.getString("content"), new TypeToken<List<Goods>>() {
                        }.getType());
                        if (pullToRefreshLayout != null) {
                            // The flag passes straight through to the adapter. The page counter
                            // advances even for an empty page, so load-more from page 2 with no
                            // goods still sets currentPage to 3.
                            adapter.refresh(allData, isRefush);
                            currentPage = page;
                            pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                        }
                    } else {
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        // No toast once the screen has left its activity.
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A missing "status" or "content" key ends here, with the indicator failed and
                    // currentPage unchanged.
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors end the indicator as failed and show the error message as a toast
                // when an activity is attached.
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            //加载最新数据
            currentPage = 1;
            // Refresh keeps the current category and sort order and asks for page 1.
            hotGoods(pullToRefreshLayout, category, price, sales, 1, true);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            hotGoods(pullToRefreshLayout, category, price, sales, currentPage + 1, false);
        }
    };

    View.OnClickListener listener = new View.OnClickListener() {

        // setBackground needs API 16, which is why lint's NewApi check is suppressed.
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.business_filtrate:// 仓库分类

                    popWindow(area, VegetableApplication.getInstance().getClassfy(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The popup position maps to a category id and a label through the
                            // application object. The reload then uses the current price and sales
                            // order.
                            category = VegetableApplication.getInstance().getClassfyId(position);
                            dismissPop();
                            carTypeText.setText(VegetableApplication.getInstance().getClassfy(position));
                            currentPage = 1;
                            hotGoods(ptl, VegetableApplication.getInstance().getClassfyId(position), price, sales, currentPage, true);
                        }
                    });

                    break;
                case R.id.business_area:// 按价格排序
                    // Any state other than 1 (0 or -1) becomes 1. For example, price 1 becomes 0
                    // with a down arrow, and the next tap brings it back to 1 with an up arrow.
                    // The sales arrow image keeps whatever it last showed.
                    if (price == 1) {
                        price = 0;
                        arrow_area
                                .setBackground(getResources().getDrawable(R.drawable.arrow_down));
                    } else {
                        price = 1;
                        arrow_area.setBackground(getResources()
                                .getDrawable(R.drawable.arrow_up));
                    }
                    sales = -1;
                    currentPage = 1;
                    hotGoods(ptl, category, price, sales, currentPage, true);
                    break;
                case R.id.business_sort:// 按销量排序
                    // Sales toggles the same way: from -1 or 0 the first tap gives 1, then 0, then
                    // 1. Price is cleared to -1, and the price arrow image is left as it was.
                    if (sales == 1) {
                        sales = 0;
                        arrow_sort
                                .setBackground(getResources().getDrawable(R.drawable.arrow_down));
                    } else {
                        sales = 1;
                        arrow_sort.setBackground(getResources()
                                .getDrawable(R.drawable.arrow_up));
                    }
                    price = -1;
                    currentPage = 1;
                    hotGoods(ptl, category, price, sales, currentPage, true);
                    break;
                default:
                    break;
            }
        }
    };

    private void popWindow(View target, String[] level, AdapterView.OnItemClickListener itemClickListener) {
        ListView list = new ListView(getActivity());
        list.setAdapter(getAdapter(level));
        list.setHorizontalScrollBarEnabled(false);
        list.setVerticalScrollBarEnabled(true);
        list.setOnItemClickListener(itemClickListener);
        list.setDivider(getResources().getDrawable(R.drawable.hengxian));
        // Any popup still open is closed first, so at most one is shown and pWindow always refers
        // to it.
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
        pWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, combined with focusable and outside-touchable, lets a touch
        // outside the popup or the back key close it.
        pWindow.setBackgroundDrawable(new BitmapDrawable());
        pWindow.setFocusable(true);
        pWindow.setOutsideTouchable(true);
        pWindow.update();
        // The list drops down under the tapped view, at full width and as tall as its items.
        pWindow.showAsDropDown(target);
    }

    private void dismissPop() {
        // Does nothing when no popup is open, so repeated calls are harmless.
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
    }

    /**
     * 加载分类数据适配器
     */
    private ArrayAdapter<String> getAdapter(String[] level) {
        // The row and the drop-down use the same layout. level supplies the labels in popup order,
        // so an index into it matches the position the category handler receives.
        ArrayAdapter<String> add = new ArrayAdapter<String>(getActivity(),
                R.layout.wash_spinner_drop_item, level);
        add.setDropDownViewResource(R.layout.wash_spinner_drop_item);
        return add;
    }

}
