/*
 * Confirmation screen shown after an order is placed, filled from the intent extras for name,
 * address, price, phone and orderId. The isOnline extra, which defaults to true, chooses the title
 * background and sets status to 1 or 2. Status and orderId are passed on when the user opens
 * DetailsOrderActivity. The return button finishes with result code 121, and the back button
 * finishes with no result.
 */
package com.dorranor.basket.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorranor.basket.act.R;

public class OrderSucessActivity extends Activity {

	private String orderId;
	private int status=1;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// finish only schedules closing, so the rest of onCreate still runs when type is 1.
		if (getIntent().getIntExtra("type", 0) == 1) {
			finish();
		}
		// The window feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ordersucessactivity);
		getIntentData();
		findViewById(R.id.order_details_bg).setOnClickListener(clickListener);
		findViewById(R.id.retur_index).setOnClickListener(clickListener);
		findViewById(R.id.activity_ordersucess_back).setOnClickListener(
				clickListener);

		int drawableId = R.drawable.ordersucessactivity_title_bg;

		if (!getIntent().getBooleanExtra("isOnline", true)) {
			drawableId = R.drawable.ordersucessactivity_title_bg_off;
			TextView text = (TextView) findViewById(R.id.title_text);
			text.setText("\u951f\u94f0\u7889\u62f7\u951f\u7f34\u7678\u62f7");
			// The details screen receives status 2 for offline orders and keeps the default of 1
			// otherwise.
			status = 2;
		}

		findViewById(R.id.ordersucess_title).setBackground(
				getResources().getDrawable(drawableId));
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.retur_index:
				setResult(121);
				finish();
				break;
			case R.id.order_details_bg:
				Intent intent = new Intent();
				intent.putExtra("position", orderId);
				// orderId is passed as a String under "position", and status is passed as an
				// Integer extra.
				intent.putExtra("order_status", Integer.valueOf(status));
				intent.setClass(OrderSucessActivity.this,
						DetailsOrderActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.activity_ordersucess_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

	private void getIntentData() {
		TextView name = (TextView) this.findViewById(R.id.name);
		name.setText(this.getIntent().getStringExtra("name"));
		TextView address = (TextView) this.findViewById(R.id.address);
		address.setText(this.getIntent().getStringExtra("address"));
		TextView price = (TextView) this.findViewById(R.id.price);
		price.setText(this.getIntent().getStringExtra("price"));
		TextView phone = (TextView) this.findViewById(R.id.phone);
		phone.setText(this.getIntent().getStringExtra("phone"));
		orderId = this.getIntent().getStringExtra("orderId");
	}

}
