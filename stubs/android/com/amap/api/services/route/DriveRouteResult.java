// Stand-in for the AMap search SDK's drive route result (a plain stand-in, not the vendor SDK): the app
// never starts a route search, so this only names the type its listener receives.
package com.amap.api.services.route;

public class DriveRouteResult {
}
