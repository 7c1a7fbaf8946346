/*
 * Lists the goods of one cart group as rows showing an image, a title, the current price, a
 * struck-through market price and a cleared quantity field. CarShopsAdapter builds one of these
 * for each group row and sets it on that row's nested ListView. Rows are recycled through a
 * ViewHolder tag, and each row also keeps its own click listener under a second, keyed tag. On
 * every bind getView points that listener at the row's position, so a tap opens
 * DetailsGoodsFragment for the goods shown there through the AddFragmentCallBack.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;

import java.util.LinkedList;

public class CarGoodsAdapter extends BaseAdapter {

	/**
	 * The caller's list is stored as given. getCount, getItem and the click listener all read it,
	 * so changes the caller makes to the list appear on the next redraw.
	 */
	private LinkedList<CartChild> mlist = null;
	private Context mContext;
	private LayoutInflater inflater;
	private AddFragmentCallBack addFragmentCallBack;
	/**
	 * initLoader fills imageLoader and options from the constructor, so both are ready before any
	 * row is bound, and every row shares them.
	 */
	public ImageLoader imageLoader; // 图像加载器
	public DisplayImageOptions options;
	private static final String TAG = "CarGoodsAdapter";

	public CarGoodsAdapter(Context context, AddFragmentCallBack addFragmentCallBack, LinkedList<CartChild> data) {
		this.mContext = context;
		this.mlist = data;
		this.addFragmentCallBack=addFragmentCallBack;
		inflater = LayoutInflater.from(context);
		initLoader();
	}

	// 刷新Adapter的数据
	public void refresh(LinkedList<CartChild> data) {
		if(data==null || data.size()==0){
			return;
		}
		mlist = data;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an id follows the row slot, not the goods item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		GoodsClickListener clickListener=null;
		CartChild goods = (CartChild) getItem(position);
		// A new row builds its holder and listener once. A recycled row gets both back from its
		// tags.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_item_goods_view, null);
			holder = new ViewHolder();
			clickListener=new GoodsClickListener();
			holder.cart_item_child_img = (ImageView) convertView.findViewById(R.id.cart_item_child_img);
			holder.cart_item_child_price = (TextView) convertView.findViewById(R.id.cart_item_child_price);
			holder.cart_item_child_price_strike = (TextView) convertView.findViewById(R.id.cart_item_child_price_strike);
			holder.cart_item_child_title = (TextView) convertView.findViewById(R.id.cart_item_child_title);
			holder.cart_item_child_num = (TextView) convertView.findViewById(R.id.cart_item_child_num);
			holder._order_item=(LinearLayout) convertView.findViewById(R.id._order_item);
			holder._order_item.setOnClickListener(clickListener);
			convertView.setTag(holder);
			// The second tag is keyed by R.id._order_item, because setTag with a key needs a
			// resource id. getView reads the listener back with the same key.
			convertView.setTag(holder._order_item.getId(), clickListener);
		}else {
			// The holder is read first because the key for the listener comes from a view inside
			// it.
			holder=(ViewHolder) convertView.getTag();
			clickListener=(GoodsClickListener) convertView.getTag(holder._order_item.getId());
		}
		Log.e(TAG, goods.getImage());
		imageLoader.displayImage(goods.getImage(), holder.cart_item_child_img, options);
		holder.cart_item_child_price.setText("楼 "+goods.getPrice().toString());
		// setFlags replaces the paint's flags with strike-through only, and it runs on every bind,
		// so recycled rows keep the effect.
		holder.cart_item_child_price_strike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
		holder.cart_item_child_price_strike.setText(goods.getMarket_price().toString());
		holder.cart_item_child_title.setText(goods.getFull_name());
		// The quantity field is cleared rather than filled, so a recycled row shows no leftover
		// value.
		holder.cart_item_child_num.setText("");
	    // This must run on every bind. A recycled row's listener still holds the position it was
	    // last drawn at, so without it a tap would open the wrong goods.
	    clickListener.setPoint(position);
		return convertView;
	}
	
	private class ViewHolder {
		private ImageView cart_item_child_img;
		private TextView cart_item_child_title;
		private TextView cart_item_child_price;
		private TextView cart_item_child_price_strike;
		private TextView cart_item_child_num;
		private LinearLayout _order_item;
	}
	
	
	/**
	 * Rows show store_logo while loading, for an empty URI and on failure. Images decode as
	 * RGB_565 at half width and height (inSampleSize 2), are cached on disk but not in memory, and
	 * start loading after 200 ms.
	 */
	private void initLoader() {
		// 加载图片
		this.imageLoader = ImageLoader.getInstance();
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		o.inPurgeable = true;
		o.inInputShareable = true;
		o.inSampleSize=2;
		this.options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.store_logo)
				.showImageForEmptyUri(R.drawable.store_logo).showImageOnFail(R.drawable.store_logo).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200)
				.decodingOptions(o)
				.cacheOnDisc(true).build();
	}
	class GoodsClickListener implements View.OnClickListener{
		int position;
		public void setPoint(int position) {
			this.position=position;
		}
		@Override
		public void onClick(View v) {
			if(addFragmentCallBack!=null){
				Bundle b=new Bundle();
				// The goods id, not the row index, is sent under the key "position". It is looked
				// up in mlist when the tap happens, so the list must still hold that index at that
				// moment.
				b.putString("position", ""+mlist.get(position).getId());
				addFragmentCallBack.addFragment(true,b,  DetailsGoodsFragment.class);
			}
		}
	}
}
