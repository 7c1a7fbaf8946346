/*
 * Lists an order's items awaiting review and attaches photos returned from the share screen to
 * them. onCreate reads the item list and order id from the launching Intent and hands both to
 * RelesEvlAdapter. onActivityResult writes the returned image onto the item at the returned
 * position and redraws the list.
 */
package com.dorranor.basket.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.model.Evaluated;
import com.dorranor.basket.ui.order.RelesEvlAdapter;

import java.util.ArrayList;

/**
 * 评价晒单：Intent 的 "data" 为待评价商品(ArrayList&lt;Evaluated&gt;)，"orderid" 为订单号。
 * 晒单(MyShareActivity, 请求码 101)返回的图片记在对应商品上，提交评价时一并晒单。
 */
public class RlesEvlActivity extends Activity {
	private ArrayList<Evaluated> mList;
	private RelesEvlAdapter mAdapter;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, because window features cannot be
		// requested once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_rlesevl);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mList = (ArrayList<Evaluated>) getIntent().getSerializableExtra("data");
		// A missing extra yields an empty list, so neither the adapter nor the bounds check below
		// ever sees null.
		if (mList == null) {
			mList = new ArrayList<Evaluated>();
		}
		mAdapter = new RelesEvlAdapter(this, mList);
		mAdapter.setOrderid(getIntent().getStringExtra("orderid"));
		((ListView) findViewById(R.id.fragment_rlesevl)).setAdapter(mAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
			int position = data.getIntExtra("position", -1);
			// Rejects the -1 default and any out-of-range position. For example, position 3 is
			// ignored when the list holds only 2 items.
			if (position >= 0 && position < mList.size()) {
				mList.get(position).setImage(data.getStringExtra("image"));
				mAdapter.notifyDataSetChanged();
			}
		}
	}
}
