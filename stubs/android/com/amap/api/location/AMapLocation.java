// Stand-in for the AMap location SDK's location fix (a plain stand-in, not the vendor SDK): an
// android.location.Location with the city and address text.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private String mCity;
	private String mAddress;

	public AMapLocation(String provider) {
		super(provider);
	}

	public String getCity() {
		return mCity;
	}

	public void setCity(String city) {
		mCity = city;
	}

	public String getAddress() {
		return mAddress;
	}

	public void setAddress(String address) {
		mAddress = address;
	}
}
