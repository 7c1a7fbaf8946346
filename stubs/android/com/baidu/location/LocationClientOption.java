// Stand-in for the Baidu location SDK's request options (a plain stand-in, not the vendor SDK).
package com.baidu.location;

public class LocationClientOption {
	private boolean mOpenGps;
	private String mCoorType = "gcj02";
	private int mScanSpan;
	private boolean mIsNeedAddress;

	public void setOpenGps(boolean openGps) {
		mOpenGps = openGps;
	}

	public boolean isOpenGps() {
		return mOpenGps;
	}

	/** The coordinate system asked for ("gcj02", "bd09ll", ...); the stand-in reports one place. */
	public void setCoorType(String coorType) {
		mCoorType = coorType;
	}

	public String getCoorType() {
		return mCoorType;
	}

	/** Milliseconds between fixes; the stand-in gives one fix per start or requestLocation. */
	public void setScanSpan(int scanSpan) {
		mScanSpan = scanSpan;
	}

	public int getScanSpan() {
		return mScanSpan;
	}

	/** Whether fixes carry the city and address text. */
	public void setIsNeedAddress(boolean isNeedAddress) {
		mIsNeedAddress = isNeedAddress;
	}

	/** "all" asks for the city and address text, as setIsNeedAddress(true). */
	public void setAddrType(String addrType) {
		mIsNeedAddress = "all".equals(addrType);
	}

	public boolean isNeedAddress() {
		return mIsNeedAddress;
	}
}
