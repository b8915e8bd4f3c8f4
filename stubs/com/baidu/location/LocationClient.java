// Stand-in for the Baidu location SDK's LocationClient: a device whose position is a setting. System property
// "tour.location" = "lat,lon" (default 30.2741,120.1551), "tour.location.city" (default 杭州市) and
// "tour.location.citycode" (default 179, Hangzhou's code). One fix is posted to the listeners on the main thread per start() and
// per requestLocation() while started, and every scanSpan ms (when at least 1000) while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started || option.scanSpan < 1000) return;
            requestLocation();
            handler.postDelayed(this, option.scanSpan);
        }
    };

    /** As in the SDK, construction fails until the user's privacy consent has been passed on. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new IllegalStateException("LocationClient.setAgreePrivacy(true) must be called first");
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** The device position from the setting "tour.location" ("lat,lon"). */
    public static LatLng deviceLocation() {
        String[] parts = System.getProperty("tour.location", "30.2741,120.1551").split(",");
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        requestLocation();
        handler.postDelayed(scan, option.scanSpan);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (!started) return;
        BDLocation fix = new BDLocation();
        LatLng p = deviceLocation();
        fix.latitude = p.latitude;
        fix.longitude = p.longitude;
        fix.radius = 10;
        fix.city = System.getProperty("tour.location.city", "杭州市");
        fix.cityCode = System.getProperty("tour.location.citycode", "179");
        handler.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(fix);
        });
    }
}
