/*
 * Shows one category's products in a grid, eight per page, with a header that switches category
 * and sorts by sales or by price, each sort flipping between ascending and descending. The
 * category id and name come from the fragment arguments in onCreate, and the view, its listeners
 * and the first page request are set up only when rootView is first created. Every header control
 * and both pull gestures call hotGoods, which reads the shared orderby, direction and category
 * fields; changing category or sort restarts at page 1. Tapping a product pushes
 * DetailsGoodsFragment with the product's id through the host's fragment callback.
 */
package com.dorranor.basket.ui.fragment.details;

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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.adapter.ShopDetailsGoodsListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends BaseLifeCycleFragment {
    private View rootView;
    private View view;
    private GridView mGridView;
    private PullToRefreshLayout ptl;
    private ShopDetailsGoodsListAdapter adapter;

    private String order_price = "price";
    /**
     * What hotGoods sends as the sort key and order; they start as price ascending and each sort
     * toggle overwrites both.
     */
    private String orderby = order_price;
    private String direction_asc = "asc";
    private String direction = direction_asc;

    /**
     * Taken from the "category" argument and replaced by a pick from the category dropdown.
     */
    private int category;
    private String name;
    /**
     * Each sort toggle remembers its own last direction, so switching keys resumes that key's
     * order: from the start, tapping sales gives sales desc, then tapping price gives price desc,
     * and tapping sales again gives sales asc.
     */
    private String sales = direction_asc;
    private String price  = direction_asc;
    private int currentPage = 1;

    /**
     * area is bound to R.id.business_filtrate and opens the category dropdown, sort toggles sales
     * order, and filtrate is bound to R.id.business_area and toggles price order.
     */
    View area;
    View sort;
    View filtrate;
    View adLin;

    /**
     * Holds the open dropdown, if any; popWindow and dismissPop keep at most one shown.
     */
    private PopupWindow pWindow;

    private ImageView arrow_sort;
    private ImageView arrow_area;

    /**
     * Header label showing the current category name.
     */
    private TextView carTypeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "category" argument reads as 0, and a missing "name" as null.
        category = getArguments().getInt("category");
        name = getArguments().getString("name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything, including the first request, is inside this check, so a re-created view
        // keeps its listeners and loaded products without a new request.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.category_fragment, null);
            setTitleContent(TitleType.TEXTVIEW).
                    setTitleText(name)
                    .setImgLeftBg(R.drawable.prj_app_back).setImgLeftListener(leftButtonListener).hideImgRight().setContentLayout(view);
            area = view.findViewById(R.id.business_filtrate);
            sort = view.findViewById(R.id.business_sort);
            arrow_sort = (ImageView) view.findViewById(R.id.arrow_sort);
            arrow_area = (ImageView) view.findViewById(R.id.arrow_area);
            filtrate = view.findViewById(R.id.business_area);
            area.setOnClickListener(listener);
            sort.setOnClickListener(listener);
            filtrate.setOnClickListener(listener);
            carTypeText = (TextView) view.findViewById(R.id.bussness_text_filtrate);
            carTypeText.setText(name);

            ptl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
            ptl.setOnRefreshListener(mOnRefreshListener);
            mGridView = (GridView) view.findViewById(R.id.sellwell_sgridview_staggered);
            // The transparent selector hides the grid's press highlight.
            mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (addFragmentCallBack != null) {
                        Bundle bundle = new Bundle();
                        // The "position" argument carries the product's id, or an empty string
                        // when the adapter is empty.
                        bundle.putString("position", adapter.getCount() > 0 ? adapter.getItem(position).getId() : "");
                        addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
                    }
                }
            });
            initList();
        }
        // A reused rootView may still sit in its old container; Android throws when a view that
        // has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    View.OnClickListener listener = new View.OnClickListener() {
        // setBackground(Drawable) needs API 16, and this annotation silences the lint check for
        // older minimum SDK levels.
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.business_filtrate:
                    // The dropdown under area lists VegetableApplication's category names; the
                    // tapped position gives the new id through getClassfyId and the new label
                    // through getClassfy.
                    popWindow(area, VegetableApplication.getInstance().getClassfy(), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            dismissPop();
                            category = VegetableApplication.getInstance().getClassfyId(position);
                            carTypeText.setText(VegetableApplication.getInstance().getClassfy(position));
                            CategoryFragment.this.setTitleText(VegetableApplication.getInstance().getClassfy(position));
                            // The current sort is kept and page 1 of the new category replaces the
                            // grid.
                            hotGoods(ptl, category, currentPage = 1, true);
                        }
                    });
                    break;
                case R.id.business_sort:

                    // The arrow shows the order about to be requested: arrow_up when switching to
                    // desc, arrow_down when switching back to asc.
                    if (sales.equals(direction_asc)) {
                        sales = "desc";
                        arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_up));
                    } else {
                        sales = direction_asc;
                        arrow_sort.setBackground(getResources().getDrawable(R.drawable.arrow_down));
                    }
                    orderby = "sales";
                    direction = sales;
                    currentPage = 1;

                    // Page 1 is requested as a refresh, so the re-sorted list replaces the grid.
                    hotGoods(ptl, category, currentPage = 1, true);
                    break;
                case R.id.business_area:

                    // Same toggle for price, with its own remembered direction and arrow.
                    if (price.equals(direction_asc)) {
                        price = "desc";
                        arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_up));
                    } else {
                        price = direction_asc;
                        arrow_area.setBackground(getResources().getDrawable(R.drawable.arrow_down));
                    }
                    orderby = "price";
                    direction = price;
                    hotGoods(ptl, category, currentPage = 1, true);
                    break;
            }
        }
    };

    private void initList() {
        // The adapter exists before the first request so every reply has something to refresh.
        adapter = new ShopDetailsGoodsListAdapter(getActivity());
        mGridView.setAdapter(adapter);
        // currentPage is still 1 here, so this is the first page, loaded as a refresh.
        hotGoods(ptl, category, currentPage, true);
    }

    /**
     * Requests one page of eight products with the current sort. The reply's "content" string must
     * be a JSON array of Goods, or the refresh is reported as failed with code 1. The page counter
     * moves on only once its page has arrived, so a failed load-more asks for the same page again.
     */
    private void hotGoods(final PullToRefreshLayout pullToRefreshLayout, int classify, final int Page, final boolean isRefush) {
        // Each request shows the progress dialog; both listeners dismiss it.
        DialogUtil.showProgressDialog(getActivity(), "", true);
        Map<String, Object> map = new HashMap<>();
        map.put("classify", classify);
        map.put("orderby", orderby);
        map.put("direction", direction);
        map.put("Page", Page);
        map.put("Count", 8);
        VolleyUtil.getInstance(getActivity()).loadProducts(new JSONObject(map),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DialogUtil.dismissProgressDialog();
                        Log.e("BaseFragment", response.toString());
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(response.toString());
                            // A missing "content" key throws JSONException, and content that is
                            // not a Goods array makes Gson throw JsonSyntaxException; both go to
                            // the catch below.
                            String content = obj.getString("content");
                            List<Goods> allData = gson.fromJson(content, new TypeToken<List<Goods>>() {
                            }.getType());

                            // With a null pull layout the parsed reply is not shown.
                            if (pullToRefreshLayout != null) {
                                adapter.refresh(allData, isRefush);
                                currentPage = Page;
                                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                                // Only a refresh scrolls back to the top; a load-more keeps the
                                // position.
                                if (isRefush) {
                                    mGridView.smoothScrollToPosition(0);
                                }
                            }

                        } catch (JSONException | JsonSyntaxException e) {
                            // The dialog is already closed here; currentPage stays at the last
                            // page that loaded.
                            if (pullToRefreshLayout != null) {
                                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                            }
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or server error ends the pull with FAIL and leaves currentPage
                        // unchanged.
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                        DialogUtil.dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds a list of the level strings wired to the given click listener and shows it as a
     * full-width dropdown under target, closing any dropdown already open first.
     */
    private void popWindow(final View target, String[] level, AdapterView.OnItemClickListener itemClickListener) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(getAdapter(level));
        listView.setHorizontalScrollBarEnabled(false);
        listView.setVerticalScrollBarEnabled(true);
        listView.setOnItemClickListener(itemClickListener);
        listView.setDivider(getResources().getDrawable(R.drawable.hengxian));
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
        pWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // On older platform versions a PopupWindow without a background ignores outside touches
        // and the back key, so an empty drawable is set.
        pWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键
        pWindow.setFocusable(true);// 获取焦点
        pWindow.setOutsideTouchable(true);// 点击外边pop消失
        // update applies the focus and touch settings before the window is shown.
        pWindow.update();
        pWindow.showAsDropDown(target);
    }

    /**
     * Clearing the field after dismissing keeps popWindow from closing the same window again.
     */
    private void dismissPop() {
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
    }


    private ArrayAdapter<String> getAdapter(String[] level) {
        // The same item layout serves both the list rows and the drop-down view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.wash_spinner_drop_item, level);
        adapter.setDropDownViewResource(R.layout.wash_spinner_drop_item);
        return adapter;
    }
    //下拉刷新、上拉加载
    PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout
            .OnRefreshListener() {
        // Pull-down reloads page 1 with the current category and sort, replacing the grid.
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            hotGoods(pullToRefreshLayout, category, currentPage = 1, true);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // Pull-up asks for the page after the last one loaded.
            hotGoods(pullToRefreshLayout, category, currentPage + 1, false);
        }
    };
}
