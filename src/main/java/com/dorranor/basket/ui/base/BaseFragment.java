/*
 * Base fragment for every screen. onAttach keeps the host as context and, when the host implements
 * AddFragmentCallBack, as the navigation callback that leftButtonListener uses. It supplies an
 * image loader with caching options, an HttpMaster that reports to onTaskComplete, and
 * share-platform registration. getToken fetches a RongIM token, connects, opens a customer-service
 * chat and stores the returned user id.
 */
package com.dorranor.basket.ui.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.HttpCompleteCallback;
import com.dorranor.basket.http.HttpMaster;
import com.dorranor.basket.http.HttpMessage;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.rong.RongCloudEvent;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.HandshakeMessage;

/**
 * 所有 Fragment 的基类：宿主回调、图片加载、后台请求、分享与客服。
 */
public class BaseFragment extends Fragment implements HttpCompleteCallback {

	private static final String TAG = "BaseFragment";

	/**
	 * Null before onAttach, after onDetach, and whenever the host lacks the interface, so callers
	 * must check it, as leftButtonListener does.
	 */
	public AddFragmentCallBack addFragmentCallBack;
	/**
	 * Set in onAttach and not cleared in onDetach, so it keeps pointing at the last host activity.
	 */
	public Context context;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Memory and disk caching in one options object, shared by every display call of the fragment.
	 */
	protected DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	/**
	 * The HttpMaster is built with this fragment as its callback, so its results arrive in
	 * onTaskComplete.
	 */
	protected HttpMaster mHttpMaster = new HttpMaster(this);

	protected UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	/** 返回 */
	protected View.OnClickListener leftButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (addFragmentCallBack != null) {
				addFragmentCallBack.popFragment();
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		if (activity instanceof AddFragmentCallBack) {
			addFragmentCallBack = (AddFragmentCallBack) activity;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		addFragmentCallBack = null;
	}

	/**
	 * Empty by default; subclasses that send requests through mHttpMaster override it and tell
	 * results apart by taskId.
	 */
	@Override
	public void onTaskComplete(int taskId, HttpMessage message) {
	}

	/** 隐藏软键盘 */
	protected void dimisKeyboard() {
		Activity activity = getActivity();
		// With nothing focused there is no window token to hide the keyboard from, so nothing is
		// done.
		if (activity == null || activity.getCurrentFocus() == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
	}

	/** 微信好友、朋友圈 */
	protected void addWXPlatform() {
		UMWXHandler wxHandler = new UMWXHandler(getActivity());
		wxHandler.addToSocialSDK();
		UMWXHandler wxCircleHandler = new UMWXHandler(getActivity());
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	/** QQ、QQ空间 */
	protected void addQQQZonePlatform() {
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(getActivity());
		qqSsoHandler.addToSocialSDK();
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(getActivity());
		qZoneSsoHandler.addToSocialSDK();
	}

	/** 取融云 token，连接后打开客服会话 */
	protected void getToken() {
		// Shown before the request; both listeners dismiss it before doing anything else.
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(context).getToken(
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						DialogUtil.dismissProgressDialog();
						try {
							// A missing "status" or "token" key throws JSONException, which is
							// only printed.
							if (response.getString("status").equals("1")) {
								httpGetTokenSuccess(response.getString("token"));
								// Stored right after connect is started, not after it succeeds,
								// because connect reports its result later through the callback.
								SharedPreferencesUtils.setToken(context,
										response.getString("token"));
							} else {
								Toast.makeText(context, response.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(context, error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void httpGetTokenSuccess(String token) {
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onSuccess(String s) {
				// Registered only after a successful connect, since setOtherListener does nothing
				// while RongIM has no instance.
				RongCloudEvent.getInstance().setOtherListener();
				if (RongIM.getInstance() != null) {
					String customerServiceId = context.getResources().getString(
							R.string.customerServiceId);
					// A HandshakeMessage is sent to the customer-service conversation first; its
					// callbacks ignore every result, so a failed send does not stop the chat from
					// opening.
					RongIM.getInstance().sendMessage(
							RongIMClient.ConversationType.CUSTOMER_SERVICE,
							customerServiceId, new HandshakeMessage(),
							new RongIMClient.SendMessageCallback() {
								public void onSuccess(int messageId) {
								}

								public void onError(int messageId,
										RongIMClient.SendMessageCallback.ErrorCode errorCode) {
								}

								public void onProgress(int messageId, int progress) {
								}
							});
					RongIM.getInstance().startCustomerServiceChat(context,
							customerServiceId, "客服");
				}
				// The user id from connect is stored even when RongIM.getInstance() returned null
				// and no chat was opened.
				SharedPreferencesUtils.setRoUerid(context, s);
			}

			@Override
			public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
				// A failed connect is only logged; the progress dialog is already gone, and the
				// user sees no message.
				Log.d(TAG, "connect onError: " + errorCode);
			}
		});
	}
}
