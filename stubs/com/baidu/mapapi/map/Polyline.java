// Stand-in for the Baidu map SDK's Polyline: a line overlay holding its points and style.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int width, color;
    boolean dottedLine, clickable;
    BitmapDescriptor customTexture;
    PolylineOptions.LineCapType lineCapType;
    PolylineOptions.LineJoinType lineJoinType;

    public List<LatLng> getPoints() {
        return points;
    }
}
