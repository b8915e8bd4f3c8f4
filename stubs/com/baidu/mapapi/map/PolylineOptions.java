// Stand-in for the Baidu map SDK's PolylineOptions: the options a Polyline is built from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public enum LineCapType { LineCapRound }

    public enum LineJoinType { LineJoinRound }

    List<LatLng> points;
    int width = 5, color = 0xff000000;
    boolean dottedLine, clickable = true;
    BitmapDescriptor customTexture;
    LineCapType lineCapType;
    LineJoinType lineJoinType;

    @Override
    Overlay newOverlay() {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("when you add polyline, you must at least supply 2 points");
        Polyline p = new Polyline();
        p.points = points;
        p.width = width;
        p.color = color;
        p.dottedLine = dottedLine;
        p.clickable = clickable;
        p.customTexture = customTexture;
        p.lineCapType = lineCapType;
        p.lineJoinType = lineJoinType;
        return p;
    }

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor customTexture) {
        this.customTexture = customTexture;
        return this;
    }

    public PolylineOptions lineCapType(LineCapType lineCapType) {
        this.lineCapType = lineCapType;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType lineJoinType) {
        this.lineJoinType = lineJoinType;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
