package app.tour.guide.common.util.map.cluster;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cluster.marker.BadgeClusterIcon;
import cluster.marker.TextClusterIcon;

/**
 * Draws a clustering result: a spot standing alone goes to the manager's clusterLayer with its
 * name badge and extras; a group goes to itemLayer as "n个景点" without extras.
 */
public class ClusterRenderer<T extends ClusterItem> {

    public final Context context;
    public final ClusterManager<T> manager;
    public ClusterManager.ClusterClickListener<T> clusterClickListener;
    public ClusterManager.ItemAnimationListener itemAnimationListener;
    /** What each marker of the last render stands for. */
    public final Map<Marker, Cluster<T>> groupMarkers = new HashMap<>();
    public final Map<Marker, T> itemMarkers = new HashMap<>();
    public BadgeClusterIcon badgeIcon;
    public TextClusterIcon textIcon;

    public ClusterRenderer(Context context, ClusterManager<T> manager) {
        this.context = context;
        this.manager = manager;
    }

    public void setClusterClickListener(ClusterManager.ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setItemAnimationListener(ClusterManager.ItemAnimationListener listener) {
        this.itemAnimationListener = listener;
    }

    /** Replaces the markers of the previous render; startLevel and endLevel are the zoom levels. */
    public void render(Collection<Cluster<T>> clusters, int startLevel, int endLevel) {
        manager.clusterLayer.clear();
        manager.itemLayer.clear();
        groupMarkers.clear();
        itemMarkers.clear();
        List<T> placed = new ArrayList<>();
        List<Marker> placedMarkers = new ArrayList<>();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() > 1) {
                if (textIcon == null) textIcon = new TextClusterIcon(context);
                Marker marker = manager.itemLayer.add(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(textIcon.makeBitmap(String.valueOf(cluster.getSize())))));
                groupMarkers.put(marker, cluster);
                continue;
            }
            T item = cluster.getItems().get(0);
            if (badgeIcon == null) badgeIcon = new BadgeClusterIcon(context);
            Marker marker = manager.clusterLayer.add(new MarkerOptions().position(item.getPosition())
                    .icon(BitmapDescriptorFactory.fromBitmap(badgeIcon.makeBitmap(item.getName(), item.isMustVisit())))
                    .extraInfo(item.getExtras()));
            itemMarkers.put(marker, item);
            placed.add(item);
            placedMarkers.add(marker);
        }
        // Told only once every marker is placed, since the listener may read the layers.
        if (itemAnimationListener != null) {
            for (int i = 0; i < placed.size(); i++) {
                itemAnimationListener.onItemAnimated(placed.get(i), placedMarkers.get(i), startLevel, endLevel);
            }
        }
    }
}
