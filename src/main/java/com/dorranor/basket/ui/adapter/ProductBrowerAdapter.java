/*
 * Binds a list of Goods to rows showing name, spec, stock, price, a struck market price, a
 * quantity stepper and an add-to-cart button. The stepper changes each Goods' own cart count
 * through addShopCarCount and minusShopCarCount, and it keeps an adapter-wide tally in count that
 * is shown in carListText. The add button posts the quantity currently shown in the row and the
 * goods id through VolleyUtil, and a status "1" reply writes the returned totalQty into shop_car.
 * refresh either replaces the list or appends a further page.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductBrowerAdapter extends BaseAdapter {
	protected static final String TAG = "HotGoodListAdapter";
	// 购物车
	private TextView carListText;



	// 购物车浮动
	private TextView shop_car;
	// 数量
	private int count;
	// 这是所有的商品
	private List<Goods> arrayList = new ArrayList<Goods>();

	private LayoutInflater inflater;
	private Context context;
	
	
	/**
	 * count is one total across all rows, not per goods; every ItemClick changes the same field,
	 * and this format writes it into carListText with %d replaced, e.g. 3 after three allowed plus
	 * clicks on any rows.
	 */
	private final String COUNT_FORMAT = "选中 %d 件";
	
	CategoryAdapter categoryAdapter;

	/**
	 * carListText and shop_car belong to the caller's screen; this adapter writes the tally and
	 * the server's cart total into them.
	 */
	public ProductBrowerAdapter(Context context, TextView carListText,
			TextView shop_car, CategoryAdapter categoryAdapter) {
		this.context = context;
		this.carListText = carListText;
		this.shop_car = shop_car;
 		this.categoryAdapter=categoryAdapter;
		inflater = LayoutInflater.from(context);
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Goods prodect = arrayList.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_brower_item, null);
			holder = new ViewHolder();
			
			holder.name = (TextView) convertView.findViewById(R.id.share_grid_name);
			holder.img = (ImageView) convertView.findViewById(R.id.share_grid_image);
			holder.share_details_tv_price = (TextView) convertView.findViewById(R.id.share_details_tv_price);
			holder.share_details_tv_subprice = (TextView) convertView.findViewById(R.id.share_details_tv_subprice);

			holder.unit = (TextView) convertView.findViewById(R.id.unit);
			holder.surplus = (TextView) convertView.findViewById(R.id.surplus);
			holder.num_down = (ImageButton) convertView.findViewById(R.id.num_down);
			holder.num_up = (ImageButton) convertView.findViewById(R.id.num_up);
			holder.num_buy = (TextView) convertView.findViewById(R.id.num_buy);
			holder.addShopCar = (Button) convertView.findViewById(R.id.addShopCar);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(prodect.getName());
		// Example: weight 500 and unit "g" give the spec "500/g"; a unit without weight shows the
		// unit alone; no unit shows nothing.
		if (prodect.getWeight()!=null && !TextUtils.isEmpty(prodect.getUnit())) {
				holder.unit.setText("规格  " + prodect.getWeight().toString() + "/"
						+ prodect.getUnit().toString());
		} else if (!TextUtils.isEmpty(prodect.getUnit())) {
				holder.unit.setText("规格 " + prodect.getUnit());
		}else {
				// The empty text is set explicitly so a recycled row does not keep the previous
				// goods' spec.
				holder.unit.setText("");
		}
		holder.surplus.setText("剩余 "+prodect.getStock()+" "+prodect.getUnit());
		holder.share_details_tv_price.setText("￥" + prodect.getPrice());
		holder.share_details_tv_subprice.setText("￥" +prodect.getMarket_price());
		holder.share_details_tv_subprice.getPaint().setAntiAlias(true);//抗锯齿
		// setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is passed together with the
		// strike-through flag.
		holder.share_details_tv_subprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //一般为：Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG
		// The three listeners created next capture this row's label and goods, so a recycled view
		// acts on the goods it shows now.
		holder.num_buy.setText(String.valueOf(prodect.getAddShopCarCount()));

		// 购物车增加
		holder.num_up.setOnClickListener(new ItemClick(holder.num_buy, prodect));
		// 购物车减去
		holder.num_down.setOnClickListener(new ItemClick(holder.num_buy, prodect));
		// 购物车
		holder.addShopCar.setOnClickListener(new ItemClick(holder.num_buy , prodect));

		// Only the exact text "0.00" hides the market price, and both branches set visibility for
		// recycled rows.
		if (prodect.getMarket_price().equals("0.00")) {
			holder.share_details_tv_subprice.setVisibility(View.GONE);
		} else {
			holder.share_details_tv_subprice.setVisibility(View.VISIBLE);
		}
		setNetImage(holder.img, prodect.getImage());
		return convertView;
	}

	// 加载图片
	private void setNetImage(ImageView image, String url) {
		// Picasso cancels an earlier request on the same ImageView, so a recycled row does not end
		// up with the previous goods' picture.
		Picasso.with(context)
				.load(url)
				.placeholder(R.drawable.default_newimg)
				.error(R.drawable.default_newimg)
				.into(image);
	}

	public void refresh(List<Goods> data, boolean isRefush) {
		// true clears the list first; false appends the page after the existing goods.
		if (isRefush) {
			arrayList.clear();
		} else { // 加载更多
			// The notice appears only for a non-null empty page while loading more.
			if (data != null && data.size() == 0) {
				Toast.makeText(context, "没有更多商品", Toast.LENGTH_LONG).show();
			}
		}
		arrayList.addAll(data);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private TextView name;
		private ImageView img;
		private TextView share_details_tv_price;
		private TextView share_details_tv_subprice;
		private TextView unit;
		private TextView surplus;
		private ImageButton num_down;
		private ImageButton num_up;
		private TextView num_buy;
		private Button addShopCar;
	}

	public class ItemClick implements OnClickListener {
		private TextView num_buy;
		Goods prodect;

		public ItemClick(TextView num_buy, Goods prodect) {
			this.num_buy = num_buy;
			this.prodect = prodect;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 减去
				case R.id.num_down:
					// The tally drops only when the goods allowed the decrease and count is above
					// zero, so it never goes negative.
					boolean isAllowMinus = prodect.minusShopCarCount();
					if (count > 0&&isAllowMinus)
						count--;
					num_buy.setText(""+prodect.getAddShopCarCount());	
					carListText.setText(String.format(COUNT_FORMAT, count));
					break;

				case R.id.num_up:
					// The label always shows the goods' count, but the tally rises only when
					// addShopCarCount returns true.
					boolean isAllowAdd = prodect.addShopCarCount();
					num_buy.setText(""+prodect.getAddShopCarCount());
					if(isAllowAdd)
					  count++;
					carListText.setText(String.format(COUNT_FORMAT, count));
					break;
					
				case R.id.addShopCar:
					// The quantity sent is parsed from the row's label, which holds the goods'
					// cart count; execution then reaches default, which only breaks.
					AddCar(Integer.valueOf(num_buy.getText().toString()), Integer.valueOf(prodect.getId()));

				default:
					break;
			}
		}
	}
	
	private void AddCar(int quantity,int product) {
				// The request body is a JSON object with keys quantity and product.
				DialogUtil.showProgressDialog(context, "", false);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("quantity", quantity);
				map.put("product", product);
				VolleyUtil.getInstance(context).addCar(new JSONObject(map),
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								try {

									JSONObject obj = new JSONObject(response.toString());
									Log.e(TAG, response.toString());
									DialogUtil.dismissProgressDialog();
									if(context!=null){
										// On status "1" the server's totalQty replaces shop_car's
										// text, and both badges are made visible; any other status
										// shows the server's info.
										if (obj.getString("status").equals("1")) {
											int totalQty = obj.getInt("totalQty");
											if (shop_car.getVisibility() == View.GONE) {
												shop_car.setVisibility(View.VISIBLE);
											}
											shop_car.setText(String.valueOf(totalQty));
											carListText.setVisibility(View.VISIBLE);
											Toast.makeText(context, "恭喜，已加入购物车。", Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(context, obj.getString("info"), Toast.LENGTH_SHORT).show();
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}, new Response.ErrorListener()
						{
							@Override
							public void onErrorResponse(VolleyError error) {
								// On failure the dialog closes and Volley's message is shown; no
								// counts are changed.
								DialogUtil.dismissProgressDialog();
								Toast.makeText(context, error.getMessage(),
										Toast.LENGTH_SHORT).show();
							}
						}
			);
		}
}
