/*
 * Binds a LinkedList of CartGroup stores, each holding CartChild goods, to an expandable list.
 * Each store header has a checkbox, and each goods row has a checkbox, quantity buttons and a
 * delete action. All views read from and write to the shared mlist. The checkbox listeners keep a
 * store's flag equal to whether all its goods are checked, and the quantity buttons change a
 * goods' quantity only in memory. Deleting sends the store and goods ids through VolleyUtil; once
 * the server answers with status "1", the goods is removed locally, along with any store left
 * empty. Every model change ends with notifyDataSetChanged so the rows rebind from mlist.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDelSlideAdapter extends BaseExpandableListAdapter {
	/**
	 * The list is kept by reference, not copied, so check toggles, quantity edits and removals
	 * done here also change the caller's list until refresh installs another one.
	 */
	private LinkedList<CartGroup> mlist = null;
	private Context mContext;
	
	
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private LayoutInflater inflater; // 转化

	public OrderDelSlideAdapter(Context mContext, LinkedList<CartGroup> list) {
		this.mContext = mContext;
		this.mlist = list;

		inflater = LayoutInflater.from(mContext);
		initLoader();
	}

	/**
	 * Builds a label in code instead of from a layout; setPadding and the LayoutParams height take
	 * raw pixels, while setTextSize(float) is read as scaled pixels.
	 */
	TextView getTextView() {
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 64);
		TextView textView = new TextView(mContext);
		textView.setLayoutParams(lp);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(36, 0, 0, 0);
		textView.setTextSize(20);
		textView.setTextColor(Color.BLACK);
		return textView;
	}

	@Override
	public int getGroupCount() {
		return mlist.size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return mlist.get(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {

		return groupPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// mlist is a LinkedList, so each get(index) walks nodes from one end; lookups here cost
		// time in proportion to the position, not constant time.
		return mlist.get(groupPosition).getChildren().size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return mlist.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	
	private class GroupHodler {
		private ImageView cart_check_icon;// 图标
		private TextView store_name; // 店名
		private CheckBox mTitileCheck; // 标题
		private ImageView mTitileView;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHodler holder = null;
		// Views are looked up only when a row is inflated; a recycled header brings its
		// GroupHodler back through its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_cart_group_item, null);
			holder = new GroupHodler();
			holder.cart_check_icon = (ImageView) convertView.findViewById(R.id.cart_check_icon);
			holder.store_name = (TextView) convertView.findViewById(R.id.store_name);
			holder.mTitileCheck = (CheckBox) convertView.findViewById(R.id.cart_check);
			convertView.setTag(holder);
		} else {
			holder = (GroupHodler) convertView.getTag();
		}

		// Check state and listener are set on every bind because a recycled header may now stand
		// for a different group position.
		holder.mTitileCheck.setChecked(mlist.get(groupPosition).isChecked());
		holder.mTitileCheck.setOnClickListener(new Group_CheckBox_Click(groupPosition));
		//店名
		holder.store_name.setText(mlist.get(groupPosition).getStore_name());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final CartChild goods = mlist.get(groupPosition).getChildItem(
				childPosition);

		ViewExHolder viewHolder = null;
		ChildActionClick childActionClick = null;
		// A new row gets one ChildActionClick that serves its delete, plus and minus buttons, and
		// it is kept with the row so recycling reuses it instead of allocating a listener per
		// bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.order_cart_child_item, null);
			viewHolder = new ViewExHolder();
			childActionClick = new ChildActionClick();
			viewHolder.price = (TextView) convertView.findViewById(R.id.price);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.price_strike = (TextView) convertView.findViewById(R.id.price_strike);
			viewHolder.cart_item_child_img = (NetworkImageView) convertView.findViewById(R.id.cart_item_child_img);
			viewHolder.num_buy = (TextView) convertView.findViewById(R.id.num_buy);
			// 商品数量加
			viewHolder.num_up = (ImageView) convertView.findViewById(R.id.num_up);
			// 商品数量减
			viewHolder.num_down = (ImageView) convertView.findViewById(R.id.num_down);
			viewHolder.delete_action = (TextView) convertView.findViewById(R.id.delete_action);
			viewHolder.check_action = (CheckBox) convertView.findViewById(R.id.cart_check);
			viewHolder.delete_action.setOnClickListener(childActionClick);
			convertView.setTag(viewHolder);
			// The listener is stored under the delete button's resource id, since View.setTag(int,
			// Object) accepts only resource ids as keys; the separate key keeps it apart from the
			// holder stored by setTag(Object).
			convertView.setTag(viewHolder.delete_action.getId(), childActionClick);
		} else {
			viewHolder = (ViewExHolder) convertView.getTag();
			childActionClick = (ChildActionClick) convertView.getTag(viewHolder.delete_action.getId());
		}

		viewHolder.delete_action.setOnClickListener(childActionClick);
		viewHolder.num_up.setOnClickListener(childActionClick);
		viewHolder.num_down.setOnClickListener(childActionClick);

		// Paint.setFlags replaces the whole flag set, so this paint carries only
		// STRIKE_THRU_TEXT_FLAG afterwards.
		viewHolder.price_strike.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.check_action.setChecked(goods.isChecked());
		viewHolder.check_action.setOnClickListener(new Child_CheckBox_Click(groupPosition, childPosition));
		viewHolder.num_buy.setText("X" + String.valueOf(goods.getQuantity()));
		// setPoint must run on each bind: it points the shared listener at this row's positions
		// and label and reloads the cached quantity, so clicks act on the goods this view shows
		// now.
		childActionClick.setPoint(viewHolder.num_buy, groupPosition, childPosition);
		viewHolder.price_strike.setText(goods.getMarket_price().toString());
		viewHolder.title.setText(goods.getName().toString());
		viewHolder.price.setText(goods.getPrice().toString());
		viewHolder.cart_item_child_img.setDefaultImageResId(R.drawable.store_logo);
		viewHolder.cart_item_child_img.setErrorImageResId(R.drawable.store_logo);
		// A fresh Volley ImageLoader is made per bind, but it uses the queue from VolleyUtil and
		// the BitmapCache instance; store_logo shows while loading and on failure.
		viewHolder.cart_item_child_img.setImageUrl(goods.getImage(),new com.android.volley.toolbox.ImageLoader(VolleyUtil.getInstance(mContext).getmQueue(),BitmapCache.getInstance()));
		// 显示原价
		if (goods.getMarket_price().equals("0.00")) {
			// Only an exact match with the text "0.00" hides the struck price; "0" or "0.0" would
			// still show it.
			viewHolder.price_strike.setVisibility(View.GONE);
		} else {
			// Visibility is set in both branches because a recycled row may still carry GONE from
			// an earlier goods.
			viewHolder.price_strike.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewExHolder {
		public TextView price;
		public TextView price_strike;
		public TextView title;
		public TextView delete_action;
		public NetworkImageView cart_item_child_img;
		public TextView num_buy;
		public ImageView num_up;
		public ImageView num_down;
		public CheckBox check_action;
	}

	/**
	 * One instance per row view, reused across binds; its fields hold the positions, label and
	 * quantity of whatever goods the row shows now.
	 */
	class ChildActionClick implements OnClickListener {
		private static final String TAG = "OnClickListener";
		int sum,childPosition,groupPosition;
		TextView view;
		
		/**
		 * groupPosition and childPosition are list positions, not server ids. Server ids are read
		 * only when deleting.
		 */
		public void setPoint(TextView textView, int groupPosition, int childPosition){
			// sum caches the quantity at bind time, and the plus and minus clicks work from this
			// cached value and write it back to the goods.
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
			this.view = textView;
			//获取 商品数量
			sum = mlist.get(groupPosition).getChildren().get(childPosition).getQuantity();
		}
			
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 减去
			case R.id.num_down:
				// Minus stops at 1: with sum 3 one click stores 2, and with sum 1 it stays 1 and 1
				// is written back.
				if(sum>1)
					sum--;
				mlist.get(groupPosition).getChildren().get(childPosition).setQuantity(sum);
				view.setText(sum+"");
				break;
	
			case R.id.num_up:
				// With sum 3, a plus click leaves sum 4, stores 4 on the goods and shows 4.
				view.setText(sum++ + "");
				mlist.get(groupPosition).getChildren().get(childPosition).setQuantity(sum);
				view.setText(sum+"");
				break;
			// 删除
			case R.id.delete_action:
				// Nothing is removed here; the row stays until the server confirms inside
				// delecteGoods.
				CartGroup cg = mlist.get(groupPosition);
				int storeid = cg.getId();
				int goodId = cg.getChildren().get(childPosition).getId();
				delecteGoods(storeid, goodId);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Made per bind with fixed positions; after flipping one goods it recomputes the store flag
	 * from all of that store's goods.
	 */
	class Child_CheckBox_Click implements OnClickListener {
		private int groupPosition;
		private int childPosition;

		Child_CheckBox_Click(int groupPosition, int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		public void onClick(View v) {
			
			
			
			mlist.get(groupPosition).getChildItem(childPosition).toggle();
			int childrenCount = mlist.get(groupPosition).getChildren().size();
			int i = 0;
			boolean childrenAllIsChecked = true;
			// The store ends up checked only if no goods is unchecked. With three goods of which
			// two are checked, checking the third checks the store, and unchecking any one clears
			// it.
			while (i < childrenCount) {
				if (mlist.get(groupPosition).getChildItem(i).isChecked() == false) {
					childrenAllIsChecked = false;
				}
				i++;
			}
			mlist.get(groupPosition).setChecked(childrenAllIsChecked);
			notifyDataSetChanged();
		}
	}

	class Group_CheckBox_Click implements OnClickListener {
		private int groupPosition;

		Group_CheckBox_Click(int groupPosition) {
			this.groupPosition = groupPosition;
		}

		public void onClick(View v) {
			// The store flag flips first and its new value is copied to every goods, so checking a
			// store checks all its goods and unchecking clears them all.
			mlist.get(groupPosition).toggle();
			int childrenCount = mlist.get(groupPosition).getChildren().size();
			int i = 0;
			boolean groupIsChecked = mlist.get(groupPosition).isChecked();
			while (i < childrenCount) {
				mlist.get(groupPosition).getChildItem(i).setChecked(groupIsChecked);
				i++;
			}
			notifyDataSetChanged();
		}
	}
	//删除商品
	private void delecteGoods(final int storeid, final int goodsid){
		// The progress dialog stays until either listener dismisses it; the request body is a JSON
		// object with keys storeid and goodsid.
		DialogUtil.showProgressDialog(mContext, "", false);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("storeid", storeid);
		map.put("goodsid", goodsid);
		VolleyUtil.getInstance(mContext).delectegoods(new JSONObject(map), 
				new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					try {
						// The dialog is dismissed before status is read; a JSONException from a
						// missing status or info key is caught and printed.
						JSONObject obj = new JSONObject(response.toString());
						DialogUtil.dismissProgressDialog();
							// Status is compared as text, so only the string "1" counts as
							// success; otherwise the server's info is shown and mlist is left as
							// is.
							if(obj.getString("status").equals("1")){
								Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_SHORT).show();
								// The deleted goods leave the list, and so does a store left without goods.
								for (Iterator<CartGroup> groups = mlist.iterator(); groups.hasNext();) {
									CartGroup group = groups.next();
									if (group.getId() == storeid) {
										// Removal goes through the iterators, which lets elements
										// be removed mid-loop without
										// ConcurrentModificationException. Every goods with the
										// matching id in every store with the matching id is
										// removed.
										for (Iterator<CartChild> goods = group.getChildren().iterator(); goods.hasNext();) {
											if (goods.next().getId() == goodsid) goods.remove();
										}
										// A store that held only the deleted goods is now empty
										// and leaves mlist too, so its header disappears after the
										// notify.
										if (group.getChildren().isEmpty()) groups.remove();
									}
								}
								notifyDataSetChanged();
							}else {
								Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_SHORT).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, 
				new Response.ErrorListener()
				{
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or server error the dialog closes, Volley's message is
						// shown and mlist is not touched.
						DialogUtil.dismissProgressDialog();
						Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Returning true lets child rows be selected and receive clicks from the ExpandableListView.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void refresh(LinkedList<CartGroup> data) {
		// The toast is only a notice. The given list replaces mlist, and null clears it.
		if(data==null||data.size()==0){
			Toast.makeText(mContext, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
		this.mlist = data != null ? data : new LinkedList<CartGroup>();
		notifyDataSetChanged();
	}
	
	// 初始化图片加载配置
		private void initLoader() {
			// Prepares Universal Image Loader options that decode as RGB_565 with inSampleSize 2,
			// which halves each side and quarters the pixel count. They keep no memory cache, turn
			// on disk cache and wait 200 ms before loading, using default_newimg for the stub,
			// empty URI and failure.
			imageLoader = ImageLoader.getInstance();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			opt.inSampleSize = 2;
			options = new DisplayImageOptions.Builder()
					.showStubImage(R.drawable.default_newimg)
					.showImageForEmptyUri(R.drawable.default_newimg)
					.showImageOnFail(R.drawable.default_newimg)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片以如何的编码方式显示
					.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
					.cacheInMemory(false)// 设置下载的图片是否缓存在内存中
					.delayBeforeLoading(200)// 下载前的延迟时间
					.decodingOptions(opt).cacheOnDisc(true).build();
		}
}
