/*
 * Lists the stores of one order, one row per store, each row showing the store name above a nested
 * list of that store's goods. getView binds a new or recycled row: it gives the row a fresh
 * OrderGoodsAdapter and points the row's click listener at the store's id. Tapping a row hands a
 * bundle holding that id to the AddFragmentCallBack, which opens DetailsShopFragment. refresh
 * swaps the whole Order and redraws.
 */
package com.dorranor.basket.ui.order;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.order.Order;
import com.dorranor.basket.model.order.Stores;
import com.dorranor.basket.ui.fragment.shop.DetailsShopFragment;
import com.dorranor.basket.view.DG_ListView;

public class OrderStoreAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Overwritten on every getView call, so it holds only the adapter of the most recently bound
	 * row.
	 */
	private OrderGoodsAdapter goodsAdapter;
	private LayoutInflater inflater;
	private Order order = null;
	private AddFragmentCallBack addFragmentCallBack;
	public ImageLoader imageLoader;
	public DisplayImageOptions options;

	public OrderStoreAdapter(Context context, Order data, AddFragmentCallBack call) {
		mContext = context;
		order = data;
		addFragmentCallBack = call;
		inflater = LayoutInflater.from(mContext);
		initLoader();
	}

	/**
	 * 刷新数据源并更新显示
	 */
	public void refresh(Order data) {
		order = data;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null order gives zero rows, so the list requests no positions and getItem is not
		// reached before the first non-null refresh.
		return order != null ? order.getStores().size() : 0;
	}

	@Override
	public Stores getItem(int position) {
		return order.getStores().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler hodler = null;
		onClick listener = null;
		Stores stores = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_stores_item, null);
			hodler = new ViewHodler();
			// One listener per row view; it is kept in the view's keyed tag so recycling reuses it
			// instead of allocating a new one.
			listener = new onClick();
			hodler.title = (TextView) convertView.findViewById(R.id.store_name);
			hodler.listView = (DG_ListView) convertView.findViewById(R.id.listview_goods_item);
			hodler.store_item = (RelativeLayout) convertView.findViewById(R.id.store_item);
		 
			hodler.store_item.setOnClickListener(listener);
			convertView.setTag(hodler);
			// The key passed to setTag(int, Object) must be a resource id, so the store_item
			// view's id serves as the key for the listener.
			convertView.setTag(hodler.store_item.getId(), listener);
		} else {
			hodler = (ViewHodler) convertView.getTag();
			listener = (onClick) convertView.getTag(hodler.store_item.getId());
		}
		// A new goods adapter is built on every bind, because a recycled row may have shown
		// another store's goods.
		goodsAdapter = new OrderGoodsAdapter(mContext, stores.getGoods());
		hodler.title.setText(stores.getStore_name());
		hodler.listView.setAdapter(goodsAdapter);
		// Repoints the reused listener, so a tap opens the store now shown and not the one the row
		// showed before.
		listener.setPoint(stores.getId());
		return convertView;
	}

	private class ViewHodler {
		private TextView title;
		private DG_ListView listView;
	    private RelativeLayout store_item;

	}
	
	class onClick implements View.OnClickListener {
		int storeId;
		public void setPoint(int storeId) {
			this.storeId = storeId;
		}
		@Override
		public void onClick(View v) {
			if(addFragmentCallBack!=null){
				Bundle bundle= new Bundle();
				// The id travels as a string, e.g. store 42 becomes "42". With no callback set,
				// the tap does nothing.
				bundle.putString("storeId", ""+storeId);
				addFragmentCallBack.addFragment(true, bundle, DetailsShopFragment.class);

			}
		}
	}
	
 	
	/**
	 * Builds display options that show the store_logo drawable while loading, for an empty URI and
	 * on failure. They decode at RGB_565 with a sample size of 2 (half width and half height),
	 * skip the memory cache, cache on disk and wait 200 ms before loading.
	 */
	private void initLoader() {
		imageLoader = ImageLoader.getInstance();
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inSampleSize = 2;

		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.store_logo)
				.showImageForEmptyUri(R.drawable.store_logo)
				.showImageOnFail(R.drawable.store_logo)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(false)
				.delayBeforeLoading(200).decodingOptions(opt)
				.cacheOnDisc(true)
				.build();

	}

}
