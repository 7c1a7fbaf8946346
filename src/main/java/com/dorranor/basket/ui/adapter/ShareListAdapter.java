/*
 * Shows a grid of shared posts with only the poster's name and the post image, loading images
 * through Universal Image Loader. One set of display options is built in the constructor and
 * reused by every cell. The adapter reads the caller's list directly, and refresh swaps in a new
 * list reference and redraws.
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
import com.dorranor.basket.model.shai.Shai;

import java.util.ArrayList;
import java.util.List;

public class ShareListAdapter extends BaseAdapter {
	private Context context;
	private List<Shai> arrayList;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public ShareListAdapter(Context context, List<Shai> arrayList) {
		this.context = context;
		// Kept by reference, not copied, so changes the caller makes to this list appear after the
		// next notifyDataSetChanged.
		this.arrayList = arrayList;
		this.inflater = LayoutInflater.from(context);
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

	private void initLoader() {

		// The library's process-wide instance, shared with any other user of the loader.
		imageLoader = ImageLoader.getInstance();

		BitmapFactory.Options opt = new BitmapFactory.Options();

		// RGB_565 uses two bytes per pixel instead of four, and inSampleSize 2 decodes at half
		// width and half height, so a decoded image takes about an eighth of a full ARGB_8888
		// decode.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inSampleSize = 2;

		// default_newimg covers loading, an empty URL and a failed load. Images are cached on disk
		// but not in memory, and each load starts 200 ms after the request.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_newimg)
				.showImageForEmptyUri(R.drawable.default_newimg)
				.showImageOnFail(R.drawable.default_newimg)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200).decodingOptions(opt).cacheOnDisc(true)
				.build();
	}

	private class ViewHolder {
		private TextView name;
		private ImageView img;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_sale_grid_item,
					null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.share_grid_name);
			holder.img = (ImageView) convertView.findViewById(R.id.share_grid_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Shai prodect = arrayList.get(position);

		holder.name.setText(prodect.getMember_name());
		// Called on every bind with the current post's URL, so a recycled cell is pointed at the
		// new image.
		imageLoader.displayImage(prodect.getImage(), holder.img, options);

		return convertView;
	}

	/**
	 * Unlike the other adapters, this replaces the list reference instead of appending. Null
	 * becomes a new empty list so that getCount keeps working.
	 */
	public void refresh(List<Shai> data) {

		if (data == null || data.size() == 0) {
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();;
		}

		arrayList = data != null ? data : new ArrayList<Shai>();
		notifyDataSetChanged();
	}

}
