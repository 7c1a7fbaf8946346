// Stand-in for the Baidu location SDK's location fix (a plain stand-in, not the vendor SDK): one
// place, as LocationClient reports it.
package com.baidu.location;

public class BDLocation {
	private double mLatitude;
	private double mLongitude;
	private String mCity;
	private String mAddrStr;

	BDLocation(double latitude, double longitude, String city, String addrStr) {
		mLatitude = latitude;
		mLongitude = longitude;
		mCity = city;
		mAddrStr = addrStr;
	}

	public double getLatitude() {
		return mLatitude;
	}

	public double getLongitude() {
		return mLongitude;
	}

	/** The city, e.g. "临沂市"; null unless the option asked for the address. */
	public String getCity() {
		return mCity;
	}

	/** The full address text; null unless the option asked for the address. */
	public String getAddrStr() {
		return mAddrStr;
	}
}
