package app.map.route;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.WalkingRouteLine;

/**
 * Draws a walking route found by RoutePlanSearch: set route, then addRoutePolylines.
 */
public class WalkingRouteOverlay extends RouteOverlay {

    public WalkingRouteLine route;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** Taps on this route's own overlays are consumed. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return overlays.contains(polyline);
    }
}
