// Stand-in for the Baidu search SDK's GeoCoder: there is no address database here, so it knows one place, the
// device's: a city or address naming the location setting's city ("tour.location.city", see LocationClient)
// resolves to the device position ("tour.location"); anything else gives RESULT_NOT_FOUND. Results are posted to
// the listener on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || TextUtils.isEmpty(option.address)) return false;
        String city = System.getProperty("tour.location.city", "杭州市");
        GeoCodeResult result = new GeoCodeResult();
        result.address = option.address;
        if (sameCity(city, option.address) && (TextUtils.isEmpty(option.city) || sameCity(city, option.city))) {
            result.location = LocationClient.deviceLocation();
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    // "杭州" names "杭州市" and the other way round.
    private static boolean sameCity(String a, String b) {
        return !TextUtils.isEmpty(b) && (a.contains(b) || b.contains(a));
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
