/*
 * Shows a category list beside a grid of products and fetches eight products per page for
 * whichever category is selected. Each time onCreateView runs, getCategorys requests the
 * categories, builds the CategoryAdapter, selects the first entry and only then calls prodcutList.
 * Category taps, pull-down and pull-up all go through prodcutList, which fills the grid and stores
 * each reply on the selected Category so a later tap can show it without a request. The product
 * adapter is created on the first product reply, and the submit bar and back button hand
 * navigation to addFragmentCallBack.
 */
package com.dorranor.basket.ui.fragment.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.Category;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.activity.CategorysActivity;
import com.dorranor.basket.ui.activity.DetailsGoodsActivity;
import com.dorranor.basket.ui.adapter.CategoryAdapter;
import com.dorranor.basket.ui.adapter.ProductBrowerAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:产品浏览
 */
public class ProductBrowerFrgment extends BaseLifeCycleFragment {
    /**
     * Kept across onCreateView calls so the same view tree is reused instead of inflated again.
     */
    private View rootView;
    private ListView categorys;
    private TextView count_sum;
    private PullToRefreshLayout ptl;
    private LinearLayout submit;
    private ProductBrowerAdapter adapter;
    private TextView car_list_count;
    private GridView mGridView;
    /**
     * One-based page number sent as "Page". Refresh and category switches reset it to 1, or to the
     * pages a reselected category holds, and load-more raises it once its page has arrived.
     */
    private int currentPage = 1;
    /**
     * Id of the selected category, sent as "classify"; set from the first category once categories
     * load and again on each category tap.
     */
    private int category;
    private String order_price = "price";
    /**
     * orderby and direction go into every product request; nothing in this class changes them, so
     * the grid is always requested sorted by price, ascending.
     */
    private String orderby = order_price;
    private String direction_asc = "asc";
    private String direction = direction_asc;
    /**
     * Null until the category request succeeds; getCategorys assigns it before its first
     * prodcutList call, and product replies store their pages on its selected Category.
     */
    private CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the titled base layout; later calls reuse rootView as it is.
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.vegetablehomeact, null);
            setTitleContent(TitleType.TEXTVIEW).setTitleText("分类列表").setImgLeftBg(R.drawable.prj_app_back).setImgLeftListener(leftButtonListener).setContentLayout(view);
        }
        // A reused rootView can still be attached to the container it was shown in before, and
        // Android throws if a view that already has a parent is added again, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call, even for a reused view, so listeners are bound again and the
        // category list is requested again.
        initView(rootView);
        return rootView;
    }

    private void initView(final View v) {
        categorys = (ListView) v.findViewById(R.id.categorys);
        count_sum = (TextView) v.findViewById(R.id.count_sum);
        submit = (LinearLayout) v.findViewById(R.id.submit);
        car_list_count = (TextView) v.findViewById(R.id.car_list_count);
        // The submit bar opens MainFragment through the host callback, passing "to" = 3 in its
        // arguments; with no callback attached the tap does nothing.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("to",3);
                    addFragmentCallBack.addFragment(true, bundle, MainFragment.class);
                }
            }
        });

        categorys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a category that already holds products shows them without a request, and
                // load-more goes on after its cached pages. An empty or null product list triggers a
                // fresh page-1 load instead.
                categoryAdapter.setSelect(position);
                // The id from the adapter, cast to int, becomes the "classify" value for this and
                // later product requests.
                category = (int) categoryAdapter.getItemId(position);

                if (categoryAdapter.getSelectCategory().getProducts() != null && categoryAdapter.getSelectCategory().getProducts().size() > 0){
                    adapter.refresh(categoryAdapter.getSelectCategory().getProducts(), true);
                    // Rounds the cached count up to whole pages of eight: 8 products give (8+7)/8
                    // = 1, 9 give 16/8 = 2, 16 give 23/8 = 2, so the next load-more asks for the
                    // page after them.
                    currentPage = (categoryAdapter.getSelectCategory().getProducts().size() + 7) / 8;
                }else{
                    // The inline assignment resets the counter to 1 and passes that 1 as the page.
                    prodcutList(ptl, category, currentPage = 1, true);
                }
            }
        });

        // A long press opens the category's own goods screen, with its filter and sorting.
        categorys.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), CategorysActivity.class);
                intent.putExtra("category", (int) categoryAdapter.getItemId(position));
                intent.putExtra("name", categoryAdapter.getItem(position).getName());
                startActivity(intent);
                // Returning true consumes the long press so the short-click listener does not fire
                // as well.
                return true;
            }
        });

        ptl = (PullToRefreshLayout) v.findViewById(R.id.refresh_view);
        ptl.setOnRefreshListener(mOnRefreshListener);
        mGridView = (GridView) v.findViewById(R.id.sellwell_sgridview_staggered);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "position" extra holds the product's id, not its grid index, and is an empty
                // string when the adapter has no items.
                Intent intent = new Intent(getActivity(), DetailsGoodsActivity.class);
                intent.putExtra("position",adapter.getCount() > 0 ? adapter.getItem(position).getId(): "");
                startActivity(intent);
            }
        });
        // Called last because it passes ptl, which must already be found for the chained product
        // load to finish the pull state.
        initList();
    }

    private void initList() {
        // Resets paging and asks for a refresh, so the first product page replaces whatever the
        // grid showed.
        getCategorys(ptl, category, currentPage = 1, true);
    }

    /**
     * Requests page Page of eight products for classify with the current sort. The reply's
     * "content" string is parsed as a JSON array of Goods, and currentPage takes Page only after
     * that succeeds, so a failed pull-up asks for the same page again next time.
     */
    private void prodcutList(final PullToRefreshLayout pullToRefreshLayout, int classify, int Page, final boolean isRefush) {
        // Each request shows the progress dialog; both the success and the error listener dismiss
        // it.
        DialogUtil.showProgressDialog(getActivity(), "", true);
        Map<String, Object> map = new HashMap<>();
        map.put("classify", classify);
        map.put("orderby", orderby);
        map.put("direction", direction);
        map.put("Page",Page);
        map.put("Count", 8);
        VolleyUtil.getInstance(getActivity()).loadProducts(new JSONObject(map),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DialogUtil.dismissProgressDialog();
                        Log.e("BaseFragment", response.toString());
                        Gson gson = new Gson();
                        try {
                            // getString throws JSONException when "content" is missing, which
                            // lands in the catch below and reports FAIL.
                            JSONObject obj = new JSONObject(response.toString());
                            String content = obj.getString("content");
                            List<Goods> allData = gson.fromJson(content, new TypeToken<List<Goods>>() {
                            }.getType());
                            // With a null pull layout the reply is parsed but neither cached nor
                            // shown.
                            if (pullToRefreshLayout != null) {
                                if (adapter == null){
                                    // The adapter receives both total TextViews and the category
                                    // adapter alongside the data.
                                    adapter = new ProductBrowerAdapter(getActivity(),count_sum,car_list_count,categoryAdapter);
                                    mGridView.setAdapter(adapter);
                                }
                                // Stores the reply on the selected category so that reselecting it
                                // skips the request above; a further page is added to it.
                                if (isRefush || categoryAdapter.getSelectCategory().getProducts() == null) {
                                    categoryAdapter.getSelectCategory().setProducts(allData);
                                } else {
                                    categoryAdapter.getSelectCategory().getProducts().addAll(allData);
                                }
                                // The grid gets only this page's list plus the refresh flag, while
                                // the cache above holds all loaded pages.
                                adapter.refresh(allData, isRefush);
                                currentPage = Page;
                                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                                // Only a refresh jumps back to the top; a load-more keeps the
                                // scroll position.
                                if (isRefush){
                                    mGridView.smoothScrollToPosition(0);
                                }
                            }
                        } catch (JSONException e) {
                            // The dialog is already closed here; the pull layout reports failure
                            // and currentPage stays as it was.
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
     * Loads the category list and only then chains prodcutList with the given page and refresh
     * flag, since a product reply stores itself on the selected category of the adapter built
     * here.
     */
    private void getCategorys(final PullToRefreshLayout pullToRefreshLayout,int classify, final int Page, final boolean isRefush) {
        DialogUtil.showProgressDialog(getActivity(), "", true);

        VolleyUtil.getInstance(getActivity()).getCategorys(-1,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        DialogUtil.dismissProgressDialog();
                        Log.e("BaseFragment", response.toString());
                        Gson gson = new Gson();
                        try {
                            JSONObject obj = new JSONObject(response.toString());
                            String content = obj.getString("content");
                            List<Category> allData = gson.fromJson(content, new TypeToken<List<Category>>() {
                            }.getType());

                            // Each load replaces the adapter with freshly parsed Category objects,
                            // so products cached on the previous ones are no longer used.
                            categoryAdapter = new CategoryAdapter(getActivity(), allData);
                            categorys.setAdapter(categoryAdapter);
                            categorys.setSelection(0);
                            // The first category becomes the current one, and its products are
                            // requested right after.
                            category = (int) categoryAdapter.getItemId(0);
                            prodcutList(pullToRefreshLayout, category, Page, isRefush);
                        } catch (JSONException e) {
                            // A parse failure only prints the trace; no product request follows.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error only the dialog closes; the category list keeps whatever
                        // adapter it had.
                        DialogUtil.dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    private View.OnClickListener leftButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back image pops this fragment through the host callback; without a callback it
            // does nothing.
            if (addFragmentCallBack != null) {
                addFragmentCallBack.popFragment();
            }
        }
    };

    //下拉刷新、上拉加载
    PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout
            .OnRefreshListener() {
        // Pull-down reloads page 1 of the current category, replacing its cached products; pull-up
        // asks for the page after currentPage and appends to them.
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            prodcutList(pullToRefreshLayout, category,currentPage = 1, true);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            prodcutList(pullToRefreshLayout, category,currentPage + 1, false);
        }
    };

}
