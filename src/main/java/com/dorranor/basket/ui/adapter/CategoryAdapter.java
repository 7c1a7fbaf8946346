/*
 * Adapter for the category column of the brand page. Each row shows one Category name, and the row
 * at select is highlighted. Unlike the other list adapters, getItemId returns the category's own
 * id, so item-click listeners receive that id rather than a position.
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
import com.dorranor.basket.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页左边的分类列表，选中的分类高亮（默认第一个）；getItemId是分类id。
 */
public class CategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Category> categorys;
	private int select = 0;

	public CategoryAdapter(Context context, List<Category> categorys) {
		this.inflater = LayoutInflater.from(context);
		// A null list becomes empty; a non-null list is kept by reference.
		this.categorys = categorys == null ? new ArrayList<Category>() : categorys;
	}

	/**
	 * Not range-checked: past the end no row is highlighted and getSelectCategory returns null,
	 * while a negative position makes it throw.
	 */
	public void setSelect(int position) {
		this.select = position;
		notifyDataSetChanged();
	}

	public Category getSelectCategory() {
		return select < categorys.size() ? categorys.get(select) : null;
	}

	@Override
	public int getCount() {
		return categorys.size();
	}

	@Override
	public Category getItem(int position) {
		return categorys.get(position);
	}

	@Override
	public long getItemId(int position) {
		// AdapterView passes this value as the id argument of click callbacks.
		return categorys.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.category_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.category_name);
		name.setText(categorys.get(position).getName());
		// Both branches set the colours so a recycled row does not keep an old highlight.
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
