// Stand-in for the Baidu map SDK's MapStatus: the camera (centre, zoom) and the visible bounds; holds the Web-Mercator arithmetic.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    // Normalised Web Mercator: x, y in 0..1 (y grows southward); the world is 256 * 2^zoom px wide.
    static double x(double lon) {
        return lon / 360 + 0.5;
    }

    static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double lon(double x) {
        return (x - 0.5) * 360;
    }

    static double lat(double y) {
        return 90 - 360 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    static double worldPx(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    public static final class Builder {
        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** No target: applied, it keeps the map's centre (and its zoom if none was set). */
        public MapStatus build() {
            return new MapStatus(null, zoom, null);
        }
    }
}
