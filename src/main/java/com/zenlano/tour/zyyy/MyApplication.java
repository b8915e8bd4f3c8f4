/*
 * Sets up the application process at start and keeps a static handle to the one Application
 * object. onCreate stores that instance in every process, then finds the current process name by
 * polling ActivityManager. Only when that name equals the package name does it go on to record
 * screen metrics, register font-scale and density callbacks, and initialise analytics, MMKV
 * storage and the WeChat SDK handle. Both AppUtils fields are filled only when they are still
 * null, so a second onCreate does not replace them.
 */
package com.zenlano.tour.zyyy;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.config.SdkSettings;
import com.zenlano.tour.zyyy.util.AppUtils;
import app.network.FontScaleListener;
import app.network.DensityAdapter;
import app.network.ScreenMetrics;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

public class MyApplication extends Application {

    public static MyApplication instance;
    public String channel = "";

    public static MyApplication getInstance() {
        return instance;
    }

    public static IWXAPI mWXapi;

    /**
     * Reads the UMENG_CHANNEL string from the application's manifest meta-data and passes it to
     * analytics pre-initialisation. If the package lookup throws NameNotFoundException, it returns
     * an empty string.
     */
    public String getChannel() {
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * Returns null at once if no ActivityManager is available. Otherwise it scans the running
     * processes for this process's pid and tries again every 100 ms until it finds a non-empty
     * name, so the call blocks for as long as that takes. An interrupt during the sleep is printed
     * and the polling goes on.
     */
    public String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        String processName = null;
        while (TextUtils.isEmpty(processName)) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    processName = procInfo.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                break;
            }

            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return processName;
    }

    /**
     * The default process of an app is named after its package, so only that process returns true;
     * processes with a ":suffix" name, for example, get false and skip the setup in onCreate.
     */
    public boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = getProcessName(this);
        return TextUtils.equals(packageName, processName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the process check, so getInstance returns this object in every
        // process, not only the main one.
        instance = this;
        if (inMainProcess()) {
            final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Width, height, density and scaledDensity are copied from the DisplayMetrics only the
            // first time, while screenMetrics is still null.
            if (AppUtils.screenMetrics == null) {
                AppUtils.screenMetrics = new ScreenMetrics();
                AppUtils.screenMetrics.widthPixels = displayMetrics.widthPixels;
                AppUtils.screenMetrics.heightPixels = displayMetrics.heightPixels;
                AppUtils.screenMetrics.density = displayMetrics.density;
                AppUtils.screenMetrics.scaledDensity = displayMetrics.scaledDensity;
            }

            registerComponentCallbacks(new FontScaleListener(this));
            // The adapter is created and registered as activity lifecycle callbacks only when the
            // field is null, so the same adapter is never registered twice.
            if (AppUtils.densityAdapter == null) {
                AppUtils.densityAdapter = new DensityAdapter(360.0F, 0, 0);
                registerActivityLifecycleCallbacks(AppUtils.densityAdapter);
            }

            SdkSettings.current.enabled = false;
            // The channel read from the manifest is passed here; when the package lookup fails,
            // getChannel passes an empty string instead.
            UMConfigure.preInit(getApplicationContext(), "UMENG_APP_KEY_PLACEHOLDER", getChannel());
            UMConfigure.setLogEnabled(false);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobclickAgent.setCatchUncaughtExceptions(true);
            // MMKV has to be initialised before any MMKV instance is used, and this is the only
            // place in the shown code that does it, only in the main process.
            MMKV.initialize(this);
            // The handle is stored in the static mWXapi, so other code reads it from there; it is
            // only set in the main process and remains null in all other processes.
            mWXapi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
            // 将该app注册到微信
            mWXapi.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    }
}
