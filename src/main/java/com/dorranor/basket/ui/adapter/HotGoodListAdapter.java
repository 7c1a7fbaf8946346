/*
 * Binds Goods items to the same grid row layout as the group-buy list, with name, spec, stock,
 * price, a struck-through market price and an image loaded through Picasso. The adapter owns its
 * list: it starts empty and changes only through refresh, which either clears it and refills it or
 * appends a page. Rows are recycled with a ViewHolder tag and a per-row OnClick under a keyed tag,
 * and the time label is hidden on every bind. The click and collect code mirrors the group-buy
 * adapter: a stored uuid leads to a VolleyUtil collect request, otherwise LoginFragment is opened
 * through the callback.
 */
package com.dorranor.basket.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.squareup.picasso.Picasso;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.fragment.login.LoginFragment;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热销商品列表的数据适配器类。
 * 
 */
public class HotGoodListAdapter extends BaseAdapter {
	protected static final String TAG = "HotGoodListAdapter";
	private Context context;
	private LayoutInflater inflater;
	/**
	 * This list object is never replaced, only cleared and appended to, so getCount is 0 until the
	 * first refresh.
	 */
	private List<Goods> arrayList = new ArrayList<Goods>();
	private AddFragmentCallBack addFragmentCallBack;

	/**
	 * No data is taken here; rows appear only after refresh is called.
	 */
	public HotGoodListAdapter(Context context, AddFragmentCallBack addFragmentCallBack) {
		this.addFragmentCallBack = addFragmentCallBack;
		this.context = context;
		inflater = LayoutInflater.from(context);
		initLoader();
	}

	@Override
	public int getCount() {
		return arrayList.size();
	}

	@Override
	public Goods getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private void initLoader() {

	}

	@SuppressLint("WrongViewCast")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		OnClick onclick = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.fragment_hotgood_grid_item, null);
			holder = new ViewHolder();
			onclick = new OnClick();
			// 获取成员ID
			holder.name = (TextView) convertView
					.findViewById(R.id.share_grid_name);
			holder.img = (ImageView) convertView
					.findViewById(R.id.share_grid_image);
			holder.share_details_tv_price = (TextView) convertView.findViewById(R.id.share_details_tv_price);
			holder.share_details_tv_subprice= (TextView) convertView.findViewById(R.id.share_details_tv_subprice);
			holder.share_details_tv_shengyu = (TextView) convertView
					.findViewById(R.id.share_details_tv_shengyu);
			holder.share_details_tv_shengyu.setOnClickListener(onclick);
			holder.unit = (TextView) convertView.findViewById(R.id.unit);
			holder.surplus = (TextView) convertView.findViewById(R.id.surplus);

			convertView.setTag(holder);
			// The listener is stored under the label's resource id as the key, so a recycled row
			// can find it again.
			convertView.setTag(holder.share_details_tv_shengyu.getId(), onclick);
		} else {
			holder = (ViewHolder) convertView.getTag();
			onclick = (OnClick) convertView
					.getTag(holder.share_details_tv_shengyu.getId());
		}
		// Reset on every bind, because a recycled row's listener would otherwise keep its old
		// position.
		onclick.setPoint(position);
		Goods prodect = arrayList.get(position);
		holder.name.setText(prodect.getName());
		// Builds the spec label as "规格 weight/unit", or "规格 unit" when there is no weight; with no
		// unit the label is not set.
		if (prodect.getWeight() != null
				&& !TextUtils.isEmpty(prodect.getUnit())) {
			holder.unit.setText("规格 "
					+ prodect.getWeight().toString() + "/"
					+ prodect.getUnit().toString());
		} else {
			if (!TextUtils.isEmpty(prodect.getUnit())) {
				holder.unit.setText("规格 " + prodect.getUnit());
			}

		}
		holder.surplus.setText("剩余 " + prodect.getStock() + "件");
		holder.share_details_tv_price.setText("¥"+prodect.getPrice());
		holder.share_details_tv_subprice.setText("¥"+prodect.getMarket_price());
		// The market price is compared as text; the exact string "0.00" hides it, and a null value
		// would throw.
		if (prodect.getMarket_price().equals("0.00")) {
			holder.share_details_tv_subprice.setVisibility(View.GONE);
		} else {
			holder.share_details_tv_subprice.setVisibility(View.VISIBLE);
		}
		holder.share_details_tv_subprice.getPaint().setAntiAlias(true);
		// setFlags replaces every paint flag, so anti-aliasing is listed again next to
		// strike-through; the call above it is overwritten.
		holder.share_details_tv_subprice.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		// Picasso shows the default image while loading and on error, and binding a recycled
		// ImageView replaces its earlier request.
		Picasso.with(context).load(prodect.getImage())
				.placeholder(R.drawable.default_newimg)
				.error(R.drawable.default_newimg).into(holder.img);
		// The time label is hidden for every hot-goods row.
		holder.share_details_tv_shengyu.setVisibility(View.GONE);
		return convertView;
	}

	private class ViewHolder {
		private TextView name, unit, surplus, share_details_tv_price,share_details_tv_subprice,
				share_details_tv_shengyu;
		private ImageView img;
	}

	/** 刷新GridView */
	public void refresh(List<Goods> data,boolean isRefush) {
		if(isRefush){
			arrayList.clear();
		}else{
			if(data!=null&&data.size()==0){
				Toast.makeText(context, "没有更多商品", Toast.LENGTH_LONG).show();
			}
		}
		if (data != null) {
			arrayList.addAll(data);
		}
		notifyDataSetChanged();
	}

	/**
	 * 点击事件监听器，gridView中每一个Item的点击事件
	 */
	class OnClick implements View.OnClickListener {
		int position;

		public void setPoint(int point) {
			this.position = point;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.share_details_tv_shengyu:// 关注
				if (!TextUtils.isEmpty(SharedPreferencesUtils
						.getUuid(VegetableApplication.getInstance()))) {
					// The item id is converted through Integer.valueOf before it is sent as the
					// product id.
					productCollect(Integer.valueOf(arrayList.get(position).getId()));
				} else {
					if (context != null)
						addFragmentCallBack.addFragment(true, null,
								LoginFragment.class);
				}
				break;
			default:
				break;
			}
		}
	}

	/** 收藏产品 */
	private void productCollect(int productid) {
		// Same request as the group-buy adapter: body {"Product": id, "Type": 0}, with the dialog
		// dismissed on both response and error.
		DialogUtil.showProgressDialog(context, "", false);
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Product", productid);
		obj.put("Type", 0);
		VolleyUtil.getInstance(context).productCollect(new JSONObject(obj),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						try {
							Log.e(TAG, response.toString());
							DialogUtil.dismissProgressDialog();
							JSONObject obj = new JSONObject(response
									.toString());
							if (obj.getString("status").equals("1")) {
								Toast.makeText(context, obj.getString("info"),
										Toast.LENGTH_LONG).show();
							} else {
								Toast.makeText(context, obj.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(context, error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
