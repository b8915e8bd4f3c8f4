/*
 * Draws a walking route on a Baidu map as a chain of polylines and takes them off again.
 * addRoutePolylines first clears anything it drew before. It then builds one polyline per walking
 * step from the route held by the WalkingRouteOverlay subclass, starting each piece at the
 * previous step's last point, and adds every option to the map while keeping the overlays the map
 * returns. removeOverlays uses that overlay list to remove them, so the two lists are state shared
 * between the calls. Marker and polyline clicks are left to subclasses.
 */
package app.map.route;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线覆盖物的父类，点击回调由子类实现
 */

public abstract class RouteOverlay implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    /**
     * Map the lines are drawn on; when null, both public methods return without touching the
     * lists.
     */
    public BaiduMap baiduMap = null;
    /**
     * Options added by the latest addRoutePolylines; emptied by removeOverlays.
     */
    public List<OverlayOptions> optionsList = null;
    /**
     * Overlays returned by the map for each option, kept so they can be removed later.
     */
    public List<Overlay> overlays = null;

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        optionsList = new ArrayList<>();
        if (overlays == null) {
            overlays = new ArrayList<>();
        }
    }

    public final void addRoutePolylines() {

        if (baiduMap == null) {
            return;
        }

        // Clearing first means repeated calls do not stack duplicate lines, and optionsList starts
        // empty so only this route's options are added below.
        removeOverlays();

        List<OverlayOptions> polylineList = null;

                // 由步行路线的各步骤生成折线
                if (((WalkingRouteOverlay) this).route == null) {
                        // With no route nothing new is added, but the earlier removal still took
                        // effect, so the map is left without this route.
                        polylineList = null;
                    } else {
                        polylineList = new ArrayList<>();
                        if (((WalkingRouteOverlay) this).route.getAllStep() != null
                                            && ((WalkingRouteOverlay) this).route.getAllStep().size() > 0) {
                                // 取点连成子线路，每段从上一段的终点开始
                                LatLng startPoint = null;
                                for (WalkingRouteLine.WalkingStep step : ((WalkingRouteOverlay) this).route.getAllStep()) {
                                            List<LatLng> wayPoints = step.getWayPoints();
                                            // Steps with null waypoints are skipped and leave
                                            // startPoint unchanged, so the next drawn step joins
                                            // to the last drawn one.
                                            if (wayPoints != null) {
                                                        List<LatLng> childLatLngList = new ArrayList<>();
                                                        // Prepending the previous end point makes
                                                        // consecutive pieces touch: if step A ends at P and
                                                        // step B has points Q and R, B's line is P, Q, R.
                                                        if (startPoint != null) {
                                                                childLatLngList.add(startPoint);
                                                            }
                                                        childLatLngList.addAll(wayPoints);
                                                        startPoint = wayPoints.get(wayPoints.size() - 1);
                                                        // Alpha 178 of 255 makes the blue line about 70%
                                                        // opaque; round caps and joins hide the seams
                                                        // between step pieces.
                                                        OverlayOptions options = new PolylineOptions()
                                                                            .width(10)
                                                                            .color(Color.argb(178, 0, 78, 255))
                                                                            .points(childLatLngList)
                                                                            .zIndex(0)
                                                                            .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                                                                            .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
                                                        polylineList.add(options);
                                                    }
                                        }
                            }
                    }
            if (polylineList != null) {
                        optionsList.addAll(polylineList);
            }

        // Each option is added to the map and its overlay kept in the same order.
        for (OverlayOptions options : optionsList) {
            Overlay overlay = baiduMap.addOverlay(options);
            overlays.add(overlay);
        }
    }

    public final void removeOverlays() {
        if (baiduMap == null) {
            return;
        }
        // Overlays are removed from the map before the lists are cleared, since clearing first
        // would drop the only references to them.
        for (Overlay m : overlays) {
            m.remove();
        }
        optionsList.clear();
        overlays.clear();
    }

}
