/*
 * Lets the user pick goods or stores from a popup picker, type a keyword and run a search through
 * VolleyUtil. The search box's search key, the search button and each resume all call doSearch.
 * doSearch turns the JSON reply into model rows, attaches the matching adapter to the list view
 * and hands it the rows. A row tap checks which adapter the list holds and opens goods or store
 * details through addFragmentCallBack. The cached rootView, the two adapters and optionSelected
 * are shared by these paths, and onResume relies on onCreateView having set up search_edit and
 * goodsAdapter first.
 */
package com.dorranor.basket.ui.fragment.search;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.socialize.utils.Log;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.Stores;
import com.dorranor.basket.model.user.GoodsCollect;
import com.dorranor.basket.ui.adapter.GoodsListAdapter;
import com.dorranor.basket.ui.adapter.StoresListAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseTitleFragment, whose onCreateView supplies the titled root view and from which
 * leftButtonListener and addFragmentCallBack are inherited.
 */
public class SearchFragment extends BaseTitleFragment {
    protected static final String TAG = "SearchFragment";
    /**
     * Built on the first onCreateView and reused afterwards, so the layout, title and listeners
     * are set up only once per fragment instance.
     */
    private View rootView;
    /**
     * The picker popup that is showing, or null; popWindow and dismissPop keep at most one open at
     * a time.
     */
    private PopupWindow pWindow;
    private ListView listView;
    /**
     * A TextView acting as the type picker: a click opens the popup, and its text is set to the
     * label of the row picked.
     */
    private TextView spinner;

    /**
     * Row index picked from R.array.array_spinner. It is sent as "type": 0 means goods and 1 means
     * stores. Responses treat any non-zero value as stores.
     */
    private int optionSelected = 0;// 当前选择的搜索商品或者店铺
    private StoresListAdapter storeAdapter;
    private GoodsListAdapter goodsAdapter;

    private EditText search_edit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            View view = inflater.inflate(R.layout.fragment_creditorder, null);
            // The chain sets the title bar and places the inflated search layout into the base
            // root as its content.
            setTitleContent(TitleType.TEXTVIEW).setTitleText("店铺-商品 搜索").setImgLeftBg(R.drawable.prj_app_back)
                    .setImgLeftListener(leftButtonListener).hideImgRight().setContentLayout(view);

            listView = (ListView) view.findViewById(R.id.creditorder_listview);
            spinner = (TextView) view.findViewById(R.id.spinner_type);

            search_edit = (EditText) view.findViewById(R.id.search_edit);

            initView();

            // 自定义搜索
            view.findViewById(R.id.my_search_btn).setOnClickListener(searchButtonListener);

            search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean flag = false;
                    // Only the keyboard's search action runs a search and consumes the event; any
                    // other action returns false so its default handling goes on.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        doSearch(search_edit.getText().toString());
                        flag = true;
                    }
                    return flag;
                }
            });
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The adapters are made once, like the cached view, so a returned view's rows stay those
        // that a click reads. They stay empty until a search response fills them.
        if (goodsAdapter == null) {
            storeAdapter = new StoresListAdapter(getActivity());
            goodsAdapter = new GoodsListAdapter(getActivity());
        }

        // Reset on every call, including when the cached view is returned.
        listView.setOnItemClickListener(listener);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads goodsAdapter and search_edit, which exist only after onCreateView, which the
        // fragment lifecycle runs before onResume.
        Log.d("searcheract", "onResume count = " + goodsAdapter.getCount());
        // TODO 避免不必要的 搜索
        String key = search_edit.getText().toString();
        // toString never gives null, so only the length test matters; an empty box skips the
        // search, so no "enter a keyword" toast appears on resume.
        if (key != null && key.length() > 0)
            doSearch(key);

    }


    /**
     * The field is cleared after dismissing so popWindow and later calls see that no popup is
     * open.
     */
    private void dismissPop() {
        if (pWindow != null) {
            pWindow.dismiss();
            pWindow = null;
        }
    }

    // listview自定义子项点击事件
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row belongs to the adapter that the last response attached, whatever the picker
            // shows now.
            if (parent.getAdapter() == goodsAdapter) {// 商品，跳转到商品详情
                if (addFragmentCallBack != null) {
                    Log.d("searcheract", "count = " + goodsAdapter.getCount() + "      position =" + position);
                    Bundle bundle = new Bundle();
                    // The key "position" carries the goods id string, not the row index.
                    bundle.putString("position", goodsAdapter.getItem(position).getId());
                    addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
                }
            } else if (parent.getAdapter() == storeAdapter) {// 商铺，跳转到 商铺详情

                if (addFragmentCallBack != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("storeId", storeAdapter.getItem(position).getId());
                    Log.d("searcheract", "count = " + goodsAdapter.getCount() + "      position =" + position);
                    // The classify value is looked up in VegetableApplication by the tapped row's
                    // position.
                    bundle.putInt("classify", VegetableApplication.getInstance().getClassfyId(position));
                    addFragmentCallBack.addFragment(true, bundle, DetailsShopFragment.class);
                }
            }
        }
    };

    private void initView() {
        spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow(v, getResources().getStringArray(R.array.array_spinner),
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                // Only stored here; the list keeps its rows until the next
                                // search's response, and picking row 1 makes the next request send
                                // type "1".
                                optionSelected = position;
                                dismissPop();
                                // Re-reads the same array so the picker shows the label of the row
                                // picked.
                                spinner.setText(getResources().getStringArray(R.array.array_spinner)[position]);
                            }
                        });
            }
        });
    }

    // 弹出窗口中的adapter
    private ArrayAdapter<String> getAdapter(String[] level) {
        // The same row layout serves as both the item and the drop-down view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.wash_spinner_drop_item, level);
        adapter.setDropDownViewResource(R.layout.wash_spinner_drop_item);
        return adapter;
    }

    /**
     * Builds a fresh ListView for each call and shows it in a full-width popup anchored below
     * target; taps go to the caller's listener.
     */
    private void popWindow(View target, String[] level,
                           AdapterView.OnItemClickListener itemClickListener) {
        ListView list = new ListView(getActivity());
        list.setAdapter(getAdapter(level));

        // 去滚动条,设置分割线
        list.setHorizontalScrollBarEnabled(false);
        list.setVerticalScrollBarEnabled(true);
        list.setOnItemClickListener(itemClickListener);
        list.setDivider(this.getResources().getDrawable(R.drawable.hengxian));

        // Any popup already open is closed first, so repeated taps do not stack windows.
        if (pWindow != null) {
            // 状态恢复
            pWindow.dismiss();
            pWindow = null;
        }

        pWindow = new PopupWindow(list, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the focusable, outside-touchable popup can be dismissed
        // by touching outside it.
        pWindow.setBackgroundDrawable(new BitmapDrawable());
        pWindow.setFocusable(true);
        pWindow.setOutsideTouchable(true);
        pWindow.update();
        pWindow.showAsDropDown(target);
    }

    /**
     * An empty key only shows a toast. Otherwise it hides the keyboard, shows a progress dialog
     * and posts the type and key, and the listeners below fill the list or show the error message.
     */
    private void doSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(getActivity(), "抱歉，请输入关键字.",
                    Toast.LENGTH_LONG).show();
        } else {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The search box's window, since getCurrentFocus() returns null when nothing has focus.
            imm.hideSoftInputFromWindow(search_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // The dialog is not cancelable. It is closed on the status-handled path, on a parse
            // failure and on the error path.
            DialogUtil.showProgressDialog(getActivity(), "", false);
            Map<String, String> map = new HashMap<String, String>();
            // Both values go as strings; for example, picker row 1 and key "tea" give
            // {"type":"1","content":"tea"}.
            map.put("type", optionSelected + "");
            map.put("content", key);
            VolleyUtil.getInstance(getActivity()).
                    doSearch(new JSONObject(map),
                            new Response.Listener<JSONObject>() {
                                public void onResponse(JSONObject response) {
                                    // 成功之后的处理
                                    Log.e(TAG, response.toString());
                                    try {
                                        // Re-parses the response's text into a new object before
                                        // reading fields.
                                        JSONObject obj = new JSONObject(response.toString());
                                        // A missing "status" throws JSONException and ends in the
                                        // catch; any status other than "1" leaves the list and
                                        // adapters as they were.
                                        if (obj.getString("status").equals("1")) {
                                            // optionSelected is read when the response arrives, so
                                            // it is the picker's value at that moment.
                                            if (optionSelected == 0) {// 商品
                                                // The adapter is attached before its rows are handed
                                                // over, so the row-click check sees this adapter
                                                // from now on.
                                                listView.setAdapter(goodsAdapter);

                                                ArrayList<GoodsCollect> mCollectdata = new ArrayList<GoodsCollect>();
                                                JSONArray contentArray = obj.getJSONArray("content");
                                                // A missing field in any item throws JSONException,
                                                // which skips the refresh below, so the adapter
                                                // keeps its earlier rows.
                                                for (int i = 0; i < contentArray.length(); i++) {
                                                    GoodsCollect goods = new GoodsCollect();
                                                    JSONObject item = contentArray.getJSONObject(i);
                                                    goods.setFull_name(item.getString("name"));
                                                    goods.setId(item.getString("id"));
                                                    goods.setPrice(item.getString("price"));
                                                    goods.setMarket_price(item.getString("market_price"));
                                                    goods.setImage(item.getString("image"));
                                                    mCollectdata.add(goods);
                                                }
                                                // The adapter receives the newly built list for
                                                // display.
                                                goodsAdapter.refresh(mCollectdata);

                                            } else {// 商铺
                                                listView.setAdapter(storeAdapter);

                                                ArrayList<Stores> mCollectdata = new ArrayList<Stores>();
                                                JSONArray contentArray = obj.getJSONArray("content");
                                                for (int i = 0; i < contentArray.length(); i++) {
                                                    Stores stores = new Stores();
                                                    JSONObject item = contentArray.getJSONObject(i);
                                                    stores.setStore_name(item.getString("store_name"));
                                                    stores.setId(item.getString("id"));
                                                    stores.setStore_summary(item.getString("store_summary"));
                                                    stores.setStore_logo(item.getString("store_logo"));
                                                    mCollectdata.add(stores);
                                                }
                                                storeAdapter.refresh(mCollectdata);
                                            }
                                        }
                                        // Reached for every status once parsing succeeds, so the
                                        // dialog also closes when status is not "1".
                                        DialogUtil.dismissProgressDialog();
                                    } catch (JSONException e) {
                                        DialogUtil.dismissProgressDialog();
                                        e.printStackTrace();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                public void onErrorResponse(VolleyError error) {
                                    DialogUtil.dismissProgressDialog();
                                    // The error's message is shown as a short toast after the
                                    // dialog closes.
                                    Toast.makeText(SearchFragment.this.getActivity(), error.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                    );
        }
    }


    /**
     * 自定义搜索
     */
    private View.OnClickListener searchButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The switch is on view id, though this listener is only attached to the search
            // button.
            switch (v.getId()) {
                case R.id.my_search_btn:
                    doSearch(search_edit.getText().toString());
                    break;
                default:
                    break;
            }
        }
    };
}
