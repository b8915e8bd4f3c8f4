package com.zenlano.tour.zyyy.map;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.tour.guide.common.util.map.cluster.Cluster;
import app.tour.guide.common.util.map.cluster.ClusterItem;
import app.tour.guide.common.util.map.cluster.ClusterManager;
import cluster.geometry.Bounds;
import cluster.geometry.MercatorProjection;
import cluster.geometry.Point2;
import cluster.quadtree.QuadTree;

/** Rules of the cluster engine and of the cluster/ geometry it stands on. */
@RunWith(RobolectricTestRunner.class)
public class ClusterRulesTest {

    static class Spot implements ClusterItem {
        final LatLng position;
        Spot(double lat, double lon) { position = new LatLng(lat, lon); }
        public LatLng getPosition() { return position; }
        public String getName() { return "s"; }
        public boolean isMustVisit() { return false; }
        public Bundle getExtras() { return new Bundle(); }
    }

    static class P implements QuadTree.ClusterItem {
        final Point2 p;
        P(double x, double y) { p = new Point2(x, y); }
        public Point2 getPosition() { return p; }
    }

    @Test
    public void mercatorAndBounds() {
        MercatorProjection m = new MercatorProjection(256);
        Point2 origin = m.toPoint(new LatLng(0, 0));
        assertEquals(128, origin.x, 1e-9);
        assertEquals(128, origin.y, 1e-9);
        assertEquals(256, m.toPoint(new LatLng(0, 180)).x, 1e-9);
        assertTrue(m.toPoint(new LatLng(30, 120)).y < 128);
        assertEquals(256, m.toPoint(new LatLng(40, 0)).y + m.toPoint(new LatLng(-40, 0)).y, 1e-9);
        Bounds b = new Bounds(0, 1, 0, 1);
        assertTrue(b.contains(1, 0));
        assertFalse(b.contains(1.01, 0.5));
    }

    @Test
    public void quadTreeSplitsAndSearches() {
        QuadTree<P> tree = new QuadTree<>(0, 1, 0, 1);
        tree.add(new P(2, 2));
        for (int i = 0; i < 51; i++) tree.add(new P(0.1 + i / 1000.0, 0.1));
        assertNotNull(tree.children);
        List<P> found = new ArrayList<>();
        tree.search(new Bounds(0, 0.5, 0, 0.5), found);
        assertEquals(51, found.size());
        tree.search(new Bounds(0.6, 1, 0.6, 1), found);
        assertEquals(51, found.size());
    }

    @Test
    public void nearSpotsGroupWhenZoomedOutAndSplitWhenZoomedIn() {
        MapView mapView = new MapView(RuntimeEnvironment.getApplication());
        BaiduMap map = mapView.getMap();
        ClusterManager<Spot> manager = new ClusterManager<>(RuntimeEnvironment.getApplication(), map, false);
        List<Spot> spots = Arrays.asList(new Spot(30.2592, 120.1510), new Spot(30.2565, 120.1455), new Spot(30.2310, 120.1490));
        manager.addItems(spots);
        List<Cluster<Spot>> far = manager.getClusters(10);
        assertEquals(1, far.size());
        assertEquals(3, far.get(0).getSize());
        assertEquals(3, manager.getClusters(19).size());
        ClusterManager<Spot> route = new ClusterManager<>(RuntimeEnvironment.getApplication(), map, true);
        route.addItems(spots);
        assertEquals(3, route.getClusters(10).size());
    }
}
