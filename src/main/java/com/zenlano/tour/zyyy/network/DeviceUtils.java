package com.zenlano.tour.zyyy.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.zenlano.tour.zyyy.MyApplication;

import java.util.UUID;

import okhttp3.Request;

/**
 * The device identity the backend keys its user on, sent as request headers.
 */
public class DeviceUtils {
    private static final DeviceUtils instance = new DeviceUtils();
    private static String deviceId;

    public static DeviceUtils getInstance() {
        return instance;
    }

    /** ANDROID_ID, or else a random id kept in the app's preferences. */
    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            Context context = MyApplication.getInstance();
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("device_id", id).apply();
                }
            }
            deviceId = id;
        }
        return deviceId;
    }

    public void addHeaders(Request.Builder builder) {
        builder.header("device_id", getDeviceId());
        String channel = MyApplication.getInstance().getChannel();
        builder.header("channel", channel == null ? "" : channel);
        builder.header("platform", "android");
    }
}
