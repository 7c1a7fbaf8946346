/*
 * Binds a list of GroupBuy items to grid rows that show an image, name, spec, stock, sold count,
 * price, a struck-through market price and a label with the time left until the item's end date.
 * Rows are recycled: a ViewHolder is kept as the row's tag, and one OnClick per row is kept under
 * a keyed tag. getView updates that listener's position on every bind. Tapping the time label
 * either sends a collect request through VolleyUtil, when a uuid is stored, or asks the
 * AddFragmentCallBack to open LoginFragment. The request shows a progress dialog, and both the
 * response path and the error path dismiss it and show a toast.
 */
package com.dorranor.basket.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.GroupBuy;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团购列表的数据适配器类。
 * 
 */
public class GroupBuyListAdapter extends BaseAdapter {
	/**
	 * Log tag used when the collect response is printed in productCollect.
	 */
	protected static final String TAG = "HotGoodListAdapter";
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Holds the caller's list itself; init and refresh swap in a new list reference rather than
	 * copying items.
	 */
	private List<GroupBuy> arrayList;
	private AddFragmentCallBack addFragmentCallBack;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * arrayList must not be null, because getCount calls size() on it directly.
	 */
	public GroupBuyListAdapter(Context context, List<GroupBuy> arrayList,AddFragmentCallBack addFragmentCallBack) {
		this.addFragmentCallBack=addFragmentCallBack;
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(context);
		// The display options are built once here and reused for every row's image load.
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
		// The row id is simply the position, so ids are not stable across data changes.
		return position;
	}

	// 私有方法，初始化加载图片类
	private void initLoader() {
		imageLoader = ImageLoader.getInstance();
		// Decoding options: RGB_565 uses 2 bytes per pixel, and inSampleSize 2 halves each
		// dimension, so a 400x400 image decodes to 200x200.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;  
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		opt.inSampleSize = 2;
		// The default image stands in while loading, for an empty URI and on failure; bitmaps are
		// cached on disk but not in memory, and each load waits 200 ms.
		options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_newimg)
		.showImageForEmptyUri(R.drawable.default_newimg)	
		.showImageOnFail(R.drawable.default_newimg)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.cacheInMemory(false)
		.delayBeforeLoading(200)
		.decodingOptions(opt)
		.cacheOnDisc(true)
		.build();
	}

	@SuppressLint("WrongViewCast")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		OnClick onclick=null;
		// A new row inflates the layout, looks up its views and creates one listener that stays
		// with this row view for as long as it is recycled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_hotgood_grid_item, null);
			holder = new ViewHolder();
			onclick=new OnClick();
			// 获取成员ID
			holder.name = (TextView) convertView.findViewById(R.id.share_grid_name);
			holder.img = (ImageView) convertView.findViewById(R.id.share_grid_image);
			holder.share_details_tv_price=(TextView) convertView.findViewById(R.id.share_details_tv_price);
			holder.share_details_tv_subprice=(TextView) convertView.findViewById(R.id.share_details_tv_subprice);
			holder.share_details_tv_shengyu=(TextView) convertView.findViewById(R.id.share_details_tv_shengyu);
			holder.share_details_tv_shengyu.setOnClickListener(onclick);
			holder.unit=(TextView)convertView.findViewById(R.id.unit);
			holder.surplus=(TextView)convertView.findViewById(R.id.surplus);
			holder.surplus_sale=(TextView)convertView.findViewById(R.id.surplus_sale);
			
			
			convertView.setTag(holder);
			// setTag with a key needs a resource id, so the label's own view id is used as the key
			// that stores the listener beside the holder.
			convertView.setTag(holder.share_details_tv_shengyu.getId(), onclick);
		} else {
			holder = (ViewHolder) convertView.getTag();
			onclick = (OnClick) convertView.getTag(holder.share_details_tv_shengyu.getId());
		}
		// The listener is reused when the row is recycled, so its position must be reset on every
		// bind, or a click would act on the old item.
		onclick.setPoint(position);
		GroupBuy prodect = arrayList.get(position);
		imageLoader.displayImage(prodect.getImage(), holder.img, options);
		holder.name.setText(prodect.getFull_name());
		// With weight 500 and unit g the label reads "规格  500/g"; with only a unit it reads "规格
		// g"; with no unit it is not set here.
		if(prodect.getWeight()!=null && !TextUtils.isEmpty(prodect.getUnit())){
			holder.unit.setText("规格  "+prodect.getWeight().toString()+"/"+prodect.getUnit().toString());
		}else{
			if(!TextUtils.isEmpty(prodect.getUnit())){
				holder.unit.setText("规格  "+prodect.getUnit());
			}
			
		}
		holder.surplus.setText("剩余   "+prodect.getStock()+"件");
		holder.surplus_sale.setText("已售   "+prodect.getCurrent_person()+"件");
		holder.share_details_tv_price.setText("¥"+prodect.getPrice());
		// setFlags replaces all paint flags with strike-through alone.
		holder.share_details_tv_subprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The market price is compared as text, so only the exact string "0.00" hides it;
		// getMarket_price must not return null.
		if(!prodect.getMarket_price().equals("0.00")){
			holder.share_details_tv_subprice.setVisibility(View.VISIBLE);
			holder.share_details_tv_subprice.setText("¥"+prodect.getMarket_price());
		}else{
			holder.share_details_tv_subprice.setVisibility(View.GONE);
		}
		//剩余时间
		long end = prodect.getEnd_date().getTime()-System.currentTimeMillis();// 获取开始时间和结束时间的差别
		long day = end/(1000*60*60*24);// 计算差多少天
		long hour = end/(1000*60*60)-24*day;// 计算差多少小时
		long min = end/(60*1000)-24*day*60-60*hour;// 计算差多少分钟
		long s = end/1000-24*day*60*60-60*hour*60-60*min;// 计算差多少秒
		long leftmsevice=end-24*day*60*60*1000-60*hour*60*1000-60*min*1000-1000*s;
		// A month is counted as 30 days and a year as 12 such months.
		long mmonth=Math.abs(day/30);
		long year=Math.abs(mmonth/12);
		String time="";
		String left="剩 ";
		// Each later check overwrites the earlier one, so the largest unit wins: 45 days left
		// gives mmonth 1 and "剩 1月". With less than a minute left, the label stays empty.
		if(min>0){
			time=left+min+"分钟";
		}
		if(hour>0){
			time=left+hour+"小时";
		}
		if(day>0){
			time=left+day+"天";
		}
		if(mmonth>=1){
			time=left+mmonth+"月";
		}
		if(year>=1){
			time=left+year+"年";
		}
		holder.share_details_tv_shengyu.setText(time);
		return convertView;
	}

	/**
	 * Caches the row's child views so that recycled rows skip findViewById.
	 */
	private class ViewHolder {
		private TextView name,unit,surplus,surplus_sale,share_details_tv_price,share_details_tv_subprice,share_details_tv_shengyu;
		private ImageView img;
	}
	/**刷新GridView*/
	public void init(List<GroupBuy> data) {
		if (data != null && data.size() != 0) {
			this.arrayList = data;
			notifyDataSetChanged();
		}
	}
    /**
     * Same as init, except that null or empty data also shows a "no data" toast.
     */
    public void refresh(List<GroupBuy> data) {
		if (data != null && data.size() != 0) {
			this.arrayList = data;
			notifyDataSetChanged();		
			}
		else{
			Toast.makeText(context, "没有可用数据!", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 点击事件监听器，gridView中每一个Item的点击事件
	 */
	class OnClick implements View.OnClickListener {
		/**
		 * Position of the row this listener is currently bound to, set by setPoint from getView.
		 */
		int position;

		public void setPoint(int point) {
			this.position = point;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.share_details_tv_shengyu:// 关注
				// A non-empty stored uuid counts as logged in; otherwise the login fragment is
				// requested, but only while context is not null.
				if(!TextUtils.isEmpty(SharedPreferencesUtils.getUuid(VegetableApplication.getInstance()))){
					// The item is looked up at click time, so the position must still be valid in
					// the current list.
					productCollect(arrayList.get(position).getProduct_id());
				}else{
					if(context!=null)addFragmentCallBack.addFragment(true,  null,LoginFragment.class);
				}	
				break;
			default:
				break;
			}
		}
	}
	
	/**收藏产品*/
	private void productCollect(int productid) {
		DialogUtil.showProgressDialog(context, "", false);
		Map<String,Object> obj=new HashMap<String,Object>();
		// The request body is {"Product": id, "Type": 0}.
		obj.put("Product", productid);
		obj.put("Type", 0);
		VolleyUtil.getInstance(context).productCollect(
				new JSONObject(obj),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Log.e(TAG, response.toString());
							DialogUtil.dismissProgressDialog();
							// The response is parsed again from its text; both status branches
							// toast the "info" field, and a missing field ends in a logged
							// JSONException after the dialog is already dismissed.
							JSONObject obj=new JSONObject(response.toString());
							if(obj.getString("status").equals("1")){
								Toast.makeText(context, obj.getString("info"), Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(context, obj.getString("info"), Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network or server error, the dialog is closed and Volley's error
						// message is shown.
						DialogUtil.dismissProgressDialog();
						Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
