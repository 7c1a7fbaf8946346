package com.dorranor.basket.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.interfaces.AddFragmentCallBack;
import com.dorranor.basket.ui.fragment.details.DetailsGoodsFragment;
import com.dorranor.basket.utils.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：首页广告和商品详情的图片。initData(String[])放入图片地址并开始轮播（多于一张时），
 * startPlay/stopPlay开始、停止轮播。点击广告：setProduct标为商品的打开商品详情（setForwardUrl里的是商品id），
 * 否则用浏览器打开setForwardUrl里的链接。
 */
public class SlideShowView extends FrameLayout {

	/** 轮播间隔 */
	private static final int TIME_INTERVAL = 4000;

	private String[] imageUrls = new String[0];
	private String[] forwardUrls;
	private boolean[] products;
	private AddFragmentCallBack addFragmentCallBack;

	private final List<ImageView> imageViewsList = new ArrayList<ImageView>();
	private final List<View> dotViewsList = new ArrayList<View>();
	private ViewPager viewPager;
	private LinearLayout dotLayout;
	private int currentItem = 0;
	private boolean isInitData = false;
	private ImageLoader mImageLoader;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable slideTask = new Runnable() {
		@Override
		public void run() {
			if (imageViewsList.size() > 1) {
				currentItem = (viewPager.getCurrentItem() + 1) % imageViewsList.size();
				viewPager.setCurrentItem(currentItem);
				handler.postDelayed(this, TIME_INTERVAL);
			}
		}
	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this, true);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int pos) {
				currentItem = pos;
				for (int i = 0; i < dotViewsList.size(); i++) {
					dotViewsList.get(i).setBackgroundResource(i == pos ? R.drawable.dot_focus : R.drawable.dot_blur);
				}
			}
		});
	}

	/**
	 * 放入图片地址，建立页面和圆点，并开始轮播
	 */
	public void initData(String[] urls) {
		stopPlay();
		imageUrls = urls == null ? new String[0] : urls;
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(VolleyUtil.getInstance(getContext()).getmQueue(), BitmapCache.getInstance());
		}
		imageViewsList.clear();
		dotViewsList.clear();
		dotLayout.removeAllViews();
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < imageUrls.length; i++) {
			NetworkImageView view = new NetworkImageView(getContext());
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setDefaultImageResId(R.drawable.default_banner_img);
			view.setErrorImageResId(R.drawable.default_banner_img);
			view.setImageUrl(imageUrls[i], mImageLoader);
			final int position = i;
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					forward(position);
				}
			});
			imageViewsList.add(view);

			View dot = new View(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.leftMargin = size / 2;
			lp.rightMargin = size / 2;
			dot.setBackgroundResource(i == 0 ? R.drawable.dot_focus : R.drawable.dot_blur);
			dotLayout.addView(dot, lp);
			dotViewsList.add(dot);
		}
		currentItem = 0;
		viewPager.setAdapter(new SlidePagerAdapter());
		isInitData = true;
		startPlay();
	}

	public boolean isInitData() {
		return isInitData;
	}

	public void setForwardUrl(String[] forwardUrl) {
		this.forwardUrls = forwardUrl;
	}

	public void setProduct(boolean[] product) {
		this.products = product;
	}

	public void setAddFragmentCallBack(AddFragmentCallBack addFragmentCallBack) {
		this.addFragmentCallBack = addFragmentCallBack;
	}

	/**
	 * 开始轮播
	 */
	public void startPlay() {
		handler.removeCallbacks(slideTask);
		if (imageViewsList.size() > 1) {
			handler.postDelayed(slideTask, TIME_INTERVAL);
		}
	}

	/**
	 * 停止轮播
	 */
	public void stopPlay() {
		handler.removeCallbacks(slideTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		stopPlay();
		super.onDetachedFromWindow();
	}

	/**
	 * 点击第position张：商品打开商品详情，链接用浏览器打开
	 */
	private void forward(int position) {
		String url = forwardUrls != null && position < forwardUrls.length ? forwardUrls[position] : null;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (products != null && position < products.length && products[position]) {
			if (addFragmentCallBack != null) {
				Bundle bundle = new Bundle();
				// DetailsGoodsFragment reads the goods id under "position"
				bundle.putString("position", url);
				addFragmentCallBack.addFragment(true, bundle, DetailsGoodsFragment.class);
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (addFragmentCallBack != null) {
				addFragmentCallBack.turnActivity(intent);
			} else {
				getContext().startActivity(intent);
			}
		}
	}

	private class SlidePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViewsList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView view = imageViewsList.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
