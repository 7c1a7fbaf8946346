// Stand-in for the Baidu location SDK's listener (a plain stand-in, not the vendor SDK).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
