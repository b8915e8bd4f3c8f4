/*
 * Shows a map of nearby scenic areas and a draggable detail panel for the chosen area. The map
 * first centres on the tour coordinates held by the home fragment; location permission is then
 * requested and the device is located. Areas are fetched around a reference point (lastLatLng),
 * and they are refetched only when the map centre, a location fix or an event moves more than 10
 * km from that point. Markers are built one at a time from each area's cover image, and a marker's
 * z-index doubles as its position in scenicAreas. Click listeners, EventBus messages and touch
 * handling share the selection and panel-height fields.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.permissionx.guolindev.PermissionMediator;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayUtil;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.databinding.FragmentMapTourGuideBinding;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.ui.activity.CBSearchActivity;
import com.zenlano.tour.zyyy.ui.activity.LoginActivity;
import com.zenlano.tour.zyyy.ui.activity.MainActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import app.tourguide.callback.MapBitmapLoadListener;
import app.tourguide.callback.MapMarkerLoadListener;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.popup.AroundScenicPopup;
import app.popup.MapNavigationPopup;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MapTourGuideFragment extends BaseFragment<FragmentMapTourGuideBinding> implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, View.OnClickListener {
    public MapView mapView;
    public UiSettings uiSettings;
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    public LocationReceiver locationListener;
    /**
     * Holds one flag that makes the permission tip show only on the first location request.
     */
    public MMKV kvStore;
    public AroundScenicPopup listPopup;
    public MapNavigationPopup navigatePopup;
    /**
     * Replaced whole on each successful fetch; the index of an area here equals the z-index of its
     * marker.
     */
    public List<ScenicAreaBean> scenicAreas;
    /**
     * Filled by addNextMarker in the same order as scenicAreas, so markers.get(i) belongs to
     * scenicAreas.get(i).
     */
    public List<Marker> markers;
    /**
     * Reference point for the 10 km reload rule; it stays null until the first map-idle callback
     * or location fix sets it.
     */
    public LatLng lastLatLng;
    /**
     * Cover view of the marker built most recently; loadScenicAreas clears its pending image load
     * before a refetch.
     */
    public ImageView coverImageView;
    public BitmapDescriptor selectedIcon, markerIcon;
    public ScenicAreaBean selectedArea;
    /**
     * These fields hold the three panel height presets in pixels, set in initView; setPanelHeight
     * clamps every height to the range minHeight to maxHeight.
     */
    public int maxHeight;
    public int midHeight;
    public int minHeight = 0;
    public int dragThreshold;
    /**
     * Set true only while animateHeight runs; the drag listener ignores touches while it is set.
     */
    public boolean animating;
    public float touchStartY;
    public int touchStartHeight;
    /**
     * Index of the highlighted marker, or -1 when none is highlighted.
     */
    public int selectedIndex = -1;
    /**
     * Position of the next area to turn into a marker in the sequential marker chain.
     */
    public int loadIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_tour_guide;
    }

    @Override
    public void initData() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded when
        // this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        kvStore = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        markers = new ArrayList<>();
        scenicAreas = new ArrayList<>();
        // minHeight and midHeight are both 308 dp, so the panel has two distinct rest heights: 308
        // dp and 608 dp.
        minHeight = AppUtils.dp2px(context, 308f);
        midHeight = AppUtils.dp2px(context, 308f);
        maxHeight = AppUtils.dp2px(context, 608f);
        AppUtils.dp2px(context, 5f);
        dragThreshold = AppUtils.dp2px(context, 50f);
        // The upgrade prompt is hidden for VIP users; the EVENT_REFRESH_USER and EVENT_LOGIN_OUT
        // messages toggle it later.
        if (AppUtils.isVip()) {
            binding.vipView.setVisibility(View.GONE);
        }
        mapView = binding.mapView;
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        // Hides the SDK zoom and scale controls and the base-map POIs, and turns off tilt and
        // rotate gestures, so the map stays flat at zoom 15.
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap.showMapPoi(false);
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        OverlayUtil.setOverlayUpgrade(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // The marker click listener is not set here; loadScenicAreas attaches it after the markers
        // are rebuilt.
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapClickListener(this);
        binding.vipView.setOnClickListener(this);
        binding.locateView.setOnClickListener(this);
        binding.areaView.setOnClickListener(this);
        binding.locationView.setOnClickListener(this);
        binding.listView.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);
        binding.addressView.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
        binding.infoLayout.setOnClickListener(this);
        binding.closeView.setOnClickListener(this);
        binding.navigateView.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        // Dragging dragView resizes panelLayout; each event is consumed, and touches during an
        // animation are swallowed so they cannot fight the animator.
        binding.dragView.setOnTouchListener((v, event) -> {
            if (animating) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getRawY();
                    touchStartHeight = binding.panelLayout.getHeight();
                    return true;
                // Raw Y grows downward, so dragging the finger up gives a positive deltaY and a
                // taller panel; for example, 120 px up from a 924 px start asks for 1044 px, which
                // setPanelHeight then clamps.
                case MotionEvent.ACTION_MOVE:
                    float deltaY = touchStartY - event.getRawY();
                    int newHeight = (int) (touchStartHeight + deltaY);
                    setPanelHeight(newHeight);
                    return true;
                // The release delta has the opposite sign to deltaY. A move of more than 50 dp
                // steps one preset (down gives +1 and shrinks, up gives -1 and grows); a shorter
                // move snaps to the nearest preset.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float totalDelta = event.getRawY() - touchStartY;
                    if (Math.abs(totalDelta) > dragThreshold) {
                        switchHeight(totalDelta > 0 ? 1 : -1);
                    } else {
                        snapToHeight(binding.panelLayout.getHeight()); // 吸附
                    }
                    return true;
            }
            return false;
        });
    }

    @Override
    public void onMapLoaded() {
        // Assumes the host is MainActivity; the home fragment supplies the tour coordinates used
        // as the first centre.
        HomeFragment ht = ((MainActivity) getActivity()).getHomeFragment();
        double latitude = ht.tourLatitude;
        double longitude = ht.tourLongitude;
        LatLng tourGuideLatLng = new LatLng(latitude, longitude);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(tourGuideLatLng));
        // Location starts only after the map has loaded, so a fix can move the camera and set
        // my-location data on a ready map.
        getLocation();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The first idle callback only seeds the reference point. With both location permissions
        // granted the location receiver makes the first fetch, so a fetch happens here only when a
        // permission is missing.
        if (lastLatLng == null) {
            HomeFragment ht = ((MainActivity) getActivity()).getHomeFragment();
            lastLatLng = new LatLng(ht.tourLatitude, ht.tourLongitude);
            if (!(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                loadScenicAreas(lastLatLng.latitude, lastLatLng.longitude);
            }
            return;
        }
        LatLng nowLatLng = mapStatus.target;
        // The distance is in metres; for example, panning 8 km keeps the current list, while
        // panning 12 km refetches and makes the new centre the reference.
        double distance = DistanceUtil.getDistance(lastLatLng, nowLatLng);
        if (distance < 10000d) {
            return;
        }
        lastLatLng = nowLatLng;
        loadScenicAreas(lastLatLng.latitude, lastLatLng.longitude);
    }

    public final void getLocation() {
        // The tip shows while the stored first-request flag is still true (its default) and either
        // location permission is missing.
        if (kvStore.decodeBool("CACHE_FIRST_LOCATION", true) && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            binding.permissionTipLayout.setVisibility(View.VISIBLE);
        }
        // Both coarse and fine permissions must be granted to skip the runtime request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            baiduMap.setMyLocationEnabled(true);
            startLocating();
            return;
        }
        // PermissionX asks for both permissions and reports to onPermissionResult.
        new PermissionMediator(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(this::onPermissionResult);
    }

    public void onPermissionResult(boolean granted, List grantedList, List deniedList) {
        // Any answer, granted or denied, ends the first-request state, so the tip never shows
        // again.
        kvStore.encode("CACHE_FIRST_LOCATION", false);
        binding.permissionTipLayout.setVisibility(View.GONE);
        if (granted) {
            // Other subscribers are told that location permission was granted.
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_OPEN_LOCATION_PERMISSION", null));
            baiduMap.setMyLocationEnabled(true);
            startLocating();
        } else {
            // On denial a dialog offers a route to the app settings through OpenSettingsListener;
            // cancelling does nothing more.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
            builder.setPositiveButton("去手动授权", new OpenSettingsListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    public final void startLocating() {
        // Privacy consent is set on the SDK before the LocationClient is built.
        LocationClient.setAgreePrivacy(true);
        try {
            // Any earlier client is detached and stopped first, so only one client and listener
            // deliver fixes.
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
            }
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // Fixes are requested in GCJ-02 coordinates with high-accuracy mode and GPS on.
            option.setCoorType("gcj02");
            option.setScanSpan(0);
            locationClient.setLocOption(option);
            locationListener = new LocationReceiver();
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The z-index is used as the area index. Indexes past the list, or the marker already
        // selected, are ignored; returning false leaves the SDK default click handling in place.
        if (marker.getZIndex() >= scenicAreas.size() || marker.getZIndex() == selectedIndex) {
            return false;
        }
        selectedArea = scenicAreas.get(marker.getZIndex());
        View markerView = LayoutInflater.from(context).inflate(R.layout.widget_map_marker_selected, null, false);
        ((TextView) markerView.findViewById(R.id.name_view)).setText(selectedArea.getName());
        // The selected-style view and the marker are handed to MapMarkerLoadListener once the
        // rounded cover image loads.
        Glide.with(context).load(selectedArea.getCover_url()).transform(new CenterCrop(), new RoundedCorners(12)).listener(new MapMarkerLoadListener(this, marker, markerView)).into((ImageView) markerView.findViewById(R.id.cover_view));
        ScenicAreaBean area = scenicAreas.get(marker.getZIndex());
        showAreaInfo(area);
        return false;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map hides the info and panel, resets the panel to the middle height, and
        // restores the selected marker to its normal look.
        binding.infoLayout.setVisibility(View.GONE);
        binding.panelLayout.setVisibility(View.GONE);
        setPanelHeight(midHeight);
        updateSelectedMarker(null);
    }

    public final void snapToHeight(int currentHeight) {
        // Picks the preset closest to currentHeight. Strict less-than keeps the first match on
        // ties, so the equal min and mid values resolve to minHeight; for example, at 3x density
        // the presets are 924 and 1824 px, and 1300 px snaps to 924 px.
        int[] heights = {minHeight, midHeight, maxHeight};
        int nearest = minHeight;
        int minDiff = Integer.MAX_VALUE;
        for (int h : heights) {
            int diff = Math.abs(currentHeight - h);
            if (diff < minDiff) {
                minDiff = diff;
                nearest = h;
            }
        }
        animateHeight(nearest);
    }

    public final void switchHeight(int direction) {
        int currentHeight = binding.panelLayout.getHeight();
        int[] heights = {minHeight, midHeight, maxHeight};
        int current = minHeight;
        // Finds the preset nearest the current height, like snapToHeight, before stepping one
        // preset in the given direction.
        int minDiff = Math.abs(currentHeight - heights[0]);
        for (int h : heights) {
            int diff = Math.abs(currentHeight - h);
            if (diff < minDiff) {
                minDiff = diff;
                current = h;
            }
        }
        int target = current;
        // Upward drag: with min equal to mid the first test fails, but current also equals
        // midHeight, so 924 px goes to maxHeight. At maxHeight the panel stays.
        if (direction == -1) {
            if (current == minHeight && midHeight != minHeight) {
                target = midHeight;
            } else if (current == midHeight) {
                target = maxHeight;
            }
        } else {
            // Downward drag steps max to mid and mid to min; at minHeight the target stays put.
            if (current == maxHeight) {
                target = midHeight;
            } else if (current == midHeight) {
                target = minHeight;
            }
        }
        animateHeight(target);
    }

    public final void animateHeight(int targetHeight) {
        // Animates from the live height over 300 ms with deceleration; each frame goes through
        // setPanelHeight, so the value stays clamped.
        ValueAnimator animator = ValueAnimator.ofInt(binding.panelLayout.getHeight(), targetHeight);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // Frames that arrive before onAnimationStart has set the flag are skipped.
            if (!animating) return;
            int h = (int) animation.getAnimatedValue();
            setPanelHeight(h);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }
        });
        animator.start();
    }

    public final void setPanelHeight(int height) {
        // Clamps the height to the range minHeight to maxHeight, and re-applies layout params only
        // when the height actually changes.
        height = Math.max(minHeight, Math.min(height, maxHeight));
        ViewGroup.LayoutParams lp = binding.panelLayout.getLayoutParams();
        if (lp.height != height) {
            lp.height = height;
            binding.panelLayout.setLayoutParams(lp);
        }
    }

    public final void loadScenicAreas(double lat, double lon) {
        // Cancels the Glide request on the most recent marker cover before a new fetch begins.
        if (coverImageView != null) {
            Glide.with(context).clear(coverImageView);
        }
        ApiManager.getInstance();
        ResponseCallback<BaseResponseBean<HomeBean>> callback = new ResponseCallback<BaseResponseBean<HomeBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
            }

            @Override
            public void onSuccess(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                // A null body or data leaves everything unchanged, and onFailure is empty, so
                // failures keep the current markers.
                if (response.body() != null && response.body().getData() != null) {
                    // The selection is reset because the old indexes no longer match the new list.
                    selectedIndex = -1;
                    scenicAreas.clear();
                    scenicAreas.addAll(response.body().getData().getScenic_areas());
                    // An empty result empties the list but leaves the map and panels as they were.
                    if (!scenicAreas.isEmpty()) {
                        binding.infoLayout.setVisibility(View.GONE);
                        binding.panelLayout.setVisibility(View.GONE);
                        setPanelHeight(midHeight);
                        // Marker clicks are detached while overlays are cleared and the chain is
                        // restarted at index 0, then attached again. Markers that the chain adds
                        // later are still clickable, and onMarkerClick bounds-checks their
                        // z-index.
                        baiduMap.removeMarkerClickListener(MapTourGuideFragment.this);
                        baiduMap.clear();
                        markers.clear();
                        loadIndex = 0;
                        addNextMarker();
                        baiduMap.setOnMarkerClickListener(MapTourGuideFragment.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        };
        // The request is queued asynchronously; the callback above applies the result.
        Call call = RetrofitClient.getInstance().getApiService().getNearbyScenicAreas(lat, lon);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    // Markers are added one at a time; each image load callback adds the next one.
    public final void addNextMarker() {
        // Stops the chain once every area has a marker; an empty list adds nothing.
        if (loadIndex >= scenicAreas.size()) {
            return;
        }
        ScenicAreaBean item = scenicAreas.get(loadIndex);
        // The area's z-index is stored so it matches the marker z-index set below.
        item.setZindex(loadIndex);
        LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
        View markerView = LayoutInflater.from(context).inflate(R.layout.widget_map_marker, null, false);
        ((TextView) markerView.findViewById(R.id.name_view)).setText(item.getName());
        coverImageView = markerView.findViewById(R.id.cover_view);
        // Loads the cover as a bitmap. Both outcomes add a marker and advance loadIndex, so one
        // failed image does not halt the remaining markers.
        Glide.with(context).asBitmap().load(item.getCover_url()).transform(new CenterCrop(), new RoundedCorners(12)).listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object o, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                // On failure the icon is made from the view without a cover image. zIndex reads
                // loadIndex before the increment, so it equals this area's index.
                markerIcon = BitmapDescriptorFactory.fromView(markerView);
                MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon).xOffset(AppUtils.dp2px(context, 30f)).zIndex(loadIndex);
                markers.add((Marker) baiduMap.addOverlay(options));
                loadIndex++;
                addNextMarker();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object o, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                Bitmap bitmap = (Bitmap) resource;
                coverImageView.setImageBitmap(bitmap);
                // Render the marker view into a bitmap for the map icon
                markerView.setDrawingCacheEnabled(true);
                // The view is detached from any parent, so it is measured with unspecified bounds
                // and laid out at its natural size before it is drawn into the cache.
                markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                markerView.buildDrawingCache();
                // The cache is copied into a new bitmap, so the icon does not depend on the view's
                // cache.
                Bitmap viewBitmap = Bitmap.createBitmap(markerView.getDrawingCache());
                markerIcon = BitmapDescriptorFactory.fromBitmap(viewBitmap);
                MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon).xOffset(AppUtils.dp2px(context, 30f)).zIndex(loadIndex);
                markers.add((Marker) baiduMap.addOverlay(options));
                loadIndex++;
                addNextMarker();
                return false;
            }
        }).into(coverImageView);
    }

    public final void updateSelectedMarker(Marker mar) {
        // Nothing is highlighted (-1), or the index is stale for the current lists, so there is
        // nothing to restore.
        if (selectedIndex == -1) {
            return;
        }
        if (selectedIndex >= scenicAreas.size() || selectedIndex >= markers.size()) {
            return;
        }
        ScenicAreaBean item = scenicAreas.get(selectedIndex);
        View markerView = LayoutInflater.from(context).inflate(R.layout.widget_map_marker, null, false);
        ((TextView) markerView.findViewById(R.id.name_view)).setText(item.getName());
        // Rebuilds the normal, unselected marker look for the area at selectedIndex and puts it
        // back on that marker, undoing its highlight.
        Glide.with(context).load(item.getCover_url()).transform(new CenterCrop(), new RoundedCorners(12)).listener(new com.bumptech.glide.request.RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object o, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                // Even when the image fails, the selection moves to the clicked marker, or to -1
                // when mar is null.
                if (mar != null) {
                    selectedIndex = mar.getZIndex();
                } else {
                    selectedIndex = -1;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object o, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) resource;
                ((ImageView) markerView.findViewById(R.id.cover_view)).setImageDrawable(drawable);
                selectedIcon = BitmapDescriptorFactory.fromView(markerView);
                // The restored icon goes on the previously selected marker; the bounds check
                // guards against a list that was rebuilt since then.
                if (selectedIndex >= 0 && selectedIndex < markers.size()) {
                    markers.get(selectedIndex).setIcon(selectedIcon);
                }
                // The new marker is raised above the others and becomes the selection; a null mar
                // clears the selection.
                if (mar != null) {
                    mar.setToTop();
                    selectedIndex = mar.getZIndex();
                } else {
                    selectedIndex = -1;
                }
                return false;
            }
        }).into((ImageView) markerView.findViewById(R.id.cover_view));
    }

    public final void showAreaInfo(ScenicAreaBean item) {
        // The panel cover uses the app's own rounded-corner transform with radius 6, unlike the
        // marker covers.
        Glide.with(context).load(item.getCover_url()).transform(new CenterCrop(), new RoundedCornersTransform(6)).into(binding.coverImage);
        binding.nameText.setText(item.getName());
        binding.cityText.setText(item.getCity().getName());
        // The level badge is hidden when the level is empty or contains the character 无.
        if (!TextUtils.isEmpty(item.getLevel()) && !item.getLevel().contains("无")) {
            binding.levelText.setVisibility(View.VISIBLE);
            binding.levelText.setText(item.getLevel());
        } else {
            binding.levelText.setVisibility(View.GONE);
        }
        // Hot counts of 1000 or more are shown in thousands using integer division, so 2500 shows
        // as "2k" and 999 as "999".
        int spot = item.getHot_spot();
        if (spot < 1000) {
            binding.hotText.setText(String.valueOf(spot));
        } else {
            int result = spot / 1000;
            binding.hotText.setText(result + "k");
        }
        // Values above 1 show as the raw double plus "km", for example 3.5km; values of 1 or less
        // show as whole metres, so 0.42 shows as 420m and exactly 1 as 1000m.
        double discount = item.getDistance();
        if (discount > 1) {
            binding.distanceText.setText(discount + "km");
        } else {
            binding.distanceText.setText((int) (discount * 1000) + "m");
        }
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment resets the panel and selection the same way a tap on empty map does.
        if (hidden) {
            binding.infoLayout.setVisibility(View.GONE);
            binding.panelLayout.setVisibility(View.GONE);
            setPanelHeight(midHeight);
            updateSelectedMarker(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_view:
                getLocation();
                break;
            case R.id.locate_view:
                // The search screen receives the home fragment's location coordinates, not the
                // tour coordinates.
                HomeFragment ht = ((MainActivity) getActivity()).getHomeFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putDouble("KEY_LATITUDE", ht.locationLatitude);
                bundle5.putDouble("KEY_LONGITUDE", ht.locationLongitude);
                startActivity(CBSearchActivity.class, bundle5);
                break;
            case R.id.list_view:
                // The popup is created once and reused; it gets the same list instance this
                // fragment later refills.
                if (listPopup == null) {
                    listPopup = new AroundScenicPopup(context);
                }
                listPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                listPopup.scenicAreas = scenicAreas;
                listPopup.adapter.setNewData(scenicAreas);
                break;
            case R.id.close_layout:
            case R.id.close_view:
                binding.infoLayout.setVisibility(View.GONE);
                binding.panelLayout.setVisibility(View.GONE);
                setPanelHeight(midHeight);
                updateSelectedMarker(null);
                break;
            case R.id.bottom_layout:
            case R.id.header_layout:
                // The area with id 2332 opens directly. Any other area requires login first, then
                // VIP, and each missing requirement opens its screen instead.
                if (selectedArea.getId() != 2332L) {
                    if (!AppUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    if (selectedArea.getId() != 2332L && !AppUtils.isVip()) {
                        startActivity(VipActivity.class);
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putLong("KEY_SCENIC_AREA_ID", selectedArea.getId());
                startActivity(ScenerySpotClusterActivity.class, bundle);
                break;
            case R.id.vip_view:
                startActivity(VipActivity.class);
                break;
            case R.id.area_view:
                // Leaves search mode: it restores the placeholder text, hides this button and the
                // panels, and reloads around the current map centre.
                binding.searchText.setText("搜索附近景点");
                binding.searchText.setTextColor(Color.parseColor("#A4A4A4"));
                binding.areaView.setVisibility(View.GONE);
                binding.infoLayout.setVisibility(View.GONE);
                binding.panelLayout.setVisibility(View.GONE);
                setPanelHeight(midHeight);
                // Making the centre the reference stops the next map-idle callback from loading
                // the same spot again.
                LatLng center = baiduMap.getMapStatus().target;
                lastLatLng = center;
                loadScenicAreas(center.latitude, center.longitude);
                break;
            case R.id.navigate_view:
            case R.id.address_view:
                // The navigation popup is reused and filled with the selected area's coordinates
                // and name.
                if (navigatePopup == null) {
                    navigatePopup = new MapNavigationPopup(context);
                }
                navigatePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                navigatePopup.latitude = selectedArea.getLatitude();
                navigatePopup.longitude = selectedArea.getLongitude();
                navigatePopup.address = selectedArea.getName();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent messageEvent) {
        // Messages with no text are ignored.
        if (messageEvent == null || TextUtils.isEmpty(messageEvent.getmMessage())) {
            return;
        }
        // The map recentres on the home fragment's tour coordinates, and reloads only when they
        // are 10 km or more from the reference.
        if (TextUtils.equals("EVENT_UPDATE_TOUR_LOC", messageEvent.getmMessage())) {
            HomeFragment ht = ((MainActivity) getActivity()).getHomeFragment();
            double latitude = ht.tourLatitude;
            double longitude = ht.tourLongitude;
            LatLng homeLatLng = new LatLng(latitude, longitude);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(homeLatLng));
            double distance = DistanceUtil.getDistance(lastLatLng, homeLatLng);
            if (distance < 10000d) {
                return;
            }
            lastLatLng = homeLatLng;
            loadScenicAreas(lastLatLng.latitude, lastLatLng.longitude);
        } else if (TextUtils.equals("EVENT_REFRESH_USER", messageEvent.getmMessage())) {
            // The upgrade prompt is re-evaluated after user data refreshes; logging out always
            // shows it.
            if (AppUtils.isVip()) {
                binding.vipView.setVisibility(View.GONE);
            } else {
                binding.vipView.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("EVENT_LOGIN_OUT", messageEvent.getmMessage())) {
            binding.vipView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("EVENT_SEARCH_SCENIC_AREA", messageEvent.getmMessage())) {
            // A searched area replaces every marker. The map centres on it and the reference point
            // is set there, so the next idle callback does not refetch around it.
            selectedArea = (ScenicAreaBean) messageEvent.getmValue();
            LatLng searchLatLng = new LatLng(selectedArea.getLatitude(), selectedArea.getLongitude());
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(searchLatLng));
            lastLatLng = searchLatLng;
            ScenicAreaBean area = selectedArea;
            // Click handling is paused while overlays and the marker list are cleared, then
            // restored once the single marker's image request is queued.
            baiduMap.removeMarkerClickListener(MapTourGuideFragment.this);
            baiduMap.clear();
            markers.clear();
            LatLng latLng = new LatLng(area.getLatitude(), area.getLongitude());
            // The searched area's marker uses a bold coloured name and a highlighted avatar
            // background.
            final View markerView = LayoutInflater.from(context).inflate(R.layout.widget_map_marker, null, false);
            ((TextView) markerView.findViewById(R.id.name_view)).setText(area.getName());
            ((TextView) markerView.findViewById(R.id.name_view)).setTextColor(Color.parseColor("#03AF70"));
            ((TextView) markerView.findViewById(R.id.name_view)).setTypeface(null, Typeface.BOLD);
            ((ImageView) markerView.findViewById(R.id.avatar_view)).setBackgroundResource(R.drawable.dr_shape_rect_19_03af70);
            Glide.with(context).load(area.getCover_url()).transform(new CenterCrop(), new RoundedCorners(12)).listener(new MapBitmapLoadListener(this, markerView, latLng)).into((ImageView) markerView.findViewById(R.id.cover_view));
            baiduMap.setOnMarkerClickListener(MapTourGuideFragment.this);
            showAreaInfo(selectedArea);
            // The list is reduced to the searched area, which is marked selected at index 0, and
            // the search bar shows its name with the reload button visible.
            scenicAreas.clear();
            scenicAreas.add(selectedArea);
            selectedIndex = 0;
            binding.searchText.setText(selectedArea.getName());
            binding.searchText.setTextColor(Color.parseColor("#010101"));
            binding.areaView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView needs the fragment's lifecycle calls forwarded to it.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // Teardown unsubscribes first, then stops my-location display and destroys the map view.
        EventBus.getDefault().unregister(this);
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // With mapView nulled, any fix that arrives later returns early in LocationReceiver.
        mapView = null;
        if (locationClient != null) {
            locationClient.stop();
        }
        // Icon bitmaps built for markers are released here.
        if (selectedIcon != null) {
            selectedIcon.recycle();
        }
        if (markerIcon != null) {
            markerIcon.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Handles location fixes. Each fix updates the blue location dot and recentres the map; it
     * fetches areas and stops locating only when the fix is 10 km or more from the reference or no
     * areas are loaded yet.
     */
    public class LocationReceiver extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that arrive after onDestroy, when mapView is null, are dropped.
            if (bdLocation == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            LatLng nowLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nowLatLng));
            double distance = DistanceUtil.getDistance(lastLatLng, nowLatLng);
            // For example, a fix 3 km from the reference with areas already listed returns early
            // and the client keeps running; with an empty list it fetches even at 0 km.
            if (distance < 10000d && !scenicAreas.isEmpty()) {
                return;
            }
            lastLatLng = nowLatLng;
            loadScenicAreas(nowLatLng.latitude, nowLatLng.longitude);
            // After a fetch the listener is detached and the client stopped, so locating runs
            // again only through getLocation.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }
}
