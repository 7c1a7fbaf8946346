/*
 * Provides one process-wide LruCache of bitmaps keyed by URL for Volley's ImageLoader; the cache
 * is created lazily by the synchronized getInstance.
 */
package com.dorranor.basket.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Volley ImageLoader 共用的内存图片缓存（最大内存的 1/8）。
 */
public class BitmapCache implements ImageCache {

	private static BitmapCache instance;

	private LruCache<String, Bitmap> mCache;

	private BitmapCache() {
		// The limit and sizeOf both count bytes. For example, a 64 MB heap limit gives an 8 MB
		// cache, and a bitmap 100 pixels high with 400-byte rows costs 40000 bytes.
		int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		mCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return mCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mCache.put(url, bitmap);
	}
}
