/*
 * Lists a shop's goods with name, size text, stock, current price, struck-through market price and
 * a collect button, and sends a collect request for the tapped item. Each row view owns one
 * OnClick listener stored on the view, and its position is reset on every bind so the button acts
 * on the item the row currently shows. Collecting needs a stored uuid. Without one, the host is
 * asked to show the login page, but only when the context implements AddFragmentCallBack. A
 * successful collect response updates both the item's flag in the list and the tapped button.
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

public class ShopDetailsGoodsListAdapter extends BaseAdapter {
	protected static final String TAG = "HotGoodListAdapter";
	private Context context;
	private List<Goods> arrayList = new ArrayList<Goods>();
	private LayoutInflater inflater;
	private AddFragmentCallBack addFragmentCallBack;

	public ShopDetailsGoodsListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Only a context that implements the callback gets the login redirect; otherwise the field
		// stays null and a tap while logged out does nothing.
		if (context instanceof AddFragmentCallBack) {
			this.addFragmentCallBack = (AddFragmentCallBack) context;
		}
	}

	public int getCount() {
		return arrayList.size();
	}

	public Goods getItem(int position) {
		return arrayList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * There is one instance per row view, and position is whatever the last getView call set.
	 */
	class OnClick implements View.OnClickListener {

		private int position;

		public void setPoint(int point) {
			this.position = point;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.goods_collect:
				String uuid = SharedPreferencesUtils
						.getUuid(VegetableApplication.getInstance());
				// An empty or null uuid is treated as not logged in.
				if (!TextUtils.isEmpty(uuid)) {
					// The item's id string is parsed to an int here, and the position is passed
					// along so the reply can update the same list entry.
					productCollect(Integer.valueOf(arrayList.get(position).getId()), position,
							v);
				} else {
					// 没有登录就跳到登录
					if (addFragmentCallBack != null) {
						addFragmentCallBack.addFragment(true, null,
								LoginFragment.class);
					}
				}

				break;

			default:
				break;
			}
		}

	}

	private class ViewHolder {
		private TextView name;
		private ImageView img;
		private TextView share_details_tv_price;
		private TextView share_details_tv_subprice;
		private TextView unit;
		private TextView surplus;
		private TextView goods_collect;// 收藏商品
	}

	@SuppressLint("WrongViewCast")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		OnClick onclick;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.shopdetails_goods_list_grid_item, null);
			holder = new ViewHolder();
			onclick = new OnClick();

			holder.name = (TextView) convertView
					.findViewById(R.id.share_grid_name);
			holder.img = (ImageView) convertView
					.findViewById(R.id.share_grid_image);

			holder.share_details_tv_price = (TextView) convertView
					.findViewById(R.id.share_details_tv_price);
			holder.share_details_tv_subprice = (TextView) convertView
					.findViewById(R.id.share_details_tv_subprice);

			holder.goods_collect = (TextView) convertView
					.findViewById(R.id.goods_collect);
			// Attached only when the row is created; later binds just move the listener's
			// position.
			holder.goods_collect.setOnClickListener(onclick);

			holder.unit = (TextView) convertView.findViewById(R.id.unit);
			holder.surplus = (TextView) convertView.findViewById(R.id.surplus);

			convertView.setTag(holder);
			// The listener is stored under the button's resource id, beside the plain holder tag,
			// so a recycled row gets the same listener back. Keyed setTag needs an app resource id
			// as its key.
			convertView.setTag(holder.goods_collect.getId(), onclick);

		} else {
			holder = (ViewHolder) convertView.getTag();
			onclick = (OnClick) convertView.getTag(holder.goods_collect.getId());
		}

		// Must run on every bind, before any click, or a recycled row would collect the item it
		// showed before.
		onclick.setPoint(position);

		final Goods prodect = arrayList.get(position);

		holder.name.setText(prodect.getName());

		// The size text is weight/unit when both exist, the unit alone when only the unit exists,
		// and blank otherwise; the blank clears text left by a recycled row.
		if (prodect.getWeight() != null
				&& !TextUtils.isEmpty(prodect.getUnit())) {
			holder.unit.setText("规格  " + prodect.getWeight().toString() + "/"
					+ prodect.getUnit().toString());
		} else if (!TextUtils.isEmpty(prodect.getUnit())) {
			holder.unit.setText("规格 " + prodect.getUnit());
		} else {
			holder.unit.setText("");
		}

		holder.surplus.setText("剩余 " + prodect.getStock() + "件");
		holder.share_details_tv_price.setText("￥" + prodect.getPrice());
		holder.share_details_tv_subprice
				.setText("￥" + prodect.getMarket_price());
		// 给原价加删除线
		holder.share_details_tv_subprice.getPaint().setAntiAlias(true);// 抗锯齿
		// setFlags replaces the paint's whole flag set, so this one call keeps anti-aliasing and
		// adds the strike-through.
		holder.share_details_tv_subprice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		// A market price of exactly "0.00" hides the old price. The VISIBLE branch is needed
		// because rows are reused.
		if (prodect.getMarket_price().equals("0.00")) {
			holder.share_details_tv_subprice.setVisibility(View.GONE);
		} else {
			holder.share_details_tv_subprice.setVisibility(View.VISIBLE);
		}

		// Only a value of 1 counts as collected; any other value shows the grey collect label.
		if (prodect.getIs_collected() == 1) {
			holder.goods_collect.setText("已收藏");
			holder.goods_collect.setTextColor(context.getResources().getColor(
					R.color.green));
		} else {
			holder.goods_collect.setText("收藏商品");
			holder.goods_collect.setTextColor(context.getResources().getColor(
					R.color.color_grey));
		}

		setNetImage(holder.img, prodect.getImage());

		return convertView;
	}

	private void setNetImage(ImageView view, String url) {
		Picasso.with(context).load(url).placeholder(R.drawable.default_newimg)
				.error(R.drawable.default_newimg).into(view);
	}

	/**
	 * With isRefush true the list is cleared first. On a load-more call, a non-null empty page
	 * shows a "no more goods" toast. Null data adds nothing but still triggers a redraw.
	 */
	public void refresh(List<Goods> data, boolean isRefush) {
		if (isRefush) {
			arrayList.clear();
		} else {
			if (data != null && data.size() == 0) { // 没有更多数据
				Toast.makeText(context, "没有更多商品", Toast.LENGTH_LONG).show();
			}
		}

		if (data != null) {
			arrayList.addAll(data);
		}

		notifyDataSetChanged();
	}

	/**
	 * Shows a progress dialog, then posts {"Product": id, "Type": 0} as JSON through VolleyUtil;
	 * both the success and error paths dismiss the dialog.
	 */
	private void productCollect(int id, final int position, final View view) {
		DialogUtil.showProgressDialog(context, "", false);
		Map<String, Object> obj = new HashMap<String, Object>();
		obj.put("Product", id);
		obj.put("Type", 0);
		VolleyUtil.getInstance(context).productCollect(new JSONObject(obj),
				new Response.Listener<JSONObject>() {
					public void onResponse(JSONObject response) {
						try {
							Log.e(TAG, response.toString());
							// Dismissed before parsing, so the dialog is already gone if a
							// JSONException follows.
							DialogUtil.dismissProgressDialog();
							JSONObject obj = new JSONObject(response.toString());
							// Status "1" means success. The list item is flagged so later redraws
							// keep the green label, and the tapped view is updated at once. Any
							// other status only shows the server's info text.
							if (obj.getString("status").equals("1")) {// 收藏成功
								arrayList.get(position).setIs_collected(1);
								Toast.makeText(context, obj.getString("info"),
										Toast.LENGTH_LONG).show();
								((TextView) view).setText("已收藏");
								((TextView) view).setTextColor(context
										.getResources().getColor(R.color.green));
							} else {
								Toast.makeText(context, obj.getString("info"),
										Toast.LENGTH_LONG).show();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						// Shows the Volley error's message as it is.
						Toast.makeText(context, error.getMessage(),
								Toast.LENGTH_SHORT).show();
					}
				});
	}
}
