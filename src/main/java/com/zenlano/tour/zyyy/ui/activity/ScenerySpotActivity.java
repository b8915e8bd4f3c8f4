/*
 * Drives the map page of one scenic area: it loads the area by id, draws it on a Baidu map, and
 * ties each scenic spot to a marker, a geofence and an audio guide. Area data and the map's load
 * event both have to arrive before bindScenicArea can run. That method fills the spot and facility
 * lists, limits the camera to the area rectangle, registers the geofences and adds the spot
 * markers. Marker taps, geofence-entry broadcasts and list picks all set selectedMarkerIndex and
 * call showSpotInfo, which hands the spot to the shared MusicPlayer. Location fixes and compass
 * readings are merged into the map's my-location layer, and the lifecycle methods attach and
 * detach the player callback, the sensor and the map view.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.network.ApiManager;
import app.ui.callback.ScenerySpotSeekListener;
import app.ui.callback.ScenerySpotSeekBarListener;
import app.ui.callback.ScenicAreaLoadCallback;
import app.ui.callback.GeoFenceCreateListener;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.ui.callback.SpotPopupDismissListener;
import app.ui.callback.SpotItemClickListener;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import audio.player.MusicPlayer;
import app.map.route.WalkingRouteOverlay;
import com.common.util.density.DensityUtil;
import com.permissionx.guolindev.PermissionMediator;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.OverlayUtil;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TitleOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.bean.CoordinatesBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.bean.SpotServicesBean;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotBinding;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;
import com.zenlano.tour.zyyy.widget.GridSpacingItemDecoration;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class ScenerySpotActivity extends BaseActivity<ActivityScenerySpotBinding> implements View.OnClickListener {

    /**
     * The same action string is used for the receiver's IntentFilter and for the geofence client's
     * createPendingIntent, so the two must stay identical or fence events never reach
     * geoFenceReceiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    /**
     * Intent extra holding the area id; initPresenter reads it with a default of 0 when the extra
     * is absent.
     */
    public static final String KEY_SCENIC_AREA_ID = "KEY_SCENIC_AREA_ID";

    // 定位相关字段
    public float locationAccuracy;
    /**
     * Last fix from MyLocationListener. Before the first fix this and longitude stay 0.0, so the
     * in-area polygon checks fail and show the "not in scenic area" toast.
     */
    public double latitude;
    public double longitude;
    /**
     * Compass heading in degrees, written by CompassListener and reused by MyLocationListener so
     * each location update keeps the current heading.
     */
    public float direction;

    // 播放控制与 UI 弹窗
    public MusicPlayer playController;
    public SeekBar seekBar;
    public PopupWindow audioPopup;
    public View  audioPopupView;
    public ImageView playButton;
    public TextView audioTitleView;
    public TextView  currentTimeView, totalTimeView;
    /**
     * Both values are in milliseconds: totalDuration comes from playController.getDuration(), and
     * currentProgress is copied from playController.position in onRestart.
     */
    public int totalDuration, currentProgress;
    public long scenicAreaId;
    /**
     * Custom id that the geofence receiver compares in the "initially outside" case; only a fence
     * carrying this id triggers the not-in-area toast.
     */
    public String geofenceTag = "景区地理围栏标识";
    /**
     * Raw reading from the previous sensor event, used by CompassListener to skip changes of 1
     * degree or less.
     */
    public double lastHeading;

    // 景区和地图基础对象
    public ScenicAreaBean scenicArea;
    public MapView mapView;
    public MMKV settingsStore;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;
    public CompassListener compassListener;

    // 位图资源
    public BitmapDescriptor defaultIcon, highlightIcon, normalIcon, groundOverlayIcon, routeTextureIcon, parkingIcon;
    public BitmapDescriptor myLocationIcon, myLocationArrowIcon, routeStartIcon, routeEndIcon;
    public ArrayList<BitmapDescriptor> blinkIcons;

    // 景点与服务相关列表
    public boolean mapLoaded = false;
    /**
     * Receives the index on every selection, by tap, geofence entry or playback restore. Nothing
     * in this class removes entries, so repeat visits add duplicates.
     */
    public List<Integer> visitedMarkerIndexes = new ArrayList<>();
    /**
     * Index into spots and into markers for the currently chosen spot; -1 means nothing is
     * selected. The icon methods read markers.get(selectedMarkerIndex) only while the spot layer
     * is showing, because that is the only time markers lines up with spots.
     */
    public int selectedMarkerIndex = -1;
    /**
     * Holds the overlays of whichever layer tab is active. It holds spot markers in spots order
     * when the spot tab is on, and facility or route markers otherwise. onClick removes and clears
     * it on every tab switch.
     */
    public List<Marker> markers = new ArrayList<>();
    public List<SpotBean> spots, parkingSpots, serviceCenterSpots, entranceSpots, toiletSpots;
    /**
     * Four corners of the area rectangle in order, built once in bindScenicArea and used with
     * SpatialRelationUtil to decide whether the user is inside the area.
     */
    public ArrayList<LatLng> areaPolygon = new ArrayList<>();
    public List<ScenicRoutesBean> scenicRoutes;
    public List<SpotServicesBean> services;

    // 列表弹窗与 RecyclerView
    public View listPopupView;
    public PopupWindow listPopup;
    public RecyclerView spotRecyclerView;
    public TextView listTitleView;
    /**
     * Set by the locate button; the next location fix centres the map on the user and clears the
     * flag, so each press recentres exactly once.
     */
    public boolean pendingCenterOnLocation = false;
    /**
     * Which entry of scenicRoutes the route tab draws; nothing in this class changes it from 0.
     */
    public int selectedRouteIndex = 0;

    public LocationClient locationClient;
    public GeoFenceClient geoFenceClient;
    public RoutePlanSearch routePlanSearch;
    public WalkingRouteOverlay walkingRouteOverlay;
    public Polyline routePolyline;
    public SpotAdapter spotAdapter;

    @Override
    public void initPresenter() {
        // Status bar is styled before anything else so the page opens with the final look.
        StatusBarHelper.setTransparentStatusBar(ScenerySpotActivity.this, R.color.colorPrimary, true);
        StatusBarHelper.applyStatusBarStyle(ScenerySpotActivity.this);
        // The guard avoids registering twice, which EventBus rejects with an exception if
        // initPresenter runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册消息
        }
        settingsStore = MMKV.defaultMMKV();
        // A missing extra gives id 0, which is still sent to fetchAreaDetails.
        scenicAreaId = getIntent().getLongExtra(KEY_SCENIC_AREA_ID, 0);
        // Loads the area asynchronously. The result is handled by ScenicAreaLoadCallback, and
        // bindScenicArea needs that data together with the map-loaded flag.
        ApiManager.getInstance().fetchAreaDetails(scenicAreaId, new ScenicAreaLoadCallback(this));
    }

    @Override
    public void initView() {
        // The listener is created here but gets its SensorManager only in onResume, which is where
        // it is also registered.
        compassListener = new CompassListener();
        mapView = binding.mapView;
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        // Hides the base map's own points of interest so only this page's spot and facility
        // markers appear.
        baiduMap.showMapPoi(false);
        uiSettings.setOverlookingGesturesEnabled(false);//禁止地图俯仰
        uiSettings.setRotateGesturesEnabled(false);//禁用地图旋转
        // Switches the SDK's overlay handling to its upgraded mode before any overlay is added.
        OverlayUtil.setOverlayUpgrade(true);
        // Map readiness arrives later through mapLoadedCallback, which is one of the two
        // conditions for binding the area.
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);
        playController = MusicPlayer.getInstance();
        // The spot layer tab starts selected. clearSelectedMarker, resetSelectedMarkerIcon and
        // blinkSelectedMarker all test this flag before touching markers by spot index.
        binding.avatarImage.setSelected(true);
        // Permission is requested during view setup; the result starts location tracking or shows
        // a settings dialog.
        requestLocationPermission();
        binding.backIcon.setOnClickListener(this);
        binding.routeLayout.setOnClickListener(this);
        binding.navLayout.setOnClickListener(this);
        binding.mapLayout.setOnClickListener(this);
        binding.ticketLayout.setOnClickListener(this);
        binding.photoLayout.setOnClickListener(this);
        binding.guideLayout.setOnClickListener(this);
        binding.introText.setOnClickListener(this);
        binding.mapIcon.setOnClickListener(this);
        binding.collectIcon.setOnClickListener(this);
        binding.playIcon.setOnClickListener(this);
        // The frame list for the playing-spot animation: a gray frame followed by twelve numbered
        // frames, played by blinkSelectedMarker with setIcons and setPeriod. All of them are
        // recycled in onDestroy.
        blinkIcons = new ArrayList<>();
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_gray));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_1));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_2));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_3));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_4));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_5));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_6));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_7));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_8));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_9));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_10));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_11));
        blinkIcons.add(BitmapDescriptorFactory.fromResource(R.drawable.laba_down_12));
    }

    /**
     * 广播接收器 监听
     */
    public BroadcastReceiver geoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter also admits connectivity broadcasts; comparing the action lets those pass
            // through without doing anything.
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                // The status code decides the branch, and customId carries the name that the fence
                // was registered with in bindScenicArea.
                int status = bundle.getInt("3");
                String customId = bundle.getString("2");
                String fenceId = bundle.getString("1");
                GeoFence fence = bundle.getParcelable("5");
                switch (status) {
                    case 18:
                        Log.d("ScenerySpotActivity", "定位失败,无法判定目标当前位置和围栏之间的状态");
                        break;
                    case 15:
                        Log.d("ScenerySpotActivity", "进入围栏");
                        int index = 0;
                        // Finds the first spot whose name equals the fence's custom id, because
                        // fences are added with spot.getName() as their id. If two spots share a
                        // name, the earlier one always wins.
                        for (SpotBean spot : spots) {
                            if (TextUtils.equals(customId, spot.getName())) {
                                // The previous marker is reset before selectedMarkerIndex is
                                // overwritten; reversing these steps would restyle the newly
                                // entered spot instead of the old one.
                                clearSelectedMarker(false);
                                if (binding.avatarImage.isSelected()) {
                                    baiduMap.hideInfoWindow();// 隐藏弹出 InfoWindow
                                }
                                selectedMarkerIndex = index;
                                visitedMarkerIndexes.add(selectedMarkerIndex);
                                // isPlay is true, so entering a fence loads and starts that spot's
                                // audio. isFocus is false, so the audio popup is not shown.
                                showSpotInfo(index, true, false);
                                binding.spotRoot.setVisibility(View.VISIBLE);
                                break;
                            }
                            index++;
                        }
                        break;
                    case 16:
                        Log.d("ScenerySpotActivity", "离开围栏 ");
                        break;
                    case 17:
                        Log.d("ScenerySpotActivity", "在围栏内停留超过10分钟");
                        break;
                    case 25://初始状态
                        Log.d("ScenerySpotActivity", "围栏初始状态:在围栏外");
                        // Only the fence whose id matches geofenceTag produces the toast. Spot
                        // fences reporting the same initial state are only logged.
                        if (TextUtils.equals(customId, geofenceTag)) {
                            ToastUtil.show("检测到您当前不在景区内！", android.widget.Toast.LENGTH_LONG);
                        }
                        break;
                    case 24://初始状态
                        Log.d("ScenerySpotActivity", "围栏初始状态:在围栏内");
                        break;
                }
            }
        }
    };

    /**
     * 地图加载完成回调接口
     */
    public BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            // Marks the map as ready; binding happens here only if the area data has already
            // arrived.
            mapLoaded = true;
            if (scenicArea != null) {
                bindScenicArea(ScenerySpotActivity.this);
            }
        }
    };

    public void onLocationPermissionResult(boolean success, List<String> grantedList, List<String> deniedList) {
        // After the first result the flag is false, so requestLocationPermission no longer shows
        // the explanatory commentLayout on later requests.
        settingsStore.encode("CACHE_FIRST_LOCATION", false);
        binding.commentLayout.setVisibility(View.GONE);
        if (success) {
            // 启用定位图层
            baiduMap.setMyLocationEnabled(true);
            // 后台设置已同意隐私协议
            LocationClient.setAgreePrivacy(true);

            // 创建定位图标
            myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_position);
            // Both icons are kept in fields so onDestroy can recycle them.
            myLocationArrowIcon = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_arrow);

            // 设置定位图层的配置（模式，显示箭头，设置自定义图标）
            MyLocationConfiguration config = new MyLocationConfiguration.Builder(
                    MyLocationConfiguration.LocationMode.NORMAL, true)
                    .setArrow(myLocationArrowIcon).setArrowSize(0.65F)
                    .setCustomMarker(myLocationIcon).setMarkerSize(0.65F)
                    .setMarkerRotation(false).setAnimation(false).build();
            // 设置定位图层配置
            baiduMap.setMyLocationConfiguration(config);

            // The client is created and started only after permission is granted. Any exception
            // from the SDK is printed, and the page goes on without location updates.
            try {
                // 声明LocationClient类
                locationClient = new LocationClient(this);
                // 配置定位SDK参数
                LocationClientOption option = new LocationClientOption();
                // 设置定位模式
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                // 使用GPS
                option.setOpenGps(true);
                // 坐标类型 gcj02
                option.setCoorType("gcj02");
                // 设置发起定位请求的间隔时间为1000ms
                option.setScanSpan(1000);
                // 设置locationClientOption
                locationClient.setLocOption(option);
                // 注册LocationListener监听器
                MyLocationListener myLocationListener = new MyLocationListener();
                // The listener copies each fix into latitude, longitude and locationAccuracy,
                // which the polygon checks and route planning read.
                locationClient.registerLocationListener(myLocationListener);
                // 启动定位
                locationClient.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 弹出对话框，提示用户手动开启权限
            AlertDialog.Builder builder = new AlertDialog.Builder(ScenerySpotActivity.this);
            // With permission denied, the dialog's positive button uses OpenSettingsListener so
            // the user can grant it from system settings.
            builder.setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
            builder.setPositiveButton("去手动授权", new OpenSettingsListener(ScenerySpotActivity.this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    public final void requestLocationPermission() {
        // Before the first request, the explanatory layout appears if either location permission
        // is missing. The request itself is made on every call, whatever the flag says.
        if (settingsStore.decodeBool("CACHE_FIRST_LOCATION", true)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                binding.commentLayout.setVisibility(View.VISIBLE);
            }
        }
        // Both coarse and fine location are requested together, and the outcome is routed to
        // onLocationPermissionResult.
        new PermissionMediator(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).request(this::onLocationPermissionResult);
    }

    // 供外部回调调用
    public static void callResetSelectedMarkerIcon(ScenerySpotActivity activity) {
        // A static entry point that forwards to the instance method, for callback objects that
        // hold only an activity reference.
        activity.resetSelectedMarkerIcon();
    }

    // 供外部回调调用
    public static void callBlinkSelectedMarker(ScenerySpotActivity activity) {
        // Forwards in the same way to blinkSelectedMarker.
        activity.blinkSelectedMarker();
    }

    /*********************************************地图绑定数据******************************************************************/
    public static void bindScenicArea(ScenerySpotActivity activity) {
        // Requires activity.scenicArea and activity.services to be non-null; both are read without
        // checks.
        activity.binding.countText.setText(activity.scenicArea.getName());
        for (SpotServicesBean service : activity.services) {
            // Sorts each service group by its Chinese name: scenic spots, parking, service centre,
            // entrance/exit and toilets. For every facility group that comes back empty, the
            // matching bottom tab is hidden. Groups with any other name are ignored, and a missing
            // group leaves its list null.
            switch (service.getName()) {
                case "景点":
                    activity.spots = service.getSpots();
                    break;
                case "停车场":
                    activity.parkingSpots = service.getSpots();
                    if (activity.parkingSpots.isEmpty()) {
                        activity.binding.guideLayout.setVisibility(View.GONE);
                    }
                    break;
                case "服务中心":
                    activity.serviceCenterSpots = service.getSpots();
                    if (activity.serviceCenterSpots.isEmpty()) {
                        activity.binding.photoLayout.setVisibility(View.GONE);
                    }
                    break;
                case "出入口":
                    activity.entranceSpots = service.getSpots();
                    if (activity.entranceSpots.isEmpty()) {
                        activity.binding.ticketLayout.setVisibility(View.GONE);
                    }
                    break;
                case "厕所":
                    activity.toiletSpots = service.getSpots();
                    if (activity.toiletSpots.isEmpty()) {
                        activity.binding.mapLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        activity.scenicRoutes = activity.scenicArea.getScenic_routes();
        // With no routes the route entry is hidden. With exactly one route the route switcher is
        // hidden, since there is nothing to switch to.
        if (activity.scenicRoutes.isEmpty()) {
            activity.binding.navLayout.setVisibility(View.GONE);
        } else if (activity.scenicRoutes.size() == 1) {
            activity.binding.routeSwitchLayout.setVisibility(View.GONE);
        }
        // 景区范围多边形
        LatLng topLeft = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getLd_longitude());
        LatLng topRight = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getRu_longitude());
        LatLng bottomRight = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getRu_longitude());
        LatLng bottomLeft = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getLd_longitude());
        activity.areaPolygon.add(topLeft);
        activity.areaPolygon.add(topRight);
        activity.areaPolygon.add(bottomRight);
        activity.areaPolygon.add(bottomLeft);
        // Geofences are set up only when there are scenic spots, so the receiver is registered
        // only in that case; onDestroy therefore guards its unregister call.
        if (activity.spots != null && activity.spots.size() != 0) {
            // 开启地理围栏
            // 设置接收广播
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // 设置围栏行为广播
            filter.addAction(GEOFENCE_BROADCAST_ACTION);
            activity.registerReceiver(activity.geoFenceReceiver, filter);
            activity.geoFenceClient = new GeoFenceClient(activity.getApplicationContext());
            // Sets which fence transitions the client should report before any fence is added.
            activity.geoFenceClient.setActivateAction(1);
            //设置连续定位 5 次落在围栏内才触发进入围栏回调
            //设置连续定位 1 次落在围栏外才触发离开围栏回调
            //设置连续定位 1 次触发停留事件
            activity.geoFenceClient.setTriggerCount(5, 1, 1);
            //设置在围栏内停留 3 分钟才触发停留回调
            activity.geoFenceClient.setStayTime(180);
            // 创建地理围栏回调接口
            activity.geoFenceClient.setGeoFenceListener(new GeoFenceCreateListener(activity));

            // Adds one circular fence of radius 5 per spot in the gcj02 coordinate system, which
            // is the same system the location client uses. Each fence is keyed by the spot name,
            // and the receiver matches on that name.
            for (SpotBean spot : activity.spots) {
                DPoint centerPoint = new DPoint(spot.getLatitude(), spot.getLongitude());
                // 创建地理围栏
                activity.geoFenceClient.addGeoFence(centerPoint, "gcj02", 5f, spot.getName());
            }
            // Fence events are delivered as broadcasts with this action, and geoFenceReceiver
            // picks them up.
            activity.geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);// 创建地理围栏通知监听
        }

        // Only for the area whose id equals 2332, an image is stretched over the area bounds as a
        // ground overlay.
        if (activity.scenicAreaId == 2332) {
            LatLng bottomLeft2 = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getLd_longitude());
            LatLng topRight2 = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getRu_longitude());
            LatLngBounds bounds2 = new LatLngBounds.Builder().include(topRight2).include(bottomLeft2).build();
            // 添加覆盖物
            activity.groundOverlayIcon = BitmapDescriptorFactory.fromResource(R.drawable.baidimap_baolou);
            OverlayOptions groundOverlayOptions = new GroundOverlayOptions().positionFromBounds(bounds2).image(activity.groundOverlayIcon).transparency(1);
            activity.baiduMap.addOverlay(groundOverlayOptions);
        }
        activity.mapView.showZoomControls(false);
        activity.mapView.showScaleControl(false);

        // 创建边界点
        LatLng southWest = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getLd_longitude());// 西南角
        LatLng northEast = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getRu_longitude());// 东北角
        // 创建边界对象
        LatLngBounds bounds = new LatLngBounds.Builder().include(southWest).include(northEast).build();

        // 设置地图缩放级别
        activity.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        float currentZoomLevel = activity.baiduMap.getMapStatus().zoom;
        // The minimum zoom is the fitted zoom rounded to the nearest whole level. A fit at 15.4
        // gives a minimum of 15 and a fit at 15.6 gives 16, so the user can zoom in to 21 but not
        // out beyond the whole area.
        activity.baiduMap.setMaxAndMinZoomLevel(21, Math.round(currentZoomLevel));
        // Confines panning to the area rectangle.
        activity.baiduMap.setMapStatusLimits(bounds);
        currentZoomLevel = activity.baiduMap.getMapStatus().zoom;

        activity.addSpotMarkers();

        // Restores the UI when the shared player is playing or paused on audio from this same
        // area. showSpotInfo stored the area id in playController.timestamp, which is what this
        // check compares.
        if (activity.playController.isPlaying() || activity.playController.state == MusicPlayer.PAUSE) {
            if (activity.playController.timestamp == activity.scenicAreaId) {
                int index = 0;
                // Finds the spot that matches the player's current spot by id. showSpotInfo runs
                // with isPlay false so it does not reload the audio; it also creates the popup
                // views, which must exist before audioTitleView is written on the next lines.
                for (SpotBean spot2 : activity.spots) {
                    if (spot2.getId() != activity.playController.spot.getId()) {
                        index++;
                        continue;
                    }
                    activity.selectedMarkerIndex = index;
                    activity.visitedMarkerIndexes.add(activity.selectedMarkerIndex);
                    activity.showSpotInfo(index, false, false);
                    activity.binding.spotRoot.setVisibility(View.VISIBLE);
                    activity.audioTitleView.setText(spot2.getName());
                    activity.binding.ratingText.setText(spot2.getName());
                    break;
                }
                // The seek bars and total-time label are sized from the player's duration. The
                // popup's views are null-checked, while the page's loadingBar always exists.
                activity.totalDuration = activity.playController.getDuration();
                if (activity.totalTimeView != null) {
                    activity.totalTimeView.setText(activity.formatDuration(activity.totalDuration));
                }
                if (activity.seekBar != null) {
                    activity.seekBar.setMax(activity.totalDuration);
                }
                activity.binding.loadingBar.setMax(activity.totalDuration);
                // Reuses onRestart to sync progress, marker icon and play/pause icons with the
                // player.
                activity.onRestart();
            }
        }
    }

    public final void addSpotMarkers() {
        // Nothing is drawn when spots is null or empty, and in that case the marker click listener
        // is not set either.
        if (spots != null && spots.size() != 0) {
            // 地图上点位覆盖物的选项
            List<OverlayOptions> options = new ArrayList<>();

            List<LatLng> points = new ArrayList<>();
            // The three spot icons are created together on the first call only. Later tab switches
            // reuse them, and onDestroy recycles them.
            if (defaultIcon == null) {
                defaultIcon = BitmapDescriptorFactory.fromResource(R.drawable.baidimap_dingwei_purple);
                highlightIcon = BitmapDescriptorFactory.fromResource(R.drawable.baidimap_dingwei_red);
                normalIcon = BitmapDescriptorFactory.fromResource(R.drawable.baidimap_dingwei_green);
                BitmapDescriptorFactory.fromResource(R.drawable.qiche_white);
            }
            int index = 0;
            for (SpotBean spot : spots) {
                LatLng point = new LatLng(spot.getLatitude(), spot.getLongitude());
                // The title size is converted from sp to pixels with rounding. For example, 12 × a
                // scaledDensity of 3.0 gives 36 + 0.5, which truncates to 36 px.
                int textSizeInSp = 12;

                TitleOptions titleOptions = new TitleOptions().text(spot.getName()).titleFontSize((int) (textSizeInSp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f)).titleFontColor(Color.parseColor("#101010")).titleBgColor(Color.WHITE).titleAnchor(0.5f, -3f);// titleAnchor 是标题文字相对于标记的位置
                // The z-index is set to the spot's position in spots. onMarkerClick reads
                // getZIndex() back as the spot index, so markers must be added in list order.
                OverlayOptions option = new MarkerOptions().position(point).titleOptions(titleOptions).icon(defaultIcon).isJoinCollision(true).zIndex(index);
                markers.add((Marker) baiduMap.addOverlay(option));
                options.add(option);
                index++;
            }

            // The restored selection gets the blink frames while audio plays, and the normal icon
            // otherwise.
            if (playController.isPlaying()) {
                blinkSelectedMarker();
            } else {
                resetSelectedMarkerIcon();
            }
            // The listener is removed on every tab switch in onClick and attached again only here,
            // so only spot markers respond to taps.
            baiduMap.setOnMarkerClickListener(markerClickListener);
        }

    }

    /*********************************************点位监听******************************************************************/
    public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Tapping a different marker closes any info window and clears the walking route drawn
            // for the previous spot.
            if (selectedMarkerIndex != marker.getZIndex()) {
                baiduMap.hideInfoWindow();// 隐藏弹出 InfoWindow
                if (walkingRouteOverlay != null) {
                    walkingRouteOverlay.removeOverlays();//清除路线
                }
            }

            // A second tap on the selected marker toggles playback instead of reloading the audio.
            if (selectedMarkerIndex == marker.getZIndex() && playController.isPlaying()) {
                playController.pause();
                return true;
            }
            if (selectedMarkerIndex == marker.getZIndex() && !playController.isPlaying()) {
                playController.play();
                return true;
            }

            // The old marker is reset while selectedMarkerIndex still points at it, and only then
            // does the index move to the tapped spot, whose audio showSpotInfo starts.
            clearSelectedMarker(false);
            showSpotInfo(marker.getZIndex(), true, false);
            binding.spotRoot.setVisibility(View.VISIBLE);
            selectedMarkerIndex = marker.getZIndex();
            visitedMarkerIndexes.add(selectedMarkerIndex);
            return true;
        }
    };

    /**
     * 重置 之前Marker 点位图标
     */
    public final void clearSelectedMarker(boolean flag) {
        // With a selection and the spot layer showing, the old marker gets highlightIcon and loses
        // forced display. flag true also clears the selection to -1.
        if (selectedMarkerIndex != -1) {
            if (binding.avatarImage.isSelected()) {
                Marker selectedMarker = markers.get(selectedMarkerIndex);
                selectedMarker.setIcon(highlightIcon); // 恢复原图标
                selectedMarker.setForceDisplay(false); // 取消强制显示
            }
        }

        if (flag) {
            selectedMarkerIndex = -1;
        }
    }

    public final void resetSelectedMarkerIcon() {
        // Puts normalIcon on the selected marker, but only when the spot layer is showing so the
        // index refers to a spot marker.
        if (selectedMarkerIndex != -1) {
            if (binding.avatarImage.isSelected()) {
                Marker selectedMarker = markers.get(selectedMarkerIndex);
                selectedMarker.setIcon(normalIcon); // 恢复原图标
            }
        }
    }

    public final void blinkSelectedMarker() {
        if (selectedMarkerIndex != -1) {
            if (binding.avatarImage.isSelected()) {
                Marker selectedMarker = markers.get(selectedMarkerIndex);
                // Cycles the blink frames, raises the marker above its siblings and forces it to
                // show even where collision handling would hide it.
                selectedMarker.setIcons(blinkIcons); // 闪烁动画图标
                selectedMarker.setPeriod(5);
                selectedMarker.setToTop();//指定当前标注物在同级别标注物中的显示高度
                selectedMarker.setForceDisplay(true);
            }
        }
    }

    /**
     * Builds the audio popup once and keeps its views in fields. On every call it re-attaches the
     * navigation listener for this index, then may load audio (isPlay) and show the popup
     * (isFocus). index must be a valid spots position when isPlay is true; with -1, only the popup
     * can show, and navigation returns early.
     */
    public final void showSpotInfo(int index, boolean isPlay, boolean isFocus) {
        if (audioPopup == null) {
            audioPopupView = LayoutInflater.from(this).inflate(R.layout.popup_audio_play, null);
            this.audioPopup = new PopupWindow(audioPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            audioPopup.setOutsideTouchable(true);
            audioPopup.setTouchable(true);
            audioPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            audioPopup.setAnimationStyle(R.style.PopupAnimation);
            audioTitleView = audioPopupView.findViewById(R.id.title_text);
            playButton = audioPopupView.findViewById(R.id.play_icon);
            currentTimeView = audioPopupView.findViewById(R.id.current_time);
            totalTimeView = audioPopupView.findViewById(R.id.total_time);
            seekBar = audioPopupView.findViewById(R.id.seek_bar);
            View closeButton = audioPopupView.findViewById(R.id.top_close);
            View prevButton = audioPopupView.findViewById(R.id.prev_button);
            View nextButton = audioPopupView.findViewById(R.id.next_button);
            // Closing the popup while audio plays keeps the bottom spot bar visible.
            closeButton.setOnClickListener(view -> {
                if (playController.isPlaying()) {
                    binding.spotRoot.setVisibility(View.VISIBLE);
                }
                audioPopup.dismiss();
            });
            playButton.setOnClickListener(v -> {
                if (playController.isPlaying()) {
                    playController.pause();
                } else {
                    playController.play();
                }
            });
            prevButton.setOnClickListener(v -> {
                // Seeks back 5000 ms only if the result is above 0. From 3000 ms the target would
                // be -2000, so the tap does nothing.
                int pos = currentProgress;
                int p = pos - 5000;
                if (p > 0) {
                    playController.seekTo(p);
                }
            });
            nextButton.setOnClickListener(v -> {
                // Seeks forward 5000 ms only up to the total. With a total of 12000, a tap at
                // 10000 would aim for 15000 and is ignored.
                int pos = currentProgress;
                int p = pos + 5000;
                if (p <= totalDuration) {
                    playController.seekTo(p);
                }
            });

            audioPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The dismissal drops both per-spot listeners; the next showSpotInfo call sets
                    // them again with the current index.
                    audioPopupView.findViewById(R.id.map_text).setOnClickListener(null);
                    audioPopupView.findViewById(R.id.nav_layout).setOnClickListener(null);
                }
            });
            // Drags on the seek bar go through ScenerySpotSeekBarListener, which holds this
            // activity.
            seekBar.setOnSeekBarChangeListener(new ScenerySpotSeekBarListener(this));
        }

        audioPopupView.findViewById(R.id.map_text).setOnClickListener(view -> {

        });
        // The listener captures index. It asks for permission again only when both coarse and fine
        // location are denied; otherwise it plans a walking route to that spot.
        audioPopupView.findViewById(R.id.nav_layout).setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                return;
            }
            planWalkingRoute(index);
        });

        if (isPlay) {
            // 播放音频
            SpotBean spot = spots.get(index);
            audioTitleView.setText(spot.getName());
            binding.ratingText.setText(spot.getName());
            // Stores the area id and spot on the player; bindScenicArea uses them later to restore
            // this selection.
            playController.timestamp = scenicAreaId;
            playController.spot = spot;
            // The current audio is released before the new spot's guide is loaded.
            playController.release();  // 重置资源
            playController.load(spot.getAudio_guide());   // 加载音频
        }
        if (isFocus) {
            audioPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Converts milliseconds to "mm:ss" with no hour field. 125000 gives 125 s, which is "02:05",
     * and 3700000 gives "61:40".
     */
    public final String formatDuration(long duration) {
        long seconds = duration / 1000;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /*********************************************百度MapAPI******************************************************************/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.map_icon:
                // Opens the audio popup for the current selection without reloading audio. With no
                // selection the index is -1, and navigation from the popup then does nothing.
                showSpotInfo(selectedMarkerIndex, false, true);
                break;
            case R.id.route_image:
            case R.id.avatar_image:
            case R.id.icon_image:
            case R.id.cover_image:
            case R.id.banner_image:
            case R.id.gallery_image:
                int id = view.getId();
                // Every layer tab first clears the selection styling and all overlays on the map,
                // except a repeat tap on an already active route tab, which is left alone.
                if (id != R.id.route_image || !binding.thumbImage.isSelected()) {
                    binding.avatarImage.setSelected(false);
                    binding.thumbImage.setSelected(false);
                    binding.iconImage.setSelected(false);
                    binding.coverImage.setSelected(false);
                    binding.bannerImage.setSelected(false);
                    binding.galleryImage.setSelected(false);
                    binding.timeText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.priceText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.tagText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.nameText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.distanceText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.addressText.setTextColor(Color.parseColor("#7D7D7D"));
                    binding.separatorA.setVisibility(View.INVISIBLE);
                    binding.dividerBottom.setVisibility(View.INVISIBLE);
                    binding.separatorC.setVisibility(View.INVISIBLE);
                    binding.infoLayout.setVisibility(View.INVISIBLE);
                    binding.separatorB.setVisibility(View.INVISIBLE);
                    binding.dividerMiddle.setVisibility(View.INVISIBLE);
                    // Removes the current layer's markers from the map before the list is cleared,
                    // so none are left on the map after the tab switch.
                    if (!markers.isEmpty()) {
                        for (Marker marker : markers) {
                            marker.remove();
                        }
                    }
                    markers.clear();
                    if (walkingRouteOverlay != null) {
                        walkingRouteOverlay.removeOverlays();//清除路线
                    }
                    if (routePolyline != null) {
                        routePolyline.remove();
                    }
                    // Spot markers stop reacting to taps; addSpotMarkers restores the listener
                    // when the spot tab is chosen again.
                    baiduMap.removeMarkerClickListener(markerClickListener);
                    baiduMap.hideInfoWindow();
                }

                switch (id) {
                    case R.id.banner_image:
                        binding.bannerImage.setSelected(true);
                        binding.distanceText.setTextColor(Color.parseColor("#000000"));
                        binding.separatorB.setVisibility(View.VISIBLE);
                        // Service-centre markers are not clickable and each carries an info window
                        // with the name, raised 20 dp above the point. They go into markers so the
                        // next tab switch removes them.
                        if (serviceCenterSpots != null && serviceCenterSpots.size() != 0) {
                            for (SpotBean spot : serviceCenterSpots) {
                                LatLng location = new LatLng(spot.getLatitude(), spot.getLongitude());
                                // 创建一个自定义视图
                                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.info_window_layout, null, false);
                                textView.setText(spot.getName());
                                InfoWindow infoWindow = new InfoWindow(textView, location, DensityUtil.dp2px(20));
                                OverlayOptions option = new MarkerOptions().position(location).infoWindow(infoWindow).icon(defaultIcon).clickable(false);
                                markers.add((Marker) baiduMap.addOverlay(option));
                            }
                        }
                        break;
                    case R.id.icon_image:
                        binding.iconImage.setSelected(true);
                        binding.tagText.setTextColor(Color.parseColor("#000000"));
                        binding.separatorC.setVisibility(View.VISIBLE);
                        if (toiletSpots != null && toiletSpots.size() != 0) {
                            for (SpotBean spot : toiletSpots) {
                                LatLng location = new LatLng(spot.getLatitude(), spot.getLongitude());
                                // 创建一个自定义视图
                                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.info_window_layout, null, false);
                                textView.setText(spot.getName());
                                InfoWindow infoWindow = new InfoWindow(textView, location, DensityUtil.dp2px(20));
                                OverlayOptions option = new MarkerOptions().position(location).infoWindow(infoWindow).icon(defaultIcon).clickable(false);
                                markers.add((Marker) baiduMap.addOverlay(option));
                            }
                        }
                        break;
                    case R.id.gallery_image:
                        binding.galleryImage.setSelected(true);
                        binding.addressText.setTextColor(Color.parseColor("#000000"));
                        binding.dividerMiddle.setVisibility(View.VISIBLE);
                        if (parkingSpots != null && parkingSpots.size() != 0) {
                            // The parking icon is created on first use and kept for later
                            // switches.
                            if (parkingIcon == null) {
                                parkingIcon = BitmapDescriptorFactory.fromResource(R.drawable.baidimap_dingwei_yellow);
                            }
                            for (SpotBean spot : parkingSpots) {
                                LatLng location = new LatLng(spot.getLatitude(), spot.getLongitude());
                                // 创建一个自定义视图
                                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.info_window_layout, null, false);
                                textView.setText(spot.getName());
                                InfoWindow infoWindow = new InfoWindow(textView, location, DensityUtil.dp2px(20));
                                OverlayOptions option = new MarkerOptions().position(location).infoWindow(infoWindow).icon(parkingIcon).clickable(false);
                                markers.add((Marker) baiduMap.addOverlay(option));
                            }
                        }
                        break;
                    case R.id.cover_image:
                        binding.coverImage.setSelected(true);
                        binding.nameText.setTextColor(Color.parseColor("#000000"));
                        binding.infoLayout.setVisibility(View.VISIBLE);
                        if (entranceSpots != null && entranceSpots.size() != 0) {
                            for (SpotBean spot : entranceSpots) {
                                LatLng location = new LatLng(spot.getLatitude(), spot.getLongitude());
                                // 创建一个自定义视图
                                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.info_window_layout, null, false);
                                textView.setText(spot.getName());
                                InfoWindow infoWindow = new InfoWindow(textView, location, DensityUtil.dp2px(20));
                                OverlayOptions option = new MarkerOptions().position(location).infoWindow(infoWindow).icon(defaultIcon).clickable(false);
                                markers.add((Marker) baiduMap.addOverlay(option));
                            }
                        }
                        break;
                    case R.id.route_image:
                        int routeSize = scenicRoutes == null ? 0 : scenicRoutes.size();
                        // A repeat tap on the active route tab returns here. The earlier check
                        // already skipped clearing the map for that case.
                        if (binding.thumbImage.isSelected()) {
                            return;
                        }
                        binding.thumbImage.setSelected(true);
                        binding.priceText.setTextColor(Color.parseColor("#000000"));
                        binding.dividerBottom.setVisibility(View.VISIBLE);
                        int index = selectedRouteIndex;
                        if (scenicRoutes != null && scenicRoutes.size() != 0) {
                            // Draws the route at selectedRouteIndex. If it has no coordinates the
                            // method returns with the tab marked as selected and nothing drawn.
                            List<CoordinatesBean> coordinates = scenicRoutes.get(index).getCoordinates();// 当前路线的坐标
                            if (coordinates == null || coordinates.size() == 0) {
                                return;
                            }
                            ArrayList<LatLng> points = new ArrayList<>();
                            for (CoordinatesBean coordinate : coordinates) {
                                points.add(new LatLng(coordinate.getLatitude(), coordinate.getLongtitude()));
                            }
                            if (routeTextureIcon == null) {
                                routeTextureIcon = BitmapDescriptorFactory.fromResource(R.drawable.quxian_texture);
                            }
                            OverlayOptions option = new PolylineOptions().width(DensityUtil.dp2px(6)).dottedLine(true)  // 是否是虚线
                                    .color(0xFFF51F1F).customTexture(routeTextureIcon).clickable(false).points(points).lineCapType(PolylineOptions.LineCapType.LineCapRound)  // 线条两端圆角
                                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
                            // The line is kept in routePolyline so the next tab switch can remove
                            // it. The start and end markers go into markers for the same reason.
                            routePolyline = (Polyline) baiduMap.addOverlay(option);
                            routeStartIcon = BitmapDescriptorFactory.fromResource(R.drawable.qd_position);
                            routeEndIcon = BitmapDescriptorFactory.fromResource(R.drawable.zd_position);
                            option = new MarkerOptions().position(points.get(0)).icon(routeStartIcon).clickable(false);
                            markers.add((Marker) baiduMap.addOverlay(option));// 起点
                            option = new MarkerOptions().position(points.get(points.size() - 1)).icon(routeEndIcon).clickable(false);
                            markers.add((Marker) baiduMap.addOverlay(option));// 终点
                        }
                        break;
                    case R.id.avatar_image:
                        binding.avatarImage.setSelected(true);
                        binding.timeText.setTextColor(Color.parseColor("#000000"));
                        binding.separatorA.setVisibility(View.VISIBLE);
                        // Redraws the spot markers in spots order, which makes markers line up
                        // with spot indices again.
                        addSpotMarkers();
                        break;
                }
                break;
            case R.id.play_icon:
                if (playController.isPlaying()) {
                    playController.pause();
                } else {
                    playController.play();
                }
                break;
            case R.id.intro_text:
                LatLng userLocation = new LatLng(latitude, longitude);
                // The locate button works only when the last fix lies inside the area rectangle;
                // with no fix yet the point is (0, 0).
                boolean isInPolygon = SpatialRelationUtil.isPolygonContainsPoint(areaPolygon, userLocation);
                if (!isInPolygon) {
                    ToastUtil.show("检测到您当前不在景区内！", android.widget.Toast.LENGTH_LONG);
                    return;
                }
                // 下次定位时居中到当前位置
                pendingCenterOnLocation = true;
                break;
            case R.id.spot_layout:
                // The list needs area data, so it does nothing until scenicArea is set.
                if (scenicArea == null) {
                    return;
                }
                // The popup, adapter and title are built once, with the spot count as it stood at
                // that moment. Later opens only refresh the highlighted row through onRestart.
                if (listPopup == null) {
                    listPopupView = LayoutInflater.from(this).inflate(R.layout.popup_destination_list, null);
                    this.listPopup = new PopupWindow(listPopupView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(404), true);
                    listPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    listPopup.setOutsideTouchable(true);
                    listPopup.setTouchable(true);
                    listPopup.setAnimationStyle(R.style.PopupAnimation);
                    listTitleView = listPopupView.findViewById(R.id.title_text);
                    spotRecyclerView = listPopupView.findViewById(R.id.spot_list);
                    listPopupView.findViewById(R.id.top_close).setOnClickListener(view1 -> listPopup.dismiss());
                    listPopup.setOnDismissListener(new SpotPopupDismissListener(ScenerySpotActivity.this));
                    listTitleView.setText(scenicArea.getName() + "（" + spots.size() + "）");
                    spotAdapter = new SpotAdapter(spots); // 初始化适配器
                    spotAdapter.setSelectedPosition(selectedMarkerIndex, playController.isPlaying());
                    spotRecyclerView.setLayoutManager(new LinearLayoutManager(ScenerySpotActivity.this));
                    spotRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dp2px(22), false));
                    spotRecyclerView.setAdapter(spotAdapter);
                    spotAdapter.setOnItemClickListener(new SpotItemClickListener(ScenerySpotActivity.this));
                }

                listPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    // 定位监听
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes arriving after onDestroy has set mapView to null are ignored.
            if (location != null && mapView != null) {
                // 记录定位结果
                locationAccuracy = location.getRadius();
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(location.getRadius())  // 设置定位数据的精度信息，单位：米
                        .direction(direction)  // 此处设置开发者获取到的方向信息，顺时针0-360
                        .latitude(location.getLatitude())  // 设置定位数据的纬度
                        .longitude(location.getLongitude())  // 设置定位数据的经度
                        .build();
                baiduMap.setMyLocationData(data);
                // 检测定位是否需要居中
                if (pendingCenterOnLocation) {
                    LatLng target = new LatLng(latitude, longitude);
                    baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(target));
                    pendingCenterOnLocation = false;
                }
            }
        }
    }

    /**
     * 方向传感器监听
     */
    public class CompassListener implements SensorEventListener {
        /**
         * Assigned in onResume, where the listener is also registered, and used in onPause to
         * unregister.
         */
        public SensorManager sensorManager;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first sensor value is the heading in degrees.
            double currentHeading = event.values[0];
            // 减少小变化的更新
            if (Math.abs(currentHeading - lastHeading) > 1) {
                // 更新地图上的方向指示器
                direction = (float) currentHeading;
                // 更新地图方向
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(locationAccuracy)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build();
                baiduMap.setMyLocationData(data);

            }
            lastHeading = currentHeading;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 不需要处理精度变化
        }
    }

    /*********************************************百度路线规划******************************************************************/
    public OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // The overlay is created once and reused for every later route result.
            if (walkingRouteOverlay == null) {
                walkingRouteOverlay = new WalkingRouteOverlay(baiduMap);
            }

            // Only the first route line is drawn; an empty or missing result leaves the map
            // unchanged.
            if (walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
                walkingRouteOverlay.route = walkingRouteResult.getRouteLines().get(0);
                walkingRouteOverlay.addRoutePolylines();
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }

        @Override
        public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {

        }

    };

    public final void planWalkingRoute(int index) {
        // A negative index means no spot is selected, and the method stops here.
        if (index < 0) {
            return;
        }
        LatLng userLocation = new LatLng(latitude, longitude);
        boolean isInPolygon = SpatialRelationUtil.isPolygonContainsPoint(areaPolygon, userLocation);
        if (!isInPolygon) {
            ToastUtil.show("检测到您当前不在景区内！", android.widget.Toast.LENGTH_LONG);
            return;
        }
        // The popup is dismissed only after the in-area check passes; outside the area it stays
        // open with the toast.
        audioPopup.dismiss();

        // Each request uses a fresh search object and destroys the previous one, and the result
        // arrives in routePlanListener.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);

        // The walk starts at the last fix and ends at the chosen spot.
        PlanNode startNode = PlanNode.withLocation(new LatLng(latitude, longitude)); // 当前位置
        PlanNode endNode = PlanNode.withLocation(new LatLng(spots.get(index).getLatitude(), spots.get(index).getLongitude())); // 景点位置
        routePlanSearch.walkingSearch(new WalkingRoutePlanOption().from(startNode).to(endNode));
    }

    /*********************************************百度MapAPI******************************************************************/
    /* 百度地图API相关  打开地图 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the saved state to the map view, as the SDK's lifecycle forwarding requires.
        mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onPause() {
        // Stops compass updates and clears the player callback while the page is not in the
        // foreground.
        compassListener.sensorManager.unregisterListener(compassListener);
        mapView.onPause();
        playController.callback = null;
        super.onPause();
    }

    @Override
    public void onResume() {

        // Uses the orientation sensor at UI rate; its first value feeds CompassListener.
        compassListener.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        compassListener.sensorManager.registerListener(compassListener, compassListener.sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);

        mapView.onResume();
        // Each resume gives the player a new progress callback, and onPause clears it.
        playController.callback = new ScenerySpotSeekListener(this); // 设置回调
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Syncs the UI with the shared player. A playing spot blinks, a paused spot with progress
        // gets the normal icon, and a spot with zero progress gets highlightIcon through
        // clearSelectedMarker.
        currentProgress = playController.position;
        if (playController.isPlaying()) {
            blinkSelectedMarker();
        } else {
            if (currentProgress == 0) {
                clearSelectedMarker(false);
            } else {
                resetSelectedMarkerIcon();
            }
        }
        int resId;
        // The drawable named play is chosen while audio plays, and the one named pause otherwise,
        // for both the popup button and the page's map icon.
        if (playController.isPlaying()) {
            resId = R.drawable.play;
        } else {
            resId = R.drawable.pause;
        }
        // The popup views exist only after the first showSpotInfo call, so each is null-checked;
        // the page's own bars and icons are always present.
        if (playButton != null) {
            playButton.setBackgroundResource(resId);
        }
        binding.mapIcon.setBackgroundResource(resId);
        if (spotAdapter != null) {
            spotAdapter.setSelectedPosition(selectedMarkerIndex, playController.isPlaying());
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatDuration(currentProgress));
        }
        if (seekBar != null) {
            seekBar.setProgress(currentProgress);
        }
        binding.loadingBar.setProgress(currentProgress);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state alongside the activity's.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in initPresenter.
        EventBus.getDefault().unregister(this);//注销消息
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        // Nulling the map view makes MyLocationListener ignore any late fixes.
        mapView = null;
        // The receiver is registered only when the area had spots, and unregistering one that was
        // never registered throws, which this block swallows.
        try {
            unregisterReceiver(geoFenceReceiver);
        } catch (Throwable throwable) {
        }
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        // Descriptors are recycled only if they were created, since each one is created lazily or
        // only on certain paths.
        if (defaultIcon != null) {
            defaultIcon.recycle();
        }
        if (highlightIcon != null) {
            highlightIcon.recycle();
        }
        if (normalIcon != null) {
            normalIcon.recycle();
        }
        if (myLocationIcon != null) {
            myLocationIcon.recycle();
        }
        if (routeStartIcon != null) {
            routeStartIcon.recycle();
        }
        if (routeEndIcon != null) {
            routeEndIcon.recycle();
        }
        if (myLocationArrowIcon != null) {
            myLocationArrowIcon.recycle();
        }
        if (groundOverlayIcon != null) {
            groundOverlayIcon.recycle();
        }
        if (routeTextureIcon != null) {
            routeTextureIcon.recycle();
        }
        if (parkingIcon != null) {
            parkingIcon.recycle();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }

        // The blink frames are always created in initView, so they are recycled without a null
        // check.
        for (BitmapDescriptor blinkIcon : blinkIcons) {
            blinkIcon.recycle();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent s) {
        // Ignores null events and events with an empty message.
        if (s == null || TextUtils.isEmpty(s.getmMessage())) return;
        if (TextUtils.equals("EVENT_PLAY_STATE", s.getmMessage())) {
            // For the play-state event, a value of 0 pauses the shared player and any other value
            // resumes it.
            if ((int) s.getmValue() == 0) {
                playController.pause();
            } else {
                playController.play();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout inflated by BaseActivity for this page.
        return R.layout.activity_scenery_spot;
    }

}
