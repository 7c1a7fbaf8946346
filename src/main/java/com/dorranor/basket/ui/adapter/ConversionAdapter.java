/*
 * Adapts a list of AD items to rows inflated from fragment_cstore_conversion_item. Each row looks
 * up an image and three text views once, keeps them in a ViewHolder tag and reuses them when the
 * row is recycled. refresh replaces the list and redraws, and initLoader prepares shared image
 * options in the constructor.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.dorranor.basket.model.ad.AD;

import java.util.ArrayList;
import java.util.List;

public class ConversionAdapter extends BaseAdapter {
	/**
	 * Stored as given. getCount reads it directly, so a null list passed to the constructor fails
	 * on the first count, while refresh turns null into an empty list.
	 */
	private List<AD> arrayList = null;
	private Context mContext;
	private LayoutInflater inflater;
	private ImageLoader imageLoader; // 图像加载器
	private DisplayImageOptions options;

	public ConversionAdapter(Context context, List<AD> data) {
		arrayList = data;
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rows share these options: default_newimg as the stub, for an empty URI and on failure,
	 * RGB_565 decoding at half size, disk caching only, and a 200 ms delay before loading.
	 */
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
			convertView = inflater.inflate(R.layout.fragment_cstore_conversion_item, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.cstore_conversion_rl_img);
			holder.type = (TextView) convertView.findViewById(R.id.cstore_conversion_tv_type);
			holder.count = (TextView) convertView.findViewById(R.id.cstore_conversion_tv_count);
			holder.much = (TextView) convertView.findViewById(R.id.cstore_conversion_tv_much);

			// The holder is the row's only tag, so findViewById runs once per inflated row rather
			// than on every bind.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	// 刷新Adapter的数据
	public void refresh(List<AD> data) {
		// The notice is only informational. The new list, even an empty one, replaces the current
		// data; null clears it.
		if (data == null || data.size() == 0) {
			Toast.makeText(mContext, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
		arrayList = data != null ? data : new ArrayList<AD>();
		this.notifyDataSetChanged();
	}

	/**
	 * Caches the row's four views so recycled rows skip the lookups.
	 */
	public class ViewHolder {
		private ImageView img;
		private TextView type;
		private TextView much;
		private TextView count;
	}
}
