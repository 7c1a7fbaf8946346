/*
 * Shows one product's detail screen. It loads the goods through one of three requests, chosen by
 * which argument was passed (id, serial number or group-buy value), fills the views, and lists the
 * goods' comments. The fields good, goodId, where, numBuy and is_collected are shared between the
 * Volley callbacks and the click handler, so add-to-cart, favorite and share act on whatever the
 * last successful load left there. onCreate reads the arguments and requests the default address.
 * onCreateView builds the view once, binds it in initView and only then starts the loads, whose
 * callbacks hand the parsed goods to populateDetails.
 */
package com.dorranor.basket.ui.fragment.details;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.dorranor.basket.act.R;
import com.dorranor.basket.common.Common;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.model.user.Adresss;
import com.dorranor.basket.ui.adapter.CommentAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.MainFragment;
import com.dorranor.basket.ui.fragment.sale.CommentListActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.DG_ListView;
import com.dorranor.basket.view.SlideShowView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener: initView registers this for every button, and onClick dispatches
 * by view id.
 */
public class DetailsGoodsFragment extends BaseTitleFragment implements
		View.OnClickListener {

	protected static final String TAG = "DetailsGoodsFragment";
	private TextView num_buy;
	/**
	 * Quantity to put in the cart, starting at 1; num_down never takes it below 1, num_up has no
	 * upper limit, and num_buy always shows the current value.
	 */
	private int numBuy = 1;
	private TextView full_name;
	private TextView introduction;
	private TextView price;
	private TextView weight;
	private TextView market_price;
	private WebView product_desc;
	private SlideShowView img_head;
	private View rootView;
	/**
	 * Goods id from the "position" argument; when non-empty it wins over the serial-number and
	 * group-buy paths.
	 */
	private String goodId;
	/**
	 * Group-buy value from the "where" argument; any non-null value switches populateDetails to
	 * the single-image group layout and is sent as the product when adding to the cart, so it must
	 * parse as an integer.
	 */
	private String where;
	private DG_ListView mListView;
	private CommentAdapter commentAdapter;
	private TextView content;// 收货地址
	private TextView surplus_sale;
	private TextView share_details_downtime;
	private RelativeLayout details_nomes;
	private LinearLayout details_member;// 组队购买
	private TextView share_details_;
	private LinearLayout norms_num;
	private TextView collectText;
	/**
	 * Null until a load callback succeeds, then replaced by each successful load; share and the
	 * fallbacks in onClick read it.
	 */
	private Goods good;
	private String goodSn;
	private TextView carListText;
	/**
	 * 1 means the goods are already in the favorites; it is set from the loaded goods and after a
	 * successful collect request, and productCollect sends nothing while it is 1.
	 */
	private int is_collected = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.goodId = getArguments().getString("position");
		goodSn = getArguments().getString("sn");
		where = getArguments().getString("where");
		// The response writes to content, which initView assigns only in onCreateView, so this
		// callback expects the view to be built by the time it arrives.
		getDefAdr();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and the loads started only on the first call; later calls return
		// the same cached view without reloading.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View contentView = inflater.inflate(
					R.layout.fragment_share_details_product, null);
			setTitleContent(TitleType.TEXTVIEW).setTitleText("商品详情")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(contentView);
			initView(contentView);
			// Priority is id, then serial number, then group value. Only the id path asks for
			// comments here; the serial path asks after the goods arrive because it needs their
			// id, and the group path loads none.
			if (!TextUtils.isEmpty(goodId)) {
				loadDetailData(goodId);
				// Passes 0 and 5 as the range and page 1; the serial-number path passes page 0
				// instead.
				getCommentlist(goodId, 0, 5, 1);
			} else if (!TextUtils.isEmpty(goodSn)) {
				loadSnDetails(goodSn);
			} else if (!TextUtils.isEmpty(where)) {// 团购商品
				loadGroupDetail(Integer.valueOf(where));
			}
		}
		// A cached view may still be attached to its previous container, and Android throws
		// IllegalStateException when a view with a parent is added elsewhere, so it is detached
		// first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Binds every view field and registers the click targets. It must run before any load
	 * callback, since populateDetails and the response handlers write to these fields.
	 */
	private void initView(View v) {
		full_name = (TextView) v.findViewById(R.id.share_details_tv_name);
		introduction = (TextView) v
				.findViewById(R.id.share_details_tv_subname);
		price = (TextView) v.findViewById(R.id.share_details_tv_price);
		market_price = (TextView) v.findViewById(R.id.share_details_tv_subprice);
		weight = (TextView) v.findViewById(R.id.share_details_tv_norms);
		num_buy = (TextView) v.findViewById(R.id.num_buy);
		collectText = (TextView) v.findViewById(R.id.productcollect);
		carListText = (TextView) v.findViewById(R.id.car_list_count);
		v.findViewById(R.id.num_down).setOnClickListener(this);
		v.findViewById(R.id.num_up).setOnClickListener(this);
		v.findViewById(R.id.addcar).setOnClickListener(this);
		v.findViewById(R.id.carlist).setOnClickListener(this);
		surplus_sale = (TextView) v.findViewById(R.id.surplus_sale);
		num_buy.setText(numBuy + "");
		content = (TextView) v.findViewById(R.id.share_details_content);
		img_head = (SlideShowView) v.findViewById(R.id.share_details_img_head);
		mListView = (DG_ListView) v.findViewById(R.id.list_item);
		product_desc = (WebView) v.findViewById(R.id.productDesc);
		// Needed so that HTML loaded from the goods introduction in populateDetails can run its
		// scripts.
		product_desc.getSettings().setJavaScriptEnabled(true);
		v.findViewById(R.id.customer).setOnClickListener(this);
		collectText.setOnClickListener(this);
		v.findViewById(R.id.share).setOnClickListener(this);
		// Any tapped comment opens the full comment list; the position and id of the tapped row
		// are ignored.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				final Intent intent = new Intent(getActivity(),
						CommentListActivity.class);
				// On the serial and group paths goodId is empty, so the id of the loaded goods is
				// used instead.
				if (!TextUtils.isEmpty(goodId)) {
					intent.putExtra("goodId", goodId);
				} else if (!TextUtils.isEmpty(good.getId())) {
					intent.putExtra("goodId", good.getId());
				}
				startActivity(intent);
			}

		});
		share_details_downtime = (TextView) v
				.findViewById(R.id.share_details_downtime);

		details_member = (LinearLayout) v.findViewById(R.id.details_member);
		details_nomes = (RelativeLayout) v
				.findViewById(R.id.share_details_tv_norms_l_);
		share_details_ = (TextView) v.findViewById(R.id.share_details_);
		norms_num = (LinearLayout) v.findViewById(R.id.norms_num);
	}

	/**
	 * Fills every detail view from the goods and shows total as the cart badge; the three load
	 * callbacks call it after parsing the response.
	 */
	private void populateDetails(Goods goodDetail, int total) {
		// Sold count is allocated stock minus remaining stock, e.g. allocated 100 and stock 30
		// shows 70.
		surplus_sale.setText(goodDetail.getAllocated_stock()
				- goodDetail.getStock() + "");
		full_name.setText(goodDetail.getFull_name());
		if (goodDetail.getIntroduction() != null
				&& goodDetail.getIntroduction().length() > 0) {
			// The text view shows the plain introduction; the wrapped HTML feeds the WebView.
			String html = "<html><body>" + goodDetail.getIntroduction()
					+ "</body></html>";
			html = Common.getAbsSource(html);
			introduction.setText(goodDetail.getIntroduction());

			// Loads the string as page data with no base URL and no history URL.
			product_desc.loadDataWithBaseURL(null, html, "text/html", "utf-8",
					null);
		}
		price.setText("¥" + goodDetail.getPrice());
		market_price.setText("¥" + goodDetail.getMarket_price());

		// The badge appears only for a positive total; zero or less hides it.
		if (total > 0) {
			carListText.setText(total + "");
			carListText.setVisibility(View.VISIBLE);
		} else {
			carListText.setVisibility(View.GONE);
		}
		// Exact text comparison: only the string "0.00" hides the market price.
		if (goodDetail.getMarket_price().equals("0.00")) {
			market_price.setVisibility(View.GONE);
		}
		market_price.getPaint().setAntiAlias(true);// 抗锯齿
		// setFlags replaces all paint flags, leaving anti-aliasing plus strike-through so the
		// market price is drawn crossed out.
		market_price.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		// Weight is shown only together with a unit, e.g. weight 500 and unit g gives "规格  500/g";
		// with no unit the text view keeps its layout text.
		if (goodDetail.getWeight() != null
				&& !TextUtils.isEmpty(goodDetail.getUnit())) {
			weight.setText("规格  " + goodDetail.getWeight().toString() + "/"
					+ goodDetail.getUnit());
		} else if (!TextUtils.isEmpty(goodDetail.getUnit())) {
			weight.setText("规格  " + goodDetail.getUnit());
		}
		final StringBuilder productImages = new StringBuilder();
		// Ordinary goods get a comma-joined list of image sources from product_images, skipping
		// empty entries; group goods show just their single image field.
		if (where == null)

		{
			for (int i = 0; i < goodDetail.getProduct_images().size(); i++) {
				if (!goodDetail.getProduct_images().get(i).isEmpty()) {
					// A comma goes in only before the second and later sources, e.g. entries a,
					// empty, b give "a,b".
					if (!TextUtils.isEmpty(productImages.toString())) {
						productImages.append(",");
					}
					productImages.append(goodDetail.getProduct_images().get(i)
							.getSource());
				}
			}
			// When no image entry is non-empty the slideshow is not initialised at all.
			if (!TextUtils.isEmpty(productImages)) {
				if (goodDetail.getImage().split(",").length <= 0) {
					img_head.initData(new String[] { productImages.toString() });
				} else {
					img_head.initData(productImages.toString().split(","));
				}
			}
		} else

		{
			img_head.initData(new String[] { goodDetail.getImage() });
		}
		// Only a value of 1 changes the label; any other value leaves the layout text.
		is_collected = goodDetail.getIs_collected();
		if (is_collected == 1) {
			collectText.setText("已收藏");
		}
		// Goods that cannot be sold get the unable-to-buy image on the cart button and a visible
		// notice.
		if (!goodDetail.isMarketable()) {
			((ImageView) getView().findViewById(R.id.addcar))
					.setImageDrawable(getResources().getDrawable(
							R.drawable.unable_buy));
			((TextView) getView().findViewById(R.id.isMarketable))
					.setVisibility(View.VISIBLE);
		}
		// Group goods hide the quantity selector and show the group-buy views instead.
		if (where != null) {
			norms_num.setVisibility(View.GONE);
			share_details_downtime.setVisibility(View.VISIBLE);
			details_member.setVisibility(View.VISIBLE);
			details_nomes.setVisibility(View.VISIBLE);
			share_details_.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Requests the goods by id behind a non-cancelable progress dialog. With status "1" it parses
	 * "content" into good and "totalQty" into the cart badge; any other status shows the server's
	 * "info" text, and a network error only closes the dialog.
	 */
	private void loadDetailData(String id) {
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).loadGoodsDetails(id,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						Gson gson = new Gson();
						try {
							Log.e(TAG, response.toString());
							JSONObject obj = new JSONObject(response.toString());
							// Closed before the status check so it disappears both on success and
							// on a server-reported failure.
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								int totalQty = obj.getInt("totalQty");
								good = gson.fromJson(obj.getString("content"),
										Goods.class);
								populateDetails(good, totalQty);
							} else {
								Toast.makeText(getActivity(),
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
					}
				});
	}

	/**
	 * Same flow as loadDetailData but keyed by serial number. It chains the comment request with
	 * the loaded goods' id, and a network error also shows Volley's message.
	 */
	private void loadSnDetails(String sn) {
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).goodsSnDetails(sn,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						Gson gson = new Gson();
						try {
							Log.e(TAG, response.toString());
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								int totalQty = obj.getInt("totalQty");
								good = gson.fromJson(obj.getString("content"),
										Goods.class);
								populateDetails(good, totalQty);
								getCommentlist(good.getId(), 0, 5, 0);
							} else {
								Toast.makeText(getActivity(),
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
						Toast.makeText(getActivity(), error.getMessage(),

						Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 加载团购商品详情
	 */
	private void loadGroupDetail(int id) {
		// Same parsing as the other loads, keyed by the group-buy value; no comment list is
		// requested for group goods.
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).detailGroupBuying(id,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						Gson gson = new Gson();
						try {
							Log.e(TAG, response.toString());
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								int totalQty = obj.getInt("totalQty");
								good = gson.fromJson(obj.getString("content"),
										Goods.class);
								populateDetails(good, totalQty);
							} else {
								Toast.makeText(getActivity(),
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
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Requests the user's address list with an empty JSON body and shows the address of the entry
	 * flagged as default.
	 */
	private void getDefAdr() {
		Map<String, Object> map = new HashMap<String, Object>();
		VolleyUtil.getInstance(getActivity()).getAdresss(new JSONObject(map),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						JSONObject obj;
						try {
							obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								// Unlike the other responses this one reads the list under
								// "Content" with a capital C; JSONObject keys are case-sensitive.
								List<Adresss> adress = gson
										.fromJson(
												obj.getString("Content"),
												new TypeToken<List<Adresss>>() {
												}.getType());
								// The loop does not stop at the first match, so with several
								// default entries the last one is shown, and with none the text
								// stays unchanged.
								for (int i = 0; i < adress.size(); i++) {
									if (adress.get(i).getIs_default()) {
										content.setText(""
												+ adress.get(i).getAddress());
									}
								}

							} else {
								if (obj != null) {
									Toast.makeText(getActivity(),
											obj.getString("info"),
											Toast.LENGTH_SHORT).show();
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
					}
				});
	}

	/**
	 * Fetches comments and replaces the list adapter with a new CommentAdapter over the received
	 * list on every successful call.
	 */
	private void getCommentlist(String id, int initial, int end, int page) {
		VolleyUtil.getInstance(getActivity()).loadCommentlist(id, initial, end,
				page, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								List<Comment> allData = gson.fromJson(
										obj.getString("content"),
										new TypeToken<List<Comment>>() {
										}.getType());
								// The fragment may be detached by the time the response arrives,
								// in which case getActivity returns null and the adapter is not
								// built.
								if (getActivity() != null) {
									commentAdapter = new CommentAdapter(
											getActivity(), allData, -1);
									mListView.setAdapter(commentAdapter);
								}
							} else {
								Toast.makeText(getActivity(),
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
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.num_down:
			// The floor is 1; the text is refreshed on every tap, even when the value did not
			// change.
			if (numBuy > 1) {
				numBuy--;
			}
			num_buy.setText(numBuy + "");
			break;
		case R.id.num_up:
			// Pre-increment, so the text shows the new value.
			num_buy.setText(++numBuy + "");
			break;
		case R.id.customer:
			getToken();
			break;
		case R.id.productcollect:
			// A non-empty stored uuid counts as logged in; otherwise the login screen is opened.
			if (!TextUtils.isEmpty(SharedPreferencesUtils
					.getUuid(VegetableApplication.getInstance()))) {
				// The argument id is preferred over the loaded goods id, which is missing until the
				// goods have loaded. Integer.valueOf throws NumberFormatException on non-numeric text.
				if (!TextUtils.isEmpty(goodId)) {
					productCollect(Integer.valueOf(goodId));
				} else if (good != null && !TextUtils.isEmpty(good.getId())) {
					productCollect(Integer.valueOf(good.getId()));
				} else {
					Toast.makeText(getActivity(), "数据异常，请重新启动客户端。", Toast.LENGTH_LONG)
							.show();
				}
			} else {
				if (context != null) {
					addFragmentCallBack.addFragment(true, null,
							LoginFragment.class);
				}
			}

			break;
		case R.id.share:
			// Platforms are registered before setShareContent fills and opens the share panel.
			addCustomPlatforms();
			if (good != null) {
				// Shares the image, the name as title and the full name as text, linking to the
				// product page, e.g. id 42 gives HOST + "/goodsDetails.jhtml?Goodsid=42".
				setShareContent(good.getImage(), good.getName(),
						good.getFull_name(),
						VolleyUtil.HOST + "/goodsDetails.jhtml?Goodsid="
								+ good.getId());
			} else {
				Toast.makeText(getActivity(), "商品信息不足,无法完成分享", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.addcar:
			// For group buy, the product sent is the "where" value, not the goods id. The quantity
			// is read back from the text view, which always mirrors numBuy. Without an id the tap
			// waits for the goods to load.
			if (where != null) {
				AddCar(Integer.valueOf(num_buy.getText().toString()),
						Integer.valueOf(where));
			} else if (!TextUtils.isEmpty(goodId) || good != null) {
				AddCar(Integer.valueOf(num_buy.getText().toString()),
						Integer.valueOf(TextUtils.isEmpty(goodId) ? good
								.getId() : goodId));
			}

			break;
		case R.id.carlist:
			if (addFragmentCallBack != null) {
				Bundle bundle = new Bundle();
				// Opens MainFragment through the host callback with "to" set to 3.
				bundle.putInt("to", 3);
				addFragmentCallBack.addFragment(false, bundle,
						MainFragment.class);
			}
			break;
		default:
			break;
		}
	}

	private void addCustomPlatforms() {
		addWXPlatform();
		addQQQZonePlatform();
	}

	/**
	 * Builds one share item for each of WeChat, WeChat Moments, QQ Zone and QQ, all with the same
	 * text, title, link and network image. Each is registered on mController, the panel is limited
	 * to those four platforms and then opened.
	 */
	private void setShareContent(String img, String title, String content,
			String url) {
		UMImage localImage = new UMImage(getActivity(), R.drawable.ic_launcher);
		UMImage urlImage = new UMImage(getActivity(), img);
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		// The WeChat item takes the image through setShareMedia, while the other three use
		// setShareImage with the same image.
		weixinContent.setShareMedia(urlImage);
		weixinContent.setTargetUrl(url);
		mController.setShareMedia(weixinContent);
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(urlImage);
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setShareImage(urlImage);
		qzone.setTargetUrl(url);
		mController.setShareMedia(qzone);
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(urlImage);
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);
		mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		mController.openShare(getActivity(), false);
	}

	/**
	 * Posts quantity and product id behind a progress dialog. On status "1" the badge is set to
	 * the server's new total and a success toast is shown; otherwise the server's "info" is shown.
	 */
	private void AddCar(int quantity, int product) {
		DialogUtil.showProgressDialog(getActivity(), "", false);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("quantity", quantity);
		map.put("product", product);
		VolleyUtil.getInstance(getActivity()).addCar(new JSONObject(map),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						JSONObject obj;
						try {
							obj = new JSONObject(response.toString());
							Log.e(TAG, response.toString());
							DialogUtil.dismissProgressDialog();
							// A response arriving after the fragment is detached is ignored once
							// the dialog is closed.
							if (getActivity() != null) {
								if (obj.getString("status").equals("1")) {
									int totalQty = obj.getInt("totalQty");
									carListText.setText(totalQty + "");
									carListText.setVisibility(View.VISIBLE);
									Toast.makeText(getActivity(), "恭喜，已加入购物车。",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(getActivity(),
											obj.getString("info"),
											Toast.LENGTH_SHORT).show();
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
						Toast.makeText(getActivity(), error.getMessage(),

						Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Adds the goods to the favorites by posting "Product" and a "Type" of 0. When they are
	 * already collected the call does nothing: no request and no message. A server failure shows
	 * "info" and leaves the state unchanged.
	 */
	private void productCollect(int id) {
		if (is_collected != 1) {
			DialogUtil.showProgressDialog(getActivity(), "", false);
			Map<String, Object> obj = new HashMap<String, Object>();
			obj.put("Product", id);
			obj.put("Type", 0);
			VolleyUtil.getInstance(getActivity()).productCollect(
					new JSONObject(obj), new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							try {
								Log.e(TAG, response.toString());
								JSONObject obj;
								obj = new JSONObject(response.toString());
								DialogUtil.dismissProgressDialog();
								if (obj.getString("status").equals("1")) {
									collectText.setText("已收藏");
									// Setting the flag makes later taps skip the request in
									// productCollect.
									is_collected = 1;
									Toast.makeText(getActivity(),
											obj.getString("info"), Toast.LENGTH_LONG).show();
								} else {
									Toast.makeText(getActivity(),
											obj.getString("info"), Toast.LENGTH_LONG).show();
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
	}
}
