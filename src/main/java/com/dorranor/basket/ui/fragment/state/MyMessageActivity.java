/*
 * Shows the user's message list, fetched from the server each time the screen resumes, and acts on
 * taps according to the message type. Order messages open the order details, unclaimed coupon
 * messages open the coupon screen, and type 3 opens a customer-service chat. The chat path uses a
 * stored token if there is one; otherwise getToken fetches and stores a token. httpGetTokenSuccess
 * then connects to RongIM, sends a handshake to the customer-service id and starts the chat. mData
 * holds the last parsed list, and item positions index into it, so it is replaced together with
 * the adapter's data.
 */
package com.dorranor.basket.ui.fragment.state;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Message;
import com.dorranor.basket.rong.RongCloudEvent;
import com.dorranor.basket.ui.DetailsOrderActivity;
import com.dorranor.basket.ui.adapter.MessageAdapter;
import com.dorranor.basket.ui.base.BaseActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.view.ScrollStateListener;
import com.dorranor.basket.view.widget.FootView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.HandshakeMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the list's scroll-state callback, but all three callbacks have empty bodies
 * here.
 */
public class MyMessageActivity extends BaseActivity implements ScrollStateListener.IScrollStateCallback {
    private static final String TAG = MyMessageActivity.class.getSimpleName();

    /**
     * Page counter that starts at 1 and goes up by one on each load-more tap, before the refetch.
     */
    private int currentCoupon = 1;

    private ListView listView;
    private MessageAdapter mAdapter;

    public FootView mFootView;
    public ScrollStateListener mStateListener;

    /**
     * Stays null until the first successful response; item clicks read from it by position, so it
     * must hold the same list the adapter shows.
     */
    private ArrayList<Message> mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why it
        // comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        initView();
    }

    private void initView() {
        findViewById(R.id.activity_adress_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listView = (ListView) findViewById(R.id.fragment_collect_listview);
        // Footer with a load-more button; its clicks go to loadMoreButtonListener.
        mFootView = new FootView(this);
        mFootView.setOnLoadMoreListener(loadMoreButtonListener);
        mStateListener = new ScrollStateListener(this);
        listView.setOnScrollListener(mStateListener);
        // The adapter starts with an empty list, and getMessage later swaps in the server data
        // through refresh.
        mAdapter = new MessageAdapter(this, new ArrayList<Message>());
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Type 0 is an order, 1 a coupon and 3 customer service; any other type, such as
                // 2, falls to default and does nothing.
                switch (mData.get(position).getMessage_type()) {
                case 0:
                    // The order id is passed as a String (content id concatenated with ""), while
                    // the coupon branch passes the content id unconverted.
                    intent.putExtra("position", mData.get(position).getContent_id()+"");
                    intent.putExtra("order_status", mData.get(position).getConetent_status());
                    intent.setClass(MyMessageActivity.this, DetailsOrderActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    // Only a receive value of 0 opens the coupon screen; any other value shows the
                    // "already claimed" toast instead.
                    if(mData.get(position).getReceive() == 0){
                       intent.putExtra("couponId", mData.get(position).getContent_id());
                       intent.putExtra("coupon_status", mData.get(position).getConetent_status());
                       intent.setClass(MyMessageActivity.this, CouponActivity.class);
                        startActivity(intent);
                    }else{
                        Toast.makeText(MyMessageActivity.this, "该优惠券已领取", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 3:
                    // A cached non-empty token skips the network request; an empty one goes
                    // through getToken, which connects once a token arrives.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getToken(MyMessageActivity.this))) {
                        httpGetTokenSuccess(SharedPreferencesUtils.getToken(MyMessageActivity.this));
                    } else {
                        getToken();
                    }
                    break;

                default:
                    break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched every time the activity returns to the foreground, for example
        // after coming back from an order or coupon screen.
        getMessage();
    }

    // 滚动到底部事件回调
    @Override
    public void onScrollBottom() {
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollFinish() {
    }

    // 加载更多按钮
    private View.OnClickListener loadMoreButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only when the scroll listener reports that loading is allowed; it is then
            // marked as loading and the footer shows its start state before the refetch.
            if (mStateListener.isLoadAvariable()) {
                mFootView.setLoadState(FootView.LoadState.LOADSTART);
                mStateListener.setLoading(true);
                currentCoupon++;
                getMessage();
            }

        }
    };

    /**
     * On status "1" the "content" array replaces both mData and the adapter data. Any other status
     * leaves the list unchanged. The progress dialog is dismissed in both cases, but a
     * JSONException skips the dismissal and only prints the stack trace.
     */
    private void getMessage() {
        VolleyUtil.getInstance(this).message(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    if (obj.getString("status").equals("1")) {
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // Message objects rather than untyped maps.
                        ArrayList<Message> allData = gson.fromJson(obj.getString("content"), new TypeToken<List<Message>>() {
                        }.getType());
                        mData = allData;
                        mAdapter.refresh(allData);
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
                Toast.makeText(MyMessageActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getToken() {
        // The progress dialog stays up until the response or error listener dismisses it.
        DialogUtil.showProgressDialog(this, "", false);
        VolleyUtil.getInstance(this).getToken(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.e(TAG, response.toString());
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    // On status "1" the app connects with the returned token and then saves it, so
                    // later taps skip this request; otherwise the server's "info" text is shown.
                    if (obj.getString("status").equals("1")) {
                        httpGetTokenSuccess(obj.getString("token"));
                        SharedPreferencesUtils.setToken(MyMessageActivity.this, obj.getString("token"));
                    } else {
                        Toast.makeText(MyMessageActivity.this, obj.getString("info"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(MyMessageActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On a successful connection it installs listeners through RongCloudEvent, sends a
     * HandshakeMessage to the customer-service id from resources, opens the chat titled "客服" and
     * stores the returned user id. Any exception thrown while starting the connection is only
     * printed.
     */
    private void httpGetTokenSuccess(String token) {
        Log.e(TAG, "---------onSuccess gettoken----------:" + token);
        try {
            // The IM connection is made only in the app's main process (named after its package).
            // A null process name gives false instead of throwing.
            if (getPackageName().equals(getCurProcessName(MyMessageActivity.this))) {
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userId) {
                        Log.e("LoginActivity", "--------- onSuccess userId----------:" + userId);
                        /** 连接融云服务器成功，加载聊天需要的监听 */
                        RongCloudEvent.getInstance().setOtherListener();
                        // Handshake and chat start are skipped if no RongIM instance exists, but
                        // the user id is still stored.
                        if (RongIM.getInstance() != null) {
                            RongIM.getInstance().sendMessage(RongIMClient.ConversationType.CUSTOMER_SERVICE, getResources().getString(R.string.customerServiceId), new HandshakeMessage(), new RongIMClient.SendMessageCallback() {
                                @Override
                                public void onSuccess(int messageId) {

                                }

                                @Override
                                public void onProgress(int messageId, int progress) {

                                }

                                @Override
                                public void onError(int messageId, RongIMClient.SendMessageCallback.ErrorCode errorCode) {
                                }
                            });
                            /** 启动客服聊天 */
                            RongIM.getInstance().startCustomerServiceChat(MyMessageActivity.this, getResources().getString(R.string.customerServiceId), "客服");
                        }
                        SharedPreferencesUtils.setRoUerid(MyMessageActivity.this, userId);
                    }

                    @Override
                    public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
                        Log.d("LoginActivity", "---------onError ----------:" + errorCode);
                        // A rejected token is not kept, so the next tap asks the server for a new one.
                        SharedPreferencesUtils.setToken(MyMessageActivity.this, "");
                        Toast.makeText(MyMessageActivity.this, "连接客服失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches this process's pid against ActivityManager's running app processes; returns null if
     * no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
