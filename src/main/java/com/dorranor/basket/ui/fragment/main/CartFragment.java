/*
 * Shopping-cart screen: it loads the cart page by page from the server into a list of store
 * groups, each holding goods items, and shows it in an expandable list with every group expanded.
 * That list is the shared state. Page 1 replaces it and later pages are appended, while count and
 * sumCount read its checked items to fill the total and checkout labels. Loading starts on resume,
 * on show, on a handler message, from the footer button or when the list scrolls to the bottom.
 * The select-all box, the adapter's handler messages, delete-all and checkout all act on the same
 * list. Checkout passes the whole list as JSON to ConcreteFragment.
 */
package com.dorranor.basket.ui.fragment.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.ui.adapter.DelSlideAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.bgroup.concrete.ConcreteFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.widget.DelSlideExpandableListView;
import com.dorranor.basket.view.widget.FootView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车界面
 *
 */
public class CartFragment extends BaseLifeCycleFragment implements View.OnClickListener, ScrollStateListener.IScrollStateCallback {
    /**
     * Tag used for this screen's log lines.
     */
    protected static final String TAG = "CartFragment";
    private View rootView;
    private Button shopcarbroser;

    private LinearLayout empty_layout;
    private View car_bottom;
    private DelSlideExpandableListView mExpandListView;
    private DelSlideAdapter mExpandAdapter;
    private TextView jies;
    private TextView zongj, allDelete;
    private CheckBox cart_check;

    public ScrollStateListener mStateListener;
    public FootView mFootView;
    /**
     * Last page that loaded successfully. It moves forward only in getCarList's success path, so a
     * failed load-more retries the same page next time.
     */
    private int crrentPage = 1;

    /**
     * Groups currently loaded from the server. Clicks, totals, select-all and checkout all index
     * into this list, so its positions must match the adapter's groups.
     */
    private LinkedList<CartGroup> arrayList = new LinkedList<CartGroup>();

    ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            if (addFragmentCallBack != null) {

                Bundle bundle = new Bundle();
                // The child's id is sent under the key "position" as a string; the details page
                // reads it from that key.
                bundle.putString("position", arrayList.get(groupPosition).getChildItem(childPosition).getId() + "");
                addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
            }

            // Returning false leaves the click unconsumed, so the list's default child-click
            // handling still runs.
            return false;
        }
    };

    // 数量改变计价
    public Handler countHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    double moneyCount = count();
                    int sumCount = sumCount();
                    jies.setText(getActivity().getResources().getString(R.string.cart_js) + " ( " + sumCount + " )");

                    // Rounds to two decimals: a checked item priced 3.333 with quantity 3 gives
                    // 9.999, times 100 is about 999.9, which rounds to 1000, so 10.0 is shown.
                    double ret = Math.round(moneyCount * 100) / 100.0;

                    zongj.setText(getActivity().getResources().getString(R.string.cart_zj) + " ￥" + ret);
                    break;

                case 2:

                    // The assignment resets the page counter to 1 before the request, so later
                    // load-more calls continue from page 2.
                    getCarList(crrentPage = 1);
                    break;
            }
        }
    };


    ExpandableListView.OnChildClickListener itemClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

            Log.e(TAG, "groupPosition------>" + groupPosition);

            return false;
        }
    };

    private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The footer request runs only when the scroll listener reports that loading is
            // possible. It marks loading as started so a second request is not queued while this
            // one runs.
            if (mStateListener.isLoadAvariable()) {
                mFootView.setLoadState(FootView.LoadState.LOADSTART);
                mStateListener.setLoading(true);

                getCarList(crrentPage + 1);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            // Inflated against the container for layout parameters but not attached;
            // setContentLayout places it inside the base layout.
            View view = inflater.inflate(R.layout.fragment_shoping_car, container, false);
            setTitleContent(TitleType.IMAGEVIEW)
                    .setTitleImg(R.drawable.logo)
                    .setContentLayout(view);

            shopcarbroser = (Button) view.findViewById(R.id.shopcarbroser);
            shopcarbroser.setOnClickListener(this);

            empty_layout = (LinearLayout) view.findViewById(R.id.empty_layout);
            car_bottom = view.findViewById(R.id.car_bottom);

            mFootView = new FootView(context);
            mFootView.setOnLoadMoreListener(loadMoreButtonListener);

            // Get the ExpandableListView and put our custom adapter in it
            mExpandListView = (DelSlideExpandableListView) view.findViewById(R.id.cartListView);
            // The adapter starts with its own empty list, and real data reaches it through refresh
            // after the first successful load.
            mExpandAdapter = new DelSlideAdapter(getActivity(), new LinkedList<CartGroup>(), countHandler);

            mExpandListView.setAdapter(mExpandAdapter);
            mStateListener = new ScrollStateListener(this);
            mExpandListView.setOnScrollListener(mStateListener);
            mExpandListView.setOnChildClickListener(onChildClickListener);

            mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {

                    if (addFragmentCallBack != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("storeId", arrayList.get(groupPosition).getId() + "");
                        // The classify value is looked up by the group's position in the list, not
                        // by the store id.
                        bundle.putInt("classify", VegetableApplication.getInstance().getClassfyId(groupPosition));
                        addFragmentCallBack.addFragment(true, bundle, DetailsShopFragment.class);

                    }
                    // Returning true consumes the click, so tapping a store header opens the shop
                    // instead of collapsing the group, and groups expanded after loading stay
                    // expanded.
                    return true;
                }
            });

            allDelete = (TextView) view.findViewById(R.id.all_delete);
            allDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteShoppingCart();

                }
            });

            // 结算
            jies = (TextView) view.findViewById(R.id.cart_jiesuan);
            jies.setOnClickListener(this);

            // 总计
            zongj = (TextView) view.findViewById(R.id.cart_zongji);

            cart_check = ((CheckBox) view.findViewById(R.id.cart_check));
            cart_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {

                    // Every group and every child gets the box's state, so select-all also
                    // overrides any item the user ticked or unticked one by one.
                    for (int i = 0; i < arrayList.size(); i++) {

                        arrayList.get(i).setChecked(isChecked);
                        for (int j = 0; j < arrayList.get(i).getChildren().size(); j++) {
                            arrayList.get(i).getChildren().get(j).setChecked(isChecked);
                        }

                    }

                    if (isChecked) {
                        double count = count();
                        int sumCount = sumCount();

                        jies.setText(getActivity().getResources().getString(R.string.cart_js) + " ( " + sumCount + " )");
                        double ret = Math.round(count * 100) / 100.0;
                        zongj.setText(getActivity().getResources().getString(R.string.cart_zj) + " ￥" + ret);
                        allDelete.setVisibility(View.VISIBLE);

                    } else {
                        // When everything has just been unchecked the totals are known to be zero,
                        // so they are set directly without walking the list.
                        jies.setText(getActivity().getResources().getString(R.string.cart_js) + " ( 0 )");
                        zongj.setText(getActivity().getResources().getString(R.string.cart_zj) + " ￥ 0");
                        allDelete.setVisibility(View.GONE);
                    }

                    // The checked flags changed only in the model, so the adapter is notified so
                    // that row checkboxes redraw.
                    dataChanged();
                }
            });
        }

        Bundle bundle = getArguments();
        // This check sits outside the build-once block so it runs on every onCreateView. When "to"
        // is 3 a back button is shown; a missing key reads as 0 and leaves it unset.
        if (bundle != null && bundle.getInt("to") == 3) {
            setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener);
        }

        // A view can have only one parent, so the cached root is removed from its old container
        // before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void deleteShoppingCart() {
        DialogUtil.showProgressDialog(getActivity(), "", false);
        VolleyUtil.getInstance(getActivity()).deleteShoppingCart(new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    Log.e(TAG, response.toString());
                    if (obj.getString("status").equals("1")) {

                        // After the server confirms, the local list is emptied and handed to the
                        // adapter, so nothing stale remains visible behind the empty layout.
                        arrayList.clear();
                        mExpandAdapter.refresh(arrayList);

                        emptyView();

                    } else {
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
                    }

                    // Closed after both the success and the info-toast branch.
                    DialogUtil.dismissProgressDialog();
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

    @Override
    public void onResume() {
        // Each resume reloads the first page, replacing whatever was loaded before, including
        // pages added by load-more.
        getCarList(crrentPage = 1);
        super.onResume();
    }

    //计算价格
    private double count() {
        double count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = 0; j < arrayList.get(i).getChildren().size(); j++) {
                if (arrayList.get(i).getChildren().get(j).isChecked()) {
                    count = count + Double.valueOf(arrayList.get(i).getChildren().get(j).getPrice()) * arrayList.get(i).getChildren().get(j).getQuantity();
                }
            }
        }
        return count;
    }

    //项目总数
    private int sumCount() {
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = 0; j < arrayList.get(i).getChildren().size(); j++) {
                if (arrayList.get(i).getChildren().get(j).isChecked()) {
                    count = count + arrayList.get(i).getChildren().get(j).getQuantity();
                }
            }
        }
        return count;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.shopcarbroser:
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("to", 0);
                    addFragmentCallBack.addFragment(false, bundle, MainFragment.class);

                }
                break;
            case R.id.cart_jiesuan:
                // Checkout needs at least one checked unit. The same toast appears when no
                // callback is attached, even if items are checked.
                if (addFragmentCallBack != null && sumCount() > 0) {
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    // The whole list is serialized, unchecked items included, with each item's
                    // checked flag as it is in the model.
                    String json = gson.toJson(arrayList);
                    bundle.putString("carlist", json);
                    addFragmentCallBack.addFragment(true, bundle, ConcreteFragment.class);

                } else {

                    Toast.makeText(getActivity(), "抱歉，您的购物车暂未勾选商品。", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the callback, the cast failure is swallowed and
            // the field is not set here, so navigation code that checks for null does nothing.
            addFragmentCallBack = (AddFragmentCallBack) activity;
        } catch (ClassCastException e) {
        }
    }

    private void dataChanged() {
        // Redraws rows from the adapter's current data without passing a new list; used after
        // checked flags change in place.
        mExpandAdapter.notifyDataSetChanged();
    }

    private void getCarList(final int page) {

        Map<String, Object> obj = new HashMap<String, Object>();
        // Page numbers start at 1 and 30 items are requested per page; the same 30 is the
        // threshold below which no further pages are expected.
        obj.put("Page", page);
        obj.put("Count", 30);
        JSONObject prame = new JSONObject(obj);
        VolleyUtil.getInstance(getActivity()).carList(prame, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());

                    Log.e(TAG, response.toString());
                    if (obj.getString("status").equals("1")) {
                        LinkedList<CartGroup> allData = gson.fromJson(obj.getString("content"), new TypeToken<LinkedList<CartGroup>>() {
                        }.getType());

                        // 第一页替换列表，加载更多的页追加在后面
                        if (page == 1) {
                            arrayList.clear();
                        }
                        arrayList.addAll(allData);
                        crrentPage = page;
                        mStateListener.setLoading(false);
                        // A short page ends paging: if page 2 returns 12 groups, the listener is
                        // told there is nothing more to load.
                        mStateListener.setLoadNull(allData.size() < 30);

                        if (arrayList.size() > 0) {
                            VisibleView();

                            mExpandAdapter.refresh(arrayList);

                            // Every group is expanded, and because group clicks are consumed the
                            // children always stay visible.
                            for (int i = 0; i < mExpandAdapter.getGroupCount(); i++) {
                                mExpandListView.expandGroup(i, false);
                            }

                            // If the box was checked, unchecking fires its listener, which clears
                            // every item's checked flag and resets both totals to zero. If it was
                            // already unchecked, nothing fires and the items keep the checked
                            // state they arrived with.
                            cart_check.setChecked(false);

                        } else {
                            // A successful response with no groups on any loaded page is shown the
                            // same way as a server refusal.
                            emptyView();
                        }

                    } else {
                        emptyView();

                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failed request hides the list and the bottom bar, even when earlier pages
                // had loaded.
                emptyView();
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onHide() {


    }

    @Override
    public void onShow() {
        // Showing the screen again also reloads from page 1, like onResume.
        getCarList(crrentPage = 1);
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScrollFinish() {
    }

    @Override
    public void onScrollBottom() {
        mFootView.setLoadState(FootView.LoadState.LOADSTART);

        // Requests the page after the last successful one; since crrentPage moves only on success,
        // the same page is asked for again if the previous attempt failed.
        getCarList(crrentPage + 1);
    }

    /**
     * The empty layout and the list with its bottom bar are never visible together; this method
     * and VisibleView switch all three views between the two states.
     */
    private void emptyView() {
        empty_layout.setVisibility(View.VISIBLE);
        car_bottom.setVisibility(View.GONE);
        mExpandListView.setVisibility(View.GONE);
    }

    private void VisibleView() {

        empty_layout.setVisibility(View.GONE);
        car_bottom.setVisibility(View.VISIBLE);
        mExpandListView.setVisibility(View.VISIBLE);
    }
}
