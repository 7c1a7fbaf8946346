/*
 * Lays out adapter items in equal-width columns inside a vertical scroll view. populate rebuilds
 * every column and item whenever the adapter, its data or the selector changes, so views are never
 * recycled. Items go round-robin by position rather than to the shortest column, so columns can
 * end at different heights. Each item gets a click listener reporting its position and adapter id.
 */
package com.dorranor.basket.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import com.dorranor.basket.act.R;

/**
 * 瀑布流：几列各自从上往下排、高度各不相同的格子，整体可上下滚动。
 * 第position项放在第position % numColumns列。XML属性numColumns（默认2）、itemMargin。
 */
public class StaggeredGridView extends ScrollView {

	private int mNumColumns = 2;
	private int mItemMargin = 0;
	private Drawable mSelector;
	private ListAdapter mAdapter;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * The one child that ScrollView allows; holds the columns side by side.
	 */
	private final LinearLayout mColumnsLayout;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			populate();
		}

		@Override
		public void onInvalidated() {
			populate();
		}
	};

	public StaggeredGridView(Context context) {
		this(context, null);
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaggeredGridView, defStyle, 0);
			// At least 1, so the modulo in populate never divides by zero.
			mNumColumns = Math.max(1, a.getInteger(R.styleable.StaggeredGridView_numColumns, 2));
			mItemMargin = a.getDimensionPixelSize(R.styleable.StaggeredGridView_itemMargin, 0);
			a.recycle();
		}
		mColumnsLayout = new LinearLayout(context);
		mColumnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(mColumnsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 点按格子时的效果，画在格子上面
	 */
	public void setSelector(Drawable selector) {
		mSelector = selector;
		populate();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		populate();
	}

	private void populate() {
		mColumnsLayout.removeAllViews();
		if (mAdapter == null) {
			return;
		}
		LinearLayout[] columns = new LinearLayout[mNumColumns];
		for (int c = 0; c < mNumColumns; c++) {
			columns[c] = new LinearLayout(getContext());
			columns[c].setOrientation(LinearLayout.VERTICAL);
			// Width 0 with weight 1 splits the width equally, e.g. three columns in 900 pixels are
			// 300 each.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			mColumnsLayout.addView(columns[c], lp);
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			// With two columns, positions 0, 2 and 4 go left and 1, 3 and 5 right.
			LinearLayout column = columns[i % mNumColumns];
			// convertView is always null, so the adapter builds a fresh view for every item on
			// every rebuild.
			final View item = mAdapter.getView(i, null, column);
			if (mSelector != null) {
				// Each item gets its own copy of the selector where one can be made, so pressed
				// state on one item does not show on others.
				Drawable d = mSelector.getConstantState() != null
						? mSelector.getConstantState().newDrawable() : mSelector;
				item.setForeground(d);
			}
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onItemClick(StaggeredGridView.this, item, position,
								mAdapter.getItemId(position));
					}
				}
			});
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Adjacent items end up twice itemMargin apart, since each has the margin on all four
			// sides.
			lp.setMargins(mItemMargin, mItemMargin, mItemMargin, mItemMargin);
			column.addView(item, lp);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(StaggeredGridView parent, View view, int position, long id);
	}
}
