package app.tour.guide.common.util.map.cluster;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items drawn as one marker at the zoom level they were grouped for.
 */
public class Cluster<T extends ClusterItem> {

    public final LatLng position;
    public final List<T> items = new ArrayList<>();

    public Cluster(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public List<T> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }
}
