// Stand-in for the Baidu map SDK's MapPoi: a base-map point of interest (none are drawn here, so none is ever passed).
package com.baidu.mapapi.map;

public final class MapPoi {
}
