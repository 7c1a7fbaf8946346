// Stand-in for the Baidu location SDK's client (a plain stand-in, not the vendor SDK). There is no
// location device: each start() or requestLocation() reports one configured place to the listeners
// on the main looper. The place comes from the system properties basket.city, basket.address,
// basket.lat and basket.lng (defaults: Linyi, the app's home city).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public LocationClientOption getLocOption() {
		return mOption;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		mListeners.remove(listener);
	}

	public void start() {
		mStarted = true;
		deliver();
	}

	public void stop() {
		mStarted = false;
	}

	public boolean isStarted() {
		return mStarted;
	}

	/** 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		// Baidu's client also returns 2 when no listener is registered and 6 when requests come
		// too often; here only 0 and 1 occur.
		if (!mStarted) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!mStarted) {
					return;
				}
				boolean address = mOption.isNeedAddress();
				BDLocation location = new BDLocation(
						Double.parseDouble(System.getProperty("basket.lat", "35.1041")),
						Double.parseDouble(System.getProperty("basket.lng", "118.3564")),
						address ? System.getProperty("basket.city", "临沂市") : null,
						address ? System.getProperty("basket.address", "山东省临沂市兰山区北京路") : null);
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
