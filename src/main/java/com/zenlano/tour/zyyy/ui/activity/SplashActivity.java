package com.zenlano.tour.zyyy.ui.activity;

import android.view.View;

import app.network.PriceCallback;
import app.network.VersionCallback;
import app.network.VipStateListener;
import app.ui.callback.AbTestCallback;
import app.ui.callback.BaiduKeyCallback;
import app.ui.callback.SplashScenicCountCallback;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.mmkv.MMKV;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivitySplashBinding;
import com.zenlano.tour.zyyy.network.ApiService;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import com.zenlano.tour.zyyy.util.AppUtils;

/**
 * The launcher: privacy consent (remembered; declining closes the app), then the start-up data
 * (scenic counters, A/B group, server switches, prices, user, Baidu key), then MainActivity.
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements VipStateListener {
    public MMKV mmkv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        binding.agreeTxtBtn.setOnClickListener(v -> {
            mmkv.encode("CACHE_AGREE_PRIVACY", true);
            start();
        });
        binding.disagreeTxtBtn.setOnClickListener(v -> finish());
        if (mmkv.decodeBool("CACHE_AGREE_PRIVACY", false)) start();
    }

    /** With counters cached from an earlier launch the start-up data is fetched at once, else once the counts arrive. */
    public void start() {
        findViewById(R.id.consent_panel).setVisibility(View.GONE);
        int areas = mmkv.decodeInt("CACHE_SCENIC_AREAS_COUNT", 0);
        binding.tvScenicAreasCount.setText(String.valueOf(areas));
        binding.tvScenicSpotsCount.setText(String.valueOf(mmkv.decodeInt("CACHE_SCENIC_SPOTS_COUNT", 0)));
        binding.tvRoutesCount.setText(String.valueOf(mmkv.decodeInt("CACHE_SCENIC_AREA_ROUTES_COUNT", 0)));
        if (areas != 0) fetchStartupData();
        RetrofitClient.getInstance().enqueue(new SplashScenicCountCallback(this), RetrofitClient.getInstance().getApiService().getScenicAreaCounts());
    }

    public static void startFetchData(SplashActivity activity) {
        if (activity.mmkv.decodeInt("CACHE_SCENIC_AREAS_COUNT", 0) == 0) activity.fetchStartupData();
    }

    /** The server switches come first: MainActivity reads them when it builds its tabs. */
    public void fetchStartupData() {
        RetrofitClient client = RetrofitClient.getInstance();
        ApiService api = client.getApiService();
        client.enqueue(new AbTestCallback(this), api.getAbTestGroup("tour_tab"));
        client.enqueue(new PriceCallback(), api.getProducts());
        if (AppUtils.isLogin()) AppUtils.refreshUserInfo(true);
        client.enqueue(new VersionCallback(this), api.checkVip());
    }

    @Override
    public void onVipState(int vipState) {
        RetrofitClient.getInstance().enqueue(new BaiduKeyCallback(this), RetrofitClient.getInstance().getApiService().getBaiduKey());
    }

    public static void setBaiduApiKey(SplashActivity activity, String key) {
        SDKInitializer.setApiKey(key);
    }

    /** Passes the consent on to the Baidu SDKs, then opens the main screen. */
    public static void initBaiduSdk(SplashActivity activity) {
        SDKInitializer.setAgreePrivacy(activity.getApplicationContext(), true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(activity.getApplicationContext());
        activity.startActivity(MainActivity.class);
        activity.finish();
    }
}
