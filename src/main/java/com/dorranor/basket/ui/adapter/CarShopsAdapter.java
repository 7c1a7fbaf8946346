/*
 * Lists cart or order groups, one row per store, each with a nested ListView of that store's goods
 * and a footer with the item count and price total. getView builds a fresh CarGoodsAdapter for the
 * group's children on every bind and fills the footer from the same children. mType is set in the
 * constructor and replaced by refresh; it picks the state text and button labels for types 1 to 5.
 * The three buttons of a row share one StoreActionListener, which is recycled with the row and
 * given the group's position and order status on each bind.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorranor.basket.act.R;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.model.cart.CartGroup;

import java.util.LinkedList;

public class CarShopsAdapter extends BaseAdapter {

	private LinkedList<CartGroup> mlist = null;
	private Context mContext;
	private LayoutInflater inflater;
	private AddFragmentCallBack addFragmentCallBack;
	/**
	 * Holds only the adapter of the row bound most recently; each row's ListView keeps its own
	 * adapter.
	 */
	private CarGoodsAdapter goodsAdapter;
	/**
	 * Read only by the switch in getView. A value outside 1 to 5 leaves the state and button texts
	 * as the layout or an earlier bind left them.
	 */
	private int mType = 0;
	private static final String TAG = "CarShopsAdapter";

	public CarShopsAdapter(Context context, AddFragmentCallBack addFragmentCallBack, LinkedList<CartGroup> data,
			int type) {
		this.mContext = context;
		this.mlist = data;
		inflater = LayoutInflater.from(context);
		this.addFragmentCallBack = addFragmentCallBack;
		mType = type;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		StoreActionListener listener = null;
		CartGroup group = (CartGroup) getItem(position);

		// A new row builds its holder and one listener for all three buttons. A recycled row gets
		// both back from its tags.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.order_item_complete_view, null);
			holder = new ViewHolder();
			listener = new StoreActionListener();
			holder.list_item = (ListView) convertView.findViewById(R.id.list_item);

			holder.cart_check_icon = (ImageView) convertView.findViewById(R.id.cart_check_icon);
			holder.store_name = (TextView) convertView.findViewById(R.id.store_name);
			holder.store_state = (TextView) convertView.findViewById(R.id.order_state);
			holder.footview_tv_title = (TextView) convertView.findViewById(R.id.footview_tv_title);
			holder.order_foot_pricesum = (TextView) convertView.findViewById(R.id.order_foot_pricesum);
			holder.text_one = (TextView) convertView.findViewById(R.id.text_one);
			holder.text_two = (TextView) convertView.findViewById(R.id.text_two);
			holder.text_three = (TextView) convertView.findViewById(R.id.text_three);

			holder.text_one.setOnClickListener(listener);
			holder.text_two.setOnClickListener(listener);
			holder.text_three.setOnClickListener(listener);

			convertView.setTag(holder);
			// The listener is stored under text_one's id, because a tag key must be a resource id.
			// The else branch reads it back with the same key.
			convertView.setTag(holder.text_one.getId(), listener);
		} else {
			holder = (ViewHolder) convertView.getTag();
			listener = (StoreActionListener) convertView.getTag(holder.text_one.getId());
		}
		holder.store_name.setText(group.getStore_name());
		// A new child adapter is made on every bind, so a recycled row never shows the goods of
		// the group it held before.
		goodsAdapter = new CarGoodsAdapter(mContext, addFragmentCallBack, group.getChildren());
		holder.list_item.setAdapter(goodsAdapter);
		// The count and the total below come from the children shown in the nested list.
		holder.footview_tv_title.setText("\u934f\ufffd" + group.getChildren().size() + "\u6d60\u8dfa\u6662\u935d\ufffd");
		double price = 0.0;
		// Price times quantity is added as double and printed as Java prints a double, so 2 and 3 show as 5.0.
		for (int i = 0; i < group.getChildren().size(); i++) {
			price += Double.valueOf(group.getChildren().get(i).getPrice()) * group.getChildren().get(i).getQuantity();
		}
		// The sum is shown without rounding, so three children at price 0.1 and quantity 1 show
		// 0.30000000000000004.
		holder.order_foot_pricesum.setText("楼" + price);
		String status = group.getOrder_status();
		// Stored on the row's shared listener on every bind, so the buttons act on the group now
		// shown in the row.
		listener.setPoint(position, status);
		switch (mType) {
		case 1:
			holder.store_state.setText("\u5bf0\u546c\u7caf\u5a06\ufffd");
			holder.text_two.setText("\u9359\u6828\u79f7\u7481\u3220\u5d1f");
			holder.text_three.setText("\u6d60\u6a3b\ue0d9");
			break;
		case 2:
			holder.store_state.setText("\u5bf0\u546d\u5f42\u7490\ufffd");
			holder.text_two.setText("\u95ab\ufffd\u5a06\ufffd");
			holder.text_three.setText("\u93bb\u6130\u554b\u9359\u6223\u63e3");
			break;
		case 3:
			holder.store_state.setText("\u5bf0\u546e\u6579\u7490\ufffd");
			holder.text_two.setText("\u93cc\u30e7\u6e45\u9417\u2542\u7966");
			holder.text_three.setText("\u7ead\ue1bf\ue17b\u93c0\u60f0\u63e3");
			break;
		case 4:
			holder.store_state.setText("\u5bf0\u5470\u760e\u6d60\ufffd");
			// text_one's visibility is set only in this case; no other case changes it.
			holder.text_one.setVisibility(View.VISIBLE);
			holder.text_one.setText("\u9352\u72bb\u6ace\u7481\u3220\u5d1f");
			holder.text_two.setText("\u9417\u2542\u7966\u74ba\u71bb\u91dc");
			holder.text_three.setText("\u93c8\u5d85\u59df\u7487\u52ea\u73af");
			break;
		case 5:
			// Type 5 changes only the state text and leaves the button labels as they were.
			holder.store_state.setText("\u95ab\ufffd\u5a06\ufffd/\u935e\ue1bc\u6097");
			break;

		}

		return convertView;
	}

	// 刷新Adapter的数据
	public void refresh(LinkedList<CartGroup> data, int type) {
		Log.e(TAG, "refresh(LinkedList<CartGroup> data, int type)");
		if (data == null || data.size() == 0) {
			Toast.makeText(mContext, "\u5a0c\u2103\u6e41\u9359\ue21c\u6564\u93c1\u7248\u5d41!", Toast.LENGTH_SHORT).show();
		}
		mlist = data != null ? data : new LinkedList<CartGroup>();
		mType = type;
		this.notifyDataSetChanged();
	}

	private class ViewHolder {
		private ListView list_item;
		private ImageView cart_check_icon;
		private TextView store_name;
		private TextView footview_tv_title;
		private TextView order_foot_pricesum;
		private TextView store_state;
		private TextView text_one;
		private TextView text_two;
		private TextView text_three;
	}

	class StoreActionListener implements View.OnClickListener {
		int position;
		String status;

		public void setPoint(int position, String status) {
			this.position = position;
			// A cart group carries no order status; it is kept as "", which no button acts on.
			this.status = status == null ? "" : status;
		}

		@Override
		public void onClick(View v) {
			// In both cases statuses "0" to "5" end the switch. For any other status, text_two
			// falls through into the text_three case.
			switch (v.getId()) {
			case R.id.text_two:
				if (status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3")
						|| status.equals("4")) {
					break;
				}
				if (status.equals("5")) {
					break;
				}
			case R.id.text_three:
			{
				if (status.equals("0") || status.equals("1") || status.equals("2") || status.equals("3")
						|| status.equals("4")) {
					break;
				}
				if (status.equals("5")) {
					break;
				}
			}
				break;
			}
		}

	}
}
