/*
 * Adapter for the area column of the delivery-centre page. Each row shows one DeliveryCenter's
 * area, and the row at select is highlighted. setSelect moves the highlight and redraws the list,
 * and getSelectDeliveryCenter hands the highlighted item back to the caller.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.model.DeliveryCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货点页面左边的地区列表，选中的地区高亮（默认第一个）。
 */
public class AreasAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<DeliveryCenter> deliveryCenters;
	private int select = 0;

	public AreasAdapter(Context context, List<DeliveryCenter> deliveryCenters) {
		this.inflater = LayoutInflater.from(context);
		// A null list becomes empty so getCount returns 0; a non-null list is kept by reference,
		// so changes made by the caller show after a refresh.
		this.deliveryCenters = deliveryCenters == null ? new ArrayList<DeliveryCenter>() : deliveryCenters;
	}

	public void setSelect(int position) {
		// Not range-checked: a position at or past the end highlights no row and makes
		// getSelectDeliveryCenter return null, while a negative one makes it throw.
		this.select = position;
		notifyDataSetChanged();
	}

	public DeliveryCenter getSelectDeliveryCenter() {
		return select < deliveryCenters.size() ? deliveryCenters.get(select) : null;
	}

	@Override
	public int getCount() {
		return deliveryCenters.size();
	}

	@Override
	public DeliveryCenter getItem(int position) {
		return deliveryCenters.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, not anything taken from the DeliveryCenter.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.menu_area_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.item_name);
		name.setText(deliveryCenters.get(position).getArea());
		// Both branches set the colours because rows are recycled; a reused highlighted row would
		// otherwise keep the highlight.
		if (position == select) {
			name.setTextColor(Color.rgb(80, 167, 98));
			convertView.setBackgroundColor(Color.WHITE);
		} else {
			name.setTextColor(Color.BLACK);
			convertView.setBackgroundColor(Color.rgb(238, 238, 238));
		}
		return convertView;
	}
}
