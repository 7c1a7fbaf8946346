/*
 * Lists coupons with a name, a minimum price, an availability label and a validity range. The
 * ViewHolder constructor finds each row's views once, and the holder is kept as the row's tag;
 * getView refills the views from the coupon at that position. refresh replaces the list after an
 * empty-data notice.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.CategoryDate;
import com.dorranor.basket.model.Coupon;

import java.util.ArrayList;

public class CouponAdapter extends BaseAdapter {

	/**
	 * The constructor always replaces this initial empty list with its argument.
	 */
	private ArrayList<Coupon> arrayList = new ArrayList<Coupon>();
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader; // 图像加载器
	private DisplayImageOptions options;
	Time time = new Time();

	public CouponAdapter(Context context, ArrayList<Coupon> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		this.inflater = LayoutInflater.from(context);
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Coupon getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void initLoader() {
		// 加载图片
		this.imageLoader = ImageLoader.getInstance();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		o.inPurgeable = true;
		o.inInputShareable = true;
		o.inSampleSize = 2;
		this.options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_newimg).showImageForEmptyUri(R.drawable.default_newimg)
				.showImageOnFail(R.drawable.default_newimg).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200).decodingOptions(o).cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get ViewHolder
		ViewHolder holder;
		// Inflate the layout
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_coupon_listview_item, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Coupon item = arrayList.get(position);
		holder.title.setText(item.getName());
		// The minimum price is shown after a currency sign, as the getter's value is turned into
		// text.
		holder.price.setText("￥ " + item.getMinimum_price());
		// The label depends only on isIs_enabled.
		if (item.isIs_enabled()) {
			holder.price_strike.setText("可用");
		} else {

			holder.price_strike.setText("不可用");
		}
		CategoryDate beginData = item.getBegin_date();
		CategoryDate endData = item.getEnd_date();
		// Each month value is shown plus one. Java evaluates left to right, so the first
		// getMonth() + 1 is integer addition before any text is joined. For example, month 0, date
		// 5, 9:05 to month 1, date 7, 18:30 shows "1.5 9:5 ~ 2.7 18:30", because hours and minutes
		// are not zero-padded.
		holder.coupon_data.setText(beginData.getMonth() + 1 + "." + beginData.getDate() + " " + beginData.getHours() + ":" + beginData.getMinutes() + " ~ " + ""
				+ (endData.getMonth() + 1) + "." + endData.getDate() + " " + endData.getHours() + ":" + endData.getMinutes());

		return convertView;
	}

	// 刷新Adapter的数据
	public void refresh(ArrayList<Coupon> data) {
		if (data == null || data.size() == 0) {
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
		arrayList = data != null ? data : new ArrayList<Coupon>();
		this.notifyDataSetChanged();
	}

	public class ViewHolder {
		private ImageView goods_icon;
		private TextView title;
		private TextView price;
		private TextView price_strike;
		private TextView coupon_data;
		/**
		 * Unlike the other fields, this one is public, so code outside the adapter can reach the
		 * row's R.id.holder group.
		 */
		public ViewGroup deleteHolder;

		/**
		 * Runs once per inflated row; getView only refills these views.
		 */
		public ViewHolder(View view) {
			goods_icon = (ImageView) view.findViewById(R.id.goods_icon);
			price = (TextView) view.findViewById(R.id.price);
			price_strike = (TextView) view.findViewById(R.id.price_strike);
			title = (TextView) view.findViewById(R.id.title);
			coupon_data = (TextView) view.findViewById(R.id.coupon_data);
			deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}
}
