// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: builds centre/zoom/fit-bounds camera updates.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return MapStatusUpdate.of(status.target, status.zoom);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return MapStatusUpdate.of(target, Float.NaN);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return MapStatusUpdate.of(target, zoom);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return MapStatusUpdate.of(null, zoom);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate((map, s) -> new MapStatus(s.target, s.zoom - 1, null));
    }

    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return newLatLngBounds(bounds, 0, 0, 0, 0);
    }

    /** Fits bounds into the view less the paddings (px) and centres it in the padded area. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds, int left, int top, int right, int bottom) {
        return new MapStatusUpdate((map, s) -> {
            double x1 = MapStatus.x(bounds.southwest.longitude), x2 = MapStatus.x(bounds.northeast.longitude);
            double y1 = MapStatus.y(bounds.northeast.latitude), y2 = MapStatus.y(bounds.southwest.latitude);
            double w = Math.max(1, map.width() - left - right), h = Math.max(1, map.height() - top - bottom);
            double fit = Math.min(w / Math.max(x2 - x1, 1e-12), h / Math.max(y2 - y1, 1e-12)) / 256;
            float zoom = map.clampZoom((float) (Math.log(fit) / Math.log(2)));
            double px = MapStatus.worldPx(zoom);
            double cx = (x1 + x2) / 2 - (left - right) / 2.0 / px, cy = (y1 + y2) / 2 - (top - bottom) / 2.0 / px;
            return new MapStatus(new LatLng(MapStatus.lat(cy), MapStatus.lon(cx)), zoom, null);
        });
    }
}
