package com.zenlano.tour.zyyy.map;

import static com.zenlano.tour.zyyy.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.baidu.mapapi.map.Marker;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubBackend;

/** The scenic area screen's jobs, opened as every "open an area" opens it, on the stub backend's data. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    StubBackend backend;

    @Before
    public void start() { backend = startBackend(); }

    @After
    public void stop() { stopBackend(backend); }

    ScenerySpotClusterActivity open(long areaId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenerySpotClusterActivity.class)
                .putExtra(ScenerySpotClusterActivity.KEY_SCENIC_AREA_ID, areaId);
        ScenerySpotClusterActivity a = Robolectric.buildActivity(ScenerySpotClusterActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> a.scenicArea != null && a.clusterManager != null, 10000));
        return a;
    }

    /** Lays the spot list popup's rows out all at once (the popup window itself is never measured here). */
    static void layOutEverySpotRow(ScenerySpotClusterActivity a) {
        a.spotList.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.AT_MOST));
        a.spotList.layout(0, 0, 1080, a.spotList.getMeasuredHeight());
    }

    @Test
    public void openAreaShowsItsSpotsClustered() {
        ScenerySpotClusterActivity a = open(2332);
        assertEquals(2332, a.scenicArea.getId());
        assertEquals("西湖", a.scenicArea.getName());
        assertFalse(a.spots.isEmpty());
        int shown = 0;
        for (Marker m : a.clusterManager.clusterLayer.getMarkers()) shown++;
        for (Marker m : a.clusterManager.itemLayer.getMarkers()) shown++;
        assertTrue(shown > 0);
        assertTrue(a.binding.textOne.getText().toString().matches("\\(\\d+(米|公里)\\)"));
    }

    @Test
    public void tappingASpotPlaysItsGuideAndOpensTheDialog() {
        ScenerySpotClusterActivity a = open(2332);
        a.baiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLngZoom(new com.baidu.mapapi.model.LatLng(a.spots.get(0).getLatitude(), a.spots.get(0).getLongitude()), 21));
        a.clusterManager.cluster(21);
        Marker spot = a.clusterManager.clusterLayer.getMarkers().iterator().next();
        a.baiduMap.performMarkerClick(spot);
        int index = spot.getExtraInfo().getInt(ScenerySpotClusterActivity.KEY_SPOT_INDEX);
        assertEquals(index, a.currentSpotIndex);
        assertSame(a.spots.get(index), a.audioPlayer.spot);
        assertEquals(a.spots.get(index).getAudio_guide(), a.audioPlayer.url);
        assertEquals(PlayDialogActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void floatingPlayerOnAnotherScreenShowsThePlayingGuideAndPausesIt() {
        ScenerySpotClusterActivity a = open(2332);
        a.findViewById(2131232003).performClick();
        layOutEverySpotRow(a);
        a.spotList.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> a.audioPlayer.isPlaying(), 5000));
        com.zenlano.tour.zyyy.ui.activity.SearchActivity search = Robolectric.buildActivity(com.zenlano.tour.zyyy.ui.activity.SearchActivity.class).setup().get();
        com.zenlano.tour.zyyy.widget.FloatPlayView view = search.binding.floatView;
        idleFor(100);
        assertEquals(android.view.View.VISIBLE, view.getVisibility());
        android.graphics.Rect play = new android.graphics.Rect();
        assertTrue(view.playButton.getGlobalVisibleRect(play));
        // a drag along one axis moves the player and is no tap, though the finger ends on the moved play button
        float x = play.exactCenterX(), y = play.exactCenterY();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, x - 100, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x - 100, y, 0));
        assertTrue(view.playButton.getGlobalVisibleRect(play));
        assertTrue(play.contains((int) (x - 100), (int) y));
        assertTrue(a.audioPlayer.isPlaying());
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, play.exactCenterX(), play.exactCenterY(), 0));
        }
        assertFalse(a.audioPlayer.isPlaying());
    }

    @Test
    public void spotListFiltersMustVisitSpotsAndARowPlaysItsSpot() {
        ScenerySpotClusterActivity a = open(2332);
        a.findViewById(2131232003).performClick();
        assertTrue(a.filterPopup.isShowing());
        a.mustVisitTab.performClick();
        layOutEverySpotRow(a);
        java.util.List<android.view.View> shown = new java.util.ArrayList<>();
        for (int i = 0; i < a.spotList.getChildCount(); i++) {
            if (a.spotList.getChildAt(i).getVisibility() == android.view.View.VISIBLE) shown.add(a.spotList.getChildAt(i));
        }
        assertEquals(a.spots.stream().filter(com.zenlano.tour.zyyy.bean.SpotBean::isMust_visit).count(), shown.size());
        android.view.View row = shown.get(shown.size() - 1);
        int index = a.spotList.getChildAdapterPosition(row);
        row.performClick();
        assertTrue(a.spots.get(index).isMust_visit());
        assertSame(a.spots.get(index), a.audioPlayer.spot);
        assertFalse(a.filterPopup.isShowing());
    }

    @Test
    public void tabsShowWhatTheyAreLabelledAndTheToiletPopupGivesTheDistance() {
        ScenerySpotClusterActivity a = open(2332);
        java.util.ArrayList<android.view.View> gates = new java.util.ArrayList<>();
        ((android.view.View) a.findViewById(2131231359).getParent()).findViewsWithText(gates, "入口", android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) gates.get(0).getParent()).performClick();
        assertFalse(a.entranceSpots.isEmpty());
        assertEquals(2, ((Marker) a.routeOverlays.get(0)).getExtraInfo().getInt("type"));
        a.findViewById(2131231366).performClick();
        Marker toilet = (Marker) a.routeOverlays.get(a.routeOverlays.size() - 1);
        assertEquals(0, toilet.getExtraInfo().getInt("type"));
        a.baiduMap.performMarkerClick(toilet);
        app.popup.SpotDetailPopup popup = (app.popup.SpotDetailPopup) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertSame(a.toiletSpots.get(toilet.getZIndex()), popup.spot);
        assertTrue(popup.addressView.getText().toString().matches("\\(\\d+(米|公里)\\)"));
    }

    @Test
    public void choosingARouteDrawsIt() {
        ScenerySpotClusterActivity a = open(2332);
        assertTrue(a.routes.size() >= 2);
        // in route mode a map move hides the spot markers of the route's own spots, which it draws numbered
        a.findViewById(2131231356).performClick();
        a.baiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(a.baiduMap.getMapStatus().target));
        java.util.Set<Integer> onRoute = new java.util.HashSet<>();
        for (com.zenlano.tour.zyyy.bean.CoordinatesBean c : a.routes.get(a.routeIndex).getCoordinates()) if (c.getScenic_spot() != null) onRoute.add(c.getScenic_spot().getId());
        idleFor(300);
        java.util.List<Marker> routeSpots = new java.util.ArrayList<>();
        for (Marker m : a.clusterMarkers) if (m.getExtraInfo() != null && onRoute.contains(m.getExtraInfo().getInt(ScenerySpotClusterActivity.KEY_SPOT_ID))) routeSpots.add(m);
        assertFalse(routeSpots.isEmpty());
        for (Marker m : routeSpots) assertFalse("hidden, so not tappable", a.baiduMap.performMarkerClick(m));
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_ROUTE_POPUP_CLICK_ITEM", 1));
        assertEquals(1, a.routeIndex);
        assertFalse(a.routePolylines.isEmpty());
    }

    @Test
    public void mapTabShowsNearbyAreasAndGatesOpening() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.zenlano.tour.zyyy.ui.activity.MainActivity main = startThroughSplash(10000);
        assertNotNull(main);
        main.binding.llMap.performClick();
        com.zenlano.tour.zyyy.ui.fragment.MapTourGuideFragment f = main.mapTourGuideFragment;
        assertTrue(idleUntil(() -> f.scenicAreas != null && !f.scenicAreas.isEmpty() && f.markers.size() == f.scenicAreas.size(), 10000));
        f.binding.listView.performClick();
        assertEquals(f.scenicAreas.size(), f.listPopup.adapter.getData().size());
        int free = -1, gated = -1;
        for (int i = 0; i < f.scenicAreas.size(); i++) if (f.scenicAreas.get(i).getId() == 2332) free = i; else gated = i;
        assertTrue(free >= 0 && gated >= 0);
        f.baiduMap.performMarkerClick(f.markers.get(gated));
        assertSame(f.scenicAreas.get(gated), f.selectedArea);
        // the card that the marker fills shows, with its buttons
        assertTrue(f.binding.nameText.isShown() && f.binding.bottomLayout.isShown() && f.binding.navigateView.isShown());
        f.binding.bottomLayout.performClick();
        assertEquals(com.zenlano.tour.zyyy.ui.activity.LoginActivity.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        f.baiduMap.performMarkerClick(f.markers.get(free));
        f.binding.bottomLayout.performClick();
        Intent open = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ScenerySpotClusterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2332L, open.getLongExtra(ScenerySpotClusterActivity.KEY_SCENIC_AREA_ID, 0));
        // moving the map far (to Beijing) loads the areas near its new centre
        assertTrue(f.scenicAreas.stream().noneMatch(s -> s.getId() == 2401));
        f.baiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(39.9163, 116.3972)));
        assertTrue(idleUntil(() -> f.scenicAreas.stream().anyMatch(s -> s.getId() == 2401), 10000));
    }

    @Test
    public void enteringASpotsFencePlaysItAndTheSwitchIsRemembered() {
        ScenerySpotClusterActivity a = open(2332);
        assertTrue(a.autoGuideEnabled);
        assertTrue(idleUntil(() -> a.geoFenceClient != null, 5000));
        a.geoFenceClient.checkLocation(new com.baidu.geofence.model.DPoint(0, 0));
        int heard = a.spotHistory.size();
        com.zenlano.tour.zyyy.bean.SpotBean target = a.spots.get(a.spots.size() - 1);
        a.geoFenceClient.checkLocation(new com.baidu.geofence.model.DPoint(target.getLatitude(), target.getLongitude()));
        idleFor(300);
        assertTrue(a.spotHistory.size() > heard);
        assertEquals(a.audioPlayer.spot.getAudio_guide(), a.audioPlayer.url);
        assertEquals(a.spots.indexOf(a.audioPlayer.spot), a.currentSpotIndex);
        assertTrue(com.baidu.mapapi.utils.DistanceUtil.getDistance(new com.baidu.mapapi.model.LatLng(target.getLatitude(), target.getLongitude()),
                new com.baidu.mapapi.model.LatLng(a.audioPlayer.spot.getLatitude(), a.audioPlayer.spot.getLongitude())) <= a.scenicArea.getFence_radius());
        try {
            new app.ui.callback.DemoClusterSwitchListener(a).onCheckChanged(false);
            ScenerySpotClusterActivity b = open(2332);
            assertFalse(b.autoGuideEnabled);
            assertNull(b.geoFenceClient);
        } finally {
            com.tencent.mmkv.MMKV.defaultMMKV().encode("CACHE_AUDIO_AUTO", true);
        }
    }

    @Test
    public void spotDialogShowsPlayAndTextPagesAndControlsThePlayer() {
        ScenerySpotClusterActivity a = open(2332);
        com.zenlano.tour.zyyy.widget.dialog.ScenicSpotDialog d = new com.zenlano.tour.zyyy.widget.dialog.ScenicSpotDialog();
        d.showNow(a.getSupportFragmentManager(), "spot");
        idleFor(200);
        assertTrue(d.getDialog().isShowing());
        d.textTab.performClick();
        assertEquals(1, d.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, d.textPanel.getVisibility());
        d.playTab.performClick();
        assertEquals(0, d.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, d.playPanel.getVisibility());
        boolean playing = d.player.isPlaying();
        d.playPauseButton.performClick();
        idleFor(200);
        assertEquals(!playing, d.player.isPlaying());
        d.closeButton.performClick();
        idleFor(200);
        assertNull(d.player.callback);
    }

    @Test
    public void myLocationShowsOnTheMapAndTheLocateButtonRecentres() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        com.baidu.mapapi.model.LatLng spot = new com.baidu.mapapi.model.LatLng(30.2592, 120.1510); // 断桥残雪, inside 西湖
        System.setProperty("tour.location", spot.latitude + "," + spot.longitude);
        try {
            ScenerySpotClusterActivity a = open(2332);
            assertTrue(idleUntil(() -> a.latitude == spot.latitude && a.longitude == spot.longitude, 5000));
            assertTrue(a.baiduMap.isMyLocationEnabled());
            assertEquals(spot.latitude, a.baiduMap.getLocationData().latitude, 1e-9);
            a.fitMapToBounds();
            a.findViewById(2131231245).performClick();
            idleFor(300);
            com.baidu.mapapi.model.LatLng c = a.baiduMap.getMapStatus().target;
            assertEquals(spot.latitude, c.latitude, 1e-6);
            assertEquals(spot.longitude, c.longitude, 1e-6);
        } finally {
            System.clearProperty("tour.location");
        }
    }

    @Test
    public void walkingRouteToASpotIsDrawnAndNavigationOpensBaiduOrAmap() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("tour.location", "30.2592,120.1510");
        try {
            ScenerySpotClusterActivity a = open(2332);
            assertTrue(idleUntil(() -> a.latitude == 30.2592, 5000));
            com.zenlano.tour.zyyy.bean.SpotBean target = a.spots.get(a.spots.size() - 1);
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_ROUTE_PLANNING", target));
            assertTrue(idleUntil(() -> a.routeOverlay != null && !a.routeOverlay.overlays.isEmpty(), 3000));
            java.util.List<com.baidu.mapapi.model.LatLng> line = ((com.baidu.mapapi.map.Polyline) a.routeOverlay.overlays.get(0)).getPoints();
            assertEquals(30.2592, line.get(0).latitude, 1e-9);
            assertEquals(target.getLatitude(), line.get(line.size() - 1).latitude, 1e-9);

            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_MAP_ROUTE", null));
            app.popup.MapNavigationPopup p = a.routePopup;
            assertTrue(p.isShowing());
            org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(a);
            while (shadow.getNextStartedActivity() != null) { }
            p.amapButton.performClick();
            assertNull(nextStarted(a));
            for (String pkg : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = pkg;
                org.robolectric.Shadows.shadowOf(a.getPackageManager()).installPackage(info);
            }
            p.amapButton.performClick();
            String amap = shadow.getNextStartedActivity().getDataString();
            assertTrue(amap, amap.startsWith("androidamap://route") && amap.contains("dlat=" + a.scenicArea.getLatitude()) && amap.contains("dname=" + android.net.Uri.encode("西湖")));
            p.baiduButton.performClick();
            String baidu = shadow.getNextStartedActivity().getDataString();
            assertTrue(baidu, baidu.startsWith("baidumap://map/direction") && baidu.contains("name:" + android.net.Uri.encode("西湖") + "|latlng:"));
        } finally {
            System.clearProperty("tour.location");
        }
    }
}
