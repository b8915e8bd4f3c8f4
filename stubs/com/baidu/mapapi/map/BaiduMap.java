// Stand-in for the Baidu map SDK's BaiduMap: keeps overlays, camera status and listeners as objects and fires the
// listeners (status changes posted to the main thread, as the SDK does); nothing is rendered.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    final Handler handler = new Handler(Looper.getMainLooper());
    final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    MapStatus status;
    float maxZoom = 21, minZoom = 4;
    LatLngBounds limits;
    boolean loaded, destroyed, mapPoiShown = true, myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    OnMapLoadedCallback loadedCallback;
    OnMapStatusChangeListener statusChangeListener;
    OnMapClickListener mapClickListener;
    OnMarkerDragListener markerDragListener;
    OnMyLocationClickListener myLocationClickListener;

    BaiduMap(MapView view) {
        this.view = view;
        // The map opens at the device position (the location stand-in's setting), zoom 12.
        status = new MapStatus(LocationClient.deviceLocation(), 12, null);
    }

    // View size in px; before layout the screen size stands in.
    int width() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : dm.widthPixels;
    }

    int height() {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : dm.heightPixels;
    }

    float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    // Applies a camera change: zoom clamped to the zoom range, centre kept inside the limits, visible bounds
    // recomputed; if notify, the status listener hears of it on the main thread.
    void apply(MapStatusUpdate update, boolean notify) {
        if (update == null) return;
        MapStatus s = update.change.apply(this, status);
        LatLng t = s.target;
        if (limits != null) {
            t = new LatLng(Math.max(limits.southwest.latitude, Math.min(limits.northeast.latitude, t.latitude)),
                    Math.max(limits.southwest.longitude, Math.min(limits.northeast.longitude, t.longitude)));
        }
        status = withBound(t, clampZoom(s.zoom));
        if (!notify) return;
        MapStatus changed = status;
        handler.post(() -> {
            OnMapStatusChangeListener l = statusChangeListener;
            if (l == null || destroyed) return;
            l.onMapStatusChangeStart(changed);
            l.onMapStatusChangeStart(changed, 3); // 3: change made by the app
            l.onMapStatusChange(changed);
            l.onMapStatusChangeFinish(changed);
        });
    }

    MapStatus withBound(LatLng target, float zoom) {
        double px = MapStatus.worldPx(zoom);
        double cx = MapStatus.x(target.longitude), cy = MapStatus.y(target.latitude);
        double hw = width() / 2.0 / px, hh = height() / 2.0 / px;
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(new LatLng(MapStatus.lat(cy - hh), MapStatus.lon(Math.min(1, cx + hw))))
                .include(new LatLng(MapStatus.lat(cy + hh), MapStatus.lon(Math.max(0, cx - hw)))).build();
        return new MapStatus(target, zoom, bound);
    }

    // Called by MapView once it is attached and laid out: the map counts as loaded.
    void onShown() {
        if (loaded || destroyed) return;
        loaded = true;
        status = withBound(status.target, status.zoom);
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        apply(update, true);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        apply(update, true);
    }

    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        apply(update, true);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        apply(MapStatusUpdate.of(null, Float.NaN), false);
    }

    public final void setMapStatusLimits(LatLngBounds bounds) {
        limits = bounds;
        apply(MapStatusUpdate.of(null, Float.NaN), false);
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public final void clear() {
        for (Overlay o : overlays) o.map = null;
        overlays.clear();
    }

    // No InfoWindow is shown through the map itself (markers carry theirs), so there is nothing to hide.
    public final void hideInfoWindow() {
    }

    public final void showMapPoi(boolean shown) {
        mapPoiShown = shown;
    }

    public final void setLayerClickable(MapLayer layer, boolean clickable) {
        // No layers are drawn; only the my-location layer is named by the code and it dispatches nothing.
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final MyLocationData getLocationData() {
        return myLocationData;
    }

    public final void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    /** Fired once the map is shown; if it already is, the callback is posted. */
    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) handler.post(callback::onMapLoaded);
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public final void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    // Stand-in for the user's touches (no touch handling here): callable from tests.

    /** A tap on a marker: the listeners in order until one consumes it. Unclickable or removed markers do nothing. */
    public final boolean performMarkerClick(Marker marker) {
        if (marker == null || marker.map != this || !marker.clickable || !marker.visible) return false;
        for (OnMarkerClickListener l : markerClickListeners) {
            if (l.onMarkerClick(marker)) return true;
        }
        return false;
    }

    /** A tap on the map away from markers. */
    public final void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** A drag of a draggable marker to a new position. */
    public final void performMarkerDrag(Marker marker, LatLng to) {
        if (marker == null || marker.map != this || !marker.draggable) return;
        OnMarkerDragListener l = markerDragListener;
        if (l != null) l.onMarkerDragStart(marker);
        marker.position = to;
        if (l != null) {
            l.onMarkerDrag(marker);
            l.onMarkerDragEnd(marker);
        }
    }
}
