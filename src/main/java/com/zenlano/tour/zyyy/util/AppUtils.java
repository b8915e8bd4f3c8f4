package com.zenlano.tour.zyyy.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import app.constants.AppConstants;
import app.network.DensityAdapter;
import app.network.HeadsetCallback;
import app.network.ScreenMetrics;
import app.network.SuccessListener;
import app.network.ToastUtil;
import app.network.UserCallback;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.zenlano.tour.zyyy.MyApplication;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.HeadsetInfoBean;
import com.zenlano.tour.zyyy.bean.UserBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.network.RetrofitClient;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app-wide helper that the code imports from many packages: one class, the union of the members its callers use.
 */
public class AppUtils {
    private static final String KEY_USER = "CACHE_USER_INFO";

    /** The display metrics captured once at process start (MyApplication). */
    public static ScreenMetrics screenMetrics;
    public static DensityAdapter densityAdapter;
    /** Server switches from /api/v2/new_check_vip (VersionCallback). */
    public static VersionControlBean versionControl;
    /** The signed-in user; also carries the headset order page. Null when logged out. */
    public static UserBean userInfo;
    public static HeadsetInfoBean headsetInfo;
    public static boolean payFailed;

    public static boolean isLogin() {
        if (userInfo == null) {
            String json = MMKV.defaultMMKV().decodeString(KEY_USER);
            if (!TextUtils.isEmpty(json)) userInfo = new Gson().fromJson(json, UserBean.class);
        }
        return userInfo != null;
    }

    /** Lifetime members, or members whose expiry (seconds) is still ahead. */
    public static boolean isVip() {
        return isLogin() && (userInfo.isLifetime_vip() || userInfo.getVip_expire_time() * 1000L > System.currentTimeMillis());
    }

    /** Features that wait for the server switches are on once they say the normal mode (vip_state 0). */
    public static boolean isFeatureEnabled() {
        return versionControl != null && versionControl.getVip_state() == 0;
    }

    /** Keeps the user (in MMKV too when remember), takes the headset address from it and tells the screens. */
    public static void saveUserInfo(UserBean user, boolean remember) {
        userInfo = user;
        if (remember) MMKV.defaultMMKV().encode(KEY_USER, new Gson().toJson(user));
        if (!TextUtils.isEmpty(user.getHeadphone_macaddress())) AppConstants.headsetAddress = user.getHeadphone_macaddress();
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_REFRESH_USER", user));
    }

    /** Fetches the user again; UserCallback saves it through saveUserInfo. */
    public static void refreshUserInfo(boolean remember) {
        RetrofitClient.getInstance().enqueue(new UserCallback(remember), RetrofitClient.getInstance().getApiService().getUserInfo());
    }

    public static void logout(Object caller, boolean remember) {
        userInfo = null;
        MMKV.defaultMMKV().removeValueForKey(KEY_USER);
    }

    /** Fetches the earphone info; HeadsetCallback stores it in headsetInfo, then calls the listener. */
    public static void loadHeadsetInfo(SuccessListener listener) {
        RetrofitClient.getInstance().enqueue(new HeadsetCallback(listener), RetrofitClient.getInstance().getApiService().getEarphoneInfo());
    }

    public static void markPayFailed(boolean failed) {
        payFailed = failed;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** AES/CBC/PKCS5 of Base64 data: key = MD5(key), iv = MD5(tt). Null when it can't be read. */
    public static String decrypt(String data, String tt, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(key), "AES"), new IvParameterSpec(md5(tt)));
            return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] md5(String s) throws Exception {
        return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Counts the text up from 0 to count. */
    public static void animateCount(TextView textView, int count, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> textView.setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    public static void openBluetoothSettings() {
        startOutside(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public static void openAppRating() {
        Context context = MyApplication.getInstance();
        startOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /** The route guide is a member feature: opens the VIP page. */
    public static void openRouteGuide() {
        startOutside(new Intent().setClassName(MyApplication.getInstance(), "com.zenlano.tour.zyyy.ui.activity.VipActivity"));
    }

    private static void startOutside(Intent intent) {
        try {
            MyApplication.getInstance().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            ToastUtil.show("无法打开", Toast.LENGTH_SHORT);
        }
    }
}
