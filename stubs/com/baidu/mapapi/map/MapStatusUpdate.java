// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera change that BaiduMap applies to its status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    interface Change {
        /** Returns the new centre and zoom (bound is filled in by the map). */
        MapStatus apply(BaiduMap map, MapStatus current);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }

    static MapStatusUpdate of(LatLng target, float zoom) {
        return new MapStatusUpdate((map, s) -> new MapStatus(target == null ? s.target : target, Float.isNaN(zoom) ? s.zoom : zoom, null));
    }
}
