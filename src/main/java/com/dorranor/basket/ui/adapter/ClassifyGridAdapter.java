/*
 * Grid adapter with one category name per cell. It has no selection state, uses positions as ids,
 * and treats a null list as empty.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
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
 * 首页的分类网格，每格一个分类名。
 */
public class ClassifyGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Category> categorys;

	public ClassifyGridAdapter(Context context, List<Category> categorys) {
		this.inflater = LayoutInflater.from(context);
		// A non-null list is kept by reference, so the caller's later changes show after
		// notifyDataSetChanged.
		this.categorys = categorys == null ? new ArrayList<Category>() : categorys;
	}

	@Override
	public int getCount() {
		return categorys.size();
	}

	@Override
	public Object getItem(int position) {
		return categorys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled cells are reused as they are; only the title changes, because nothing else
			// in the cell depends on the position.
			convertView = inflater.inflate(R.layout.gridview_item, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.category_title);
		title.setText(categorys.get(position).getName());
		return convertView;
	}
}
