/*
 * Runs the app's main screen: a bottom bar whose home, map, place and me entries swap fragments in
 * one container, and whose status entry drives connection to the saved Bluetooth headset.
 * initPresenter restores cached settings and sends an activation request. initView wires the bar,
 * adds the home fragment, registers bluetoothReceiver, requests audio focus and checks devices
 * that are already paired. Bluetooth broadcasts move the HeadsetDialog through its states and call
 * onHeadsetConnected or onHeadsetDisconnected, which flip isConnected, own a MediaSession for
 * headset buttons and post EventBus events. Lifecycle hooks save the floating player's position in
 * MMKV, and onDestroy undoes the receiver, session and focus setup.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.device.DeviceBrandUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.common.util.density.DensityUtil;
import com.zenlano.tour.zyyy.util.AppUtils;
import com.permissionx.guolindev.PermissionMediator;
import util.context.AppContext;
import app.constants.AppConstants;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.RetrofitClient;
import app.ui.callback.BluetoothServiceListener;
import app.ui.callback.HwActivateCallback;
import app.ui.callback.MainRequestCallback;
import app.ui.callback.OpenVipRunnable;
import app.network.AppManager;
import app.network.SoundPlayer;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.HeadsetDialog;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.databinding.ActivityMainBinding;
import com.zenlano.tour.zyyy.ui.fragment.HeadsetAdFragment;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;
import com.zenlano.tour.zyyy.ui.fragment.MapTourGuideFragment;
import com.zenlano.tour.zyyy.ui.fragment.MineFragment;
import com.zenlano.tour.zyyy.ui.fragment.TourRouteFragment;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

import retrofit2.Call;

/**
 * The binding field comes from BaseActivity typed as ActivityMainBinding, and the activity is
 * itself the click listener for every bottom-bar view.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {
    /**
     * Set by the first back press and cleared by a runnable 2000 ms later; a second back press
     * while it is true leaves the app instead of showing the toast again.
     */
    public boolean backPressed;

    /**
     * Static, so its value outlives this activity instance. It is set when the saved headset's ACL
     * connect arrives and cleared in onHeadsetDisconnected; together with isConnected it decides
     * whether discovery pops up the scanning dialog.
     */
    public static boolean isFoundDevice = false;

    public static int priceHigher = 0;
    /**
     * Picks the third tab: "A" relabels it, swaps its icon pair and shows TourRouteFragment; any
     * other value, including the default "B", shows HeadsetAdFragment. It is read again on every
     * switchFragment(2).
     */
    public static String abTest = "B";
    public static int vipCompar = 0;

    public static int price = 2;
    public static int bool_pre = 1;

    /**
     * Assigned in initPresenter from the instance MyApplication already created, so both point at
     * the same handle.
     */
    public static IWXAPI mWXapi;
    public static String out_trade_no;
    public static String prepay_id;

    /**
     * Default MMKV store, assigned in initPresenter; onClick, onPause and onRestart read it, so it
     * must be set before any of them runs.
     */
    public MMKV mmkv;


    /**
     * Only delegates; all of this screen's setup is in the initPresenter and initView overrides.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * ActivityMainBinding is generated from this layout, so the two must stay in step.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Prepares the screen's shared state: transparent status bar, cached headset name, preloaded
     * sounds and the shared handle, then an asynchronous activation request whose reply goes to
     * HwActivateCallback.
     */
    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, R.color.color_status_bar_bg, true);
        StatusBarHelper.applyStatusBarStyle(this);
        mmkv = MMKV.defaultMMKV();
        // decodeString returns the supplied default when the key is absent, so before any name is
        // cached AppConstants.headsetName keeps the value it already had.
        AppConstants.headsetName = mmkv.decodeString("CACHE_HEADSET_NAME", AppConstants.headsetName);
        SoundPlayer.getPlayers();
        //注册微信 SDK: the one instance, created and registered by MyApplication
        mWXapi = MyApplication.mWXapi;
        ApiManager.getInstance();
        HwActivateCallback hwActivateCallback = new HwActivateCallback(this);
        Call call = RetrofitClient.getInstance().getApiService().activateHuawei();
        // enqueue is asynchronous; the callback holds this activity and receives the reply later.
        RetrofitClient.getInstance().enqueue(hwActivateCallback, call);


    }

    /**
     * Builds the bottom bar and first fragment, then starts the Bluetooth, audio and VIP work that
     * depends on the views existing.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void initView() {
        // On the three brands checked here, a non-zero vip_state hides the map, VIP-gated, status
        // and place entries, leaving only home and me. If versionControl is still null, nothing is
        // hidden.
        if (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo")) {
            if (AppUtils.versionControl != null) {
                if (AppUtils.versionControl.getVip_state() != 0) {
                    binding.llMap.setVisibility(View.GONE);
                    binding.vipGatedView.setVisibility(View.GONE);
                    binding.llStatus.setVisibility(View.GONE);
                    binding.llPlace.setVisibility(View.GONE);
                }
            }

        }
        FragmentManager fm = getSupportFragmentManager();
        // The transaction is committed only after the home fragment has been added to it below.
        FragmentTransaction transaction = fm.beginTransaction();
        // Each entry's container, icon and label all route to onClick, so a tap anywhere on the
        // entry counts.
        binding.llHome.setOnClickListener(this);
        binding.ivHome.setOnClickListener(this);
        binding.tvHome.setOnClickListener(this);
        binding.llMap.setOnClickListener(this);
        binding.ivMap.setOnClickListener(this);
        binding.tvMap.setOnClickListener(this);
        binding.llStatus.setOnClickListener(this);
        binding.ivStatus.setOnClickListener(this);
        binding.tvStatus.setOnClickListener(this);
        binding.llPlace.setOnClickListener(this);
        binding.ivPlace.setOnClickListener(this);
        binding.tvPlace.setOnClickListener(this);
        binding.llMe.setOnClickListener(this);
        binding.ivMe.setOnClickListener(this);
        binding.tvMe.setOnClickListener(this);

        // Added with the tag "homeFragment" so switchFragment can find it again by that tag.
        // currentIndex 0 makes a later switchFragment(0) return at once.
        homeFragment = new HomeFragment();
        currentFragment = homeFragment;
        currentIndex = 0;
        transaction.add(R.id.container, currentFragment, "homeFragment");
        transaction.commit();
        binding.ivHome.setSelected(true);
        setSelectedColor(binding.tvHome);
        // With variant A the third entry gets a new label and a background that holds separate
        // selected and unselected drawables, so setSelected on ivPlace flips the icon.
        if ("A".equals(abTest)) {
            binding.tvPlace.setText("路线定制");

            binding.ivPlace.setBackground(new DrawableCreator.Builder()
                    .setSelectedDrawable(getDrawable(R.drawable.ic_xunlu_select))
                    .setUnSelectedDrawable(getDrawable(R.drawable.ic_xunlu))
                    .build());
        }
        // For this brand with a non-zero vip_state, only the map entry is hidden. The status entry
        // loses its centring rule and is placed a quarter screen width from the left, e.g. at 270
        // px on a 1080 px wide screen.
        if (DeviceBrandUtils.isBrand("xiaomi")) {//小米处理
            if (AppUtils.versionControl != null) {
                if (AppUtils.versionControl.getVip_state() != 0) {
                    binding.llMap.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llStatus.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.leftMargin = AppContext.getScreenWidth() / 4;
                    binding.llStatus.setLayoutParams(layoutParams);
                }
            }

        }


        ApiManager.getInstance();
        // A second activation request, separate from the one in initPresenter, with its reply
        // handled by MainRequestCallback.
        MainRequestCallback mainRequestCallback = new MainRequestCallback(this);
        Call call = RetrofitClient.getInstance().getApiService().activate();
        RetrofitClient.getInstance().enqueue(mainRequestCallback, call);
        //注册广播接收
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);        // 注册广播 蓝牙搜索开始
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);        // 注册广播 蓝牙搜索结束
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);        // 注册广播 蓝牙连接状态
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);        // 注册广播 蓝牙连接状态
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // The scan-mode and adapter-state actions are received, but the receiver maps them to type
        // -1 and ignores them.
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered with the activity as context and unregistered in onDestroy; the receiver
        // reads connectDialog and bluetoothAdapter, which are set up around this point.
        registerReceiver(bluetoothReceiver, filter);

        // Kept in a field so onDestroy can give up focus with the same listener instance.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //request audio focus
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // getDefaultAdapter returns null on hardware without Bluetooth; this check guards the
        // startup probe only.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {//蓝牙已开启时，检查已配对的耳机
            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    // Matches the saved headset by address string; TextUtils.equals also treats
                    // two nulls as equal.
                    if (TextUtils.equals(AppConstants.headsetAddress, device.getAddress())) {
                        // These states are adapter-wide: they report whether any device is
                        // connected on that profile, not this device in particular. A2DP wins over
                        // HEADSET; with neither connected, result stays -1 and the A2DP proxy is
                        // requested.
                        int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                        int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        int result = -1;
                        if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                            result = BluetoothProfile.A2DP;
                        } else if (headset == BluetoothProfile.STATE_CONNECTED) {
                            result = BluetoothProfile.HEADSET;
                        }

                        // The proxy arrives asynchronously at BluetoothServiceListener, which
                        // receives this activity.
                        bluetoothAdapter.getProfileProxy(this, new BluetoothServiceListener(this), result != -1 ?
                                result : BluetoothProfile.A2DP);
                    }
                }
            }
        }
        // For users who are not VIP, OpenVipRunnable runs 300 ms later on the Handler of the
        // thread that called initView.
        if (!AppUtils.isVip()) {
            new Handler().postDelayed(new OpenVipRunnable(this), 300);
        }
    }

    /**
     * 0 home, 1 map, 2 place, 3 me; switchFragment keeps it in step with currentFragment.
     */
    public int currentIndex;

    /**
     * Fragments are created lazily in switchFragment, so every field except homeFragment stays
     * null until its tab is first opened.
     */
    public HomeFragment homeFragment;
    public MapTourGuideFragment mapTourGuideFragment;
    public HeadsetAdFragment headsetAdFragment;
    public TourRouteFragment tourRouteFragment;
    public MineFragment mineFragment;

    /**
     * The fragment now shown in the container; switchFragment hides it before showing the next.
     */
    public Fragment currentFragment;

    /**
     * Uses hide and show rather than replace, so a fragment keeps its view state once added. For
     * each index it reuses the field, otherwise finds the fragment by tag, otherwise creates and
     * adds it with that tag, then updates icon selection and label colours. An index outside 0–3
     * still updates currentIndex, but the old fragment is hidden and shown again, and the
     * highlight does not change.
     */
    public void switchFragment(int index) {

        // Leaving early also stops the same fragment from being added twice.
        if (currentIndex == index) return;
        currentIndex = index;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        switch (currentIndex) {
            case 0:
                if (homeFragment == null) {
                    // A fragment the FragmentManager restored under this tag is picked up here
                    // while the field is still null, so no duplicate is added.
                    if (getSupportFragmentManager().findFragmentByTag("homeFragment") != null) {
                        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
                    } else {
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.container, homeFragment, "homeFragment");
                    }
                }
                currentFragment = homeFragment;
                binding.ivHome.setSelected(true);
                binding.ivMap.setSelected(false);
                binding.ivPlace.setSelected(false);
                binding.ivMe.setSelected(false);
                setSelectedColor(binding.tvHome);
                setUnselectedColor(binding.tvMap);
                setUnselectedColor(binding.tvPlace);
                setUnselectedColor(binding.tvMe);

                break;
            case 1:
                if (mapTourGuideFragment == null) {
                    if (getSupportFragmentManager().findFragmentByTag("mapFragment") != null) {
                        mapTourGuideFragment = (MapTourGuideFragment) getSupportFragmentManager().findFragmentByTag("mapFragment");
                    } else {
                        mapTourGuideFragment = new MapTourGuideFragment();
                        transaction.add(R.id.container, mapTourGuideFragment, "mapFragment");
                    }
                }
                currentFragment = mapTourGuideFragment;

                binding.ivHome.setSelected(false);
                binding.ivMap.setSelected(true);
                binding.ivPlace.setSelected(false);
                binding.ivMe.setSelected(false);
                setUnselectedColor(binding.tvHome);
                setSelectedColor(binding.tvMap);
                setUnselectedColor(binding.tvPlace);
                setUnselectedColor(binding.tvMe);
                break;
            case 2:
                // abTest is read on each call, so a change to it takes effect on the next visit to
                // this tab.
                if ("A".equals(abTest)) {
                    if (tourRouteFragment == null) {
                        if (getSupportFragmentManager().findFragmentByTag("tourRouteFragment") != null) {
                            tourRouteFragment = (TourRouteFragment) getSupportFragmentManager().findFragmentByTag("tourRouteFragment");
                        } else {
                            tourRouteFragment = new TourRouteFragment();
                            transaction.add(R.id.container, tourRouteFragment, "tourRouteFragment");
                        }
                    }
                    currentFragment = tourRouteFragment;
                } else {
                    if (headsetAdFragment == null) {
                        if (getSupportFragmentManager().findFragmentByTag("headsetAdFragment") != null) {
                            headsetAdFragment = (HeadsetAdFragment) getSupportFragmentManager().findFragmentByTag("headsetAdFragment");
                        } else {
                            headsetAdFragment = new HeadsetAdFragment();
                            transaction.add(R.id.container, headsetAdFragment, "headsetAdFragment");
                        }
                    }
                    currentFragment = headsetAdFragment;
                }

                // ivStatus is never part of this selection group; the status entry acts as a
                // button, not a tab.
                binding.ivHome.setSelected(false);
                binding.ivMap.setSelected(false);
                binding.ivPlace.setSelected(true);
                binding.ivMe.setSelected(false);
                setUnselectedColor(binding.tvHome);
                setUnselectedColor(binding.tvMap);
                setSelectedColor(binding.tvPlace);
                setUnselectedColor(binding.tvMe);
                break;
            case 3:
                if (mineFragment == null) {
                    if (getSupportFragmentManager().findFragmentByTag("mineFragment") != null) {
                        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
                    } else {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.container, mineFragment, "mineFragment");
                    }
                }
                currentFragment = mineFragment;

                binding.ivHome.setSelected(false);
                binding.ivMap.setSelected(false);
                binding.ivPlace.setSelected(false);
                binding.ivMe.setSelected(true);
                setUnselectedColor(binding.tvHome);
                setUnselectedColor(binding.tvMap);
                setUnselectedColor(binding.tvPlace);
                setSelectedColor(binding.tvMe);
                break;
        }
        // commitAllowingStateLoss lets a tap after onSaveInstanceState still switch tabs, at the
        // cost that the change may be lost if state is restored.
        if (currentFragment != null) transaction.show(currentFragment);
        transaction.commitAllowingStateLoss();
    }

    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    /**
     * Selected labels are black and the others gray (#7D7D7D); switchFragment gives each tab
     * exactly one of the two.
     */
    public final void setSelectedColor(TextView view) {
        view.setTextColor(Color.parseColor("#000000"));
    }

    public final void setUnselectedColor(TextView view) {
        view.setTextColor(Color.parseColor("#7D7D7D"));
    }


    /**
     * The four tab entries give a 30 ms vibration, then switch fragments. The status entry does
     * not switch tabs: it opens headset settings when connected, asks to turn Bluetooth on when it
     * is off, and otherwise runs the location-permission flow before discovery.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_map:
            case R.id.tv_map:
            case R.id.iv_map:
                vibrateShort();
                switchFragment(1);
                break;
            case R.id.tv_home:
            case R.id.ll_home:
            case R.id.iv_home:
                vibrateShort();
                switchFragment(0);
                break;
            case R.id.ll_place:
            case R.id.tv_place:
            case R.id.iv_place:
                vibrateShort();
                switchFragment(2);
                break;
            case R.id.ll_me:
            case R.id.tv_me:
            case R.id.iv_me:
                vibrateShort();
                switchFragment(3);
                break;
            case R.id.ll_status:
            case R.id.tv_status:
            case R.id.iv_status:
                if (isConnected) {
                    startActivity(HeadsetSettingActivity.class);
                } else {
                    // With the adapter off, the dialog's confirm action sends the system
                    // enable-Bluetooth request with request code 1002.
                    if (!bluetoothAdapter.isEnabled()) {//请求打开系统蓝牙
                        ConfirmDialog dialog = new ConfirmDialog(this);
                        dialog.show();
                        dialog.listener = () -> startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1002);
                    } else {
                        // CACHE_FIRST_LOCATION defaults to true. The guide overlay appears only
                        // before the first permission result and only if either location
                        // permission is missing; the callback stores false, so later taps skip the
                        // overlay.
                        boolean firstPermission = mmkv.decodeBool("CACHE_FIRST_LOCATION", true);
                        if (firstPermission) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                binding.permissionGuide.setVisibility(View.VISIBLE);
                            }
                        }
                        //申请定位权限
                        new PermissionMediator(this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                .request((allGranted, grantedList, deniedList) -> {
                                    // Cleared whatever the outcome, so the overlay never shows
                                    // again after the first answer.
                                    mmkv.encode("CACHE_FIRST_LOCATION", false);
                                    binding.permissionGuide.setVisibility(View.GONE);
                                    // Only when both permissions are granted is the location event
                                    // posted and discovery started; any denial shows the settings
                                    // dialog instead.
                                    if (allGranted) {
                                        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_OPEN_LOCATION_PERMISSION", null));
                                        startDiscovery();
                                    } else {
                                        showLocationPermissionDialog();
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * The positive button opens this package's app-details settings page, where the user can grant
     * location manually. It uses request code 1001, which onActivityResult does not act on.
     */
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("发现蓝牙需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到应用详情页手动授权
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // NO_HISTORY keeps the settings page out of the back stack once the user leaves
                // it, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivityForResult(intent, 1001);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Undoes, before super runs, the receiver registration and audio focus from initView and any
     * session made by onHeadsetConnected.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(bluetoothReceiver);
        releaseMediaSession();
        if (audioManager != null) audioManager.abandonAudioFocus(audioFocusListener);
        super.onDestroy();
    }

    /**
     * Only delegates; results for request codes 1001 and 1002 get no handling here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key uses a double-press rule. The first press shows a toast and arms backPressed
     * for 2000 ms. A second press inside that window stops the floating player, reports the
     * process end to analytics, calls restartApp and moves the task to the background. Returning
     * true means the default back handling never finishes this activity.
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressed) {
                try {
                    binding.floatPlayView.stopPlayback();
                    MobclickAgent.onKillProcess(getApplicationContext());
                    AppManager.getInstance().restartApp(MainActivity.this, true);
                    this.moveTaskToBack(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                backPressed = true;
                ToastUtil.showResource(R.string.app_back_text);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backPressed = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The listener does nothing on focus changes. It exists because requesting and abandoning
     * focus must pass the same listener instance.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };

    /**
     * Saves the floating player's coordinates so onRestart can put it back, then passes the pause
     * on to the view.
     */
    @Override
    public void onPause() {
        super.onPause();
        //保存悬浮窗位置到缓存
        mmkv.encode("CACHE_FLOAT_VIEW_X", binding.floatPlayView.getPositionX());
        mmkv.encode("CACHE_FLOAT_VIEW_Y", binding.floatPlayView.getPositionY());
        binding.floatPlayView.onHostPause();
    }

    /**
     * If the view and the cache are both at (0, 0), the player goes to a default corner at screen
     * width minus 122 dp and screen height minus 161 dp; at density 3 on 1080×2340 that is (714,
     * 1857). Any non-zero value among the four uses the cached pair. decodeFloat returns 0 for a
     * missing key.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        if (binding.floatPlayView.getPositionX() == 0 && binding.floatPlayView.getPositionY() == 0 && mmkv.decodeFloat("CACHE_FLOAT_VIEW_X") == 0 && mmkv.decodeFloat("CACHE_FLOAT_VIEW_Y") == 0) {
            binding.floatPlayView.setX(AppContext.getScreenWidth() - DensityUtil.dp2px(122));
            binding.floatPlayView.setY(AppContext.getScreenHeight() - DensityUtil.dp2px(161));
        } else {
            binding.floatPlayView.setX(mmkv.decodeFloat("CACHE_FLOAT_VIEW_X"));
            binding.floatPlayView.setY(mmkv.decodeFloat("CACHE_FLOAT_VIEW_Y"));
        }
    }

    /**
     * onHostResume pairs with the onHostPause call in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.floatPlayView.onHostResume();
    }

    /**
     * Only hides the floating player; playback is not stopped here.
     */
    public void hindPlayWindow() {
        binding.floatPlayView.setVisibility(View.GONE);
    }

    /**
     * Animates the layout height from the view's current measured height to targetHeight over 200
     * ms. The visibility argument is applied to llStatus, not to view, when the animation ends.
     */
    public final void animateHeight(View view, int targetHeight, int visibility) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), targetHeight);
        setAnimUpdateListener(animator, view, visibility);
        animator.setDuration(200L);
        animator.start();
    }

    /**
     * Brings the bottom bar back to 59 dp. The status entry becomes visible at the end unless the
     * same brand and vip_state rule that hid it in initView applies.
     */
    public void onSoftKeyboardHide() {
        boolean statusHidden = (DeviceBrandUtils.isBrand("huawei") || DeviceBrandUtils.isBrand("oppo") || DeviceBrandUtils.isBrand("vivo"))
                && AppUtils.versionControl != null && AppUtils.versionControl.getVip_state() != 0;
        animateHeight(binding.bottomBar, AppUtils.dp2px(this, 59.0F), statusHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The status entry is hidden at once, and again when the bar finishes collapsing to 0.
     */
    public void onSoftKeyboardShow() {
        binding.llStatus.setVisibility(View.GONE);
        animateHeight(binding.bottomBar, 0, View.GONE);
    }

    /**
     * Each frame writes the animated int into the view's layout height and sets the params again
     * so a layout pass runs. The end listener reaches llStatus through getBinding, which returns
     * this activity's own binding.
     */
    public void setAnimUpdateListener(ValueAnimator animator, View view, int visibility) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ActivityMainBinding) getBinding(MainActivity.this)).llStatus.setVisibility(visibility);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    /**
     * Created on the first showConnectDialog call and reused after that; code that touches it
     * elsewhere relies on that call having happened.
     */
    public HeadsetDialog connectDialog;

    /**
     * Exists only between onHeadsetConnected and releaseMediaSession.
     */
    public MediaSession mediaSession;
    public AudioManager audioManager;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * The last device seen in ACTION_FOUND or ACL_CONNECTED, which need not be the saved headset;
     * the dialog's connect action bonds with it.
     */
    public BluetoothDevice bluetoothDevice;


    /**
     * Discovery results come back through bluetoothReceiver. The scanning dialog opens in state 0
     * only while the headset is neither found nor connected; the DISCOVERY_STARTED broadcast
     * repeats the same check.
     */
    @SuppressLint("MissingPermission")
    public final void startDiscovery() {
        bluetoothAdapter.startDiscovery();
        if (!isFoundDevice && !isConnected) {
            showConnectDialog();
            connectDialog.setState(0);
        }
    }

    /**
     * onClick uses it to choose between headset settings and a new scan.
     */
    public boolean isConnected = false;

    /**
     * Clears the callback, deactivates, releases, then nulls the field; a second call finds null
     * and does nothing.
     */
    public final void releaseMediaSession() {
        if (mediaSession != null) {
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
    }

    /**
     * Creates the media session only when none exists, so repeated connects reuse it.
     * FLAG_HANDLES_MEDIA_BUTTONS routes headset button presses to mediaSessionCallback. It then
     * marks the connection, updates the status entry and posts EVENT_BLUETOOTH_CONNECTED.
     */
    public static void onHeadsetConnected(MainActivity activity) {
        if (activity.mediaSession == null) {
            activity.mediaSession = new MediaSession(activity, activity.getLocalClassName());
            activity.mediaSession.setCallback(activity.mediaSessionCallback);
            activity.mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
            activity.mediaSession.setActive(true);
        }
        activity.isConnected = true;
        activity.binding.ivStatus.setBackgroundResource(R.drawable.ic_connect_yes);
        activity.binding.tvStatus.setText("已连接");
        EventBusMessageEvent event = new EventBusMessageEvent("EVENT_BLUETOOTH_CONNECTED", null);
        EventBus.getDefault().post(event);
    }

    /**
     * Reverses onHeadsetConnected. Clearing the static isFoundDevice lets the next discovery show
     * the scanning dialog again.
     */
    public static void onHeadsetDisconnected(MainActivity activity) {
        activity.releaseMediaSession();
        activity.isConnected = false;
        isFoundDevice = false;
        activity.binding.ivStatus.setBackgroundResource(R.drawable.ic_connect_no);
        activity.binding.tvStatus.setText("AI耳机");
        EventBusMessageEvent event = new EventBusMessageEvent("EVENT_BLUETOOTH_DISCONNECTED", null);
        EventBus.getDefault().post(event);
    }

    /**
     * A single 30 ms pulse for tab taps.
     */
    public final void vibrateShort() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
    }

    /**
     * Builds the dialog once. Retry scans again, cancel opens help, settings dismisses and opens
     * headset settings, search dismisses and jumps to tab 2, and connect bonds with the last seen
     * device or shows a toast if there is none. Any dismissal cancels discovery. The dialog is
     * shown only if not already showing.
     */
    @SuppressLint("MissingPermission")
    public final void showConnectDialog() {
        if (connectDialog == null) {
            connectDialog = new HeadsetDialog(this);
            connectDialog.listener = new HeadsetDialog.HeadsetActionListener() {
                @Override
                public void retry() {
                    retryScan(MainActivity.this);
                }

                @Override
                public void onCancel() {
                    startActivity(HelpActivity.class);
                }

                @Override
                public void onSettings() {
                    connectDialog.dismiss();
                    startActivity(HeadsetSettingActivity.class);

                }

                @Override
                public void onSearchAction() {
                    connectDialog.dismiss();
                    switchFragment(2);
                }

                @Override
                public void connect() {
                    if (bluetoothDevice != null) {
                        bluetoothDevice.createBond();
                    } else {
                        ToastUtil.show("连接失败，请重新扫描设备", Toast.LENGTH_LONG);
                    }
                }
            };
            connectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, including the one triggered by an ACL connect, so
                    // no scan keeps going behind a closed dialog.
                    bluetoothAdapter.cancelDiscovery();
                }
            });
        }
        if (!connectDialog.isShowing()) connectDialog.show();
    }

    @SuppressLint("MissingPermission")
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        @SuppressLint("MissingPermission")
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int type = -1;
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    type = 0;
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    type = 5;
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    type = 1;
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    type = 2;
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    type = 3;
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    type = 4;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:// 发现设备开始
                    Log.e("aaa", "开始发现设备=");
                    //没有发现设备，并且未连接上的时候，弹框扫描动画表示正在连接
                    if (!isFoundDevice) {
                        if (!isConnected) {
                            showConnectDialog();

                            connectDialog.setState(0);
                        }
                    }
                    break;
                case 1:// 发现设备结束
                    Log.e("aaa", "结束发现设备=");
                    if (!isFoundDevice) {
                        if (!isConnected) {
                        }
                    }
                    break;
                case 2:// 发现设备
                    // ACTION_FOUND fires for every nearby device, so the field is overwritten each
                    // time. Only the saved address stops discovery, moves the dialog to state 1
                    // and shows the device name.
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    //是目标耳机时停止搜索并显示产品名
                    if (TextUtils.equals(AppConstants.headsetAddress, bluetoothDevice.getAddress())) {
                        bluetoothAdapter.cancelDiscovery();
                        connectDialog.setState(1);
                        String typeStr = "发现产品“";
                        TextView headsetTypeView = connectDialog.statusText;
                        if (headsetTypeView != null) {
                            headsetTypeView.setText(typeStr + bluetoothDevice.getName() + "”");
                        }
                    }
                    break;
                case 3:// 连接成功
                    // An ACL connect from any device dismisses the dialog, but only the saved
                    // address sets isFoundDevice and runs onHeadsetConnected.
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (TextUtils.equals(AppConstants.headsetAddress, bluetoothDevice.getAddress())) {
                        isFoundDevice = true;
                        onHeadsetConnected(MainActivity.this);
                    }
                    if (connectDialog != null && connectDialog.isShowing())
                        connectDialog.dismiss();
                    Log.e("aaa", "与设备连接时=");
                    break;
                case 4://断开连接
                    // Only the saved headset's ACL disconnect counts as a headset disconnect.
                    BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (TextUtils.equals(AppConstants.headsetAddress, disconnectedDevice.getAddress())) {
                        onHeadsetDisconnected(MainActivity.this);
                    }
                    Log.e("aaa", "与设备断开连接时=");
                    break;
                case 5:
                    // For the saved headset only: bonded moves the dialog to state 3, bond removed
                    // moves it to state 4, and bonding only logs. refreshConnectDialog runs first
                    // so the dialog exists and is showing before setState.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    //只处理目标耳机的配对状态
                    if (TextUtils.equals(AppConstants.headsetAddress, device.getAddress())) {
                        switch (device.getBondState()) {
                            case BluetoothDevice.BOND_BONDED:
                                Log.e("aaa", "配对结束=");
                                refreshConnectDialog(MainActivity.this);
                                connectDialog.setState(3);
                                break;
                            case BluetoothDevice.BOND_BONDING:
                                Log.e("aaa", "正在配对=");
                                break;
                            case BluetoothDevice.BOND_NONE:
                                Log.e("aaa", "取消配对=");
                                refreshConnectDialog(MainActivity.this);
                                connectDialog.setState(4);
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the binding as Object, so callers cast it back to ActivityMainBinding.
     */
    public static Object getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * Static wrapper so the receiver can reopen the dialog through a given activity.
     */
    public static void refreshConnectDialog(MainActivity activity) {
        activity.showConnectDialog();
    }

    /**
     * Static wrapper used by the dialog's retry action to start discovery again.
     */
    public static void retryScan(MainActivity activity) {
        activity.startDiscovery();
    }

    /**
     * Only ACTION_DOWN events from media-button intents are handled. Play or pause is passed on
     * through EVENT_MEDIA_BUTTON_TO_SA when ScenerySpotClusterActivity is in the stack, returning
     * false. Otherwise it stops a visible floating player and plays sound 2, returning true. Other
     * key-down codes also return true without any action. Key-up and non-button intents return
     * false.
     */
    public final MediaSession.Callback mediaSessionCallback = new MediaSession.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaIntent) {
            if (mediaSession != null && mediaIntent != null) {
                String action = mediaIntent.getAction();
                if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
                    KeyEvent event = mediaIntent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    Log.v("MainActivity", "SessionCallback event= " + event);
                    // Filtering on ACTION_DOWN keeps one button press, which sends both down and
                    // up, from acting twice.
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        //处理耳机按键
                        Log.v("MainActivity", "getKeyCode= " + event.getKeyCode());
                        switch (event.getKeyCode()) {
                            case KeyEvent.KEYCODE_MEDIA_PLAY:
                            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                if (ActivityUtils.isActivityExistsInStack(ScenerySpotClusterActivity.class)) {//讲解页面存在时交给讲解页面处理
                                    EventBus.getDefault().post(new EventBusMessageEvent("EVENT_MEDIA_BUTTON_TO_SA", null));
                                    return false;
                                } else {
                                    if (binding.floatPlayView.getVisibility() == View.VISIBLE) {
                                        binding.floatPlayView.setVisibility(View.GONE);
                                        binding.floatPlayView.stopPlayback();
                                    }
                                    SoundPlayer.playSound(2);
                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                }
            } else {
                Log.v("MainActivity", "SessionCallback mSession= " + mediaSession + "mediaIntent= " + mediaIntent);
            }
            return false;
        }
    };


}
