/*
 * Shows one goods item and lets the user act on it. The goods id from the launching intent drives
 * two requests: one fills the name, prices, specification, image slideshow, HTML description and
 * cart badge, and the other fills the comment list. onClick changes the purchase quantity, adds to
 * the cart, marks the item as a favourite, shares it, opens the cart, or starts a customer-service
 * chat by fetching a token and connecting to Rong IM. The field good stays null until the detail
 * response is parsed, so click paths fall back between goodId and good. Each progress dialog is
 * dismissed in both the success and error callbacks.
 */
package com.dorranor.basket.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.common.Common;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.rong.RongCloudEvent;
import com.dorranor.basket.ui.MainActivity;
import com.dorranor.basket.ui.adapter.CommentAdapter;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.fragment.sale.CommentListActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.DG_ListView;
import com.dorranor.basket.view.SlideShowView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.message.HandshakeMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsGoodsActivity extends
		DetailsGoodsSuperActivity implements View.OnClickListener {
	protected static final String TAG = "DetailsGoodsFragment";
	private TextView full_name, introduction, price, market_price,
			weight, num_buy, collectText,carListText;
	private SlideShowView img_head;
	private Goods good;
	/**
	 * Quantity shown in num_buy. num_down never takes it below 1, and num_up has no upper limit.
	 */
	private int numBuy = 1;
	private WebView product_desc;
	private String goodId;
	/**
	 * 1 means the item is already a favourite. It is set from the detail response and after a
	 * successful collect request, and productCollect sends nothing while it is 1.
	 */
	private int is_collected = 0;
	private DG_ListView mListView;
	private CommentAdapter commentAdapter;
	/**
	 * When non-null, it is parsed as the product id for the cart and used to pick the single-image
	 * slideshow and show the extra detail rows while hiding the quantity row.
	 */
	private String where;
	private TextView surplus_sale;
	

	private TextView share_details_downtime;
	private LinearLayout details_member,norms_num;
	private RelativeLayout details_nomes;
	private TextView share_details_;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The goods id travels under the "position" key. If it is empty, neither request is made
		// and the screen keeps its layout defaults.
		goodId = getIntent().getStringExtra("position");
		setContentView(R.layout.activity_details_product);
		initView();
		if (!TextUtils.isEmpty(goodId)) {
			loadDetailData(goodId);
			// Requests the first page of the comments scored 0 to 5.
			getCommentlist(goodId, 0, 5, 1);
		}

	}

	private void initView() {

		full_name = (TextView) findViewById(R.id.share_details_tv_name);
		introduction = (TextView) findViewById(R.id.share_details_tv_subname);
		price = (TextView) findViewById(R.id.share_details_tv_price);
		market_price = (TextView) findViewById(R.id.share_details_tv_subprice);
		weight = (TextView) findViewById(R.id.share_details_tv_norms);
		num_buy = (TextView) findViewById(R.id.num_buy);
		collectText = (TextView) findViewById(R.id.productcollect);
		carListText = (TextView)findViewById(R.id.car_list_count);
		product_desc = (WebView) findViewById(R.id.productDesc);
		findViewById(R.id.num_down).setOnClickListener(this);
		findViewById(R.id.num_up).setOnClickListener(this);
		findViewById(R.id.addcar).setOnClickListener(this);
		findViewById(R.id.carlist).setOnClickListener(this);
		findViewById(R.id.goods_back).setOnClickListener(this);
		surplus_sale = (TextView)findViewById(R.id.surplus_sale);
		num_buy.setText("" + numBuy);
		img_head = (SlideShowView) findViewById(R.id.share_details_img_head);
		mListView = (DG_ListView) findViewById(R.id.list_item);
		findViewById(R.id.customer).setOnClickListener(this);
		collectText.setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
		// A tap on any comment row opens the full comment list for this item. It passes goodId, or
		// the loaded item's id when goodId is empty.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(DetailsGoodsActivity.this,
						CommentListActivity.class);
				if (!TextUtils.isEmpty(goodId)) {
					intent.putExtra("goodId", goodId);
				} else if (!TextUtils.isEmpty(good.getId())) {
					intent.putExtra("goodId", good.getId());
				}
				startActivity(intent);
			}
		});
		
		
		share_details_downtime = (TextView)findViewById(R.id.share_details_downtime);
		details_member = (LinearLayout)findViewById(R.id.details_member);
		details_nomes = (RelativeLayout)findViewById(R.id.share_details_tv_norms_l_);
		share_details_ = (TextView)findViewById(R.id.share_details_);
		norms_num = (LinearLayout)findViewById(R.id.norms_num);
		
	
	}

	private void populateDetails(Goods goodDetail,int count) {
		// Sold count is allocated stock minus remaining stock; for example, allocated 100 and
		// stock 30 displays 70.
		surplus_sale.setText(""+(goodDetail.getAllocated_stock() - goodDetail.getStock()));
		full_name.setText(goodDetail.getFull_name());

		introduction.setText(goodDetail.getIntroduction());

		if ((goodDetail.getIntroduction() != null)
				&& (goodDetail.getIntroduction().length() > 0)) {
			// The introduction stays as plain text; the wrapped HTML is rendered in the WebView.
			String html = Common
					.getAbsSource("<html><body>" + goodDetail.getIntroduction()
							+ "</body></html>");
			product_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8",
					null);
		}
		// Both prices are shown as received, prefixed with the yuan sign.
		price.setText("¥" + goodDetail.getPrice());
		market_price.setText("¥" + goodDetail.getMarket_price());
		// count is the cart's totalQty from the server. The badge shows only for positive values,
		// so 0 hides it.
		if (count > 0) {
			carListText.setText(count+"");
			carListText.setVisibility(View.VISIBLE);
		}else{
			carListText.setVisibility(View.GONE);
		}
		
		// The comparison is on the exact string, so a value such as "0" or "0.0" stays visible.
		if (goodDetail.getMarket_price().equals("0.00")) {
			market_price.setVisibility(View.GONE);
		}
		market_price.getPaint().setAntiAlias(true);
		// setFlags replaces every paint flag, which is why anti-aliasing is passed again together
		// with the strike-through.
		market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		// With weight 500 and unit "g", this shows "规格  500/g". With no weight, only the unit is
		// shown, and with no unit the text is left unchanged.
		if ((goodDetail.getWeight() != null) && (!TextUtils.isEmpty(goodDetail.getUnit()))) {
				weight.setText("规格  "+(goodDetail.getWeight().toString()) + "/" + goodDetail.getUnit());
		} else if (!TextUtils.isEmpty(goodDetail.getUnit())){
			weight.setText("规格  "+goodDetail.getUnit());
		}
		
		// Image sources are joined with commas, skipping empty entries, and then split back into
		// an array for the slideshow. For example, sources a, (empty), b become "a,b" and then {a,
		// b}.
		StringBuilder imageStr = new StringBuilder();
		if (where == null) {
			for (int i = 0; i < goodDetail.getProduct_images().size(); i++) {
				if (!goodDetail.getProduct_images().get(i).isEmpty()) {
					if (!TextUtils.isEmpty(imageStr.toString())) {
						imageStr.append(",");
					}
					imageStr.append(goodDetail.getProduct_images().get(i)
							.getSource());
				}
			}
			// If every image entry is empty, the slideshow is not initialised at all.
			if(!TextUtils.isEmpty(imageStr)){
				if (goodDetail.getImage().split(",").length > 0) {
	                
					img_head.initData(imageStr.toString().split(","));
	            } else {
	            	img_head.initData(new String[]{imageStr.toString()});
	            }
			}
		} else {
			img_head.initData(new String[] { goodDetail.getImage() });
		}

		is_collected = goodDetail.getIs_collected();
		// Only the collected state changes the label. A value of 0 leaves the layout's default
		// text.
		if (is_collected == 1) {
			collectText.setText("已收藏");
		}
		
		// An unavailable item gets the disabled cart icon and a visible notice.
		if(!goodDetail.isMarketable()){
			((ImageView)findViewById(R.id.addcar)).setImageDrawable(getResources().getDrawable(R.drawable.unable_buy));
			((TextView)findViewById(R.id.isMarketable)).setVisibility(View.VISIBLE);
		}
		
		if (where != null) {
			norms_num.setVisibility(View.GONE);
			share_details_downtime.setVisibility(View.VISIBLE);
			details_member.setVisibility(View.VISIBLE);
			details_nomes.setVisibility(View.VISIBLE);
			share_details_.setVisibility(View.VISIBLE);
	
		}
		
		
	}

	/**
	 * Shows a blocking progress dialog and requests the details. On status "1" it reads totalQty
	 * and parses content into Goods, stores the result in good for later clicks, and populates the
	 * views. Any other status shows the server's info message, and JSON errors are only printed.
	 */
	private void loadDetailData(String goodId) {
		DialogUtil.showProgressDialog(this, "", false);
		VolleyUtil.getInstance(this).loadGoodsDetails(goodId,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						try {
							Log.e(TAG, response.toString());
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								int count = obj.getInt("totalQty");
								good = gson.fromJson(obj.getString("content"),
										Goods.class);
								populateDetails(good,count);
								

							} else {
								Toast.makeText(DetailsGoodsActivity.this,
										obj.getString("info"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
					}
				});
	}

	/**
	 * The range and page arguments go to the request unchanged. Each successful response replaces
	 * the list adapter with a fresh one built from the returned comments, so earlier pages are not
	 * kept.
	 */
	private void getCommentlist(String goodId, int initial, int end,
			int page) {
		VolleyUtil.getInstance(this).loadCommentlist(goodId, initial, end,
				page, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								List<Comment> data = gson.fromJson(
										obj.getString("content"),
										new TypeToken<List<Comment>>() {
										}.getType());
								if (DetailsGoodsActivity.this != null) {
									commentAdapter = new CommentAdapter(
											DetailsGoodsActivity.this, data, -1);
									mListView.setAdapter(commentAdapter);
								}
							} else {
								Toast.makeText(DetailsGoodsActivity.this,
										obj.getString("info"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view id. Ids with no case are ignored.
		switch (v.getId()) {
		case R.id.goods_back:
			finish();
			break;
		case R.id.num_down:
			if (numBuy > 1) {
				numBuy--;
			}
			num_buy.setText("" + numBuy);
			break;
		case R.id.num_up:
			// The pre-increment makes the text show the new value.
			num_buy.setText("" + ++numBuy);
			break;
		case R.id.customer:
			getToken();
			break;
		case R.id.productcollect:// 添加收藏
			// The request is made only when a uuid is stored; otherwise the tap does nothing. The
			// id must parse as an integer, and a non-numeric id throws NumberFormatException.
			if (!TextUtils.isEmpty(SharedPreferencesUtils
					.getUuid(VegetableApplication.getInstance()))) {
				if (!TextUtils.isEmpty(goodId)) {
					productCollect(Integer.valueOf(goodId));
				}else if (good != null && !TextUtils.isEmpty(good.getId())) {
					productCollect(Integer.valueOf(good.getId()));
				}else{
					Toast.makeText(this, "数据异常，请重新启动客户端。", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.share:// 分享
			// The share link is VolleyUtil.HOST plus "/goodsDetails.jhtml?Goodsid=" and the item
			// id. It needs the loaded item, so tapping share before the details arrive only shows
			// a notice.
			addCustomPlatforms();
			if(good != null){
				setShareContent(good.getImage(), good.getName(), good.getFull_name(), VolleyUtil.HOST + "/goodsDetails.jhtml?Goodsid="+good.getId());
			}else{
				Toast.makeText(this, "商品信息不足,无法完成分享", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.addcar:
			// Quantity is read back from the displayed text, which mirrors numBuy. The product id
			// comes from where first, then goodId, then the loaded item's id.
			if (where != null) {
				AddCar(Integer.valueOf(num_buy.getText().toString()),
						Integer.valueOf(where));
			} else if (TextUtils.isEmpty(goodId) && good == null) {
				Toast.makeText(this, "数据异常，请重新启动客户端。", Toast.LENGTH_LONG).show();
			} else {
				AddCar(Integer.valueOf(num_buy.getText().toString()),
						Integer.valueOf((TextUtils.isEmpty(goodId))?good.getId():goodId));
			}
			break;
		case R.id.carlist:
			// The static listener, when set, switches fragments in place underneath and this screen
			// closes to show them. Otherwise MainActivity is started with the same "to" value of 3.
			if(mOnReplaceFragmentListener != null){
				Bundle bundle = new Bundle();
				bundle.putInt("to", 3);
				mOnReplaceFragmentListener.onReplace(false, bundle, MainFragment.class);
				finish();
			}else{
				Intent intent = new Intent(DetailsGoodsActivity.this,MainActivity.class);
				intent.putExtra("to", 3);
				startActivity(intent);
			}
			
			break;
		}
	}

	/**
	 * Posts quantity and product as JSON. On status "1" the cart badge is updated from the
	 * returned totalQty and made visible; otherwise the server's info message is shown.
	 */
	private void AddCar(int num, int goodId) {
		DialogUtil.showProgressDialog(DetailsGoodsActivity.this, "", false);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("quantity", num);
		map.put("product", goodId);
		VolleyUtil.getInstance(this).addCar(new JSONObject(map),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONObject obj = new JSONObject(response.toString());
							Log.e(TAG, response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								int count = obj.getInt("totalQty");
								carListText.setText(count+"");
								carListText.setVisibility(View.VISIBLE);
								Toast.makeText(DetailsGoodsActivity.this,
										"恭喜，已加入购物车。", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(DetailsGoodsActivity.this,
										obj.getString("info"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(DetailsGoodsActivity.this, error.getMessage(),Toast.LENGTH_SHORT).show();
					}

				});
	}

	/**
	 * The body of Product plus Type 0 is sent only when the item is not yet collected. On success
	 * the label and is_collected change together, so a second tap sends nothing.
	 */
	private void productCollect(int product) {
		if (is_collected != 1) {
			DialogUtil.showProgressDialog(DetailsGoodsActivity.this, "", false);
			Map<String, Object> obj = new HashMap<String, Object>();
			obj.put("Product", product);
			obj.put("Type", 0);
			VolleyUtil.getInstance(DetailsGoodsActivity.this).productCollect(
					new JSONObject(obj), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								Log.e(TAG, response.toString());
								JSONObject obj = new JSONObject(response
										.toString());
								DialogUtil.dismissProgressDialog();
								if (obj.getString("status").equals("1")) {
									collectText.setText("已收藏");
									is_collected = 1;
									Toast.makeText(DetailsGoodsActivity.this,
											obj.getString("info"), Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(DetailsGoodsActivity.this,
											obj.getString("info"),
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
							Toast.makeText(DetailsGoodsActivity.this,
									error.getMessage(), Toast.LENGTH_SHORT)
									.show();
						}
					});
		}

	}

	/**
	 * Fetches a chat token. On status "1" it starts the connection and then saves the token, so
	 * the token is saved even if connecting later fails.
	 */
	private void getToken() {
		DialogUtil.showProgressDialog(DetailsGoodsActivity.this, "", false);
		VolleyUtil.getInstance(DetailsGoodsActivity.this).getToken(
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								httpGetTokenSuccess(obj.getString("token"));
								SharedPreferencesUtils.setToken(
										DetailsGoodsActivity.this,
										obj.getString("token"));
							} else {
								Toast.makeText(DetailsGoodsActivity.this,
										obj.getString("info"),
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
						Toast.makeText(DetailsGoodsActivity.this,
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Connects to Rong IM only when running in the app's own (main) process. In any other process
	 * the token is ignored here.
	 */
	private void httpGetTokenSuccess(String Token) {
		Log.e(TAG, "---------onSuccess gettoken----------");
		try {
			// The connection is made only in the app's main process. When getCurProcessName
			// returns null, the comparison is false and nothing happens.
			if (getPackageName().equals(getCurProcessName(this))) {
				RongIM.connect(Token, new RongIMClient.ConnectCallback() {
					@Override
					public void onSuccess(String s) {
						Log.e("LoginActivity", "--------- onSuccess userId----------:"+ s);
						// After connecting, a handshake is sent to the customer-service id from
						// resources and the chat screen opens with the title "客服". The returned
						// user id is saved whether or not the RongIM instance exists.
						RongCloudEvent.getInstance().setOtherListener();
						if (RongIM.getInstance() != null) {
							RongIM.getInstance().sendMessage(
									RongIMClient.ConversationType.CUSTOMER_SERVICE,
									getResources().getString(
											R.string.customerServiceId),
									new HandshakeMessage(),
									new RongIMClient.SendMessageCallback() {
										public void onSuccess(int messageId) {
										}

										public void onError(
												int messageId,
												RongIMClient.SendMessageCallback.ErrorCode errorCode) {
										}

										public void onProgress(int messageId,
												int progress) {
										}
									});
							RongIM.getInstance()
									.startCustomerServiceChat(
											DetailsGoodsActivity.this,
											getResources()
													.getString(
															R.string.customerServiceId),
											"客服");
						}
						SharedPreferencesUtils.setRoUerid(
								DetailsGoodsActivity.this, s);
					}

					@Override
					public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
						// Connection errors are only logged, so the user sees no message.
						Log.d("LoginActivity", "---------onError ----------:"
								+ errorCode);
					}
				});
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取当前进程名
	 * 
	 * @param context
	 *            上下文
	 * @return 进程名，未找到时为 null
	 */
	public static String getCurProcessName(Context context) {

		// Finds this process by matching its pid among the running app processes.
		int pid = android.os.Process.myPid();

		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
				.getRunningAppProcesses()) {

			if (appProcess.pid == pid) {

				return appProcess.processName;
			}
		}
		return null;

	}

	/**
	 * Static, so one listener is shared by every instance and the last call to the setter wins.
	 * While it is null, the cart button starts MainActivity instead.
	 */
	private static OnReplaceFragmentListener mOnReplaceFragmentListener;

	public static void setOnReplaceFragmentListener(
			OnReplaceFragmentListener l) {
		mOnReplaceFragmentListener = l;
	}

	public interface OnReplaceFragmentListener {
		/**
		 * The cart button passes false for isReplace, a bundle with "to" = 3, and MainFragment.
		 */
		void onReplace(Boolean isReplace, Bundle args,
				Class<? extends Fragment> cls);
	}

}
