/*
 * Takes forward geocoding results from the Baidu search SDK and stores a successful location as
 * the fragment's tour coordinates. It then posts EVENT_UPDATE_TOUR_LOC on the default EventBus so
 * subscribers can read them. Reverse geocoding results are ignored.
 */
package app.tourguide.callback;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;

public class HomeGeoCodeListener implements OnGetGeoCoderResultListener {

    public final HomeFragment fragment;

    public HomeGeoCodeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result, a missing location or any error code keeps the previous coordinates and
        // posts nothing.
        if (result != null && result.getLocation() != null) {
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                fragment.tourLatitude = result.getLocation().latitude;
                fragment.tourLongitude = result.getLocation().longitude;
                // The coordinates are written before posting, so a subscriber reading the fragment
                // sees the new values.
                EventBus.getDefault()
                        .post(new EventBusMessageEvent("EVENT_UPDATE_TOUR_LOC", null));
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {}
}
