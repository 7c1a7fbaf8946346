/*
 * Shows the items of an order awaiting review, one row each with picture, name, price, optional
 * struck-out price, quantity, a comment box and four star ratings. What the user types or rates is
 * written straight back into the Evaluated object at the row's position in mlist, so the list
 * itself holds the draft reviews. The submit button copies a draft into a new Evaluated and posts
 * it through loadEvaluated; on success that item is removed, and the activity finishes once none
 * remain. The share button opens MyShareActivity for a result, and setOrderid supplies the order
 * id sent with each submission.
 */
package com.dorranor.basket.ui.order;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Evaluated;
import com.dorranor.basket.ui.fragment.MyShareActivity;
import com.dorranor.basket.ui.fragment.RlesEvlActivity;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RelesEvlAdapter extends BaseAdapter {
	/**
	 * Backing list and draft store at once: the text and rating listeners change its elements in
	 * place.
	 */
	private ArrayList<Evaluated> mlist = new ArrayList<Evaluated>();
	private Integer index = -1;
	private LayoutInflater inflater;
	private RlesEvlActivity mRlesEvlActivity;
	private ImageLoader mImageLoader;

	private static final String TAG = "CarShopsAdapter";

	public RelesEvlAdapter(RlesEvlActivity mContext, ArrayList<Evaluated> mlist) {
		this.mRlesEvlActivity = mContext;
		this.mlist = mlist;
		inflater = LayoutInflater.from(mContext);
		// Images load through the shared Volley queue, with the BitmapCache singleton as memory
		// cache.
		mImageLoader = new ImageLoader(VolleyUtil.getInstance(mContext)
				.getmQueue(), BitmapCache.getInstance());
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Evaluated getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		ButtonClickListener listener = null;
		Rating rt = null;
		Evaluated data = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.relevl, null);
			hodler = new ViewHodler();
			// One click listener and one rating listener per row view, stored under keyed tags so
			// a recycled row reuses them.
			listener = new ButtonClickListener();
			rt = new Rating();

			hodler.headImage = (NetworkImageView) convertView
					.findViewById(R.id.order_goods_img);
			hodler.reles_title = (TextView) convertView.findViewById(R.id.reles_title);

			hodler.relesevl_price = (TextView) convertView
					.findViewById(R.id.relesevl_price);

			hodler.relesevl_price_strike = (TextView) convertView
					.findViewById(R.id.relesevl_price_strike);
			// The strike-through flag is set once per inflated view; recycled rows keep it.
			hodler.relesevl_price_strike.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);

			hodler.order_goods_num = (TextView) convertView
					.findViewById(R.id.order_goods_num);

			hodler.commentEdit = (EditText) convertView.findViewById(R.id.comment);
			hodler.ratingRows[0] = (LinearLayout) convertView.findViewById(R.id.taidu);
			hodler.ratingRows[1] = (LinearLayout) convertView.findViewById(R.id.huanjin);
			hodler.ratingRows[2] = (LinearLayout) convertView.findViewById(R.id.zhiliang);
			hodler.bars[0] = (RatingBar) convertView.findViewById(R.id.ratingBar1);
			hodler.bars[1] = (RatingBar) convertView.findViewById(R.id.ratingBar2);
			hodler.bars[2] = (RatingBar) convertView.findViewById(R.id.ratingBar3);
			hodler.bars[3] = (RatingBar) convertView.findViewById(R.id.ratingBar4);
			hodler.upload_comment_btn = (TextView) convertView
					.findViewById(R.id.upload_comment_btn);
			hodler.share = (LinearLayout) convertView.findViewById(R.id.share);

			// The comment box carries its row's position as its tag; the text watcher reads this
			// tag to know which item to update.
			hodler.commentEdit.setTag(position);
			hodler.commentEdit
					.setOnFocusChangeListener(new View.OnFocusChangeListener() {

						@Override
						public void onFocusChange(View v, boolean hasFocus) {
							index = (Integer) v.getTag();
						}

					});
			hodler.commentEdit.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						index = (Integer) v.getTag();

					}
					return false;
				}
			});
			// The watcher is bound to this holder, not to a position, so after recycling it
			// follows whatever position the box's tag now holds.
			hodler.commentEdit.addTextChangedListener(new MyTextWatcher(hodler));
			// One Rating listener serves all four bars and tells them apart by view id.
			hodler.bars[0].setOnRatingBarChangeListener(rt);
			hodler.bars[1].setOnRatingBarChangeListener(rt);
			hodler.bars[2].setOnRatingBarChangeListener(rt);
			hodler.bars[3].setOnRatingBarChangeListener(rt);
			hodler.upload_comment_btn.setOnClickListener(listener);
			hodler.share.setOnClickListener(listener);
			convertView.setTag(hodler);
			// Keys for setTag(int, Object) must be resource ids, so the share view's id and the
			// first bar's id serve as keys for the two listeners.
			convertView.setTag(hodler.share.getId(), listener);
			convertView.setTag(hodler.bars[0].getId(), rt);
		} else {
			hodler = (ViewHodler) convertView.getTag();
			listener = (ButtonClickListener) convertView.getTag(hodler.share.getId());
			rt = (Rating) convertView.getTag(hodler.bars[0].getId());
			// The tag is updated before setText below, so the text change that setText fires is
			// written to the item now shown.
			hodler.commentEdit.setTag(position);
		}

		hodler.reles_title.setText(data.getmName());

		hodler.relesevl_price_strike.setText("楼" + data.getPriceStrike());

		// The old price is hidden when empty or at or below zero, e.g. "0" hides it and "12.5"
		// shows it. INVISIBLE keeps its space in the layout.
		if (TextUtils.isEmpty(data.getPriceStrike())
				|| Double.valueOf(data.getPriceStrike()) <= 0) {
			hodler.relesevl_price_strike.setVisibility(View.INVISIBLE);
		} else {
			hodler.relesevl_price_strike.setVisibility(View.VISIBLE);
		}

		hodler.relesevl_price.setText("楼" + data.getPrice());
		hodler.order_goods_num.setText("x" + data.getNum());

		String url = data.getPic();
		if (!TextUtils.isEmpty(url)) {
			hodler.headImage.setImageUrl(url, mImageLoader);
		}

		// Both listeners are repointed here. setPoint also sets currentItem to this position, so
		// currentItem follows the most recently bound row until a submit click sets it again.
		listener.setPoint(position,hodler);
		rt.setPostion(position);
		// Only now that the listeners point at this item are its comment and stars shown, so a
		// recycled row does not show those of the item it showed before.
		hodler.commentEdit.setText(data.getContent());
		hodler.bars[0].setRating(data.getPoint().getPoint1());
		hodler.bars[1].setRating(data.getPoint().getPoint2());
		hodler.bars[2].setRating(data.getPoint().getPoint3());
		hodler.bars[3].setRating(data.getPoint().getPoint4());
		return convertView;
	}

	/** ListView组件 */
	private class ViewHodler {
		private NetworkImageView headImage;
		private TextView reles_title;
		private TextView relesevl_price;
		private TextView relesevl_price_strike;
		private TextView order_goods_num;
		private TextView finishTime;
		private EditText commentEdit;
		/**
		 * The four bars map in order to point1 through point4 of the item's score.
		 */
		private RatingBar[] bars = new RatingBar[4];
		private LinearLayout[] ratingRows = new LinearLayout[3];
		private TextView upload_comment_btn;// 提交评论
		private LinearLayout share;// 分享美单
	}

	// 按钮事件方法类
	class ButtonClickListener implements View.OnClickListener {
		private int position;

		public void setPoint(int position,ViewHodler hodler) {
			this.position = position;
			currentItem=position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.share: // 分享美单
				Intent intent = new Intent(mRlesEvlActivity,
						MyShareActivity.class);
				// The order id is parsed as an integer and sent as productid; Integer.valueOf
				// throws NumberFormatException if it is not numeric. Request code 101 is what the
				// activity's onActivityResult receives for this launch.
				intent.putExtra("productid",
						Integer.valueOf(mlist.get(position).getOrderId()));
				intent.putExtra("position", position);

				mRlesEvlActivity.startActivityForResult(intent, 101);
				break;
			case R.id.upload_comment_btn: // 评论
				String comment = mlist.get(position).getContent();

				Evaluated data = new Evaluated();
				data.setProductId(Integer.valueOf(mlist.get(position)
						.getOrderId()));
				data.setMember(SharedPreferencesUtils.getUserInfor(
						VegetableApplication.getInstance()).getUsername());
				// Every submission carries an empty image, whatever the item holds.
				data.setImage("");
				data.setContent(comment);
				// Scores are float star values truncated to int, e.g. 3.5 stars is sent as 3.
				data.setDesc_score((int) mlist.get(position).getPoint()
						.getPoint1());
				data.setServer_score((int) mlist.get(position).getPoint()
						.getPoint2());
				data.setQuality_score((int) mlist.get(position).getPoint()
						.getPoint3());
				data.setLogistics_score((int) mlist.get(position).getPoint()
						.getPoint4());
				// 图片为空时 不能分享美单
				if (!TextUtils.isEmpty(mlist.get(position).getImage())) {
					// This share request runs alongside the comment request, not after it.
					shareorder(mlist.get(position));
				}
				// 提交成功后移除的是当前点击的条目
				currentItem = position;
				loadEvaluated(data);

				break;
			default:
				break;
			}
		}
	}

	// 改变评论的监听方法类
	class MyTextWatcher implements TextWatcher {

		private ViewHodler mHolder; // 为了获取当前编辑的EditView

		public MyTextWatcher(ViewHodler holder) {
			this.mHolder = holder;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty text is not written, so clearing the box leaves the item's previous content in
			// the list.
			if (s != null && !"".equals(s.toString())) {
				int position = (Integer) mHolder.commentEdit.getTag(); // 这里取出保存的对象
				mlist.get(position).setContent(s.toString()); // 修改数据
			}
		}

	}

	// star按钮改变监听
	class Rating implements RatingBar.OnRatingBarChangeListener {
		int postion;

		public void setPostion(int postion) {
			this.postion = postion;
		}

		@Override
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean fromUser) {
			// Each bar writes only its own score field, as a float such as 4.5. The setRating
			// calls in getView fire this too, writing back the value just read.
			switch (ratingBar.getId()) {
			case R.id.ratingBar1:
				mlist.get(postion).getPoint().setPoint1(rating);
				break;
			case R.id.ratingBar2:
				mlist.get(postion).getPoint().setPoint2(rating);
				break;
			case R.id.ratingBar3:
				mlist.get(postion).getPoint().setPoint3(rating);
				break;
			case R.id.ratingBar4:
				mlist.get(postion).getPoint().setPoint4(rating);
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 分享美单的接口
	 */
	private void shareorder(Evaluated et) {
		// Posts the item's image for its order id. On status "1" nothing more happens; otherwise
		// the server's info text is shown.
		VolleyUtil.getInstance(mRlesEvlActivity).shareOrder(
				Integer.valueOf(et.getOrderId()), et.getImage(),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							// A missing status or info key throws JSONException, which is only
							// printed.
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {

							} else {
								Toast.makeText(VegetableApplication
										.getInstance(), obj.getString("info"),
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
						Toast.makeText(VegetableApplication.getInstance(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}

				});
	}

	/**
	 * 提交评论的接口
	 */
	private void loadEvaluated(Evaluated data) {
		// Shows the progress dialog that either response callback dismisses.
		DialogUtil.showProgressDialog(mRlesEvlActivity,
				"", false);

		
		// The keys are the field names of the comment request. Orderid is whatever setOrderid last
		// stored.
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("desc_score", data.getDesc_score());
		obj.put("server_score", data.getServer_score());
		obj.put("quality_score", data.getQuality_score());
		obj.put("logistics_score", data.getLogistics_score());
		obj.put("content", data.getContent());
		obj.put("image", data.getImage());
		obj.put("member", data.getMember());
		obj.put("product", data.getProductId());
		obj.put("Orderid", orderid);
		JSONObject prame = new JSONObject(obj);
		VolleyUtil.getInstance(VegetableApplication.getInstance()).addComment(
				prame, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.e(TAG, response.toString());
						try {
							JSONObject obj = new JSONObject(response.toString());
							DialogUtil.dismissProgressDialog();
							if (obj.getString("status").equals("1")) {
								
								// On success, listeners for the broadcast are told to refresh
								// before the item is removed here.
								sendRefushBroadcast();
								Toast.makeText(mRlesEvlActivity,
										obj.getString("info"),
										Toast.LENGTH_LONG).show();

								// currentItem is the position last set by a submit click or a
								// bind. Removing it shifts later items up, e.g. removing 1 from
								// [a, b, c] leaves [a, c]. The activity finishes when the list
								// becomes empty, or when there is nothing to remove.
								if (currentItem != -1) {
									if (mlist.size() > 0) {
										mlist.remove(currentItem);
										notifyDataSetChanged();
										if(mlist.size()<=0){
											mRlesEvlActivity.finish();
										}
									} else {
										mRlesEvlActivity.finish();
									}
								} else {
									mRlesEvlActivity.finish();
								}

							} else {
								Toast.makeText(
										VegetableApplication.getInstance(),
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
						Toast.makeText(VegetableApplication.getInstance(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}

				});
	}

	private int currentItem;
	private String orderid;

	/**
	 * Sends an implicit broadcast with this action, for any receiver registered for it.
	 */
	private void sendRefushBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.buy.webuyunite.refush_evaluate_list");
		mRlesEvlActivity.sendBroadcast(intent);
	}

	/**
	 * The data is replaced even when it is empty, after the toast is shown; null leaves the list empty.
	 */
	public void refresh(ArrayList<Evaluated> data) {
		if (null == data || data.size() == 0) {
			Toast.makeText(mRlesEvlActivity, "\u5a0c\u2103\u6e41\u9359\ue21c\u6564\u93c1\u7248\u5d41!", Toast.LENGTH_SHORT)
					.show();
		}
		// A null argument becomes an empty list, so getCount and getItem keep working on a real
		// list.
		mlist = data != null ? data : new ArrayList<Evaluated>();
		notifyDataSetChanged();
	}

	/**
	 * The value is sent as Orderid with every later submission.
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
