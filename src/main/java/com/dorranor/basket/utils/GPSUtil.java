package com.dorranor.basket.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：每次 initGPS 定位一次（带地址），结果交给 GPSObserver。
 */
public class GPSUtil {

	private static GPSUtil instance;

	private Context mContext;

	public interface GPSObserver {
		void LocationListener(BDLocation location);
	}

	private GPSUtil(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized GPSUtil getInstance(Context context) {
		if (instance == null) {
			instance = new GPSUtil(context);
		}
		return instance;
	}

	public void initGPS(final GPSObserver observer) {
		final LocationClient client = new LocationClient(mContext);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setAddrType("all");
		client.setLocOption(option);
		client.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				client.unRegisterLocationListener(this);
				client.stop();
				if (location != null && observer != null) {
					observer.LocationListener(location);
				}
			}
		});
		client.start();
	}
}
