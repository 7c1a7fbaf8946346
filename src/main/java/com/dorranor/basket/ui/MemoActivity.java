/*
 * Edits a memo passed in through the "memo" extra and returns it to the caller. Saving sets result
 * code 100 with the edited text under "memo", while the back button finishes without setting a
 * result. The cursor is placed at the end of the prefilled text.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.dorranor.basket.act.R;

public class MemoActivity extends Activity {

	private EditText memoEditText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_memo);

		findViewById(R.id.save_memo).setOnClickListener(saveListener);
		findViewById(R.id.activity_adress_back).setOnClickListener(listener);
		memoEditText = (EditText) findViewById(R.id.memo);
		memoEditText.setText(getIntent().getStringExtra("memo"));

		CharSequence text = memoEditText.getText();
		// The cast is needed because Selection works on Spannable text, and moving the cursor to
		// text.length() puts it after the last character.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			finish();
		}

	};

	View.OnClickListener saveListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			String memo = memoEditText.getText().toString();
			Intent intent = new Intent();
			intent.putExtra("memo", memo);
			// The caller has to check for code 100 rather than RESULT_OK to read the memo.
			setResult(100, intent);
			finish();
		}

	};

}
