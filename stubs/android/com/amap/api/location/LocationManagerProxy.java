// Stand-in for the AMap location SDK's location manager (a plain stand-in, not the vendor SDK).
// There is no location device: requestLocationData reports one configured place on the main
// looper, the same place as the Baidu stand-in (system properties basket.city, basket.address,
// basket.lat, basket.lng; defaults: Linyi, the app's home city).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {
	private static LocationManagerProxy sInstance;

	private final List<AMapLocationListener> mListeners = new ArrayList<AMapLocationListener>();

	private LocationManagerProxy() {
	}

	public static synchronized LocationManagerProxy getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new LocationManagerProxy();
		}
		return sInstance;
	}

	/** Registers the listener and sends it one fix; the stand-in does not repeat it. */
	public void requestLocationData(final String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
		// minTime and minDistance are ignored here, while AMap's manager uses them to pace
		// repeated fixes.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!mListeners.contains(listener)) {
					return;
				}
				AMapLocation location = new AMapLocation(provider);
				location.setLatitude(Double.parseDouble(System.getProperty("basket.lat", "35.1041")));
				location.setLongitude(Double.parseDouble(System.getProperty("basket.lng", "118.3564")));
				location.setTime(System.currentTimeMillis());
				location.setCity(System.getProperty("basket.city", "临沂市"));
				location.setAddress(System.getProperty("basket.address", "山东省临沂市兰山区北京路"));
				listener.onLocationChanged(location);
			}
		});
	}

	public void removeUpdates(AMapLocationListener listener) {
		mListeners.remove(listener);
	}

	/** Drops every listener; the next getInstance makes a new manager. (Spelled as the callers do.) */
	public void destory() {
		mListeners.clear();
		synchronized (LocationManagerProxy.class) {
			if (sInstance == this) {
				sInstance = null;
			}
		}
	}
}
