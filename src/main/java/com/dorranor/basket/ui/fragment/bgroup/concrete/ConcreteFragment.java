/*
 * Drives checkout. onCreate filters the cart JSON from the arguments down to checked items in
 * mList before any view exists. onCreateView then builds the screen once, computes totals and
 * requests the default address. Pickers return a pickup point, coupon or memo through
 * onActivityResult; a coupon reruns countPrice. orderCommit sends everything and stores the
 * server's order in mOrder, which pay and orderSucess both read, so neither may run before a
 * successful submit. Cash on delivery goes straight to the success page, while online payment
 * first shows the password keypad.
 */
package com.dorranor.basket.ui.fragment.bgroup.concrete;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.DeliveryCenteChoserAct;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.DeliveryCenter;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.model.user.Adresss;
import com.dorranor.basket.ui.MemoActivity;
import com.dorranor.basket.ui.OrderSucessActivity;
import com.dorranor.basket.ui.adapter.CarShopsAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.order.ChoseCouponActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.PayInputView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单(结算)：购物车勾选的商品按店铺列出，默认收货地址、提货点(101)、优惠券(110)、备注(100)、
 * 支付方式(在线支付输入支付密码 / 货到付款)，提交订单后进入下单成功页。
 */
public class ConcreteFragment extends BaseTitleFragment implements View.OnClickListener {
	protected static final String TAG = "ConcreteFragment";
	/**
	 * Request code for the success page; its result makes this screen pop itself.
	 */
	private static final int REQUEST_SUCESS = 121;

	private View rootView;
	private LinkedList<CartGroup> mList = new LinkedList<CartGroup>();
	private CarShopsAdapter mAdapter;
	private TextView consignee, phone, address, deliveryCenter, use_coupons, memo;
	private TextView goods_price_tv, goods_price_deduction, goods_price_order_sum;
	private RadioButton cash_on_delivery;
	private PayInputView keyboard;

	/**
	 * Each of these stays -1 until chosen, and orderCommit leaves unchosen ids out of the request.
	 */
	private long addressId = -1;
	private long deliveryId = -1;
	private int couponId = -1;
	/**
	 * Coupon face value from the picker; countPrice caps it at the eligible subtotal.
	 */
	private int couponPrice = 0;
	/**
	 * Store the coupon is limited to, compared against each group's id in countPrice.
	 */
	private long couponStore = 0;
	private String memoText = "";
	private JSONObject mOrder;// 提交成功的订单

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Without a carlist argument mList stays empty, and the screen lists nothing and totals 0.
		if (bundle != null && bundle.getString("carlist") != null) {
			LinkedList<CartGroup> all = new Gson().fromJson(bundle.getString("carlist"),
					new TypeToken<LinkedList<CartGroup>>() {
					}.getType());
			// 只结算勾选的商品
			for (CartGroup group : all) {
				// These groups were just parsed from JSON, so removing unchecked children does not
				// affect any other copy of the cart.
				Iterator<CartChild> it = group.getChildren().iterator();
				while (it.hasNext()) {
					if (!it.next().isChecked()) {
						it.remove();
					}
				}
				// Groups left with no checked items are dropped, so neither the list nor the
				// submitted carlist holds an empty store.
				if (group.getChildren().size() > 0) {
					mList.add(group);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The guard keeps the adapter, listeners and address request from being set up again when
		// the view is recreated.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container, savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_concrete, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("确认订单").setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).setContentLayout(view);
			initView(view);
			// Must follow initView, because it writes into the TextViews that initView finds.
			countPrice();
			getAdresss();
		}
		// The cached root may still be attached to its previous container. Android rejects adding
		// a view that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initView(View view) {
		consignee = (TextView) view.findViewById(R.id.consignee);
		phone = (TextView) view.findViewById(R.id.phone);
		address = (TextView) view.findViewById(R.id.address);
		deliveryCenter = (TextView) view.findViewById(R.id.deliveryCenter);
		use_coupons = (TextView) view.findViewById(R.id.use_coupons);
		memo = (TextView) view.findViewById(R.id.memo);
		goods_price_tv = (TextView) view.findViewById(R.id.goods_price_tv);
		goods_price_deduction = (TextView) view.findViewById(R.id.goods_price_deduction);
		goods_price_order_sum = (TextView) view.findViewById(R.id.goods_price_order_sum);
		cash_on_delivery = (RadioButton) view.findViewById(R.id.cash_on_delivery);

		deliveryCenter.setOnClickListener(this);
		use_coupons.setOnClickListener(this);
		memo.setOnClickListener(this);
		view.findViewById(R.id.submit).setOnClickListener(this);

		ListView carlist = (ListView) view.findViewById(R.id.carlist);
		// The adapter shares mList, so the totals and the submitted carlist read the same groups
		// it displays.
		mAdapter = new CarShopsAdapter(getActivity(), addFragmentCallBack, mList, 0);
		carlist.setAdapter(mAdapter);

		keyboard = (PayInputView) view.findViewById(R.id.keyboard);
		keyboard.setOnPayListener(new PayInputView.OnPayListener() {
			@Override
			public void onSurePay(String str) {
				pay(str);
			}

			@Override
			public void onCancelPay() {
				// 未支付的订单留在待付款
				keyboard.setVisibility(View.GONE);
				// The order already exists at this point, so a cancelled payment still leads to
				// the success page, marked online.
				orderSucess(true);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deliveryCenter:
			// onActivityResult branches on the result code, not on these request codes. Each
			// picker must therefore finish with 101, 110 or 100 as its result code.
			startActivityForResult(new Intent(getActivity(), DeliveryCenteChoserAct.class), 101);
			break;
		case R.id.use_coupons:
			startActivityForResult(new Intent(getActivity(), ChoseCouponActivity.class), 110);
			break;
		case R.id.memo:
			Intent intent = new Intent(getActivity(), MemoActivity.class);
			intent.putExtra("memo", memoText);
			startActivityForResult(intent, 100);
			break;
		case R.id.submit:
			orderCommit();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SUCESS) {
			// 下单成功页关闭：离开结算页，"返回首页"(121)再到首页
			AddFragmentCallBack callBack = addFragmentCallBack;
			if (callBack != null) {
				callBack.popFragment();
				// Only result code 121 from the success page also adds MainFragment with to=2. Any
				// other result just pops this screen.
				if (resultCode == 121) {
					Bundle bundle = new Bundle();
					bundle.putInt("to", 2);
					callBack.addFragment(false, bundle, MainFragment.class);
				}
			}
			return;
		}
		// A picker closed without returning data leaves the current choices unchanged.
		if (data == null) {
			return;
		}
		// A picker that finishes with RESULT_OK instead of its own code falls to default and is
		// ignored.
		switch (resultCode) {
		case 101:// 提货点
			// The item is read from a Bundle extra named "data" under the key "deliveryCenter".
			DeliveryCenter.DeliveryCenterItem item = (DeliveryCenter.DeliveryCenterItem) data
					.getBundleExtra("data").getSerializable("deliveryCenter");
			deliveryId = item.getId();
			deliveryCenter.setText(item.getName());
			break;
		case 110:// 优惠券
			// If couponid is missing, -1 is stored, which countPrice and orderCommit both treat as
			// no coupon.
			couponId = data.getIntExtra("couponid", -1);
			couponPrice = data.getIntExtra("coupon_price", 0);
			// If store_id is missing, 0 is stored, so the coupon counts against every store's
			// items.
			couponStore = data.getLongExtra("store_id", 0);
			use_coupons.setText("-￥" + couponPrice);
			countPrice();
			break;
		case 100:// 备注
			memoText = data.getStringExtra("memo");
			memo.setText(memoText);
			break;
		default:
			break;
		}
	}

	// 计算金额：优惠券只抵扣其店铺(0 为全部店铺)的商品
	private void countPrice() {
		// sum totals all items, while base totals only the items the coupon may discount. Example:
		// store 7 has 30.00 of goods, store 8 has 20.00, couponStore is 7 and couponPrice is 40.
		// Then sum is 50, base is 30, the discount is min(40, 30) = 30 and the payable amount is
		// 20.
		double sum = 0, base = 0;
		for (CartGroup group : mList) {
			for (CartChild child : group.getChildren()) {
				// The price arrives as a string and is parsed for each line before being
				// multiplied by the quantity.
				double price = Double.valueOf(child.getPrice()) * child.getQuantity();
				sum += price;
				if (couponStore == 0 || couponStore == group.getId()) {
					base += price;
				}
			}
		}
		// Capping at base stops a coupon from discounting goods outside its store. A couponId of 0
		// or less gives no discount.
		double discount = couponId > 0 ? Math.min(couponPrice, base) : 0;
		// Rounds to two places without padding: 19.996 becomes 1999.6, rounds to 2000 and shows as
		// 20.0.
		goods_price_tv.setText("商品金额：￥" + Math.round(sum * 100) / 100.0);
		goods_price_deduction.setText("优惠：-￥" + Math.round(discount * 100) / 100.0);
		goods_price_order_sum.setText("实付：￥" + Math.round((sum - discount) * 100) / 100.0);
	}

	/**
	 * 默认收货地址
	 */
	private void getAdresss() {
		// An empty JSON object is sent as the request body.
		Map<String, Object> map = new HashMap<String, Object>();
		VolleyUtil.getInstance(getActivity()).getAdresss(new JSONObject(map), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONObject obj = new JSONObject(response.toString());
					// Status "1" means success, and the address list is read from the "Content"
					// key as a JSON array string. Any other status shows the server's info
					// message.
					if (obj.getString("status").equals("1")) {
						List<Adresss> adress = new Gson().fromJson(obj.getString("Content"),
								new TypeToken<List<Adresss>>() {
								}.getType());
						// 默认地址，没有默认时取第一个
						Adresss adr = adress.isEmpty() ? null : adress.get(0);
						for (int i = 0; i < adress.size(); i++) {
							if (adress.get(i).getIs_default()) {
								adr = adress.get(i);
								break;
							}
						}
						// With no address found, addressId stays -1 and orderCommit sends none.
						if (adr != null) {
							addressId = adr.getId();
							consignee.setText(adr.getConsignee());
							phone.setText(adr.getPhone());
							address.setText(adr.getArea_name() + adr.getAddress());
						}
					} else {
						Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 提交订单
	 */
	private void orderCommit() {
		JSONObject prame = new JSONObject();
		try {
			// Gson writes mList, which holds checked items only, as text. Re-parsing that text
			// into a JSONArray makes it nest in the request as an array rather than a string.
			prame.put("carlist", new JSONArray(new Gson().toJson(mList)));
			if (addressId != -1) {
				prame.put("addressId", addressId);
			}
			if (deliveryId != -1) {
				prame.put("deliveryId", deliveryId);
			}
			if (couponId > 0) {
				prame.put("couponId", couponId);
			}
			prame.put("memo", memoText);
			// The online flag is the inverse of the cash-on-delivery radio button.
			prame.put("isOnline", !cash_on_delivery.isChecked());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The dialog cannot be cancelled by the user; both the success and error listeners dismiss
		// it.
		DialogUtil.showProgressDialog(getActivity(), "提交中...", false);
		VolleyUtil.getInstance(getActivity()).orderCommit(prame, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				DialogUtil.dismissProgressDialog();
				try {
					JSONObject obj = new JSONObject(response.toString());
					if (obj.getString("status").equals("1")) {
						// The order is read from the lowercase "content" key. pay and orderSucess
						// depend on it being set here.
						mOrder = obj.getJSONObject("content");
						// Submit is disabled so this screen cannot place the same order twice.
						rootView.findViewById(R.id.submit).setEnabled(false);
						refreshCart();
						// Cash on delivery skips the keypad and opens the success page with
						// isOnline false.
						if (cash_on_delivery.isChecked()) {
							orderSucess(false);
						} else {
							// 在线支付：输入支付密码
							keyboard.setPayAcout(mOrder.optString("price"));
							keyboard.setVisibility(View.VISIBLE);
						}
					} else {
						Toast.makeText(getActivity(), obj.getString("info"), Toast.LENGTH_SHORT).show();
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
	 * 在线支付(白菜园支付)，未支付成功的订单留在待付款
	 */
	private void pay(String paypasswd) {
		// Requires mOrder from a successful orderCommit, since the order id comes from it.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Orderid", mOrder.optString("orderId"));
		map.put("paypasswd", paypasswd);
		DialogUtil.showProgressDialog(getActivity(), "支付中...", false);
		VolleyUtil.getInstance(getActivity()).doBaicaiyuanPay(new JSONObject(map), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				DialogUtil.dismissProgressDialog();
				// Any response, whatever its status, shows the server's info message, hides the
				// keypad and opens the success page as an online order.
				Toast.makeText(getActivity(), response.optString("info"), Toast.LENGTH_SHORT).show();
				keyboard.setVisibility(View.GONE);
				orderSucess(true);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
				Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
				keyboard.setVisibility(View.GONE);
				// A network failure takes the same route, so a single attempt always ends on the
				// success page.
				orderSucess(true);
			}
		});
	}

	/**
	 * Fills the success page from mOrder; optString gives an empty string for any missing key.
	 * REQUEST_SUCESS routes the page's result to the branch in onActivityResult that pops this
	 * screen.
	 */
	private void orderSucess(boolean isOnline) {
		Intent intent = new Intent(getActivity(), OrderSucessActivity.class);
		intent.putExtra("isOnline", isOnline);
		intent.putExtra("name", mOrder.optString("name"));
		intent.putExtra("address", mOrder.optString("address"));
		intent.putExtra("price", mOrder.optString("price"));
		intent.putExtra("phone", mOrder.optString("phone"));
		intent.putExtra("orderId", mOrder.optString("orderId"));
		startActivityForResult(intent, REQUEST_SUCESS);
	}

	// 结算的商品已离开购物车：刷新购物车页
	private void refreshCart() {
		// Searches only this fragment's own manager. It calls onShow on slot 3 of each
		// MainFragment's getFragment array, skipping the call when that slot is still null.
		for (Fragment fragment : getFragmentManager().getFragments()) {
			if (fragment instanceof MainFragment && ((MainFragment) fragment).getFragment()[3] != null) {
				((MainFragment) fragment).getFragment()[3].onShow();
			}
		}
	}
}
