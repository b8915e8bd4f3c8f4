// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: named by the listener interface; never produced here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
