/*
 * Backs a list of shared posts. Each row shows the poster's name, a like count, a relative posting
 * time, a round avatar and the post image, and tapping the likes area asks the host to open a
 * detail page for that post. Rows come from an internal list that refresh either replaces or
 * appends to, and each refresh ends with a redraw. The avatar loads through a Volley ImageLoader
 * built once in the constructor over the app's shared request queue and bitmap cache, while the
 * post image goes through Picasso.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Picasso;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.CategoryDate;
import com.dorranor.basket.model.shai.Shai;
import com.dorranor.basket.ui.fragment.shop.DetailsProductFragment;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.view.CircleNetImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleListAdapter extends BaseAdapter {
	protected static final String TAG = "SaleListAdapter";
	private Context context;
	/**
	 * Starts empty and is changed only by refresh, so getCount is 0 until the first call.
	 */
	private List<Shai> arrayList = new ArrayList<Shai>();
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private AddFragmentCallBack addFragmentCallBack;

	public SaleListAdapter(Context context,
			AddFragmentCallBack addFragmentCallBack) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.addFragmentCallBack = addFragmentCallBack;
		// Built once per adapter, so every row's avatar shares one request queue and one
		// BitmapCache.
		imageLoader = new ImageLoader(VolleyUtil.getInstance(context)
				.getmQueue(), BitmapCache.getInstance());
	}

	public int getCount() {
		return arrayList.size();
	}

	public Shai getItem(int position) {
		return arrayList.get(position);
	}

	public long getItemId(int position) {
		// Ids are plain positions, so an id points at a different post once a refresh replaces the
		// list.
		return position;
	}

	private class ViewHolder {
		private CircleNetImageView icon;
		private ImageView img;
		private TextView name;
		private TextView member_name;
		private TextView zan;
		private LinearLayout zanLayout;
		private TextView time;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are inflated and looked up only for a new row; a recycled row brings its
		// holder back through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_share_grid_item,
					null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView
					.findViewById(R.id.share_grid_image);
			holder.icon = (CircleNetImageView) convertView
					.findViewById(R.id.share_img);
			holder.zan = (TextView) convertView.findViewById(R.id.zan);

			holder.member_name = (TextView) convertView
					.findViewById(R.id.member_name);
			holder.zanLayout = (LinearLayout) convertView.findViewById(R.id.mzan);
			holder.time = (TextView) convertView.findViewById(R.id.share_grid_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listener below captures the post bound to this row at this bind.
		final Shai prodect = arrayList.get(position);

		holder.member_name.setText(prodect.getMember_name());
		holder.zan.setText(prodect.getSupport_count());

		holder.time.setText(diffTime(prodect.getCreate_date()));
		// The likes row opens the share's own detail page (its id under "position").
		holder.zanLayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Nothing happens when the constructor was given a null callback.
				if (addFragmentCallBack != null) {
					Bundle bundle = new Bundle();
					bundle.putString("position", "" + prodect.getId());
					addFragmentCallBack.addFragment(true, bundle, DetailsProductFragment.class);
				}
			}
		});
		
		// Avatar settings are reapplied on each bind; the user drawable shows while loading and
		// when the load fails.
		holder.icon.setDefaultImageResId(R.drawable.user);
		holder.icon.setBorderWidth(3);
		holder.icon.setBorderColor(Color.WHITE);
		holder.icon.setErrorImageResId(R.drawable.user);
		holder.icon.setImageUrl(prodect.getAvatar(), imageLoader);
		
		
		// Picasso drops any earlier request for the same ImageView, so a recycled row does not end
		// up with the previous post's image.
		Picasso.with(context).load(prodect.getImage())
				.placeholder(R.drawable.default_newimg)
				.error(R.drawable.default_newimg).into(holder.img);

		return convertView;
	}

	/**
	 * Builds a coarse "time ago" label. It takes the current time, formatted and parsed back at
	 * millisecond precision, subtracts data.getTime(), and splits the gap into days, hours and
	 * minutes. If anything in the try block throws, the gap stays 0 and the label falls back to
	 * the just-now text.
	 */
	private String diffTime(CategoryDate data) {

		SimpleDateFormat dfs = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		long between = 0;
		// 时分秒毫秒
		String begin1 = "";

		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = 0;
		long mi = 0;

		// 月，年
		long mmonth = 0;
		long year = 0;

		try {

			begin1 = (data.getYear() + 1900) + "-" + (data.getMonth() + 1) + "-"
					+ data.getDay() + " " + data.getHours() + ":"
					+ data.getSeconds() + ":" + data.getMinutes() + "."
					+ data.getNanos();
			dfs.parse(begin1);
			java.util.Date end = dfs.parse(dfs
					.format(new Date(System.currentTimeMillis())));
			between = (end.getTime() - data.getTime());// 得到两者的毫秒数

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Example: a gap of 90,061,000 ms gives day 1, because 86,400,000 ms make a day; the
		// 3,661,000 ms left give hour 1 and min 1.
		day = between / (24 * 60 * 60 * 1000);
		hour = (between / (60 * 60 * 1000) - day * 24);
		min = ((between / (60 * 1000)) - day * 24 * 60 - hour * 60);
		sec = (between / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		mi = (between - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000
				- min * 60 * 1000 - sec * 1000);

		// A month is taken as 30 days and a year as 12 such months, so a 45-day gap gives 1 month
		// and a 400-day gap gives 1 year.
		mmonth = Math.abs(day / 30);
		year = Math.abs(mmonth / 12);

		String returnTime = "";
		// Each later check overwrites the earlier one, so the largest unit that applies wins; the
		// 90,061,000 ms example ends as "1天前". A gap under one minute matches no check and gets
		// "刚刚".
		if (min > 0) {
			returnTime = min + "分钟前";
		}
		if (hour > 0) {
			returnTime = hour + "小时前";
		}

		if (day > 0) {
			returnTime = day + "天前";
		}

		if (mmonth >= 1) {
			returnTime = mmonth + "月前";
		}
		if (year >= 1) {
			returnTime = year + "年前";
		}
		if (TextUtils.isEmpty(returnTime)) {
			returnTime = "刚刚";
		}

		return returnTime;
	}

	/**
	 * Null or empty data shows a toast but does not stop the update. With isRefush true the list
	 * is emptied, otherwise the current rows stay; any non-null data is then appended and the list
	 * redrawn.
	 */
	public void refresh(List<Shai> data, boolean isRefush) {
		if (data == null || data.size() == 0) {
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();
			;
		}

		if (isRefush) {
			arrayList.clear();
		}

		if (data != null) {
			arrayList.addAll(data);
		}

		notifyDataSetChanged();
	}
}
