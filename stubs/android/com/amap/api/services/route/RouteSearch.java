// Stand-in for the AMap route search (a plain stand-in, not the vendor SDK): only its listener,
// which the logistics map implements; the app never starts a search.
package com.amap.api.services.route;

public class RouteSearch {

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}
}
