package com.dorranor.basket.utils.uploadimage;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.utils.SharedPreferencesUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台把图片以 multipart 上传到 VolleyUtil.HOST/upload.jhtml。
 * 成功：handler 收到 what=100，obj 为图片地址；失败：what=101，obj 为错误信息。
 */
public class UploadFileTask extends AsyncTask<String, Void, String[]> {

	private static final String TAG = "UploadFileTask";
	private static final String BOUNDARY = "----VegetableBasketUpload";

	private Activity mActivity;
	private Handler mHandler;
	private String mUuid;

	public UploadFileTask(Activity activity, Handler handler) {
		mActivity = activity;
		mHandler = handler;
	}

	@Override
	protected void onPreExecute() {
		mUuid = SharedPreferencesUtils.getUuid(mActivity);
		DialogUtil.showProgressDialog(mActivity, "正在上传图片...", false);
	}

	/** 返回 {what, obj} */
	@Override
	protected String[] doInBackground(String... paths) {
		HttpURLConnection conn = null;
		try {
			File file = new File(paths[0]);
			conn = (HttpURLConnection) new URL(VolleyUtil.HOST + "/upload.jhtml").openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("UUID", mUuid);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			out.write(("--" + BOUNDARY + "\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.flush();
			out.close();

			InputStream is = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			while (is != null && (n = is.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			JSONObject obj = new JSONObject(body.toString("UTF-8"));
			if (obj.getString("status").equals("1")) {
				return new String[] { "100", obj.getString("content") };
			}
			return new String[] { "101", obj.getString("info") };
		} catch (Exception e) {
			Log.e(TAG, "upload failed", e);
			return new String[] { "101", "图片上传失败" };
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String[] result) {
		DialogUtil.dismissProgressDialog();
		mHandler.sendMessage(mHandler.obtainMessage(Integer.parseInt(result[0]), result[1]));
	}
}
