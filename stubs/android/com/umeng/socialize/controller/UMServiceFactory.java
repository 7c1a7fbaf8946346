// Stand-in for the Umeng share SDK's service factory (a plain stand-in, not the vendor SDK): one
// share service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> sServices = new HashMap<String, UMSocialService>();

	public static UMSocialService getUMSocialService(String descriptor) {
		synchronized (sServices) {
			UMSocialService service = sServices.get(descriptor);
			if (service == null) {
				service = new UMSocialService(descriptor);
				sServices.put(descriptor, service);
			}
			return service;
		}
	}
}
