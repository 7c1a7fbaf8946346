/*
 * Builds the home tab: a pull-to-refresh shop list whose header holds an ad slideshow, a search
 * entry and a category grid, under a title bar with an area picker and a sign-in button. onCreate
 * registers a broadcast receiver and starts the ad, message and area requests before any view
 * exists. onCreateView builds the view tree once, starts the first shop-page request and location
 * updates, and returns the cached rootView on later calls. Shop pages come back through shoplist,
 * which hands each page to the adapter with a refresh flag and moves crrentPage forward only on
 * success. Taps on the header, grid, list and title bar open other fragments through
 * addFragmentCallBack, and each handler checks it for null first.
 */
package com.dorranor.basket.ui.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.Areas;
import com.dorranor.basket.model.Category;
import com.dorranor.basket.model.Message;
import com.dorranor.basket.model.Shops;
import com.dorranor.basket.model.ad.AD;
import com.dorranor.basket.ui.activity.DetailsGoodsActivity;
import com.dorranor.basket.ui.adapter.ClassifyGridAdapter;
import com.dorranor.basket.ui.adapter.ShopsListAdapter;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.details.CategoryFragment;
import com.dorranor.basket.ui.fragment.others.SignFragment;
import com.dorranor.basket.ui.fragment.search.SearchFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.GPSUtil;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.CategoryGridView;
import com.dorranor.basket.view.SlideShowView;
import com.dorranor.basket.view.pullableview.PullToRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseLifeCycleFragment implements AdapterView.OnItemClickListener,
        DetailsGoodsActivity.OnReplaceFragmentListener {
    private static final String TAG = "HomeFragment";

    private SlideShowView mPagerType;
    private ListView mListView;
    /**
     * viewpager头部
     */
    private View mHeaView;
    private View rootView;

    /**
     * 广播接口
     */
    private ReceiveBroadCast receiveBroadCast;

    /**
     * 界面
     */
    private PullToRefreshLayout ptrl;

    /**
     * Area names from the reply to the empty-filter getAreas request. The field stays null until
     * that reply arrives and is replaced only when the request object was {}.
     */
    private String[] areas;
    /**
     * Holds at most one area popup, because popWindowArea dismisses any old one before it builds a
     * new one.
     */
    private PopupWindow pWindow;

    /**
     * 请求接口
     */
    private JSONObject mObject;
    private ShopsListAdapter adapter;

    /**
     * 商铺分类
     */
    private CategoryGridView classifyGridView;

    private ClassifyGridAdapter mClassifyGridAdapter;

    /**
     * 当前页数
     */
    private int crrentPage = 1;

    public ImageView imageView;

    /**
     * Runs before any view exists, so the requests started here touch views only when their
     * replies arrive. The area request sends an empty object so that its reply fills areas.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "----------onCreate----------");
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment rather than its view.
        registerReceive();
        loadAD(3);
        getMessage();
        try {
            getAreas(new JSONObject("{}"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view tree is built only on the first call. Later calls return the same rootView, so the
     * list keeps the data it has already loaded when the tab comes back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "----------onCreateView----------");
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_home, container, false);
            // The left title text starts as a fixed label; initGps replaces it with the located
            // city, and the area picker replaces it with the chosen area.
            setTitleContent(TitleType.IMAGEVIEW).setTitleImg(R.drawable.logo)
                    .setLeftTextDrawLeft(R.drawable.area, "\u4e34\u6c82\u5e02")
                    .setLeftTextListen(leftButtonListener1)
                    .setRightText("签到").setTextRightListener(rightButtonListener)
                    .setContentLayout(view);
            mListView = (ListView) view.findViewById(R.id.fragment_main_listview);
            mHeaView = inflater.inflate(R.layout.fragment_main_headview, null);
            initView(mHeaView);
            // Starts loading page 1 as a refresh. The reply is handled asynchronously on the main
            // thread, after adapter and ptrl below have been set.
            shoplist(crrentPage, true);
            // The header is added before setAdapter, so list positions are shifted by one:
            // position 0 is the header, and onItemClick subtracts one to get the shop index.
            mListView.addHeaderView(mHeaView);
            adapter = new ShopsListAdapter(getActivity(), addFragmentCallBack, this);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(this);
            initPagerType(mHeaView);
            ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
            ptrl.setOnRefreshListener(mOnRefreshListener);

            // Registers this fragment as the static replace listener, so onReplace below is called
            // when DetailsGoodsActivity asks for a replacement.
            DetailsGoodsActivity.setOnReplaceFragmentListener(this);

            initGps();
        }
        // A cached rootView can still be attached to the container from an earlier call. Detaching
        // it here lets the framework attach it again, since a view that already has a parent
        // cannot be added elsewhere.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        return rootView;
    }

    public ShopsListAdapter getShopAdapter() {
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The slideshow resumes only once loadAD has given it images; onPause stops it every time,
        // with no such check.
        if (mPagerType.isInitData()) {
            mPagerType.startPlay();
        }

        dimisKeyboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPagerType.stopPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceive in onCreate.
        unRegisterReceive();
        super.onDestroy();
    }

    /**
     * Wires the header. The search box opens SearchFragment through listener, and the category
     * grid is filled from the application's category list; tapping a category opens
     * CategoryFragment with that category's id and name.
     */
    private void initView(View view) {
        view.findViewById(R.id.search_edit).setOnClickListener(listener);
        classifyGridView = (CategoryGridView) view.findViewById(R.id.classifyGridView);
        mClassifyGridAdapter = new ClassifyGridAdapter(getActivity(), VegetableApplication.getInstance().getCategorys());
        classifyGridView.setAdapter(mClassifyGridAdapter);
        classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category mCategory = (Category) mClassifyGridAdapter.getItem(position);
                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", mCategory.getId());
                    bundle.putString("name", mCategory.getName());
                    addFragmentCallBack.addFragment(true, bundle, CategoryFragment.class);
                }
            }
        });
    }

    /**
     * 弹出地区选着
     *
     * @param parent
     * @param contents
     * @param listener
     */
    private void popWindowArea(View parent, String[] contents,
                               AdapterView.OnItemClickListener listener) {
        // Builds a new ListView of area names on each call; an empty contents array gives an empty
        // popup.
        ListView list = new ListView(getActivity());

        ArrayAdapter<String> add = new ArrayAdapter<String>(getActivity(),
                R.layout.area_spinner_drop_item, contents);
        add.setDropDownViewResource(R.layout.area_spinner_drop_item);
        list.setAdapter(add);
        list.setHorizontalScrollBarEnabled(false);
        list.setVerticalScrollBarEnabled(true);

        list.setOnItemClickListener(listener);

        // 分割线
        list.setDivider(getResources().getDrawable(R.drawable.hengxian));

        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
        // 其他设置
        pWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pWindow.setFocusable(true);
        pWindow.setOutsideTouchable(true);
        // A background drawable is needed for the outside-touch setting to close the popup when
        // the user touches outside it.
        pWindow.setBackgroundDrawable(new BitmapDrawable());
        pWindow.update();

        // Drops down under the anchor view passed by the caller, here the title bar content.
        pWindow.showAsDropDown(parent);
    }

    private void dismissPop() {
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
    }

    // 下拉刷新与加载更多
    PullToRefreshLayout.OnRefreshListener mOnRefreshListener = new PullToRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Resets the page counter and reloads page 1 with isRefush true, so the adapter is
            // handed a new first page.
            crrentPage = 1;
            shoplist(1, true);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Asks for the page after the last one loaded, passed with isRefush false.
            shoplist(crrentPage + 1, false);
        }
    };

    /**
     * 店铺列表
     *
     * @param page
     * @param isRefush
     */
    public void shoplist(final int page, final boolean isRefush) {
        // Sends the page number as a string. The success path and every failure path finish the
        // layout's load-more state, so its indicator stops in all cases.
        VolleyUtil.getInstance(getActivity()).loadMore(String.valueOf(page), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    // The response text is parsed again into a plain JSONObject. A missing status,
                    // info or content key throws JSONException, which lands in the FAIL branch.
                    JSONObject obj = new JSONObject(response.toString());
                    String status = obj.getString("status");
                    String info = obj.getString("info");
                    if (status.equals("1")) {
                        // 0 tells the layout the load succeeded; 1 is used below for a refused
                        // status, parse and network failures.
                        ptrl.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                        List<Shops> allData = gson.fromJson(obj.getString("content"),
                                new TypeToken<List<Shops>>() {
                                }.getType());
                        adapter.refresh(allData, isRefush);
                        // crrentPage advances only here, after a page succeeds. If a request for
                        // page 3 fails, crrentPage stays at 2 and the next load-more asks for page
                        // 3 again.
                        crrentPage = page;
                    } else {
                        // A status other than "1" reports FAIL and shows the server's info text.
                        ptrl.loadmoreFinish(PullToRefreshLayout.FAIL);
                        Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    ptrl.loadmoreFinish(PullToRefreshLayout.FAIL);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ptrl.loadmoreFinish(PullToRefreshLayout.FAIL);
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取轮播图
     *
     * @param type
     */
    private void loadAD(int type) {
        // Shows a progress dialog that each reply path of this request dismisses.
        DialogUtil.showProgressDialog(getActivity(), "", false);
        VolleyUtil.getInstance(context).loadAD(type, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                DialogUtil.dismissProgressDialog();
                Log.e(TAG, response.toString());
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // content is a JSON array of ads, which Gson maps into a list of AD objects.
                    List<AD> allData = gson.fromJson(obj.getString("content"),
                            new TypeToken<List<AD>>() {
                    }.getType());

                    // 轮播
                    String[] iamges = new String[allData.size()];
                    String[] ForwardUrl = new String[allData.size()];
                    boolean[] Product = new boolean[allData.size()];
                    // Fills three parallel arrays with one entry per ad, so index i in the images,
                    // forward URLs and product flags always refers to the same ad. An ad with an
                    // empty or null URL gets "". For example, two ads give three arrays of length
                    // 2.
                    for (int i = 0; i < iamges.length; i++) {
                        iamges[i] = allData.get(i).getPath();
                        ForwardUrl[i] = TextUtils.isEmpty(allData.get(i).getUrl()) ? ""
                                : allData.get(i).getUrl();
                        Product[i] = allData.get(i).isProduct();
                    }

                    mPagerType.initData(iamges);
                    mPagerType.setForwardUrl(ForwardUrl);
                    mPagerType.setProduct(Product);
                    mPagerType.setAddFragmentCallBack(addFragmentCallBack);
                } catch (JSONException e) {
                    DialogUtil.dismissProgressDialog();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
            }
        });
    }

    /**
     * 获取某家地址市同级和下级区域的信息
     */
    private void getAreas(JSONObject obj) {
        // Stores the request object so the reply can tell which request it answers. Only the {}
        // request updates areas, so the request for a picked area, which carries full_name, leaves
        // the picker list unchanged.
        mObject = obj;
        VolleyUtil.getInstance(context).getAreas(obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // This reply reads the list from the key Content, with a capital C, unlike the
                    // other replies in this class, which use content.
                    List<Areas> allData = gson.fromJson(obj.getString("Content"),
                            new TypeToken<List<Areas>>() {
                    }.getType());
                    DialogUtil.dismissProgressDialog();
                    if (mObject.toString().equals("{}")) {
                        areas = new String[allData.size()];
                        for (int i = 0; i < allData.size(); i++) {
                            areas[i] = allData.get(i).getName();
                        }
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
     * 获取消息
     */
    private void getMessage() {
        // Requests messages, parses the list only when status is "1", and dismisses the shared
        // progress dialog once a reply parses or fails.
        VolleyUtil.getInstance(context).message(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    String status = obj.getString("status");
                    if (status.equals("1")) {
                        List<Message> data = gson.fromJson(obj.getString("content"), new TypeToken<List<Message>>() {
                        }.getType());
                    }
                    DialogUtil.dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
            }
        });
    }

    /**
     * The right title text opens SignFragment with no arguments.
     */
    private View.OnClickListener rightButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("rightButtonListener0", "addFragmentCallBack");
            if (addFragmentCallBack != null) {
                Log.e("rightButtonListener", "addFragmentCallBack");
                addFragmentCallBack.addFragment(true, null, SignFragment.class);
            }
        }
    };

    /**
     * 标题栏左侧地区选择
     */
    private View.OnClickListener leftButtonListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Anchors the popup to the title bar content. Before the area reply arrives, areas is
            // null and the popup shows an empty list.
            popWindowArea(getTitleBarContent(), areas == null ? new String[]{}
                    : areas, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Choosing an area closes the popup, shows the area's name in the title bar
                    // and requests that area with full_name set. Because that request object is
                    // not {}, its reply does not replace areas.
                    dismissPop();
                    setLeftTextDrawLeft(R.drawable.area, areas[position]);
                    if (areas != null) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("full_name", areas[position]);
                        getAreas(new JSONObject(map));
                    }
                }
            });
        }
    };

    /**
     * 点击事件
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the search box in the header is wired to this listener.
            switch (v.getId()) {
                case R.id.search_edit:
                    dimisKeyboard();
                    if (addFragmentCallBack != null) {
                        addFragmentCallBack.addFragment(true, null, SearchFragment.class);
                    }
                    break;
            }
        }
    };

    /**
     * Must run before onResume and onPause, which use mPagerType without a null check.
     */
    private void initPagerType(View view) {
        mPagerType = (SlideShowView) view.findViewById(R.id.main_headview_viewpager_type);
    }

    /**
     * Does nothing when MainFragment hides this tab; the slideshow is stopped only by onPause.
     */
    @Override
    public void onHide() {
    }

    /**
     * MainFragment calls this when the existing tab is shown again; it only logs.
     */
    @Override
    public void onShow() {
        Log.e(TAG, "-----------loadMore(int page)-------------");
    }

    /**
     * 店铺点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header view, no shop.
        if (null != addFragmentCallBack && position > 0) {
            // Example: tapping list position 3 opens the shop at adapter index 2. The shop's id is
            // passed as storeId.
            Bundle bundle = new Bundle();
            bundle.putString("storeId", adapter.getItem(position - 1).getId());
            addFragmentCallBack.addFragment(true, bundle,
                    DetailsShopFragment.class);
        }
        ;
    }

    /**
     * 监听是否收藏
     */
    private class ReceiveBroadCast extends BroadcastReceiver {
        /**
         * When a shop is removed from the favourites elsewhere, clears its collected flag in the
         * loaded list and redraws the list, so the list matches without reloading.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check on intent comes before getAction is called on it.
            if (null != intent
                    && intent.getAction().equals(
                    "com.buy.webuyunite.delete_collect_shop")) {
                String storeid = intent.getStringExtra("storeid");
                // The store may not be on a loaded page.
                Shops shop = adapter.getItemForStoreId(storeid);
                if (shop != null) {
                    shop.setIs_collected(0);
                    Log.e(TAG, "" + shop.getStore_name());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 注册收藏广播
     */
    private void registerReceive() {
        // Needs an attached activity; it is called from onCreate, where getActivity returns the
        // host.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.buy.webuyunite.delete_collect_shop");
        getActivity().registerReceiver(receiveBroadCast, filter);
    }

    /**
     * 关闭收藏广播
     */
    private void unRegisterReceive() {
        // Must pair with registerReceive, because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiveBroadCast);
    }

    /**
     * Only logs, then passes the result on to the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "requestCode---------->" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动GPS
     */
    private void initGps(){
        // Passes the application context, which outlives the activity, to the location singleton.
        GPSUtil gps = GPSUtil.getInstance(getActivity().getApplicationContext());
        Log.e(TAG, "start get gps info......");
        gps.initGPS(new GPSUtil.GPSObserver() {
            @Override
            public void LocationListener(BDLocation locations) {
                // Updates the title only when the location has an address string; it then shows
                // the city name in place of the fixed label.
                if(!TextUtils.isEmpty(locations.getAddrStr())){
                    setLeftTextDrawLeft(R.drawable.area, locations.getCity());
                }
            }
        });
    }

    @Override
    public void onReplace(Boolean addToBackStack, Bundle args, Class<? extends Fragment> cla) {
        // Opens MainFragment through the host callback with the caller's back-stack flag and
        // arguments. Those arguments can carry a to index, which MainFragment reads to choose its
        // starting tab.
        if(addFragmentCallBack != null){
            addFragmentCallBack.addFragment(addToBackStack, args, MainFragment.class);
        }
    }
}
