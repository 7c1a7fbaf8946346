package com.dorranor.basket.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Category;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 应用：打开的 Activity、商品分类（启动时从 /categorys.jhtml 取一级分类）、图片加载初始化。
 * getClassfy* 与 getClassfyAll* 为分类弹窗用：第 0 项“全部”（id 0），其后为各一级分类。
 * 服务器应答之前用本地的一级分类。
 */
public class VegetableApplication extends Application {

	private static final String TAG = "VegetableApplication";

	/** 服务器应答之前的一级分类 */
	private static final String DEFAULT_CATEGORYS = "[{\"id\":1,\"name\":\"水果\"},{\"id\":2,\"name\":\"海鲜\"},"
			+ "{\"id\":3,\"name\":\"果蔬粮油\"},{\"id\":4,\"name\":\"肉禽蛋类\"},{\"id\":5,\"name\":\"粮油副食\"},"
			+ "{\"id\":6,\"name\":\"豆制品\"},{\"id\":7,\"name\":\"杂粮\"}]";

	private static VegetableApplication instance;

	private List<Activity> mActivitys = new LinkedList<Activity>();

	private List<Category> mCategorys = new ArrayList<Category>();

	public static VegetableApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		if (SharedPreferencesUtils.getLoggedInState(this)) {
			GlobalParams.getInstance().setUser(SharedPreferencesUtils.getUserInfor(this));
		}
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		setCategorys(DEFAULT_CATEGORYS);
		loadCategorys();
	}

	public void addAct(Activity activity) {
		mActivitys.add(activity);
	}

	public void removeAct(Activity activity) {
		mActivitys.remove(activity);
	}

	/** 小写十六进制 MD5 */
	public static String md5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	private void loadCategorys() {
		VolleyUtil.getInstance(this).getCategorys(-1, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					if (response.getString("status").equals("1")) {
						setCategorys(response.getString("content"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "load categorys failed: " + error.getMessage());
			}
		});
	}

	private void setCategorys(String json) {
		List<Category> categorys = new Gson().fromJson(json, new TypeToken<List<Category>>() {
		}.getType());
		if (categorys != null && !categorys.isEmpty()) {
			// 同一个列表对象，持有它的适配器刷新后即可看到新分类
			mCategorys.clear();
			mCategorys.addAll(categorys);
		}
	}

	/** 一级分类 */
	public List<Category> getCategorys() {
		return mCategorys;
	}

	/** 分类弹窗：第 0 项“全部”（id 0），其后为各一级分类 */
	public String[] getClassfy() {
		String[] names = new String[mCategorys.size() + 1];
		for (int i = 0; i < names.length; i++) {
			names[i] = getClassfy(i);
		}
		return names;
	}

	public String getClassfy(int position) {
		return position == 0 ? "全部" : mCategorys.get(position - 1).getName();
	}

	public int getClassfyId(int position) {
		return position == 0 ? 0 : mCategorys.get(position - 1).getId();
	}

	/** 同 getClassfy：“全部”加各一级分类 */
	public String[] getClassfyAll() {
		return getClassfy();
	}

	public String getClassfyAll(int position) {
		return getClassfy(position);
	}

	public int getClassfyIdAll(int position) {
		return getClassfyId(position);
	}
}
