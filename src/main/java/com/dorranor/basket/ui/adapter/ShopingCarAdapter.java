/*
 * Drives an expandable shopping cart list where each group is a shop with a name and a select box,
 * and each child is a goods row. Group data comes from goodsInfos, held by the
 * TreeArrayListAdapter base class. Each group object supplies its name, checked state, child count
 * and child goods. Group views write the box's state back into the group object, and currItem is a
 * stored index whose setter triggers a redraw.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.model.ShopingCarModel;

import java.util.ArrayList;

public class ShopingCarAdapter extends TreeArrayListAdapter<ShopingCarModel> {

	private Context context;
	private static final String TAG = "DeviceInfoListViewAdapter";
	private LayoutInflater mInflater;
	private int currItem = 0;

	public ShopingCarAdapter(Context context, ArrayList<ShopingCarModel> list) {
		super(context, list);
		this.context = context;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCurrItem() {
		return currItem;
	}

	public void setCurrItem(int currItem) {
		this.currItem = currItem;
		Log.i("currImtem", "setCurrItem :" + currItem);
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return goodsInfos.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 for a group index past the end instead of throwing.
		return groupPosition < goodsInfos.size() ? goodsInfos.get(
				groupPosition).getChildCount() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return goodsInfos.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return goodsInfos.get(groupPosition).getChildGoods(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions that change when the data changes, so this reports false.
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ShopingHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout params on the XML root are not applied.
			convertView = mInflater.inflate(R.layout.shopingcaritem, null);
			holder = new ShopingHolder();
			holder.shopingname = (TextView) convertView
					.findViewById(R.id.shopingname);
			holder.shopingcarSelect = (CheckBox) convertView
					.findViewById(R.id.shopingcarSelect);
			convertView.setTag(holder);
		} else {
			holder = (ShopingHolder) convertView.getTag();
		}
		String shopingName = goodsInfos.get(groupPosition).getShopingName();
		holder.shopingname.setText(shopingName);
		// The box keeps no state of its own: each toggle stores isChecked in the group object,
		// which is read back on every bind.
		holder.shopingcarSelect
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						goodsInfos.get(groupPosition).setChecked(isChecked);

					}
				});
		// Set after the listener is replaced, so the recycled box shows this group's state and
		// writes it back to this group only.
		holder.shopingcarSelect.setChecked(goodsInfos.get(groupPosition).isChecked());

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		goodsInfos.get(groupPosition).getChildGoods(childPosition);
		if (convertView == null) {
			// Unlike the group rows, this is inflated against the parent without attaching, so the
			// row keeps its XML layout params.
			convertView = mInflater.inflate(R.layout.goodsitem, parent, false);
			GoodsHolder holder = new GoodsHolder();
			// 当购物列表中的商品被选中后用来标记的checkBox
			holder.goodsIschecked = ((CheckBox) convertView
					.findViewById(R.id.goodsIschecked));
			holder.goodsImage = ((NetworkImageView) convertView
					.findViewById(R.id.goodsImage));
			holder.goodsDesc = ((TextView) convertView
					.findViewById(R.id.goodsDesc));
			// 市场定价
			holder.price = (TextView) convertView.findViewById(R.id.price);
			// 本店价格
			holder.sellerprice = (TextView) convertView
					.findViewById(R.id.sellerprice);
			// 显示商品数量
			holder.countdisplay = (TextView) convertView
					.findViewById(R.id.countdisplay);
			// 商品数量减
			holder.minuscount = (ImageButton) convertView
					.findViewById(R.id.minuscount);
			// 商品数量加
			holder.addcount = (ImageButton) convertView
					.findViewById(R.id.addcount);
			convertView.setTag(holder);
		} else {
			GoodsHolder goodsHolder = (GoodsHolder) convertView.getTag();
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child reports not selectable, so the list sends no child click for a goods row.
		return false;
	}

	/**
	 * Holds a group row's shop name and select box, kept in the row view's tag.
	 */
	static class ShopingHolder {
		TextView shopingname;
		CheckBox shopingcarSelect;

	}

	/**
	 * Holds a goods row's views: select box, network image, description, market and shop prices,
	 * count, and the minus and plus buttons.
	 */
	static class GoodsHolder {
		CheckBox goodsIschecked;
		NetworkImageView goodsImage;
		TextView goodsDesc;
		TextView price;
		TextView sellerprice;
		TextView countdisplay;
		ImageButton minuscount;
		ImageButton addcount;
	}

}
