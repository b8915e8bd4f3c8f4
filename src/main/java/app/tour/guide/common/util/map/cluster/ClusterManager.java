package app.tour.guide.common.util.map.cluster;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cluster.geometry.Bounds;
import cluster.geometry.MercatorProjection;
import cluster.geometry.Point2;
import cluster.quadtree.QuadTree;

/**
 * Groups spots that lie within 100 px of each other at the map's zoom level and draws them
 * through its renderer; it re-groups when the zoom level changes (set it as the map's status
 * listener). With fromRoute every spot is drawn on its own, so route markers can stand in for
 * them. Taps reach it only if the host registers it as a marker click listener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    public static final int MAX_DISTANCE_PX = 100;
    /** World of width 1: a tile of 256 px holds the world at zoom 0. */
    public static final MercatorProjection PROJECTION = new MercatorProjection(1);

    public final BaiduMap baiduMap;
    public final boolean fromRoute;
    public final MarkerLayer clusterLayer;
    public final MarkerLayer itemLayer;
    public final ClusterRenderer<T> renderer;
    public final List<QuadItem<T>> items = new ArrayList<>();
    public QuadTree<QuadItem<T>> quadTree = new QuadTree<>(0, 1, 0, 1);
    /** Zoom level of the last render, -1 before the first. */
    public int zoomLevel = -1;
    public MapStatusFinishListener<T> mapStatusFinishListener;
    public ClusterItemClickListener clusterItemClickListener;

    public ClusterManager(Context context, BaiduMap baiduMap, boolean fromRoute) {
        this.baiduMap = baiduMap;
        this.fromRoute = fromRoute;
        clusterLayer = new MarkerLayer(baiduMap);
        itemLayer = new MarkerLayer(baiduMap);
        renderer = new ClusterRenderer<>(context, this);
    }

    /** Adds the items and draws all items at the current zoom level. */
    public void addItems(Collection<T> newItems) {
        for (T item : newItems) {
            QuadItem<T> quadItem = new QuadItem<>(item);
            items.add(quadItem);
            quadTree.add(quadItem);
        }
        cluster((int) baiduMap.getMapStatus().zoom);
    }

    public void clearItems() {
        items.clear();
        quadTree = new QuadTree<>(0, 1, 0, 1);
    }

    public void setOnMapStatusChangeFinishListener(MapStatusFinishListener<T> listener) {
        this.mapStatusFinishListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener listener) {
        this.clusterItemClickListener = listener;
    }

    public void cluster(int level) {
        int startLevel = zoomLevel < 0 ? level : zoomLevel;
        zoomLevel = level;
        renderer.render(getClusters(level), startLevel, level);
    }

    /**
     * Each item not yet taken starts a cluster of the items in a square of MAX_DISTANCE_PX around
     * it; an item already taken moves only to a nearer start.
     */
    public List<Cluster<T>> getClusters(int level) {
        List<Cluster<T>> result = new ArrayList<>();
        double span = MAX_DISTANCE_PX / Math.pow(2, level) / 256;
        Map<QuadItem<T>, Double> distances = new HashMap<>();
        Map<QuadItem<T>, Cluster<T>> owners = new HashMap<>();
        for (QuadItem<T> candidate : items) {
            if (owners.containsKey(candidate)) continue;
            Cluster<T> cluster = new Cluster<>(candidate.item.getPosition());
            result.add(cluster);
            List<QuadItem<T>> near = new ArrayList<>();
            if (fromRoute) {
                near.add(candidate);
            } else {
                Point2 p = candidate.point;
                quadTree.search(new Bounds(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2), near);
            }
            for (QuadItem<T> quadItem : near) {
                double dx = quadItem.point.x - candidate.point.x, dy = quadItem.point.y - candidate.point.y;
                double distance = dx * dx + dy * dy;
                Double old = distances.get(quadItem);
                if (old != null) {
                    if (old <= distance) continue;
                    owners.get(quadItem).items.remove(quadItem.item);
                }
                distances.put(quadItem, distance);
                owners.put(quadItem, cluster);
                cluster.items.add(quadItem.item);
            }
        }
        result.removeIf(c -> c.items.isEmpty());
        return result;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if ((int) mapStatus.zoom != zoomLevel) {
            cluster((int) mapStatus.zoom);
        }
        if (mapStatusFinishListener != null) {
            mapStatusFinishListener.onMapStatusChangeFinish();
        }
    }

    /** A group tap goes to the cluster listener, then zooms in on the group; a spot tap to the item listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.groupMarkers.get(marker);
        if (cluster != null) {
            if (renderer.clusterClickListener != null && renderer.clusterClickListener.onClusterClick(cluster, marker)) {
                return true;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (T item : cluster.getItems()) builder.include(item.getPosition());
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(),
                    MAX_DISTANCE_PX, MAX_DISTANCE_PX, MAX_DISTANCE_PX, MAX_DISTANCE_PX));
            return true;
        }
        T item = renderer.itemMarkers.get(marker);
        return item != null && clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(item, marker);
    }

    /** The markers one kind of render output put on the map. */
    public static class MarkerLayer {
        public final BaiduMap baiduMap;
        public final List<Marker> markers = new ArrayList<>();

        public MarkerLayer(BaiduMap baiduMap) {
            this.baiduMap = baiduMap;
        }

        public Marker add(MarkerOptions options) {
            Marker marker = (Marker) baiduMap.addOverlay(options);
            markers.add(marker);
            return marker;
        }

        public Collection<Marker> getMarkers() {
            return markers;
        }

        public void clear() {
            for (Marker marker : markers) marker.remove();
            markers.clear();
        }
    }

    /** An item at its projected point, as the quad tree stores it. */
    public static class QuadItem<T extends ClusterItem> implements QuadTree.ClusterItem {
        public final T item;
        public final Point2 point;

        public QuadItem(T item) {
            this.item = item;
            this.point = PROJECTION.toPoint(item.getPosition());
        }

        @Override
        public Point2 getPosition() {
            return point;
        }
    }

    public interface ClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster, Marker marker);
    }

    public interface ItemAnimationListener {
        boolean onItemAnimated(ClusterItem item, Marker marker, int startLevel, int endLevel);
    }

    public interface MapStatusFinishListener<T extends ClusterItem> {
        boolean onMapStatusChangeFinish();
    }

    public interface ClusterItemClickListener {
        boolean onClusterItemClick(ClusterItem item, Marker marker);
    }
}
