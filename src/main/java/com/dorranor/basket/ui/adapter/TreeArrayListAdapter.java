/*
 * Abstract base for two-level list adapters that stores only the top-level list, with null
 * replaced by an empty list, and leaves every BaseExpandableListAdapter method to its subclasses.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;

/**
 * 两级列表适配器的基类：持有一级数据goodsInfos（每项自己带二级数据），子类实现各级的视图。
 */
public abstract class TreeArrayListAdapter<T> extends BaseExpandableListAdapter {

	protected ArrayList<T> goodsInfos;

	public TreeArrayListAdapter(Context context, ArrayList<T> list) {
		this.goodsInfos = list == null ? new ArrayList<T>() : list;
	}
}
