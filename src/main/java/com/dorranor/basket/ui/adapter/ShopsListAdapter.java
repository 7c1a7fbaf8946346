/*
 * Binds the home screen's list of shops, one row per shop, with logo, texts, up to three goods
 * pictures and a collect button. Rows come from refresh, which either replaces the list or appends
 * a page. getView reuses inflated rows through a ViewHolder and one click listener per row, and
 * points that listener at the current position on each bind. Taps send the user to login, send a
 * collect request that marks the shop and redraws, or open a goods detail screen through the
 * fragment callback. Goods pictures are cropped to a centered square by one shared Picasso
 * transformation.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.Shops;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.ui.fragment.main.HomeFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *　主页商家listview adapter
 */
public class ShopsListAdapter extends BaseAdapter{
	private static final String TAG = "ShopsListAdapter";
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Backing list for the rows; only refresh and a successful collect change it, and list order
	 * is row order.
	 */
	private List<Shops> arrayList = new ArrayList<Shops>();

	/**
	 * Built once in initLoader and reused for every goods picture, so all cropped loads share one
	 * cache key.
	 */
	private Transformation transformation;
	/**
	 * May be null; every navigation checks it first, so without a callback the login and goods
	 * taps do nothing.
	 */
	private AddFragmentCallBack addFragmentCallBack;


	public ShopsListAdapter(Context context, AddFragmentCallBack addFragmentCallBack, HomeFragment fragment) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.addFragmentCallBack = addFragmentCallBack;
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}
	@Override
	public Shops getItem(int position) {
		return arrayList.get(position);
	}

	/**
	 * Linear scan that returns the first shop whose id equals storeid, or null when none matches;
	 * storeid must be non-null because equals is called on it.
	 */
	public Shops getItemForStoreId(String storeid) {
		Shops shop = null;
		for (int i = 0; i < arrayList.size(); i++) {
			if (storeid.equals(arrayList.get(i).getId())) {
				shop = arrayList.get(i);
				break;
			}
		}
		return shop;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	private void initLoader() {
		//从中间裁剪成正方形显示图片
		transformation = new Transformation() {
			@Override
			public Bitmap transform(Bitmap source) {
				// Keeps the centered square: a 300x200 bitmap gives size 200, x = (300 - 200) / 2
				// = 50 and y = 0, so its middle 200x200 survives.
				int size = Math.min(source.getWidth(), source.getHeight());

				int x = (source.getWidth() - size) / 2;
				int y = (source.getHeight() - size) / 2;

				Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
				// Picasso expects a transformation that returns a new bitmap to recycle its
				// source, but createBitmap can hand back the source itself when it is already
				// square, and recycling that would destroy the result.
				if (result != source) {
					source.recycle();
				}
				return result;
			}

			@Override
			public String key() {
				// Picasso's cache key for this transformation keeps cropped results apart from
				// uncropped loads of the same address.
				return "square()";
			}
		};
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		onClick onlisitener = null;
		// A new row gets one listener shared by the three goods pictures and the collect button,
		// stored as a keyed tag under image1's id so a recycled row gets the same listener back
		// with its holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_main_listview_item, null, false);
			viewHolder = new ViewHolder();
			onlisitener = new onClick();
			viewHolder.head = (ImageView) convertView.findViewById(R.id.main_listVItm_img_headview);
			viewHolder.store_name = (TextView) convertView.findViewById(R.id.main_listvItm_tv_title);
			viewHolder.store_summary = (TextView) convertView.findViewById(R.id.main_listvItm_tv_subtitle);
			viewHolder.store_area = (TextView) convertView.findViewById(R.id.main_listvItm_tv_area);
			viewHolder.type = (TextView) convertView.findViewById(R.id.main_listvItm_tv_type);
			viewHolder.post = (TextView) convertView.findViewById(R.id.main_listvItm_img_post);
			viewHolder.newprice = (TextView) convertView.findViewById(R.id.main_listvItm_tc_newprice);
			viewHolder.rl_main = (LinearLayout) convertView.findViewById(R.id.rl_main);
			viewHolder.image_layout= (LinearLayout) convertView.findViewById(R.id.image_layout);
			viewHolder.image1= (ImageView) convertView.findViewById(R.id.image1);
			viewHolder.image2= (ImageView) convertView.findViewById(R.id.image2);
			viewHolder.image3= (ImageView) convertView.findViewById(R.id.image3);
			viewHolder.image1.setOnClickListener(onlisitener);
			viewHolder.image2.setOnClickListener(onlisitener);
			viewHolder.image3.setOnClickListener(onlisitener);
			viewHolder.post.setOnClickListener(onlisitener);
			convertView.setTag(viewHolder);
			convertView.setTag(viewHolder.image1.getId(), onlisitener);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			onlisitener = (onClick) convertView.getTag(viewHolder.image1.getId());
		}
		final Shops mShops = arrayList.get(position);
		viewHolder.store_name.setText(mShops.getStore_name());
		viewHolder.store_summary.setText(mShops.getStore_summary());
		viewHolder.type.setText(mShops.getSend_word());

		// The logo loads uncropped, with store_logo shown while loading and on failure.
		Picasso.with(context)
				.load(mShops.getStore_logo())
				.placeholder(R.drawable.store_logo)
				.error(R.drawable.store_logo)
				.into(viewHolder.head);
		// The goods strip shows at most the first three goods, and is hidden entirely when the
		// shop has none. A place without goods is cleared, since a recycled row still shows the
		// last shop's pictures there: Picasso with no address cancels that load and clears it.
		if (mShops.getGoods().size() > 0) {
			if (mShops.getGoods().size() > 0)setNetImage(viewHolder.image1, mShops.getGoods().get(0).getImage());
			if (mShops.getGoods().size() > 1)setNetImage(viewHolder.image2, mShops.getGoods().get(1).getImage());
			else Picasso.with(context).load((String) null).into(viewHolder.image2);
			if (mShops.getGoods().size() > 2)setNetImage(viewHolder.image3, mShops.getGoods().get(2).getImage());
			else Picasso.with(context).load((String) null).into(viewHolder.image3);
			viewHolder.image_layout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.image_layout.setVisibility(View.GONE);
		}
		viewHolder.newprice .setText(mShops.getStore_detail());

		// The row's listener now serves this position; clicks read arrayList at that index when
		// they happen.
		onlisitener.setPoint(position);

		// 0 shows a grey "not collected" label and 1 a green "collected" one; setBounds is needed
		// because setCompoundDrawables draws with the drawable's own bounds.
		if (mShops.getIs_collected() == 0) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.store_shop_normal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewHolder.post.setTextColor(context.getResources().getColor(R.color.app_color_text_grey));
			viewHolder.post.setText("未收藏");
			viewHolder.post.setCompoundDrawables(null, drawable, null, null);
		} else if (arrayList.get(position).getIs_collected() == 1) {
			Drawable drawable = context.getResources().getDrawable(R.drawable.store_shop_green);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewHolder.post.setTextColor(context.getResources().getColor(R.color.register_green));
			viewHolder.post.setText("已收藏");
			viewHolder.post.setCompoundDrawables(null, drawable, null, null);
		}

		return convertView;
	}
	/**
	 * 加载网络图片
	 * @param img
	 * @param imgurl
	 */
	private void setNetImage(ImageView img, String imgurl) {
		// Goods pictures go through the square crop, with default_newimg as placeholder and error
		// image.
		Picasso.with(context)
				.load(imgurl)
				.transform(transformation)
				.placeholder(R.drawable.default_newimg)
				.error(R.drawable.default_newimg)
				.into(img);

	}


	public class ViewHolder {

		private ImageView head;
		private TextView store_name, store_summary, type, store_area,post, discount, price, buy,newprice;
		private ImageView image1, image2, image3;
		private LinearLayout image_layout;
		private LinearLayout rl_main;
	}

	/**
	 * One instance per inflated row; position is rebound by every getView, so it follows whichever
	 * shop the row shows now.
	 */
	class onClick implements View.OnClickListener {

		int position;

		public void setPoint(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.main_listvItm_img_post://收藏
					// With no stored uuid the user is sent to LoginFragment instead of collecting.
					if (TextUtils.isEmpty(SharedPreferencesUtils.getUuid(VegetableApplication.getInstance()))){
						if (addFragmentCallBack != null)addFragmentCallBack.addFragment(true, null,LoginFragment.class);
						break;
					}
					// An already collected shop is left alone; this button only adds collections.
					if (arrayList.get(position).getIs_collected() == 1){
						break;
					}else{
						// The body carries storeId as an integer parsed from the shop id, so a
						// non-numeric id throws NumberFormatException, plus type 0 and isCancel 0.
						Map<String,Object> map = new HashMap<String,Object>();
						map.put("storeId",Integer.parseInt(arrayList.get(position).getId()));
						map.put("type",0);
						map.put("isCancel",0);
						VolleyUtil.getInstance(context).doCollect(new JSONObject(map), new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								try {
									JSONObject obj = new JSONObject(response.toString());
									String status = obj.getString("status");
									String info  = obj.getString("info");
									// Status "1" marks the shop collected locally and redraws so
									// the button turns green; any other status only shows the
									// server's info text.
									if(status.equals("1")){
										arrayList.get(position).setIs_collected(1);
										Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
										notifyDataSetChanged();
									}else{
										Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
									}
								} catch (JSONException e) {
									// A reply without status or info is only printed, with no
									// toast.
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								DialogUtil.dismissProgressDialog();
								Toast.makeText(context,error.getMessage(), Toast.LENGTH_SHORT).show();
							}
						});
					}
					break;
				case R.id.image1:
					// Each picture opens the goods at its own index, guarded so a shop with fewer
					// goods ignores the tap.
					if (arrayList.get(position).getGoods().size() > 0){
						trunFragment(arrayList.get(position).getGoods().get(0).getId());
					}
					break;
				case R.id.image2:
					if (arrayList.get(position).getGoods().size() > 1){
						trunFragment(arrayList.get(position).getGoods().get(1).getId());
					}
					break;
				case R.id.image3:
					if (arrayList.get(position).getGoods().size() > 2){
						trunFragment(arrayList.get(position).getGoods().get(2).getId());
					}
					break;
			}
		}

	}

	private void trunFragment(String position){
		if (addFragmentCallBack != null){
			// The goods id travels to DetailsGoodsFragment under the bundle key "position".
			Bundle bundle = new Bundle();
			bundle.putString("position",position);
			addFragmentCallBack.addFragment(true,bundle, DetailsGoodsFragment.class);
		}
	}


	public void refresh(List<Shops> data,boolean isRefush) {
		// true replaces the list; false appends a page, and an empty page shows a "no more shops"
		// toast. data must be non-null because addAll runs on both paths.
		if (isRefush){
			arrayList.clear();
		}else{
			if(data != null && data.size() == 0)Toast.makeText(context,"没有更多商家",Toast.LENGTH_LONG).show();
		}
		arrayList.addAll(data);
		notifyDataSetChanged();
	}
}
