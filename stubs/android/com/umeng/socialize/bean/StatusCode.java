// Stand-in for the Umeng share SDK's result codes (a plain stand-in, not the vendor SDK): the codes
// the share stand-in reports to its listeners.
package com.umeng.socialize.bean;

public class StatusCode {
	/** The share went through. */
	public static final int ST_CODE_SUCCESSED = 200;
	/** No handler was added for the platform (addToSocialSDK was not called). */
	public static final int ST_CODE_NO_HANDLER = 40000;
	/** Nothing was set to share on the platform. */
	public static final int ST_CODE_NO_CONTENT = 40001;
}
