// Stand-in for the Baidu map SDK's MapLayer: the map's layers (nothing is drawn here).
package com.baidu.mapapi.map;

public enum MapLayer { MAP_LAYER_LOCATION }
