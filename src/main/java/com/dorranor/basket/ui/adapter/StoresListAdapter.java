/*
 * Binds the list of collected stores, wrapping each inflated row in a SlideView that slides open
 * to reveal a delete area. onSlide keeps at most one row open by shrinking the previously opened
 * one. Tapping delete sends a cancel-collect request for that store; on success it is removed, the
 * list redraws, and a broadcast carries its id to other screens. refresh replaces the rows only
 * when the incoming data differs by size, id or name, so equal data causes no redraw.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Stores;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.slide.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *　已收藏商家listview adapter, 侧滑可取消收藏
 */
public class StoresListAdapter extends BaseAdapter implements SlideView.OnSlideListener {
	private static final String TAG = "StoresListAdapter";
	private LayoutInflater inflater;
	private Context context;
	private List<Stores> arrayList = new ArrayList<Stores>();

	/**
	 * Volley ImageLoader over the shared request queue and the BitmapCache singleton, used by each
	 * row's NetworkImageView.
	 */
	private ImageLoader mImageLoader;

	/**
	 * The row currently slid open, shrunk when another row slides.
	 */
	private SlideView mLastSlideViewWithStatusOn;


	public StoresListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}
	@Override
	public Stores getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void initLoader() {
		mImageLoader = new ImageLoader(VolleyUtil.getInstance(context).getmQueue(), BitmapCache.getInstance());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is always a SlideView built below, so this cast holds for recycled rows too.
		SlideView slideView = (SlideView)convertView;
		ViewHolder viewHolder = null;
		if(slideView == null){
			View itemView = inflater.inflate(R.layout.fragment_store_listview_item, null,false);
			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			viewHolder = new ViewHolder(slideView);
			slideView.setOnSlideListener(this);
			slideView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) slideView.getTag();
		}
		final Stores item = arrayList.get(position);
		// The item remembers its row, and the row is shrunk so a recycled row that was slid open
		// shows closed.
		item.slideView = slideView;
		item.slideView.shrink();

		viewHolder.head.setDefaultImageResId(R.drawable.store_logo);
		viewHolder.head.setErrorImageResId(R.drawable.store_logo);
		viewHolder.head.setImageUrl(arrayList.get(position).getStore_logo(),mImageLoader);
		viewHolder.store_name.setText(arrayList.get(position).getStore_name());
		Log.e(TAG, viewHolder.store_name.getText().toString());
		viewHolder.store_summary.setText(arrayList.get(position).getStore_summary());
		// Replaced on every bind and capturing the Stores object, not the position, so delete acts
		// on the store shown when tapped.
		viewHolder.deleteHolder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteStore(item);
			}
		});

		return slideView;
	}

	private void deleteStore(final Stores store) {
		Map<String, Object> maps = new HashMap<String, Object>();
		// isCancel 1 cancels the collection; storeId is parsed to an integer, so a non-numeric id
		// throws NumberFormatException.
		maps.put("storeId", Integer.parseInt(store.getId()));
		maps.put("type", 0);
		maps.put("isCancel", 1);
		VolleyUtil.getInstance(context).doCollect(new JSONObject(maps), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Log.e(TAG, response.toString());
				try {
					JSONObject obj = new JSONObject(response.toString());
					String status = obj.getString("status");
					String info  = obj.getString("info");
					// On status "1" the store object is removed from the list, rows redraw, and
					// other screens are told through the broadcast.
					if(status.equals("1")){
						Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
						arrayList.remove(store);
						notifyDataSetChanged();
						sendDeleteBroadcast(store.getId());
					}else{
						Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				DialogUtil.dismissProgressDialog();
				Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * adapter的数据信息
	 * @param data
     */
	public void refresh(List<Stores> data) {
		if(data == null ||data.size() == 0){
			Toast.makeText(context,"没有可用数据!",Toast.LENGTH_SHORT).show();
			if (data == null) data = new ArrayList<Stores>();
		}
		boolean hasChange = false;
		// Same size keeps the list unless some index differs in id or name: [A, B] against [A, C]
		// differs at index 1 and is replaced, while an identical list is left untouched and not
		// redrawn. Incoming names must be non-null because equals is called on them.
		if(data.size() == arrayList.size()){
			for(int i = 0;i < data.size();i++){
				if(TextUtils.equals(data.get(i).getId(), arrayList.get(i).getId()) &&
						data.get(i).getStore_name().equals(arrayList.get(i).getStore_name())){
				}else{
					hasChange = true;
					break;
				}
			}

			if(hasChange){
				arrayList.clear();
				arrayList.addAll(data);
				notifyDataSetChanged();
			}
		}else{
			arrayList.clear();
			arrayList.addAll(data);
			notifyDataSetChanged();
		}
	}

	@Override
	public void onSlide(View view, int slideStatus) {
		// Opening another row collapses the one previously opened. Only SLIDE_STATUS_ON records the
		// view as the open row.
		if(mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view){
			mLastSlideViewWithStatusOn.shrink();
		}
		// Only SLIDE_STATUS_ON updates the open row, so a row sliding shut still shrinks another
		// that is recorded as open.
		if(slideStatus == SlideView.SLIDE_STATUS_ON){
			mLastSlideViewWithStatusOn =  (SlideView)view;
		}
	}

	public static class ViewHolder {
		private NetworkImageView head;
		private TextView store_name, store_summary;
		public ViewGroup deleteHolder;

		/**
		 * Looks the views up through the SlideView, which holds the inflated content; holder is
		 * the area revealed by sliding.
		 */
		ViewHolder(View view){
			head = (NetworkImageView) view.findViewById(R.id.main_listVItm_img_headview);
			store_name = (TextView) view.findViewById(R.id.main_listvItm_tv_title);
			store_summary = (TextView) view.findViewById(R.id.main_listvItm_tv_subtitle);
			deleteHolder = (ViewGroup)view.findViewById(R.id.holder);
		}

	}

	/**
	 * 发送取消收藏广播
	 * @param storeId
     */
	private void sendDeleteBroadcast(String storeId) {
		Intent intent = new Intent();
		// The cancelled store's id goes under the extra "storeid" with a fixed action, for any
		// receiver registered for it.
		intent.putExtra("storeid",storeId);
		intent.setAction("com.buy.webuyunite.delete_collect_shop");
		context.sendBroadcast(intent);
	}

}
