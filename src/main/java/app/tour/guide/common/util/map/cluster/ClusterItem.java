package app.tour.guide.common.util.map.cluster;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * One spot handed to ClusterManager; its extras go onto its marker.
 */
public interface ClusterItem {
    LatLng getPosition();

    String getName();

    boolean isMustVisit();

    Bundle getExtras();
}
