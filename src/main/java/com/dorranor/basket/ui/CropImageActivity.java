/*
 * Crops an image to its largest centred square and writes it as a JPEG beside the source file.
 * onCreate decodes the file named in the Intent and finishes at once if that fails. The submit
 * button runs crop() and sets the result only when the file was written; either button then
 * finishes the activity.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorranor.basket.act.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片：Intent 的 "PATH" 为原图路径；裁剪为居中的正方形，存为同目录下的 crop_ 文件，
 * 以 RESULT_OK 和 "PATH"(裁剪后的路径) 返回；取消则不返回数据。
 */
public class CropImageActivity extends Activity {
	private String mPath;
	/**
	 * Set once in onCreate and read by crop(). crop() relies on this being non-null, which holds
	 * because onCreate finishes otherwise.
	 */
	private Bitmap mBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		mPath = getIntent().getStringExtra("PATH");
		// decodeFile returns null for a missing or unreadable file, so a missing extra and a bad
		// file leave by the same path.
		mBitmap = mPath == null ? null : BitmapFactory.decodeFile(mPath);
		if (mBitmap == null) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			finish();
			// Returning here keeps the button listeners from being wired onto an activity that is
			// already finishing.
			return;
		}
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(mBitmap);
		findViewById(R.id.cancel).setOnClickListener(clickListener);
		findViewById(R.id.submit).setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.submit) {
				String path = crop();
				if (path != null) {
					setResult(RESULT_OK, new Intent().putExtra("PATH", path));
				}
			}
			// Runs for both buttons; when crop() fails no result is set, so the caller gets
			// RESULT_CANCELED with no data.
			finish();
		}
	};

	private String crop() {
		// Example: an 800x600 image gives size 600 with offsets (100, 0), so the 600x600 area
		// starting at x=100 is kept.
		int size = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - size) / 2,
				(mBitmap.getHeight() - size) / 2, size, size);
		File src = new File(mPath);
		// FileOutputStream overwrites any earlier crop_ file of the same name.
		File out = new File(src.getParentFile(), "crop_" + src.getName());
		try {
			FileOutputStream fos = new FileOutputStream(out);
			// The output is always JPEG at quality 90, even if the source was another format and
			// its name keeps another extension.
			square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
			return out.getPath();
		} catch (IOException e) {
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			return null;
		}
	}
}
