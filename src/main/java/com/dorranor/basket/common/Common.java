/*
 * Shares a cache directory path, created when the class loads, and rewrites image sources in HTML
 * to absolute server addresses.
 */
package com.dorranor.basket.common;

import android.net.Uri;
import android.os.Environment;

import com.dorranor.basket.http.VolleyUtil;

import java.io.File;
import java.util.regex.Matcher;

/**
 * 公共常量与方法。
 */
public class Common {

	/** 拍照等临时图片的目录 */
	public static String CHE_PATH = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "VegetableBasket" + File.separator + "cache";

	static {
		new File(CHE_PATH).mkdirs();
	}

	/** 把 html 中以 / 开头的 src 换成服务器上的绝对地址 */
	public static String getAbsSource(String html) {
		Uri host = Uri.parse(VolleyUtil.HOST);
		String root = host.getScheme() + "://" + host.getEncodedAuthority() + "/";
		return html.replaceAll("src=([\"'])/(?!/)", "src=$1" + Matcher.quoteReplacement(root));
	}
}
