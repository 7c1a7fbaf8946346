/*
 * Shows the member's profile screen (name, points, avatar and five order-count badges) and routes
 * each tapped row to another fragment or activity. Member data comes from loadMember, which runs
 * at creation with a progress dialog, runs again without one in onShow, and runs whenever the
 * registered receiver gets the load-member broadcast; the parsed Person goes to populateDetails.
 * Order counts come from getOrderList, called in onResume and onShow, which writes five counts
 * into BadgeViews attached to the order-tab images. The root view is built once and reused, and
 * the receiver lives from onCreate to onDestroy on the host activity.
 */
package com.dorranor.basket.ui.fragment.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.user.Person;
import com.dorranor.basket.ui.RefundActivity;
import com.dorranor.basket.ui.base.BaseLifeCycleFragment;
import com.dorranor.basket.ui.fragment.others.SignFragment;
import com.dorranor.basket.ui.fragment.setting.SettingFragment;
import com.dorranor.basket.ui.fragment.state.CouponActivity;
import com.dorranor.basket.ui.fragment.state.MyAccountFragment;
import com.dorranor.basket.ui.fragment.state.MyCollectFragment;
import com.dorranor.basket.ui.fragment.state.MyMessageActivity;
import com.dorranor.basket.ui.fragment.state.ScoreRuleFragment;
import com.dorranor.basket.ui.fragment.state.StartTipFragment;
import com.dorranor.basket.ui.order.ManageOrderActvity;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.BadgeView;
import com.dorranor.basket.view.CircleNetImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StateFragment extends BaseLifeCycleFragment implements
		View.OnClickListener {
	protected static final String TAG = "StateFragment";
	private View rootView;
	private CircleNetImageView user;
	private TextView memberName;
	private TextView memberJifen;
	/**
	 * Created in registerReceive; the same instance must reach unregisterReceiver in onDestroy.
	 */
	private LoadMemberBroadCast receiveBroadCast;
	private View rdoBtn_penpay;
	private View rdoBtn_penpay_img;
	private View rdoBtn_daifa;
	private View rdoBtn_daifa_img;
	private View rdoBtn_daishou;
	private View rdoBtn_daishou_img;
	private View rdoBtn_daiping;
	private View rdoBtn_daiping_img;
	private View rdoBtn_shouhou;
	private View rdoBtn_shouhou_img;
	/**
	 * The five badges are created with the view but attached to their target images only after a
	 * successful order-count response.
	 */
	private BadgeView penpayBadge;
	private BadgeView daifaBadge;
	private BadgeView daishouBadge;
	private BadgeView daipingBadge;
	private BadgeView shouhouBadge;
	/**
	 * Raw "username" from the last successful member response; passed to MyAccountFragment under
	 * the key "name".
	 */
	private String name = "";
	/**
	 * Display name: the response's "name" when present, otherwise its "username"; shown in
	 * memberName and passed under the key "username".
	 */
	private String username = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the member request before any view exists; its result is written into the view
		// fields that onCreateView assigns.
		loadMember(true);
		registerReceive();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate and wire listeners only on the first call; later calls return the cached
		// rootView, so listeners and badges are set up once.
		if (rootView == null) {
			// The base class builds the outer view, and the inflated fragment_state layout is
			// handed to it as content through setContentLayout.
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_state, container,
					false);
			setTitleContent(TitleType.IMAGEVIEW).setTitleImg(R.drawable.logo)
					.setContentLayout(view);

			view.findViewById(R.id.state_rl_set).setOnClickListener(this);
			user = (CircleNetImageView) view.findViewById(R.id.user);
			user.setOnClickListener(this);
			user.setBorderWidth(3);
			user.setBorderColor(Color.WHITE);
			// Default and error images are the same drawable, so the placeholder shows both while
			// loading and after a failed load.
			user.setDefaultImageResId(R.drawable.user);
			user.setErrorImageResId(R.drawable.user);
			view.findViewById(R.id.state_linl_credit).setOnClickListener(this);

			view.findViewById(R.id.state_rl_starttip).setOnClickListener(this);
			view.findViewById(R.id.state_rl_creditrule).setOnClickListener(
					this);
			view.findViewById(R.id.state_rl_task).setOnClickListener(this);
			view.findViewById(R.id.collect_pro).setOnClickListener(this);
			view.findViewById(R.id.collect_shop).setOnClickListener(this);

			view.findViewById(R.id.state_rl_mecredit).setOnClickListener(this);
			view.findViewById(R.id.state_rl_creditorder).setOnClickListener(
					this);
			view.findViewById(R.id.state_rl_saidan).setOnClickListener(this);
			view.findViewById(R.id.state_rl_coupon).setOnClickListener(this);
			view.findViewById(R.id.state_rl_msg).setOnClickListener(this);

			rdoBtn_penpay = view.findViewById(R.id.main_tab_rdoBtn_penpay);
			rdoBtn_penpay.setOnClickListener(this);
			penpayBadge = new BadgeView(getActivity());

			rdoBtn_daifa = view.findViewById(R.id.main_tab_rdoBtn_daifa);
			rdoBtn_daifa.setOnClickListener(this);
			daifaBadge = new BadgeView(getActivity());

			rdoBtn_daishou = view
					.findViewById(R.id.main_tab_rdoBtn_daishou);
			rdoBtn_daishou.setOnClickListener(this);
			daishouBadge = new BadgeView(getActivity());

			rdoBtn_daiping = view
					.findViewById(R.id.main_tab_rdoBtn_daiping);
			rdoBtn_daiping.setOnClickListener(this);
			daipingBadge = new BadgeView(getActivity());

			rdoBtn_shouhou = view
					.findViewById(R.id.main_tab_rdoBtn_shouhou);
			rdoBtn_shouhou.setOnClickListener(this);
			shouhouBadge = new BadgeView(getActivity());

			view.findViewById(R.id.state_rl_envelope).setOnClickListener(this);
			view.findViewById(R.id.state_rl_collect).setOnClickListener(this);

			// The *_img views are the badge targets, while the matching rdoBtn_* views receive the
			// clicks.
			rdoBtn_penpay_img = view
					.findViewById(R.id.main_tab_rdoBtn_penpay_img);
			rdoBtn_daifa_img = view
					.findViewById(R.id.main_tab_rdoBtn_daifa_img);
			rdoBtn_daishou_img = view
					.findViewById(R.id.main_tab_rdoBtn_daishou_img);
			rdoBtn_daiping_img = view
					.findViewById(R.id.main_tab_rdoBtn_daiping_img);
			rdoBtn_shouhou_img = view
					.findViewById(R.id.main_tab_rdoBtn_shouhou_img);

			iniView(view);
		}
		// A reused rootView may still be attached to its previous container; it must be detached
		// before being returned, because Android rejects adding a view that already has a parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the badge counts on every resume, asking for page 1 with type 0.
		getOrderList(1, 0);
	}

	@Override
	public void onDestroy() {
		// Unregisters before super.onDestroy, using the activity that the receiver was registered
		// on.
		unRegisterReceive();
		super.onDestroy();
	}

	private void iniView(View view) {
		memberName = (TextView) view.findViewById(R.id.member_name);
		memberJifen = (TextView) view.findViewById(R.id.member_jifen);
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow() {
		// onShow may arrive while the fragment is detached; the isAdded guard keeps getActivity
		// from being used then. Member data reloads without a dialog, but getOrderList still shows
		// one.
		if (isAdded()) {
			loadMember(false);
			getOrderList(1, 0);
		}
	}

	private void registerReceive() {
		receiveBroadCast = new LoadMemberBroadCast();
		IntentFilter filter = new IntentFilter();
		// The same action string is checked again in LoadMemberBroadCast.onReceive.
		filter.addAction("com.buy.webuyunite.loadmember");
		getActivity().registerReceiver(receiveBroadCast, filter);
	}

	private void unRegisterReceive() {
		getActivity().unregisterReceiver(receiveBroadCast);
	}

	public void onClick(View v) {
		// Stays null for targets that take no arguments.
		Bundle bundle = null;
		switch (v.getId()) {
		case R.id.collect_shop:
			if (null != addFragmentCallBack) {
				bundle = new Bundle();
				bundle.putInt("collect", 0);
				addFragmentCallBack.addFragment(true, bundle,
						MyCollectFragment.class);
			}
			break;
		// Passes the current name, the loaded avatar URL and the display name to the account
		// screen.
		case R.id.user:
			if (null != addFragmentCallBack) {
				bundle = new Bundle();
				bundle.putString("name", name);
				bundle.putString("image_url", user.getImageUrl());
				bundle.putString("username", username);
				addFragmentCallBack.addFragment(true, bundle,
						MyAccountFragment.class);
			}
			break;
		// Opens the order manager without an "index" extra. It is still guarded by the callback
		// check, though the callback itself is not used.
		case R.id.state_rl_creditorder:
			if (null != addFragmentCallBack) {
				startActivity(new Intent(getActivity(),
						ManageOrderActvity.class));
			}
			break;
		case R.id.state_rl_set:
			if (null != addFragmentCallBack) {
				addFragmentCallBack.addFragment(true, null, SettingFragment.class);
			}
			break;
		case R.id.state_rl_collect:
			// Runs the inherited getToken; this row does nothing else.
			getToken();
			break;
		case R.id.state_rl_mecredit:
			// The positive button places the call directly with ACTION_CALL rather than opening
			// the dialer; the negative button only dismisses.
			DialogUtil.showDialog(getActivity(), "0000-0000000",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + "0000-0000000"));
							startActivity(intent);
						}
					}, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			break;
		case R.id.state_rl_saidan:
			if (null != addFragmentCallBack) {
				bundle = new Bundle();
				// where=1 is the only argument given to ShareFragment.
				bundle.putInt("where", 1);
				addFragmentCallBack
						.addFragment(true, bundle, ShareFragment.class);
			}
			break;
		case R.id.state_rl_coupon:
			if (null != addFragmentCallBack) {
				// Coupons and messages start through addFragmentCallBack.turnActivity instead of
				// startActivity.
				addFragmentCallBack.turnActivity(new Intent(context,
						CouponActivity.class));
			}
			break;
		case R.id.state_rl_msg:
			if (null != addFragmentCallBack) {
				addFragmentCallBack.turnActivity(new Intent(context,
						MyMessageActivity.class));
			}
			break;
		// The order tabs pass index 1 to 4 to ManageOrderActvity, for example daishou sends 3. The
		// after-sales tab opens RefundActivity instead.
		case R.id.main_tab_rdoBtn_penpay:
			Intent inte = new Intent(getActivity(), ManageOrderActvity.class);
			inte.putExtra("index", 1);
			startActivity(inte);
			break;
		case R.id.main_tab_rdoBtn_daifa:
			Intent daifa = new Intent(getActivity(), ManageOrderActvity.class);
			daifa.putExtra("index", 2);
			startActivity(daifa);
			break;
		case R.id.main_tab_rdoBtn_daishou:
			Intent daishou = new Intent(getActivity(), ManageOrderActvity.class);
			daishou.putExtra("index", 3);
			startActivity(daishou);
			break;
		case R.id.main_tab_rdoBtn_daiping:
			Intent daiping = new Intent(getActivity(), ManageOrderActvity.class);
			daiping.putExtra("index", 4);
			startActivity(daiping);
			break;
		case R.id.main_tab_rdoBtn_shouhou:
			startActivity(new Intent(getActivity(), RefundActivity.class));
			break;
		case R.id.state_rl_envelope:
			// Shows a fixed long toast; this row has no destination.
			Toast.makeText(context, "正在努力建设中", Toast.LENGTH_LONG).show();
			break;
		case R.id.state_rl_task:
			if (null != addFragmentCallBack) {
				addFragmentCallBack
						.addFragment(true, null, SignFragment.class);
			}
			break;
		case R.id.state_rl_creditrule:
			if (null != addFragmentCallBack) {
				addFragmentCallBack.addFragment(true, null,
						ScoreRuleFragment.class);
			}
			break;
		case R.id.state_rl_starttip:
			if (null != addFragmentCallBack) {
				addFragmentCallBack.addFragment(true, null,
						StartTipFragment.class);
			}
			break;
		case R.id.collect_pro:
			if (null != addFragmentCallBack) {
				bundle = new Bundle();
				// collect=1 here versus collect=0 for collect_shop selects which list
				// MyCollectFragment opens with.
				bundle.putInt("collect", 1);
				addFragmentCallBack.addFragment(true, bundle,
						MyCollectFragment.class);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Sends an empty JSON body. The flag only decides whether a non-cancelable dialog is shown;
	 * both callbacks dismiss the dialog either way.
	 */
	private void loadMember(boolean isShowProgress) {
		if (isShowProgress)
			DialogUtil.showProgressDialog(getActivity(), "", false);
		JSONObject object = new JSONObject();
		VolleyUtil.getInstance(getActivity()).getPerson(object,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							Log.e(TAG, response.toString());
							// Re-parses the response text into a fresh object; a missing key
							// anywhere below throws JSONException, which is printed and ends the
							// update.
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							// status "1" is success; any other value shows the server's "info"
							// text.
							if (obj.getString("status").equals("1")) {
								Person person = new Person();
								JSONObject objPerson = new JSONObject(
										obj.getString("Content"));
								// "point" is required (getInt throws if absent), while "avatar"
								// and "name" are optional.
								person.setPoint(objPerson.getInt("point"));
								if (objPerson.has("avatar")) {
									person.setAvatar(objPerson
											.getString("avatar"));
								}
								// Both fields start from "username", then username is replaced by
								// "name" if present. For example, {"username":"u1","name":"Ann"}
								// gives name="u1" and username="Ann", so the screen shows "Ann".
								name = objPerson.getString("username");
								username = objPerson
										.getString("username");
								if (objPerson.has("name")) {
									username = objPerson
											.getString("name");
								}
								person.setUsername(username);
								populateDetails(person);
							} else {
								Toast.makeText(getActivity(),
										obj.getString("info"), Toast.LENGTH_LONG)
										.show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Requests {"Page":page,"Count":50,"Type":type} behind a cancelable progress dialog; the
	 * response's type1 to type5 counts map in order to the five order tabs.
	 */
	public void getOrderList(int page, int type) {
		DialogUtil.showProgressDialog(getActivity(), "", true);
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Page", page);
		obj.put("Count", 50);
		obj.put("Type", type);
		final JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(getActivity()).orderList(prame,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						DialogUtil.dismissProgressDialog();
						Gson gs = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							// A missing typeN key throws at that point, so the badges before it
							// are updated and the rest are not.
							if (obj.getString("status").equals("1")) {
								// Sets the count and (re)attaches the badge to its tab image on
								// each successful response.
								penpayBadge.setBadgeCount(obj.getInt("type1"));
								penpayBadge.setTargetView(rdoBtn_penpay_img);

								daifaBadge.setBadgeCount(obj.getInt("type2"));
								daifaBadge.setTargetView(rdoBtn_daifa_img);

								daishouBadge.setBadgeCount(obj.getInt("type3"));
								daishouBadge.setTargetView(rdoBtn_daishou_img);

								daipingBadge.setBadgeCount(obj.getInt("type4"));
								daipingBadge.setTargetView(rdoBtn_daiping_img);

								shouhouBadge.setBadgeCount(obj.getInt("type5"));
								shouhouBadge.setTargetView(rdoBtn_shouhou_img);
							} else {
								Toast.makeText(getActivity(),
										obj.getString("info"), Toast.LENGTH_LONG)
										.show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure only the dialog is closed; the badges keep their previous
						// counts.
						DialogUtil.dismissProgressDialog();
					}
				});

	}

	private void populateDetails(Person member) {
		// A null member leaves the screen unchanged.
		if (member == null)
			return;
		if (null != member.getUsername()) {
			memberName.setText(member.getUsername());
		}
		// A point value of -1 is treated as unset and leaves the previous text in place.
		if (-1 != member.getPoint()) {
			memberJifen.setText(String.valueOf(member.getPoint()));
		}
		// With no avatar, the default image set in onCreateView remains.
		if (null != member.getAvatar()) {
			// Builds a new ImageLoader per call over the shared request queue and the BitmapCache
			// singleton.
			user.setImageUrl(member.getAvatar(), new ImageLoader(VolleyUtil
					.getInstance(getActivity()).getmQueue(), BitmapCache
					.getInstance()));
		}
	}

	/**
	 * Lets other code replace the avatar. It requires onCreateView to have run, since user is
	 * assigned there.
	 */
	public void setUserImageUrl(String avatar) {

		user.setImageUrl(avatar, new ImageLoader(VolleyUtil.getInstance(
				getActivity()).getmQueue(), BitmapCache.getInstance()));
	}

	private class LoadMemberBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A null intent is ignored; only the load-member action triggers a reload, and that
			// reload shows no dialog.
			if (intent == null)
				return;
			else if (intent.getAction().equals(
					"com.buy.webuyunite.loadmember")) {
				loadMember(false);
			}

		}

	}

}
