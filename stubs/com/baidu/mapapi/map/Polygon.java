// Stand-in for the Baidu map SDK's Polygon: an area overlay holding its points and style.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    List<LatLng> points;
    int fillColor;
    Stroke stroke;
    boolean dottedStroke;
    PolylineDottedLineType dottedStrokeType;
}
