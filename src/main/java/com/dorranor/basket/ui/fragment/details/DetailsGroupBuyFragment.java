/*
 * Shows one group-buy product and lets the user act on it. onCreate reads the "where" and
 * "groupId" arguments, then sends requests for the group-buy details, the comment list and the
 * saved addresses. Each response listener parses the JSON and writes into views that initView
 * binds, so these listeners rely on onCreateView having run. The detail response is copied into a
 * GroupBuy kept in good, and populateDetails starts a MyCount timer that rewrites the remaining
 * time every second until onDestroy cancels it. onClick changes numBuy, and starts the cart,
 * collect, share, customer and navigation actions.
 */
package com.dorranor.basket.ui.fragment.details;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.enums.TitleType;
import com.dorranor.basket.model.CategoryDate;
import com.dorranor.basket.model.GroupBuy;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.model.user.Adresss;
import com.dorranor.basket.ui.adapter.CommentAdapter;
import com.dorranor.basket.ui.base.BaseTitleFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.CartFragment;
import com.dorranor.basket.ui.fragment.sale.CommentListActivity;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;
import com.dorranor.basket.view.BadgeView;
import com.dorranor.basket.view.DG_ListView;
import com.dorranor.basket.view.SlideShowView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title-bar fragment for a group-buy item that also serves as the click listener for its own
 * buttons; onClick dispatches on the view id.
 */
public class DetailsGroupBuyFragment extends BaseTitleFragment implements
		View.OnClickListener {

	/**
	 * Used with SECONDS_PER_MINUTE in MyCount.onTick to split the remaining seconds into hours,
	 * minutes and seconds.
	 */
	private static final int SECONDS_PER_HOUR = 60 * 60;

	private static final int SECONDS_PER_MINUTE = 60;

	/**
	 * Log tag for the comment, cart and collect responses.
	 */
	protected static final String TAG = "DetailsGoodsFragment";

	/**
	 * Kept across onCreateView calls, so the layout and title bar are built only once per fragment
	 * instance.
	 */
	private View rootView;

	private SlideShowView img_head;// 头部滚动图片

	private TextView full_name;// 标 题

	private TextView introduction;// 子标题

	private TextView price;// 现价

	private TextView market_price;// 原价

	private TextView weight;// 规格

	private TextView content;// 地址

	private DG_ListView mListView;// 评论列表

	private TextView groupperson;

	/**
	 * Stays 0 until a collect request succeeds, then becomes 1, after which productCollect sends
	 * nothing more.
	 */
	private int is_collected = 0;

	private TextView share_details_;

	private BadgeView cartBadge;// 购物车角标

	private TextView groupbuyprice;// 团购价格

	private TextView Stock_num;// 已筹件数

	private TextView num_buy;// 购买件数

	/**
	 * Holds the product id as a string; Integer.valueOf parses it when adding to the cart, so it
	 * must be numeric.
	 */
	private String where;// 跳转对象的信息

	/**
	 * Same value as where; used for the collect request, the share link and the comment-list
	 * screen.
	 */
	private String goodId;// 商品ID

	private TextView current_person;// 剩余件数

	private TextView share_details_downtime;// 倒计时时间

	/**
	 * Quantity to add to the cart; starts at 1, and the minus button never takes it below 1.
	 */
	private int numBuy = 1;// 购买数量

	/**
	 * Set only when a detail response has status "1"; the share button checks it for null before
	 * building content.
	 */
	private GroupBuy good;

	private String customerServiceId = "KEFU1429801879197";

	/**
	 * Timer started by populateDetails; kept here so onDestroy can cancel it.
	 */
	private MyCount mc;

	private LinearLayout details_member;

	private RelativeLayout details_nomes;

	private LinearLayout norms_num;

	/**
	 * Must parse as an int, because onCreate passes Integer.valueOf(groupId) to the detail
	 * request.
	 */
	private String groupId;

	private CommentAdapter commentAdapter;// 评论Adapter

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here or this line throws. The detail and comment
		// requests go out only when "where" is set.
		if (null != getArguments().getString("where")) {

			where = getArguments().getString("where");
			goodId = where;

			groupId = getArguments().getString("groupId");

			// Integer.valueOf throws NumberFormatException if groupId is missing or not numeric.
			loadGroupDetail(Integer.valueOf(groupId));// 获取团购详情页面信息
			// The product id from "where" is used for comments, and the numbers are passed as
			// given; the response replaces the list's adapter.
			getCommentlist(where, 0, 5, 0);// 获取评论列表
		}

		// The address request runs even when no arguments were given, so the default address can
		// still fill in.
		getDefAdr();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The first call inflates the detail layout and places it in the title-bar frame; later
		// calls reuse rootView.
		if (rootView == null) {
			rootView = super.onCreateView(inflater, container,
					savedInstanceState);
			View view = inflater.inflate(R.layout.fragment_groupbuy_details,
					null);

			setTitleContent(TitleType.TEXTVIEW).setTitleText("团购详情")
					.setImgLeftBg(R.drawable.prj_app_back)
					.setImgLeftListener(leftButtonListener).hideImgRight()
					.setContentLayout(view);
		}

		// A view can have only one parent, so a cached rootView still attached to an old container
		// is detached before it is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		// Runs on every onCreateView, so the view fields are bound again, and each pass attaches a
		// new BadgeView to the cart button.
		initView(rootView);

		return rootView;
	}

	@Override
	public void onDestroy() {
		// The countdown ends with the screen.
		if (mc != null) {
			mc.cancel();
		}
		super.onDestroy();
	}

	private void initView(View v) {
		full_name = (TextView) v.findViewById(R.id.share_details_tv_name);
		introduction = (TextView) v.findViewById(R.id.share_details_tv_subname);
		price = (TextView) v.findViewById(R.id.share_details_tv_price);
		market_price = (TextView) v
				.findViewById(R.id.share_details_tv_subprice);
		weight = (TextView) v.findViewById(R.id.share_details_tv_norms);
		Stock_num = (TextView) v.findViewById(R.id.Stock_num);
		current_person = (TextView) v.findViewById(R.id.current_person);
		groupperson = (TextView) v.findViewById(R.id.groupperson);
		groupbuyprice = (TextView) v.findViewById(R.id.groupbuyprice);
		num_buy = (TextView) v.findViewById(R.id.num_buy);
		// These buttons all go through onClick, which tells them apart by id.
		v.findViewById(R.id.num_down).setOnClickListener(this);
		v.findViewById(R.id.num_up).setOnClickListener(this);
		v.findViewById(R.id.addcar).setOnClickListener(this);
		View cart = v.findViewById(R.id.carlist);
		cart.setOnClickListener(this);
		// The badge sits on the cart button; AddCar sets its count from the server's totalQty.
		cartBadge = new BadgeView(getActivity());
		cartBadge.setTargetView(cart);
		// Shows the current numBuy, which is 1 on a first view.
		num_buy.setText(numBuy + "");
		content = (TextView) v.findViewById(R.id.share_details_content);// 默认显示的地址
		img_head = (SlideShowView) v.findViewById(R.id.share_details_img_head);
		mListView = (DG_ListView) v.findViewById(R.id.list_item);
		v.findViewById(R.id.customer).setOnClickListener(this);
		v.findViewById(R.id.productcollect).setOnClickListener(this);
		v.findViewById(R.id.share).setOnClickListener(this);
		// Any comment row opens the full comment list for goodId; the row position is ignored.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent codeIntent = new Intent(getActivity(),
						CommentListActivity.class);
				codeIntent.putExtra("goodId", goodId);
				startActivity(codeIntent);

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
	 * 填充数据
	 * 
	 * @param goodDetail
	 */
	@SuppressWarnings("boxing")
	private void populateDetails(GroupBuy goodDetail) {
		full_name.setText(goodDetail.getFull_name());
		introduction.setText(goodDetail.getIntroduction());
		// Prices are server strings shown with a yuan sign and no further formatting.
		price.setText("¥" + goodDetail.getPrice());
		market_price.setText("¥" + goodDetail.getMarket_price());

		// The check is a literal string match, so "0" or "0.0" would leave the crossed-out price
		// visible.
		if (goodDetail.getMarket_price().equals("0.00")) {
			market_price.setVisibility(View.GONE);
		}

		market_price.getPaint().setAntiAlias(true);
		// setFlags replaces all paint flags, so strike-through and anti-alias must be set together
		// here.
		market_price.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 中间横线
		// Weight and unit are shown only when the unit is non-empty. With no weight the text is
		// the unit alone; with weight 2.5 and unit "斤" it is "规格  2.5/斤". With an empty unit the
		// layout text stays.
		if (null == goodDetail.getWeight()
				&& !TextUtils.isEmpty(goodDetail.getUnit())) {
			weight.setText("规格  " + goodDetail.getUnit());
		} else if (null != goodDetail.getWeight()
				&& !TextUtils.isEmpty(goodDetail.getUnit())) {
			weight.setText("规格  " + goodDetail.getWeight().toString() + "/"
					+ goodDetail.getUnit());
		}
		// The raised count and the group person label both show current_person; the remaining
		// label shows stock.
		Stock_num.setText("已筹  " + goodDetail.getCurrent_person() + "件");
		current_person.setText("剩余   " + goodDetail.getStock() + "件");
		groupperson.setText(String.valueOf(goodDetail.getCurrent_person()));
		groupbuyprice.setText(goodDetail.getGroupprice());

		// Milliseconds from now until end_date; if it is zero or negative, CountDownTimer calls
		// onFinish at once and no tick updates the label.
		long temp = goodDetail.getEnd_date().getTime()
				- System.currentTimeMillis();

		// A new timer is made each time details are filled in. The timer reads and writes the
		// countdown fields of this fragment, and onDestroy cancels it.
		mc = new MyCount(temp, 1000);
		mc.start();

		// The slide show gets a single-image array holding the product image.
		img_head.initData(new String[] { goodDetail.getImage() });
	}

	/**
	 * 加载团购详情
	 */
	private void loadGroupDetail(int id) {
		// Shown before the request; the error listener below dismisses it.
		DialogUtil.showProgressDialog(getActivity(), "", false);
		VolleyUtil.getInstance(getActivity()).detailGroupBuying(id,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.i("groupBuy", "response = " + response);

						Gson gson = new Gson();

						try {
							// The response is turned into a string and parsed again, so the code
							// below works on its own JSONObject.
							JSONObject obj = new JSONObject(response.toString());
							// Status "1" fills the screen; any other status shows the server's
							// "info" text.
							if (obj.getString("status").equals("1")) {
								// Each key is copied only when it is present and not JSON null, so
								// a missing key leaves the bean's default value.
								GroupBuy tempBean = new GroupBuy();
								JSONObject temp = new JSONObject(obj
										.getString("content"));

								if (temp.has("product_id")
										&& !temp.isNull("product_id")) {
									tempBean.setProduct_id(temp
											.getInt("product_id"));
								}
								// The empty-string check matters because getDouble("") throws
								// JSONException and would abort the whole parse.
								if (temp.has("cost") && !temp.isNull("cost") && !temp.getString("cost").equals("") ){
									tempBean.setCost(temp.getDouble("cost"));
								}

								if (temp.has("full_name")
										&& !temp.isNull("full_name")) {
									tempBean.setFull_name(temp
											.getString("full_name"));
								}
								if (temp.has("image") && !temp.isNull("image")) {
									tempBean.setImage(temp.getString("image"));
								}
								if (temp.has("introduction")
										&& !temp.isNull("introduction")) {
									tempBean.setIntroduction(temp
											.getString("introduction"));
								}
								if (temp.has("market_price")
										&& !temp.isNull("market_price")) {
									tempBean.setMarket_price(temp
											.getString("market_price"));
								}
								if (temp.has("memo") && !temp.isNull("memo")) {
									tempBean.setMemo(temp.getString("memo"));
								}
								if (temp.has("name") && !temp.isNull("name")) {
									tempBean.setName(temp.getString("name"));
								}
								if (temp.has("price") && !temp.isNull("price")) {
									tempBean.setPrice(temp.getString("price"));
								}
								if (temp.has("sn") && !temp.isNull("sn")) {
									tempBean.setSn(temp.getString("sn"));
								}
								if (temp.has("stock") && !temp.isNull("stock")) {
									tempBean.setStock(temp.getInt("stock"));
								}
								if (temp.has("unit") && !temp.isNull("unit")) {
									tempBean.setUnit(temp.getString("unit"));
								}
								if (temp.has("iscollected")
										&& !temp.isNull("iscollected")) {
									tempBean.setIscollected(temp
											.getInt("iscollected"));
								}
								if (temp.has("weight") && !temp.isNull("weight")) {
									tempBean.setWeight(temp
											.getDouble("weight"));
								}
								if (temp.has("brand") && !temp.isNull("brand")) {
									tempBean.setBrand(temp.getString("brand"));
								}
								if (temp.has("product_category")
										&& !temp.isNull("product_category")) {
									tempBean.setProduct_category(temp
											.getString("product_category"));
								}

								if (temp.has("id") && !temp.isNull("id")) {
									tempBean.setId(temp.getInt("id"));
								}
								// begin_date and end_date are nested objects that Gson maps to
								// CategoryDate; populateDetails reads end_date for the countdown.
								if (temp.has("begin_date")
										&& !temp.isNull("begin_date")) {

									tempBean.setBegin_date(gson.fromJson(
											temp.getString("begin_date"),
											CategoryDate.class));
								}
								if (temp.has("end_date")
										&& !temp.isNull("end_date")) {
									tempBean.setEnd_date(gson.fromJson(
											temp.getString("end_date"),
											CategoryDate.class));
								}
								if (temp.has("introduction")
										&& !temp.isNull("introduction")) {
									tempBean.setIntroduction(temp
											.getString("introduction"));
								}
								if (temp.has("group_buying_name")
										&& !temp.isNull("group_buying_name")) {
									tempBean.setGroup_buying_name(temp
											.getString("group_buying_name"));
								}
								if (temp.has("prefix")
										&& !temp.isNull("prefix")) {
									tempBean.setPrefix(temp.getString("prefix"));
								}
								if (temp.has("price_expression")
										&& !temp.isNull("price_expression")) {
									tempBean.setPrice_expression(temp
											.getString("price_expression"));
								}

								if (temp.has("person")
										&& !temp.isNull("person")) {
									tempBean.setPerson(temp.getInt("person"));
								}
								if (temp.has("quantity")
										&& !temp.isNull("quantity")) {
									tempBean.setQuantity(temp
											.getInt("quantity"));
								}
								if (temp.has("groupprice")
										&& !temp.isNull("groupprice")) {
									tempBean.setGroupprice(temp
											.getString("groupprice"));
								}
								if (temp.has("price")
										&& !temp.isNull("price")) {
									tempBean.setPrice(temp.getString("price"));
								}
								if (temp.has("current_person")
										&& !temp.isNull("current_person")) {
									tempBean.setCurrent_person(temp
											.getInt("current_person"));
								}

								// Stored before populateDetails so the share button can use it
								// from then on.
								good = tempBean;
								populateDetails(tempBean);
							} else if (null != obj) {
								Toast.makeText(getActivity(),
										obj.getString("info"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							// A parse failure is only printed; the detail views keep their layout
							// text and good stays null.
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
	 * Sends an empty JSON body. This response keeps its list under "Content" with a capital C,
	 * unlike the other responses here.
	 */
	private void getDefAdr() {
		Map<String, Object> map = new HashMap<String, Object>();
		VolleyUtil.getInstance(getActivity()).getAdresss(new JSONObject(map),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								List<Adresss> adress = gson.fromJson(
										obj.getString("Content"),
										new TypeToken<List<Adresss>>() {
										}.getType());
								// Every address flagged as default writes the label, so with
								// several the last one wins; with none the label stays unchanged.
								for (int i = 0; i < adress.size(); i++) {
									if (adress.get(i).getIs_default() == true) {
										content.setText(""
												+ adress.get(i).getAddress());
									}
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
						Toast.makeText(getActivity(), error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * 获取评论列表
	 * 
	 */
	private void getCommentlist(String id, int initial, int end, int page) {
		Map<String, Object> map = new HashMap<String, Object>();
		VolleyUtil.getInstance(getActivity()).loadCommentlist(id, initial, end,
				page, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						Gson gson = new Gson();
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							// A length above 2 rules out an empty array "[]", so an empty comment
							// list goes to the toast branch instead of building an adapter.
							if (obj.getString("status").equals("1")
									&& obj.getString("content").length() > 2) {
								List<Comment> allData = gson.fromJson(
										obj.getString("content"),
										new TypeToken<List<Comment>>() {
										}.getType());
								// A new adapter is built for each successful response and replaces
								// the list's current one.
								commentAdapter = new CommentAdapter(
										getActivity(), allData, -1);
								mListView.setAdapter(commentAdapter);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.num_down:
			// From 1 the minus button leaves the count at 1; the plus button has no upper limit
			// here.
			if (numBuy > 1)
				numBuy--;
			num_buy.setText(numBuy + "");
			break;
		case R.id.num_up:
			numBuy++;
			num_buy.setText(numBuy + "");
			break;
		case R.id.customer:
			getToken();
			break;
		case R.id.productcollect:

			// Collecting needs a stored uuid; without one, the login fragment is opened instead,
			// provided context is set.
			if (!TextUtils.isEmpty(SharedPreferencesUtils.getUuid(
					VegetableApplication.getInstance()))) {
				productCollect(Integer.valueOf(goodId));
			} else {
				if (null != context)
					addFragmentCallBack.addFragment(true, null,
							LoginFragment.class);
			}

			break;
		case R.id.share:
			addCustomPlatforms();

			// Sharing needs the details to have loaded; the link is VolleyUtil.HOST plus the goods
			// page with the product id as Goodsid.
			if (null != good && !TextUtils.isEmpty(goodId)) {
				// Arguments in order: image URL, name as the title, full name as the body text,
				// and the link.
				setShareContent(
						good.getImage(),
						good.getName(),
						good.getFull_name(),
						VolleyUtil.HOST + "/goodsDetails.jhtml?Goodsid="
								+ goodId);
			} else {
				Toast.makeText(getActivity(), "商品信息不足,无法完成分享",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.addcar:
			// The quantity is read back from the label, which always mirrors numBuy; the product
			// comes from where.
			AddCar(Integer.valueOf(num_buy.getText().toString()),
					Integer.valueOf(where));
			break;
		case R.id.carlist:
			if (addFragmentCallBack != null) {
				Bundle bundle = new Bundle();
				// The cart fragment gets "to" set to 3 in its bundle.
				bundle.putInt("to", 3);
				addFragmentCallBack.addFragment(true, bundle,
						CartFragment.class);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 添加自定义分享列表
	 */
	private void addCustomPlatforms() {
		// 添加微信平台
		addWXPlatform();
		// Registers both the WeChat and the QQ platforms before setShareContent configures the
		// panel.
		addQQQZonePlatform();
	}

	private void setShareContent(String img, String title, String content,
			String url) {

		UMImage localImage = new UMImage(getActivity(), R.drawable.ic_launcher);
		// 添加链接图片
		UMImage urlImage = new UMImage(getActivity(), img);
		// The same title, text, image and link are set on four content objects, one per platform,
		// and each is registered with mController.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(content);
		weixinContent.setTitle(title);
		weixinContent.setShareMedia(urlImage);
		weixinContent.setTargetUrl(url);
		mController.setShareMedia(weixinContent);
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(content);
		circleMedia.setTitle(title);
		circleMedia.setShareImage(urlImage);
		circleMedia.setTargetUrl(url);
		mController.setShareMedia(circleMedia);
		// 设置QQ空间分享内容
		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent(content);
		qzone.setTitle(title);
		qzone.setShareImage(urlImage);
		qzone.setTargetUrl(url);
		mController.setShareMedia(qzone);
		// 设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(urlImage);
		qqShareContent.setTargetUrl(url);
		mController.setShareMedia(qqShareContent);

		// Limits the share panel to the four platforms given content above.
		mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		// Opens the share panel; it must come after all the setShareMedia calls so each platform
		// has its content.
		mController.openShare(getActivity(), false);

	}

	/**
	 * 添加到购物车
	 * 
	 * @param product
	 */
	private void AddCar(int quantity, int product) {
		// The body carries the quantity and the product id; on success the badge count is set to
		// the server's totalQty.
		DialogUtil.showProgressDialog(getActivity(), "", false);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("quantity", quantity);
		map.put("product", product);
		VolleyUtil.getInstance(getActivity()).addCar(new JSONObject(map),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							JSONObject obj = new JSONObject(response.toString());
							Log.e(TAG, response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								cartBadge.setBadgeCount(obj.getInt("totalQty"));
								Toast.makeText(getActivity(), "恭喜，已加入购物车。",
										Toast.LENGTH_SHORT).show();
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
	 * 收藏商品
	 * 
	 */
	private void productCollect(int id) {
		// A successful collect sets is_collected to 1, so later clicks send nothing; a failed one
		// leaves 0, so the user can try again.
		if (is_collected != 1) {
			DialogUtil.showProgressDialog(getActivity(), "", false);
			Map<String, Object> map = new HashMap<String, Object>();
			// Sent with Product as the id and Type as 0.
			map.put("Product", id);
			map.put("Type", 0);
			VolleyUtil.getInstance(getActivity()).productCollect(
					new JSONObject(map), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								Log.e(TAG, response.toString());
								JSONObject obj = new JSONObject(response
										.toString());
								DialogUtil.dismissProgressDialog();
								if (obj.getString("status").equals("1")) {
									is_collected = 1;
									Toast.makeText(getActivity(),
											obj.getString("info"),
											Toast.LENGTH_LONG).show();

								} else {
									Toast.makeText(getActivity(),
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
							Toast.makeText(getActivity(), error.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * This field and the ones below are scratch values for onTick; every tick overwrites them, so
	 * they hold only the last tick's numbers.
	 */
	private long remainingSeconds = 0;

	private long remainder = 0;

	private long secondsOfMinute = 0;

	private long quotient = 0;

	private long minuteQuotient = 0;

	private String timeTitle = "剩余时间   ";

	/**
	 * Rewrites share_details_downtime once a second from the milliseconds left, as HH:MM:SS after
	 * timeTitle.
	 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Does nothing, so the label keeps the text of the last tick.
		 */
		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division truncates, so 59999 ms gives 59 seconds.
			remainingSeconds = millisUntilFinished / 1000;

			// Under a minute only the seconds change; 7 s gives "00:00:07".
			if (remainingSeconds < SECONDS_PER_MINUTE) {

				share_details_downtime.setText(timeTitle + "00"
						+ ":" + "00" + ":"
						+ (remainingSeconds < 10 ? "0" + remainingSeconds : remainingSeconds));

			} else if (remainingSeconds < SECONDS_PER_HOUR) {
				// Under an hour: 125 s gives quotient 2 and remainder 5, shown as "00:02:05"; 120
				// s takes the remainder-zero branch and shows "00:02:00".
				remainder = remainingSeconds % SECONDS_PER_MINUTE;

				quotient = remainingSeconds / SECONDS_PER_MINUTE;

				if (remainder == 0) {
					share_details_downtime.setText(timeTitle + "00" + ":"
							+ ((quotient < 10) ? ("0" + quotient) : quotient)
							+ ":" + "00");
				} else {
					share_details_downtime.setText(timeTitle + "00" + ":"
							+ ((quotient < 10) ? ("0" + quotient) : quotient)
							+ ":" + ((remainder < 10) ? ("0" + remainder) : remainder));
				}

			} else {

				// An hour or more: quotient is whole hours and remainder is the seconds left
				// within the hour; hours above 99 print every digit, so 360000 s shows
				// "100:00:00".
				remainder = remainingSeconds % SECONDS_PER_HOUR;

				quotient = remainingSeconds / SECONDS_PER_HOUR;

				if (remainder == 0) {

					share_details_downtime.setText(timeTitle
							+ ((quotient < 10) ? ("0" + quotient) : quotient)
							+ ":" + "00" + ":" + "00");

				} else if (remainder < SECONDS_PER_MINUTE) {

					// Under a minute into the hour, minutes are fixed at "00"; 3605 s gives
					// "01:00:05".
					share_details_downtime.setText(timeTitle
							+ ((quotient < 10) ? ("0" + quotient) : quotient)
							+ ":" + "00" + ":"
							+ ((remainder < 10) ? ("0" + remainder) : remainder));

				} else {
					// Splits the in-hour remainder again; 3725 s leaves remainder 125, giving
					// minuteQuotient 2 and secondsOfMinute 5, shown as "01:02:05".
					secondsOfMinute = remainder % SECONDS_PER_MINUTE;
					minuteQuotient = remainder / SECONDS_PER_MINUTE;
					if (secondsOfMinute == 0) {
						share_details_downtime.setText(timeTitle
								+ ((quotient < 10) ? ("0" + quotient) : quotient)
								+ ":"
								+ ((minuteQuotient < 10) ? ("0" + minuteQuotient) : minuteQuotient)
								+ ":" + "00");
					} else {
						share_details_downtime.setText(timeTitle
								+ ((quotient < 10) ? ("0" + quotient) : quotient)
								+ ":"
								+ ((minuteQuotient < 10) ? ("0" + minuteQuotient) : minuteQuotient)
								+ ":"
								+ ((secondsOfMinute < 10) ? ("0" + secondsOfMinute) : secondsOfMinute));
					}
				}
			}
		}
	}
}
