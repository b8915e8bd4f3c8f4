// Stand-in for the Baidu map SDK's PolygonOptions: the options a Polygon is built from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    List<LatLng> points;
    int fillColor = 0xff000000;
    Stroke stroke = new Stroke(5, 0xff000000);
    boolean dottedStroke;
    PolylineDottedLineType dottedStrokeType;

    @Override
    Overlay newOverlay() {
        if (points == null || points.size() < 2) throw new IllegalArgumentException("when you add polygon, you must at least supply 2 points");
        Polygon p = new Polygon();
        p.points = points;
        p.fillColor = fillColor;
        p.stroke = stroke;
        p.dottedStroke = dottedStroke;
        p.dottedStrokeType = dottedStrokeType;
        return p;
    }

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions dottedStroke(boolean dottedStroke) {
        this.dottedStroke = dottedStroke;
        return this;
    }

    public PolygonOptions dottedStrokeType(PolylineDottedLineType dottedStrokeType) {
        this.dottedStrokeType = dottedStrokeType;
        return this;
    }
}
