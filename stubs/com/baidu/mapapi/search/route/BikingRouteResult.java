// Stand-in for the Baidu search SDK's BikingRouteResult: named by OnGetRoutePlanResultListener; never produced here.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
