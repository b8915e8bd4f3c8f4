/*
 * Shows a paged list of scenic areas for either a chosen city or a stored or located coordinate
 * pair. The choice comes from MMKV keys: a stored city code loads by city, stored city coordinates
 * load by location, and with neither the default coordinates are used. A one-shot location fix
 * from the location SDK updates the device fields and may offer a city switch. When a load
 * succeeds with results and version-control vip state is 0, a geofence is registered around each
 * listed area, and a broadcast receiver opens a detail dialog on entry. EventBus messages from
 * other screens reset the list and reload it. initView reads the cache that initData assigns, so
 * initData must run first.
 */
package com.zenlano.tour.zyyy.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.ResponseCallback;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.tourguide.callback.HomeBannerCallback;
import app.tourguide.callback.HomeGeoCodeListener;
import app.tourguide.callback.HomeGeoFenceListener;
import app.tourguide.callback.HomeItemClickListener;
import app.tourguide.callback.HomeLoginCallback;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.tourguide.callback.HomeRefreshListener;
import com.zenlano.tour.zyyy.image.RoundedCornersTransform;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.PermissionDialog;
import app.tour.guide.core.widget.loading.list.LoadingHelper;

import util.device.DeviceBrandUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenlano.tour.zyyy.util.AppUtils;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zenlano.tour.zyyy.BaseFragment;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.bean.BannerBean;
import com.zenlano.tour.zyyy.bean.BaseResponseBean;
import com.zenlano.tour.zyyy.bean.CityBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HomeBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.databinding.FragmentHomeBinding;
import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;
import com.zenlano.tour.zyyy.ui.activity.CityActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.SearchActivity;
import com.zenlano.tour.zyyy.ui.activity.VipActivity;
import com.zenlano.tour.zyyy.ui.adapter.ScenicAreaAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Home portal screen showing:
 * <ul>
 *     <li>Scenic area search & selector</li>
 *     <li>Default display of scenic spots via GPS location or last selected city</li>
 *     <li>Scenic area list with navigation to details</li>
 * </ul>
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    // Location Data
    public String cityCode,
            cityName,
            locationLatitudeText = "",
            locationLongitudeText = "";

    /**
     * Device position as doubles. initView seeds it from the cache or the default city, and
     * location fixes overwrite it. It is sent with city-code requests and passed to the search
     * screen.
     */
    public double locationLatitude,
            locationLongitude,
            tourLatitude,
            tourLongitude;

    /**
     * Defaults used until the cache holds a selection; cityLatitude and cityLongitude are the
     * strings passed to loadHomeDataByLocation when no city code or city coordinates are stored.
     */
    public String selectedCityCode = "131",
            selectedCity = "北京",
            cityLatitude = "39.9146957",
            cityLongitude = "116.4039281";

    /**
     * Set only when the permission request is fully granted, so that the next processed fix
     * switches the list to the current location.
     */
    public boolean pendingLocationRefresh = false;
    /**
     * List index to scroll to after the next page-1 load. Sort changes set it to 1, and the
     * success handler resets it to 0 after scrolling.
     */
    public int scrollPosition = 0;

    // Scenic areas list
    public List<ScenicAreaBean> scenicAreas;
    /**
     * Built over scenicAreas, and page-1 loads hand that same list back through setNewData.
     */
    public ScenicAreaAdapter scenicAreaAdapter;
    public PermissionDialog bannerAdapter;
    public BannerBean banner;

    // Helpers
    public GeoCoder geoCoder;
    /**
     * Replaced by a new client on every startLocation call. onPause stops it and onResume starts
     * it again.
     */
    public LocationClient locationClient;
    /**
     * Null until registerGeoFences first runs, so every other use null-checks it. Each new load
     * removes its fences before requesting.
     */
    public GeoFenceClient geoFenceClient;
    /**
     * Created on first need and then reused; a second fence event is ignored while it is showing.
     */
    public MessageDialog scenicDetailDialog;
    /**
     * Rebuilt by initLoadMoreHelper. Every request callback calls hide() on whichever instance is
     * current.
     */
    public LoadingHelper loadMoreHelper;
    /**
     * Default MMKV instance, assigned in initData. It persists the location, the city selection
     * and the one-time prompt flag across launches.
     */
    public MMKV cache;

    /**
     * Read from the cache in initData, with 0 when a key is absent.
     */
    public int scenicAreaCount, scenicSpotCount, scenicAreaRouteCount;
    /**
     * Gates the location listener to a single processed fix. Nothing shown sets it back to true,
     * so fixes after the first one, including those from restarted clients, are ignored.
     */
    public boolean firstLocationPending = true;
    /**
     * One-based page sent with each list request. Every fresh load resets it to 1, and each
     * callback checks for 1 to choose between replacing and appending rows.
     */
    public int pageNumber = 1;
    /**
     * Either "hot" or "distance"; the sort buttons set it and both request methods send it.
     */
    public String sortOrder = "hot";

    /**
     * JSON for one ScenicAreaBean record, in the same field layout the list uses. initView parses
     * it with GsonUtils.
     */
    public String mockScenicAreaJson = "{\n" +
            "  \"id\": 2332,\n" +
            "  \"longitude\": \"116.272484\",\n" +
            "  \"latitude\": \"39.991371\",\n" +
            "  \"ld_longitude\": \"116.257298714\",\n" +
            "  \"ld_latitude\": \"39.9791400683\",\n" +
            "  \"rd_longitude\": null,\n" +
            "  \"rd_latitude\": null,\n" +
            "  \"ru_longitude\": \"116.2876706877\",\n" +
            "  \"ru_latitude\": \"40.0036026725\",\n" +
            "  \"lu_longitude\": null,\n" +
            "  \"lu_latitude\": null,\n" +
            "  \"name\": \"颐和园\",\n" +
            "  \"level\": \"5A\",\n" +
            "  \"phone\": \"\",\n" +
            "  \"city\": {\n" +
            "    \"id\": 436,\n" +
            "    \"name\": \"北京\",\n" +
            "    \"thumb_pic\": \"http://images.example/scenic_cities/9123aff07c72a0daf1c633bddc804093f914c48e9fff365e854c21328d4f.jpg\"\n" +
            "  },\n" +
            "  \"open_time\": \"旺季每年4月1日至10月31日；大门开放时间为6:30-18:00\\r\\n园中园开放时间8:30-17:00；淡季每年11月1日至次年3月31日；大门开放时间为7:00-17:00；园中园开放时间9:00-16:00\",\n" +
            "  \"introduction_audio\": null,\n" +
            "  \"introduction\": \"\u9890\u548c\u56ed\u4f4d\u4e8e\u5317\u4eac\u897f\u5317\u90ca\uff0c\u662f\u7b2c\u4e00\u6279\u5168\u56fd\u91cd\u70b9\u6587\u7269\u4fdd\u62a4\u5355\u4f4d\uff0c\u4e0e\u627f\u5fb7\u907f\u6691\u5c71\u5e84\u3001\u62d9\u653f\u56ed\u3001\u7559\u56ed\u5e76\u79f0\u4e3a\u4e2d\u56fd\u56db\u5927\u540d\u56ed\uff0c1998\u5e74\u88ab\u5217\u5165\u300a\u4e16\u754c\u9057\u4ea7\u540d\u5f55\u300b\u30022007\u5e74\u88ab\u6b63\u5f0f\u6279\u51c6\u4e3a\u56fd\u5bb65A\u7ea7\u65c5\u6e38\u666f\u533a\u30022009\u5e74\uff0c\u9890\u548c\u56ed\u5165\u9009\u4e2d\u56fd\u4e16\u754c\u7eaa\u5f55\u534f\u4f1a\u4e2d\u56fd\u73b0\u5b58\u6700\u5927\u7684\u7687\u5bb6\u56ed\u6797\u3002\u9890\u548c\u56ed\u5728\u91d1\u4ee3\u7684\u65f6\u5019\u5e76\u4e0d\u53eb\u9890\u548c\u56ed\uff0c\u4e5f\u6ca1\u6709\u60a8\u73b0\u5728\u770b\u5230\u7684\u8fd9\u4e48\u7f8e\u3002\u5728\u5f53\u65f6\uff0c\u5b83\u53ea\u662f\u7687\u5e1d\u6e38\u730e\u7684\u4e00\u5904\u5929\u7136\u82b1\u56ed\uff0c\u5c71\u5cf0\u53eb\u91d1\u5c71\uff0c\u6c34\u57df\u53eb\u91d1\u6d77\u3002\u5230\u4e86\u5143\u4ee3\u6539\u91d1\u5c71\u4e3a\u74ee\u5c71\uff0c\u91d1\u6d77\u4e3a\u74ee\u5c71\u6cca\u3002\u5728\u660e\u4ee3\u65f6\uff0c\u8fd9\u5c71\u6c34\u5c31\u88ab\u79f0\u4e3a\u597d\u5c71\u56ed\u4e86\uff0c\u540c\u65f6\u4e5f\u51fa\u73b0\u4e86\u201c\u5341\u91cc\u9752\u5c71\u884c\u753b\u91cc\u3001\u53cc\u98de\u767d\u9e1f\u4f3c\u6c5f\u5357\u201d\u7684\u56ed\u6797\u7f8e\u666f\u3002\u6e05\u4ee3\u662f\u9890\u548c\u56ed\u5168\u76db\u65f6\u671f\uff0c\u4e7e\u9686\u7687\u5e1d\u8fd9\u4e2a\u5927\u5b5d\u5b50\u4e3a\u4e86\u7ed9\u4ed6\u7684\u6bcd\u4eb2\u5e86\u8d3a\u516d\u5341\u5927\u5bff\uff0c\u4e0d\u4ec5\u5c06\u6606\u660e\u6e56\u6316\u6210\u5bff\u6843\u5f62\uff0c\u53c8\u628a\u74ee\u5c71\u6539\u540d\u4e3a\u4e07\u5bff\u5c71\u4ee5\u6b64\u5411\u6bcd\u4eb2\u732e\u5bff\uff0c\u6700\u540e\u628a\u8fd9\u91cc\u6539\u540d\u4e3a\u6e05\u6f2a\u56ed\u3002\u9890\u548c\u56ed\u4e3b\u8981\u7531\u6606\u660e\u6e56\u548c\u4e07\u5bff\u5c71\u4e24\u5927\u90e8\u5206\u7ec4\u6210\uff0c\u5176\u4e2d\u6c34\u57df\u9762\u79ef\u5360\u5168\u56ed\u76843/4\u3002\u6574\u4e2a\u56ed\u6797\u88ab\u5212\u5206\u4e3a\u4e09\u4e2a\u4e0d\u540c\u7684\u529f\u80fd\u533a\u57df\uff1a\u4ee5\u4ec1\u5bff\u6bbf\u4e3a\u4e2d\u5fc3\u7684\u653f\u6cbb\u533a\uff1b\u4ee5\u7389\u6f9c\u5802\u3001\u5b9c\u82b8\u9986\u53ca\u4e50\u5bff\u5802\u4e3a\u4e2d\u5fc3\u7684\u751f\u6d3b\u533a\uff1b\u4ee5\u957f\u5eca\u3001\u6606\u660e\u6e56\u3001\u82cf\u5dde\u8857\u7b49\u4e3a\u4e3b\u4f53\u7684\u6e38\u89c8\u533a\u3002\u53ef\u4ee5\u8bf4\u9890\u548c\u56ed\u5c06\u5168\u56fd\u7684\u7f8e\u666f\u53ca\u8457\u540d\u5efa\u7b51\u878d\u4e3a\u4e00\u4f53\uff0c\u878d\u5408\u4e86\u5357\u5317\u56ed\u6797\u7684\u827a\u672f\u98ce\u683c\uff0c\u8fbe\u5230\u201c\u867d\u4e3a\u4eba\u505a\uff0c\u5b9b\u5982\u5929\u6210\u201d\u7684\u827a\u672f\u6548\u679c\u3002\u54b8\u4e30\u5341\u5e74\uff08\u53731860\u5e74\uff09\uff0c\u6e05\u6f2a\u56ed\u88ab\u82f1\u6cd5\u8054\u519b\u70e7\u6bc1\u3002\u5230\u4e86\u5149\u7eea\u5341\u56db\u5e74\uff08\u53731888\u5e74\uff09\uff0c\u6148\u79a7\u592a\u540e\u52a8\u75283000\u4e07\u4e24\u767d\u94f6\u5bf9\u5176\u8fdb\u884c\u91cd\u5efa\uff0c\u5e76\u6539\u540d\u4e3a\u9890\u548c\u56ed\u3002\u5149\u7eea\u4e8c\u5341\u516d\u5e74\uff08\u53731900\u5e74\uff09\uff0c\u9890\u548c\u56ed\u53c8\u906d\u201c\u516b\u56fd\u8054\u519b\u201d\u7834\u574f\uff0c\u88ab\u70e7\u6bc1\u4e86\u8bb8\u591a\u5efa\u7b51\u7269\u3002\u5230\u4e86\u5149\u7eea\u4e8c\u5341\u4e5d\u5e74\uff08\u53731903\u5e74\uff09\u9890\u548c\u56ed\u53c8\u6062\u590d\u539f\u8c8c\u3002\u540e\u6765\u5728\u519b\u9600\u6df7\u6218\u3001\u56fd\u6c11\u515a\u7edf\u6cbb\u65f6\u671f\uff0c\u53ef\u601c\u7684\u9890\u548c\u56ed\u518d\u4e00\u6b21\u60e8\u906d\u7834\u574f\u3002\u57281949\u5e74\u4e4b\u540e\uff0c\u4e2d\u56fd\u653f\u5e9c\u62e8\u6b3e\u5bf9\u9890\u548c\u56ed\u8fdb\u884c\u591a\u6b21\u4fee\u590d\uff0c\u6700\u540e\u624d\u6709\u4e86\u5982\u4eca\u7684\u9762\u8c8c\u3002\u8fd9\u8ba9\u4eba\u4e0d\u7981\u611f\u6168\uff0c\u56ed\u4e4b\u5174\u8870\u4ea6\u56fd\u4e4b\u5174\u8870\u4e5f\u3002\",\n" +
            "  \"address\": \"中国北京北京海淀区北京市海淀区新建宫门路19号\",\n" +
            "  \"cover_url\": \"http://images.example/scenic_areas/0c1f52d8552cb16752368e6f58c5d3b5caedb00d6f6bfdb71fd1dcf116c2.jpg\",\n" +
            "  \"painting\": \"http://images.example/scenic_areas/d72cd954b527dadd4fd7b3c65eb0fd7fff3ceaa59e29aed08835b44d3075.png\",\n" +
            "  \"hot_spot\": 6058000,\n" +
            "  \"explanation_point\": 129,\n" +
            "  \"listen_person_count\": 18170,\n" +
            "  \"random_user_avatars\": [\n" +
            "    \"http://avatars.example/avatars/3dd78fc27ec7c3bda1f980d72660fe89b4dd5b4c\",\n" +
            "    \"http://avatars.example/avatars/e73fa3438b473a9e75b9112e8bc641521649a470\",\n" +
            "    \"http://avatars.example/avatars/ff24b4e4d59664824365719cac37bbbc7f83048a\"\n" +
            "  ],\n" +
            "  \"distance\": \"923.17\"\n" +
            "}";

    /**
     * Processes only the first fix. It copies the city and coordinates into the fields, persists
     * the coordinates and redraws the rows. It switches the list when a permission grant is
     * pending and may offer a one-time city switch.
     */
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every fix after the first returns here without touching any state.
            if (!firstLocationPending) {
                return;
            }

            cityCode = location.getCityCode();
            cityName = location.getCity();
            locationLatitudeText = String.valueOf(location.getLatitude());
            locationLongitudeText = String.valueOf(location.getLongitude());
            locationLatitude = location.getLatitude();
            locationLongitude = location.getLongitude();

            // Cache location
            cache.encode("CACHE_LOCATION_LATITUDE", locationLatitude);
            // These keys are what initView reads on the next launch to start from the last known
            // position instead of the default city.
            cache.encode("CACHE_LOCATION_LONGITUDE", locationLongitude);

            // The adapter is null only if a fix arrives before initView has built it.
            if (scenicAreaAdapter != null) {
                scenicAreaAdapter.notifyDataSetChanged();
            }

            // firstLocationPending is always true here because of the early return, so only
            // pendingLocationRefresh decides. It is cleared so the switch happens once.
            if (pendingLocationRefresh && firstLocationPending) {
                applyCurrentLocation();
                pendingLocationRefresh = false;
            }

            // The flag defaults to true and is written false after the prompt is shown, so the
            // prompt appears at most once across launches.
            boolean showCityPrompt = cache.decodeBool("CACHE_FIRST_HINT_SWITCH_CITY", true);
            // The match is by substring. A located city name that contains the selected name gives
            // no prompt, and a null or empty name from the fix also gives none.
            if (!TextUtils.isEmpty(cityName) && !cityName.contains(selectedCity) && showCityPrompt) {
                // Formats a string resource with the located city name and reveals the switch-city
                // bar, which either city click hides again.
                binding.tvSwitchCityHint.setText(getString(2131689600, location.getCity()));
                binding.layoutSwitchCity.setVisibility(View.VISIBLE);
                cache.encode("CACHE_FIRST_HINT_SWITCH_CITY", false);
            }
            // Cleared last, after all the work above, so the whole fix is handled before later
            // fixes start returning early.
            firstLocationPending = false;
        }
    };

    /**
     * Receives fence transitions. It is registered in registerGeoFences under the fence action and
     * the connectivity action, but only intents carrying the fence action get past the check
     * below.
     */
    public BroadcastReceiver geofenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.location.apis.geofencedemo.broadcast")) {
                Bundle args = intent.getExtras();
                // showScenicAreaDialog only acts when customId holds decimal digits naming an area
                // in the current list. Any other value is dropped there.
                int status = args.getInt("3");
                String customId = args.getString("2");
                String fenceId = args.getString("1");
                GeoFence geoFence = args.getParcelable("5");

                // Only statuses 15 and 24 lead to the dialog; the other listed statuses only log,
                // and unknown values are ignored.
                switch (status) {
                    case 18:
                        Log.d("HomeFragment", "定位失败,无法判定目标当前位置和围栏之间的状态");
                        break;
                    case 15:
                        Log.d("HomeFragment", "进入围栏");
                        HomeFragment.showScenicAreaDialog(HomeFragment.this, customId);
                        break;
                    case 16:
                        Log.d("HomeFragment", "离开围栏 ");
                        break;
                    case 17:
                        Log.d("HomeFragment", "在围栏内停留超过10分钟 ");
                        break;
                    case 24:
                        Log.d("HomeFragment", "围栏初始状态:在围栏内");
                        HomeFragment.showScenicAreaDialog(HomeFragment.this, customId);
                        break;
                    case 25:
                        Log.d("HomeFragment", "围栏初始状态:在围栏外");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Accepts an optional leading sign followed by digits. For example, "2332" and "-5" pass,
     * while "12a" is rejected before any parseInt call.
     */
    public Pattern numericPattern = Pattern.compile("^[-\\+]?[\\d]*$");
    /**
     * Id last passed on to the dialog step, remembered even when no area or dialog follows. The
     * same id arriving twice in a row is dropped.
     */
    public String lastFenceId;

    @Override
    public int getLayoutId() {
        return 2131427434;
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice.
     */
    @Override
    public void initData() {
        // Register for event bus events
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cache = MMKV.defaultMMKV();
        scenicAreaCount = cache.decodeInt("CACHE_SCENIC_AREAS_COUNT", 0);
        scenicSpotCount = cache.decodeInt("CACHE_SCENIC_SPOTS_COUNT", 0);
        scenicAreaRouteCount = cache.decodeInt("CACHE_SCENIC_AREA_ROUTES_COUNT", 0);
    }

    /**
     * Builds the list and its load-more handling, picks the starting position and data source from
     * the cache, then wires the clicks and pull-to-refresh. It also starts the banner request and
     * checks the location permission.
     */
    @Override
    public void initView() {
        // Hides the VIP entrance for the three listed device brands when vip state is non-zero.
        // The block at the end of this method sets the entrance visible again and decides its
        // final state.
        if (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
            VersionControlBean vc = AppUtils.versionControl;
            if (vc != null) {
                if (vc.getVip_state() != 0) {
                    binding.layoutVipEntrance.setVisibility(View.GONE);
                }
            }
        }

        // Created before the adapter so the adapter and the fragment start out sharing one list
        // object.
        scenicAreas = new ArrayList<>();
        ScenicAreaBean data = GsonUtils.fromJson(mockScenicAreaJson, ScenicAreaBean.class);
        scenicAreaAdapter = new ScenicAreaAdapter(scenicAreas);
        scenicAreaAdapter.notifyDataSetChanged();
        // Two-column grid.
        binding.rvScenicArea.setLayoutManager(new GridLayoutManager(context, 2));

        scenicAreaAdapter.setOnItemClickListener(new HomeItemClickListener(this));

        // Load-more requests go through HomeRefreshListener with the recycler view it watches.
        scenicAreaAdapter.setOnLoadMoreListener(new HomeRefreshListener(this), binding.rvScenicArea);
        scenicAreaAdapter.disableLoadMoreIfNotFullPage();
        initLoadMoreHelper();

        // 数据初始化 默认北京
        if (cache.decodeDouble("CACHE_LOCATION_LATITUDE", 0) == 0) {
            locationLatitude = Double.parseDouble(cityLatitude);
            locationLongitude = Double.parseDouble(cityLongitude);
        } else {
            locationLatitude = cache.decodeDouble("CACHE_LOCATION_LATITUDE", 0);
            locationLongitude = cache.decodeDouble("CACHE_LOCATION_LONGITUDE", 0);
        }

        // applyCurrentLocation removes the city code and stores coordinates, while a city pick
        // stores a code and removes coordinates. Normally only one of the two blocks below fires a
        // request. For example, after a city pick only loadHomeDataByCity runs.
        if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY"))) {
            selectedCity = cache.decodeString("CACHE_CITY");
            binding.tvCity.setText(selectedCity);
        }
        if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
            selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
            loadHomeDataByCity(selectedCityCode);
        }
        if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
            cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
            cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
            loadHomeDataByLocation(cityLatitude, cityLongitude);
        }
        // With neither key stored, the list falls back to the field defaults or to coordinates set
        // earlier in this session.
        if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
            loadHomeDataByLocation(cityLatitude, cityLongitude);
        }

        // Must exist before geocodeSelectedCity, which uses it. Results go to HomeGeoCodeListener.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new HomeGeoCodeListener(this));
        geocodeSelectedCity();

        // 设置点击事件监听器
        binding.tvCity.setOnClickListener(this);
        binding.tvOpenLocation.setOnClickListener(this);
        binding.ivClosePermission.setOnClickListener(this);
        binding.tvSwitchLocation.setOnClickListener(this);
        binding.tvSortHot.setOnClickListener(this);
        binding.tvSortDistance.setOnClickListener(this);
        binding.tvRefresh.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvAiGuide.setOnClickListener(this);
        binding.layoutVipEntrance.setOnClickListener(this);

        // 加载颜色设置
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#03AF70"));

        // 设置刷新
        binding.refreshLayout.setOnRefreshListener(() -> {
            pageNumber = 1;
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                loadHomeDataByCity(selectedCityCode);
            }
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
            if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                    TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
        });

        // 获取轮播图
        ApiManager.getInstance();
        // Banner list is fetched asynchronously, and HomeBannerCallback receives the result.
        HomeBannerCallback bannerCallback = new HomeBannerCallback(this);
        Call bannerCall = RetrofitClient.getInstance().getApiService().getBannerList("首页轮播图info");
        RetrofitClient.getInstance().enqueue(bannerCallback, bannerCall);

        // 检查定位权限
        checkLocationPermission(true);

        // 设置VIP入口显示VIP
        binding.layoutVipEntrance.setVisibility(View.VISIBLE);

        if (TextUtils.equals("huawei", MyApplication.getInstance().getChannel())
                || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
            VersionControlBean vc = AppUtils.versionControl;
            if (vc != null) {
                if (vc.getVip_state() != 0) {
                    binding.layoutVipEntrance.setVisibility(View.GONE);
                }
            }
        }
    }

    // Check location permissions
    public final boolean checkLocationPermission(boolean allowPrompt) {
        if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {
            VersionControlBean vc = AppUtils.versionControl;
            if (vc != null) {
                if (vc.getVip_state() == 0) {
                    // Permission denied
                    binding.layoutLocationPermission.setVisibility(View.VISIBLE);
                }
            }
        } else {
            VersionControlBean vc = AppUtils.versionControl;
            if (vc != null) {
                if (vc.getVip_state() == 0 && !allowPrompt) {
                    binding.layoutLocationPermission.setVisibility(View.GONE);
                    startLocation();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // One bundle is created per click and filled only by the cases that start an activity with
        // extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // open the city list
            case 2131231855:
            case 2131232008:
                binding.layoutSwitchCity.setVisibility(View.GONE);
                // cityName is null until a location fix or location event has arrived, so the city
                // list can receive a null value.
                bundle.putString("KEY_CITY", cityName);
                startActivity(CityActivity.class, bundle);
                break;
            // switch to the located city
            case 2131232007:
                binding.layoutSwitchCity.setVisibility(View.GONE);
                // Uses the fields from the last fix. With no fix yet they are empty or null, and
                // the tour coordinates parse as 0.
                applyCurrentLocation();
                break;
            // close the location permission banner
            case 2131231215:
                binding.layoutLocationPermission.setVisibility(View.GONE);
                break;
            // AI tour guide
            case 2131231209:
                bundle.putString("CITY_NAME", selectedCity);
                startActivity(AiTourGuideActivity.class, bundle);
                break;
            // search
            case 2131231991:
                bundle.putDouble("KEY_LATITUDE", locationLatitude);
                bundle.putDouble("KEY_LONGITUDE", locationLongitude);
                startActivity(SearchActivity.class, bundle);
                break;
            // VIP
            case 2131231280:
                startActivity(VipActivity.class);
                break;
            // reload
            case 2131231976:
                // Same cache-driven choice of request as startup and pull-to-refresh.
                pageNumber = 1;
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                    loadHomeDataByCity(selectedCityCode);
                }
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                    cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                    cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                        TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                break;
            // sort by popularity
            case 2131231916:
            case 2131231917:
                // After the page-1 reload, the success handler scrolls to index 1 and resets
                // scrollPosition to 0.
                scrollPosition = 1;
                // Highlights the active sort label; the distance case swaps the two colors.
                binding.tvSortHot.setTextColor(getResources().getColor(2131034126));
                binding.tvSortDistance.setTextColor(getResources().getColor(2131034114));
                sortOrder = "hot";
                pageNumber = 1;
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                    loadHomeDataByCity(selectedCityCode);
                }
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                    cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                    cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                        TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                break;
            // sort by distance
            case 2131231893:
            case 2131231894:
                scrollPosition = 1;
                binding.tvSortHot.setTextColor(getResources().getColor(2131034114));
                binding.tvSortDistance.setTextColor(getResources().getColor(2131034126));
                // The new order only takes effect through the request fired below, which starts
                // again at page 1.
                sortOrder = "distance";
                pageNumber = 1;
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                    loadHomeDataByCity(selectedCityCode);
                }
                if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                    cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                    cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                        TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                    loadHomeDataByLocation(cityLatitude, cityLongitude);
                }
                break;
            // request the location permission
            case 2131231949:
                if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                        || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)) {
                    // The tip stays up while the system request is open;
                    // onLocationPermissionResult hides it whatever the outcome.
                    binding.layoutPermissionTip.setVisibility(View.VISIBLE);
                }
                // PermissionX reports back with an all-granted flag and the granted and denied
                // lists.
                new com.permissionx.guolindev.PermissionMediator(this)
                        .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .request(this::onLocationPermissionResult);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so each branch may touch views directly. Only the listed message
     * strings do anything, and each handled branch returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getmMessage())) {
            return;
        }

        if (TextUtils.equals("EVENT_CITY_ID", event.getmMessage())) {
            // The cast assumes this message always carries a CityBean.
            CityBean city = (CityBean) event.getmValue();
            selectedCity = city.getName();
            selectedCityCode = String.valueOf(city.getId());
            geocodeSelectedCity();
            cache.encode("CACHE_CITY", selectedCity);
            cache.encode("CACHE_CITY_CODE", selectedCityCode);
            // Removing the stored coordinates makes later reloads take only the city-code branch.
            cache.remove("CACHE_CITY_LATITUDE");
            cache.remove("CACHE_CITY_LONGITUDE");
            binding.tvCity.setText(selectedCity);
            pageNumber = 1;
            // The list is emptied and the load-more helper rebuilt before page 1 of the new city
            // is requested.
            scenicAreaAdapter.setNewData(null);
            initLoadMoreHelper();
            loadHomeDataByCity(selectedCityCode);
            return;
        }

        if (TextUtils.equals("EVENT_BD_LOCATION", event.getmMessage())) {
            BDLocation location = (BDLocation) event.getmValue();
            // With a null location the fields keep their previous values, but the list is still
            // cleared and reloaded from them.
            if (location != null) {
                cityCode = location.getCityCode();
                cityName = location.getCity();
                locationLatitudeText = String.valueOf(location.getLatitude());
                locationLongitudeText = String.valueOf(location.getLongitude());
                locationLatitude = location.getLatitude();
                locationLongitude = location.getLongitude();
                cache.encode("CACHE_LOCATION_LATITUDE", locationLatitude);
                cache.encode("CACHE_LOCATION_LONGITUDE", locationLongitude);
            }
            scenicAreaAdapter.setNewData(null);
            initLoadMoreHelper();
            applyCurrentLocation();
            return;
        }

        if (TextUtils.equals("EVENT_REFRESH_USER", event.getmMessage())) {
            // A user refresh and a logout both rerun the same cache-driven reload from page 1.
            pageNumber = 1;
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                loadHomeDataByCity(selectedCityCode);
            }
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
            if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                    TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
            return;
        }

        if (TextUtils.equals("EVENT_LOGIN_OUT", event.getmMessage())) {
            pageNumber = 1;
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                selectedCityCode = cache.decodeString("CACHE_CITY_CODE");
                loadHomeDataByCity(selectedCityCode);
            }
            if (!TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE"))) {
                cityLatitude = cache.decodeString("CACHE_CITY_LATITUDE");
                cityLongitude = cache.decodeString("CACHE_CITY_LONGITUDE");
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
            if (TextUtils.isEmpty(cache.decodeString("CACHE_CITY_LATITUDE")) &&
                    TextUtils.isEmpty(cache.decodeString("CACHE_CITY_CODE"))) {
                loadHomeDataByLocation(cityLatitude, cityLongitude);
            }
            return;
        }

        if (TextUtils.equals("EVENT_OPEN_LOCATION_PERMISSION", event.getmMessage())) {
            // Passes false so that, once both permissions are granted and vip state is 0, locating
            // actually starts.
            checkLocationPermission(false);
            return;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further events from reaching a fragment being torn down.
        EventBus.getDefault().unregister(this);
        // The receiver is registered only once a load has produced fences. Unregistering a
        // receiver that was never registered throws IllegalArgumentException, which the catch
        // absorbs.
        try {
            context.unregisterReceiver(geofenceReceiver);
        } catch (Throwable ignored) {
        }
        // geoCoder is assigned in initView, so this assumes initView ran.
        geoCoder.destroy();
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (geoFenceClient != null) {
            geoFenceClient.pauseGeoFence();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fences resume only when some exist, since the client may be left over from a load whose
        // fences were removed.
        if (geoFenceClient != null && !geoFenceClient.getAllGeoFence().isEmpty()) {
            geoFenceClient.resumeGeoFence();
        }
        if (locationClient != null) {
            locationClient.start();
        }
    }

    /**
     * Marks the first permission prompt as done whatever the result. On a full grant it hides the
     * banner and starts locating with pendingLocationRefresh set. Otherwise it offers a dialog
     * whose positive button goes through OpenSettingsListener.
     */
    public void onLocationPermissionResult(boolean allGranted, List<String> granted, List<String> denied) {
        cache.encode("CACHE_FIRST_LOCATION", false);
        binding.layoutPermissionTip.setVisibility(View.GONE);
        if (allGranted) {
            pendingLocationRefresh = true;
            binding.layoutLocationPermission.setVisibility(View.GONE);
            startLocation();
        } else {
            new AlertDialog.Builder(context)
                    .setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！")
                    .setPositiveButton("去手动授权", new OpenSettingsListener(this))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Replaces any previous client so only one delivers fixes to the shared listener. Setup errors
     * are caught and only printed, which leaves the new client partly configured.
     */
    public final void startLocation() {
        // The privacy agreement flag is set before the client is constructed; the SDK requires
        // this order.
        LocationClient.setAgreePrivacy(true);
        try {
            if (locationClient != null) {
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stop();
            }
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            // Fixes come back in gcj02, the same coordinate type registerGeoFences declares for
            // fence centres.
            option.setCoorType("gcj02");
            // A scan span of 0 asks for a single fix rather than periodic updates.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载首页数据通过城市code
     */
    public final void loadHomeDataByCity(String cityCode) {
        // Old fences are dropped before the request because the success path registers new ones
        // for the new list.
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }

        // Double.MIN_VALUE is the smallest positive double, not a negative one. A longitude
        // outside 70 to 150 is also replaced. For example, an unlocated longitude of 0 falls below
        // 70 and both coordinates are reset to the default city.
        if (locationLatitude == Double.MIN_VALUE ||
                locationLongitude < 70.0f ||
                locationLongitude > 150.0f) {
            locationLatitude = 39.9146957;
            locationLongitude = 116.4039281;
        }

        ApiManager.getInstance();
        // The first handler ends the spinner, marks load-more failed and, on page 1 only, shows
        // the empty state with the image used for empty results.
        ResponseCallback<BaseResponseBean<HomeBean>> callback = new ResponseCallback<BaseResponseBean<HomeBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<HomeBean>> call,
                                Response<BaseResponseBean<HomeBean>> response) {
                ((FragmentHomeBinding) HomeFragment.cityErrorBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                scenicAreaAdapter.loadMoreFail();
                loadMoreHelper.hide();
                if (pageNumber == 1) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165544);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Call<BaseResponseBean<HomeBean>> call,
                                  Response<BaseResponseBean<HomeBean>> response) {
                ((FragmentHomeBinding) HomeFragment.citySuccessBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                loadMoreHelper.hide();
                // A missing body or data empties the screen only on page 1; on later pages the
                // rows already loaded stay.
                if (response.body() == null || response.body().getData() == null) {
                    if (pageNumber == 1) {
                        scenicAreaAdapter.setNewData(null);
                        binding.ivEmpty.setImageResource(2131165544);
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                binding.layoutEmpty.setVisibility(View.GONE);
                if (pageNumber == 1) {
                    scenicAreas.clear();
                    scenicAreas.addAll(response.body().getData().getScenic_areas());

                    // Drops the area with id 2332 (the id of the sample record) when every
                    // condition holds: AppUtils.isVip() is false, the channel check is false, a non-empty
                    // selected city does not contain "北京", and either there is no version control
                    // data or vip state is 0.
                    if (!AppUtils.isVip() && !DeviceBrandUtils.isBrand("huawei") &&
                            !TextUtils.isEmpty(selectedCity) && !selectedCity.contains("北京")) {
                        VersionControlBean vc = AppUtils.versionControl;
                        if (vc == null || vc.getVip_state() == 0) {
                            for (ScenicAreaBean item : scenicAreas) {
                                if (item.getId() == 2332) {
                                    scenicAreas.remove(item);
                                    break;
                                }
                            }
                        }
                    }

                    // The adapter is handed the fragment's own list, and the pending scroll is
                    // applied once and then reset.
                    scenicAreaAdapter.setNewData(scenicAreas);
                    binding.rvScenicArea.scrollToPosition(scrollPosition);
                    scrollPosition = 0;
                } else {
                    // Later pages are appended as received, after the same id filter used for page
                    // 1.
                    List<ScenicAreaBean> morePage = response.body().getData().getScenic_areas();

                    if (!AppUtils.isVip() && !DeviceBrandUtils.isBrand("huawei") &&
                            !TextUtils.isEmpty(selectedCity) && !selectedCity.contains("北京")) {
                        VersionControlBean vc = AppUtils.versionControl;
                        if (vc == null || vc.getVip_state() == 0) {
                            for (ScenicAreaBean item : morePage) {
                                if (item.getId() == 2332) {
                                    morePage.remove(item);
                                    break;
                                }
                            }
                        }
                    }

                    scenicAreaAdapter.addData(morePage);
                    scenicAreaAdapter.loadMoreComplete();
                }

                // Marks the end once the current page reaches the total. For example, page 3 of 3
                // ends paging, and so does a response reporting a total of 0.
                if (response.body().getData().getCurrent_page() >=
                        response.body().getData().getTotal_pages()) {
                    scenicAreaAdapter.loadMoreEnd();
                }
                // Checks the fragment's list. A page-1 result that is empty, or that held only the
                // filtered record, shows the empty state and registers no fences.
                if (scenicAreas.isEmpty()) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165544);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    VersionControlBean vc = AppUtils.versionControl;
                    if (vc != null) {
                        if (vc.getVip_state() == 0) {
                            // Fences are built from scenicAreas, so the list must be filled before
                            // this call.
                            HomeFragment.registerGeoFences(HomeFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                ((FragmentHomeBinding) HomeFragment.cityFailureBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                loadMoreHelper.hide();
                scenicAreaAdapter.loadMoreFail();
                if (pageNumber == 1) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165598);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        };
        // Arguments are positional: city code, device latitude and longitude, page, then sort
        // order.
        Call call = RetrofitClient.getInstance().getApiService().listScenicAreas(
                cityCode,
                locationLatitude,
                locationLongitude,
                pageNumber,
                sortOrder);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * 加载首页数据通过位置
     */
    public final void loadHomeDataByLocation(String latitude, String longitude) {
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }

        ApiManager.getInstance();
        ResponseCallback<BaseResponseBean<HomeBean>> callback = new ResponseCallback<BaseResponseBean<HomeBean>>() {
            @Override
            public void onCreated(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                ((FragmentHomeBinding) HomeFragment.locationErrorBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                scenicAreaAdapter.loadMoreFail();
                loadMoreHelper.hide();
                if (pageNumber == 1) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165598);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Call<BaseResponseBean<HomeBean>> call, Response<BaseResponseBean<HomeBean>> response) {
                ((FragmentHomeBinding) HomeFragment.locationSuccessBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                loadMoreHelper.hide();
                if (response.body() == null || response.body().getData() == null) {
                    if (pageNumber == 1) {
                        scenicAreaAdapter.setNewData(null);
                        binding.ivEmpty.setImageResource(2131165544);
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                binding.layoutEmpty.setVisibility(View.GONE);
                if (pageNumber == 1) {
                    scenicAreas.clear();
                    scenicAreas.addAll(response.body().getData().getScenic_areas());

                    // Same filter as in the city loader, applied to a fresh page-1 list.
                    if (!AppUtils.isVip() && !DeviceBrandUtils.isBrand("huawei") &&
                            !TextUtils.isEmpty(selectedCity) && !selectedCity.contains("北京")) {
                        VersionControlBean vc = AppUtils.versionControl;
                        if (vc == null || vc.getVip_state() == 0) {
                            for (ScenicAreaBean item : scenicAreas) {
                                // Breaking right after remove is required; continuing the for-each
                                // after a structural change would throw
                                // ConcurrentModificationException.
                                if (item.getId() == 2332) {
                                    scenicAreas.remove(item);
                                    break;
                                }
                            }
                        }
                    }

                    scenicAreaAdapter.setNewData(scenicAreas);
                    binding.rvScenicArea.scrollToPosition(scrollPosition);
                    scrollPosition = 0;
                } else {
                    List<ScenicAreaBean> morePage = response.body().getData().getScenic_areas();

                    if (!AppUtils.isVip() && !DeviceBrandUtils.isBrand("huawei") &&
                            !TextUtils.isEmpty(selectedCity) && !selectedCity.contains("北京")) {
                        VersionControlBean vc = AppUtils.versionControl;
                        if (vc == null || vc.getVip_state() == 0) {
                            for (ScenicAreaBean item : morePage) {
                                if (item.getId() == 2332) {
                                    morePage.remove(item);
                                    break;
                                }
                            }
                        }
                    }

                    // Appends the filtered page and clears the adapter's loading state for the
                    // next load-more.
                    scenicAreaAdapter.addData(morePage);
                    scenicAreaAdapter.loadMoreComplete();
                }

                if (response.body().getData().getCurrent_page() >=
                        response.body().getData().getTotal_pages()) {
                    scenicAreaAdapter.loadMoreEnd();
                }
                if (scenicAreas.isEmpty()) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165544);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                } else {
                    VersionControlBean vc = AppUtils.versionControl;
                    if (vc != null) {
                        if (vc.getVip_state() == 0) {
                            HomeFragment.registerGeoFences(HomeFragment.this);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                ((FragmentHomeBinding) HomeFragment.locationFailureBinding(HomeFragment.this)).refreshLayout.setRefreshing(false);
                scenicAreaAdapter.loadMoreFail();
                loadMoreHelper.hide();
                if (pageNumber == 1) {
                    scenicAreaAdapter.setNewData(null);
                    binding.ivEmpty.setImageResource(2131165598);
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        };
        // Arguments are positional: latitude and longitude strings, page, then sort order.
        Call call = RetrofitClient.getInstance().getApiService().listScenicAreasByLocation(
                latitude,
                longitude,
                pageNumber,
                sortOrder);
        RetrofitClient.getInstance().enqueue(callback, call);
    }

    /**
     * Registers the receiver for the fence broadcast, creates a new fence client and adds one
     * circular fence per listed area. Each fence is keyed by the area id as a string, and that key
     * is the id showScenicAreaDialog later looks up.
     */
    public static void registerGeoFences(HomeFragment fragment) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.location.apis.geofencedemo.broadcast");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which the fence
        // client's pending intent is.
        ContextCompat.registerReceiver(fragment.context, fragment.geofenceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // A new client replaces any earlier one, whose fences the loaders removed before
        // requesting.
        fragment.geoFenceClient = new GeoFenceClient(fragment.context);
        fragment.geoFenceClient.setActivateAction(1);
        fragment.geoFenceClient.setTriggerCount(1, 1, 1);
        fragment.geoFenceClient.setStayTime(180);
        fragment.geoFenceClient.setGeoFenceListener(new HomeGeoFenceListener(fragment));

        for (ScenicAreaBean scenic : fragment.scenicAreas) {
            // Each fence is centred on the area's own coordinate, not on the centre of its corner
            // box.
            DPoint point = new DPoint(scenic.getLatitude(), scenic.getLongitude());
            double leftDown = DistanceUtil.getDistance(
                    new LatLng(scenic.getLd_latitude(), scenic.getLd_longitude()),
                    new LatLng(scenic.getRu_latitude(), scenic.getRu_longitude()));
            // The radius is half the distance between the lower-left and upper-right corners, that
            // is half the box diagonal. For example, corners 2000 m apart give a 1000 m radius.
            double radius = leftDown / 2;
            fragment.geoFenceClient.addGeoFence(point, "gcj02", (float) radius, String.valueOf(scenic.getId()));
        }
        // The action string must match the one the receiver filters on, or fence transitions never
        // reach it.
        fragment.geoFenceClient.createPendingIntent("com.location.apis.geofencedemo.broadcast");
    }

    /**
     * Opens the detail dialog for the area whose id matches the fence key. Non-numeric keys, a
     * repeat of the last key, ids not in the list and an already visible dialog all return without
     * showing anything.
     */
    public static void showScenicAreaDialog(HomeFragment fragment, String fenceId) {
        if (!fragment.numericPattern.matcher(fenceId).matches() || TextUtils.equals(fragment.lastFenceId, fenceId)) {
            return;
        }
        // Recorded before the lookup, so a key that matches no area still suppresses an immediate
        // repeat.
        fragment.lastFenceId = fenceId;

        ScenicAreaBean selectedArea = null;
        for (ScenicAreaBean scenic : fragment.scenicAreas) {
            // parseInt is reached only after the pattern check, so text keys never get here.
            if (scenic.getId() == Integer.parseInt(fenceId)) {
                selectedArea = scenic;
                break;
            }
        }
        if (selectedArea == null) return;

        if (fragment.scenicDetailDialog == null) {
            fragment.scenicDetailDialog = new MessageDialog(fragment.context);
        }
        if (fragment.scenicDetailDialog.isShowing()) return;

        // The dialog is shown before its fields are filled. Each view is null-checked, so a
        // missing view just leaves that part blank.
        fragment.scenicDetailDialog.show();

        MessageDialog dialog = fragment.scenicDetailDialog;
        String title = selectedArea.getName();
        if (dialog.titleText != null && !TextUtils.isEmpty(title)) {
            dialog.titleText.setText(title);
        }

        MessageDialog dialog2 = fragment.scenicDetailDialog;
        String subtitle = selectedArea.getIntroduction();
        if (dialog2.subtitleText != null && !TextUtils.isEmpty(subtitle)) {
            dialog2.subtitleText.setText(subtitle);
        }

        MessageDialog dialog3 = fragment.scenicDetailDialog;
        String icon = selectedArea.getCover_url();
        // The cover is center-cropped and then given rounded corners with a 12 radius.
        if (dialog3.iconImage != null) {
            ((RequestBuilder) Glide.with(dialog3.context)
                    .load(icon)
                    .transform(new CenterCrop(), new RoundedCornersTransform(12)))
                    .into(dialog3.iconImage);
        }

        // The button listener receives the fence key so it can act on the same area.
        fragment.scenicDetailDialog.listener = new HomeLoginCallback(fragment, fenceId);
    }

    /**
     * Opens the cluster screen for one area, passing its id under KEY_SCENIC_AREA_ID.
     */
    public void openScenicAreaCluster(long scenicAreaId) {
        Bundle args = new Bundle();
        args.putLong("KEY_SCENIC_AREA_ID", scenicAreaId);
        startActivity(ScenerySpotClusterActivity.class, args);
    }

    /**
     * Static accessors hand the context and binding to code that holds only a fragment reference.
     * The binding ones return Object, so callers cast back to FragmentHomeBinding.
     */
    public static Context contextOf(HomeFragment fragment) {
        return fragment.context;
    }

    public static Object locationSuccessBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static Object locationErrorBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static Object locationFailureBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static Object citySuccessBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static Object cityErrorBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    public static Object cityFailureBinding(HomeFragment fragment) {
        return fragment.binding;
    }

    /**
     * The selected city name is passed as both city and address; the result arrives in
     * HomeGeoCodeListener, and geoCoder must already exist.
     */
    public final void geocodeSelectedCity() {
        geoCoder.geocode(new GeoCodeOption().city(selectedCity).address(selectedCity));
    }

    /**
     * Builds a fresh helper over the recycler and adapter each call. It is called at startup and
     * before reloads that clear the list.
     */
    public final void initLoadMoreHelper() {
        LoadingHelper.Builder builder = new LoadingHelper.Builder(binding.rvScenicArea);
        builder.loadingLayoutId = 2131427509;
        builder.adapter = scenicAreaAdapter;
        builder.cornerRadius = 20;
        builder.duration = 1000;
        builder.preLoadNumber = 8;
        builder.setBackgroundColor(2131034446);
        builder.hideContentOnShow = true;
        loadMoreHelper = builder.build();
    }

    /**
     * Makes the last fix the current selection, stores it as coordinates with no city code and
     * reloads page 1 by location. After this, cache-driven reloads take only the location branch.
     */
    public final void applyCurrentLocation() {
        selectedCity = cityName;
        selectedCityCode = cityCode;
        cityLatitude = locationLatitudeText;
        cityLongitude = locationLongitudeText;
        // Empty coordinate text parses as 0, so before any fix both tour coordinates become 0.0
        // instead of throwing.
        tourLatitude = Double.parseDouble(
                TextUtils.isEmpty(locationLatitudeText) ? "0" : locationLatitudeText);
        tourLongitude = Double.parseDouble(
                TextUtils.isEmpty(locationLongitudeText) ? "0" : locationLongitudeText);
        // This fragment's own Event handler has no branch for this message, so only other
        // subscribers react to it.
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_UPDATE_TOUR_LOC", null));

        cache.encode("CACHE_CITY", selectedCity);
        cache.remove("CACHE_CITY_CODE");
        cache.encode("CACHE_CITY_LATITUDE", cityLatitude);
        cache.encode("CACHE_CITY_LONGITUDE", cityLongitude);

        binding.tvCity.setText(selectedCity);
        pageNumber = 1;
        // The old rows are cleared before the request, so a failed page-1 load leaves the empty
        // state rather than stale rows.
        scenicAreaAdapter.setNewData(null);
        loadHomeDataByLocation(cityLatitude, cityLongitude);
    }
}
