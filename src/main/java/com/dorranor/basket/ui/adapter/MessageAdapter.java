/*
 * Shows a list of Message items with title, content, a year-month-day date and an icon chosen by
 * message type. Type 3 loads the store image through ImageLoader and shows the tag view; types 0,
 * 1 and 2 use fixed drawables. One Time object is reused to format each row's date. refresh swaps
 * in the new list, or an empty one for null, and redraws.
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
import com.dorranor.basket.model.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor argument, which must not be null because
	 * getCount reads its size.
	 */
	private ArrayList<Message> arrayList = new ArrayList<Message>();
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * A single Time is shared by every row; its year, month and day are overwritten before each
	 * format call.
	 */
	Time time = new Time();

	public MessageAdapter(Context context, ArrayList<Message> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(context);
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Message getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 私有方法，初始化加载图片类
	private void initLoader() {
		// The display options are built once for type-3 icons: RGB_565, sampled by 2, cached on
		// disk only and loaded after a 200 ms delay.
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
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200).decodingOptions(opt)
				.cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message item = arrayList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fragment_message_listview_item, null, false);
			// The ViewHolder constructor looks up its own ids; the five assignments below then
			// replace every field except deleteHolder with this layout's views.
			holder = new ViewHolder(convertView);			
			holder.msg_icon = (ImageView) convertView.findViewById(R.id.msg_icon);
			holder.msg_title = (TextView) convertView.findViewById(R.id.msg_title);
			holder.msg_content = (TextView) convertView.findViewById(R.id.msg_content);
			holder.msg_time = (TextView) convertView.findViewById(R.id.msg_time);
			holder.msg_type = (TextView) convertView.findViewById(R.id.msg_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}           
		holder.msg_title.setText(item.getTitle());
		holder.msg_content.setText(item.getContent());
		//modifyDate
		if(item.getModifyDate()!=null){
			// Date.getYear counts from 1900, so 1900 is added; getMonth is 0-based like
			// Time.month, and getDate is the day of the month.
			time.year=item.getModifyDate().getYear()+1900;
			time.month=item.getModifyDate().getMonth();
			time.monthDay=item.getModifyDate().getDate();
			// When the modify date is null, the time text is not set here.
			holder.msg_time.setText(time.format("%Y-%m-%d"));
		}
		//0、物流消息1、优惠券消息2、系统消息3、活动消息
		// The activity tag is hidden first, so a recycled row shows it for activity messages only.
		holder.msg_type.setVisibility(View.GONE);
		// Only type 3 makes a network image load; any type outside 0 to 3 leaves the icon as it
		// was.
		if(item.getMessage_type()== 3){
			imageLoader.displayImage(item.getStoreImage(), holder.msg_icon, options);
			holder.msg_type.setVisibility(View.VISIBLE);
		}else if(item.getMessage_type()== 0){
			//icon wuliu
			holder.msg_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_wuliu));
		}else if(item.getMessage_type()==1){
			//icon quan
			holder.msg_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_quan));
		}else if(item.getMessage_type()==2){
			//icon set
			holder.msg_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.msg_set));
		}
	
		

		return convertView;
	}

	/**
	 * Keeps the caller's list reference instead of copying it.
	 */
	public void refresh(ArrayList<Message> data) {
		// Empty or null data shows a toast and the list shows no rows.
		if (data == null || data.size() == 0) {
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
		arrayList = data != null ? data : new ArrayList<Message>();
		notifyDataSetChanged();
	}

	
	
	/**
	 * Public holder whose constructor looks up ids other than the ones getView assigns afterwards.
	 */
	public class ViewHolder {
		public ViewGroup deleteHolder;
		private TextView msg_title,msg_content,msg_time,msg_type;
		
		
		private ImageView msg_icon;
		public ViewHolder(View view) {
			msg_icon = (ImageView) view.findViewById(R.id.goods_icon);
			msg_title = (TextView) view.findViewById(R.id.price);
			msg_content = (TextView) view.findViewById(R.id.price_strike);
			msg_time = (TextView) view.findViewById(R.id.title);
			msg_type = (TextView) view.findViewById(R.id.coupon_data);
			// deleteHolder comes only from this lookup; if the id is missing, it is null.
			deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
		}
	}
}
