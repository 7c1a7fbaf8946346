/*
 * Shows comments as rows with the author's name, the content, a star rating and the creation date;
 * with type -1 the list is capped at two rows. Rows are recycled through a ViewHolder tag and
 * refilled from the comment at their position on each bind. refresh swaps in a new list after
 * telling the user when it is empty.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.comment.Comment;
import com.dorranor.basket.utils.DateTimePickDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader; // 图像加载器
	private DisplayImageOptions options;
	private List<Comment> arrayList = new ArrayList<Comment>();
	private boolean onFling = false;
	/**
	 * -1 limits getCount to two rows; any other value shows every comment.
	 */
	private int mType;

	public CommentAdapter(Context context, List<Comment> arrayList, int type) {
		this.context = context;
		this.arrayList = arrayList;
		this.mType = type; 
		this.inflater = LayoutInflater.from(context);
		initLoader();
	}

	public void setOnFling(boolean isFling) {
		this.onFling = isFling;
	}

	@Override
	public int getCount() {
		// 类型为 -1 时最多显示两条
		if (mType == -1) {
			// For example, five comments give 2 rows, and one comment gives 1 row.
			return arrayList.size() > 2 ? 2 : arrayList.size();
		} else {
			return arrayList.size();
		}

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
	 * The options use default_newimg as the stub, for an empty URI and on failure. Images decode
	 * as RGB_565 at half size, are cached on disk but not in memory, and load after a 200 ms
	 * delay.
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
				.showStubImage(R.drawable.default_newimg)
				.showImageForEmptyUri(R.drawable.default_newimg).showImageOnFail(R.drawable.default_newimg).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200)
				.decodingOptions(o)
				.cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Get ViewHolder
		ViewHolder holder;
		// Inflate the layout
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_commens_listview_item, null, false);
			holder = new ViewHolder();
			holder.commen_name = (TextView) convertView.findViewById(R.id.commen_name);
			holder.commen_content = (TextView) convertView.findViewById(R.id.commen_content);
			holder.commensList = (RelativeLayout) convertView.findViewById(R.id.commensList);
			holder.commentRatingBar = (RatingBar) convertView.findViewById(R.id.commentRatingBar);
			holder.date=(TextView) convertView.findViewById(R.id.commen_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.commentRatingBar.setRating(arrayList.get(position).getDesc_score());
		holder.commen_name.setText(arrayList.get(position).getName());
		// Joining with "" turns null content into the text "null" instead of passing null to
		// setText.
		holder.commen_content.setText(arrayList.get(position).getContent()+"");
		holder.commen_content.setText(arrayList.get(position).getContent()+"");
		// The creation date's getTime() value is formatted with the shared SDF_DATE format, so
		// each comment must have a creation date here.
		holder.date.setText(DateTimePickDialogUtil.SDF_DATE.format(arrayList.get(position).getCreate_date().getTime()));
		return convertView;
	}

	// 刷新Adapter的数据
	public void refresh(List<Comment> data) {
		if (data == null || data.size() == 0) {
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
		arrayList = data != null ? data : new ArrayList<Comment>();
		this.notifyDataSetChanged();
	}

	public class ViewHolder {
		private TextView commen_name;
		private TextView commen_content;
		private TextView date;
		private RelativeLayout commensList;
		private RatingBar commentRatingBar;
	}
}
