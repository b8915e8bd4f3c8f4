// Stand-in for the Baidu search SDK's RoutePlanSearch: with no road network here, a walking route is the straight
// line between the two nodes (one step), its length the great-circle distance and its duration that length at
// walking pace (1.25 m/s). Results are posted to the listener on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    static final double WALKING_SPEED = 1.25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null || option.from == null || option.to == null) return false;
        LatLng a = option.from.getLocation(), b = option.to.getLocation();
        WalkingRouteResult result = new WalkingRouteResult();
        if (a == null || b == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            double metres = DistanceUtil.getDistance(a, b);
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep(Arrays.asList(a, b),
                    (int) Math.round(metres), (int) Math.round(metres / WALKING_SPEED));
            result.routeLines = Collections.singletonList(new WalkingRouteLine(Collections.singletonList(step)));
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetWalkingRouteResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
