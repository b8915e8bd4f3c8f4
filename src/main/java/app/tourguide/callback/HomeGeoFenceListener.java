/*
 * Logs whether a geofence creation request succeeded, judged only by its status code; the fence
 * list and custom id are ignored, and the fragment is not kept.
 */
package app.tourguide.callback;

import android.util.Log;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceListener;
import com.zenlano.tour.zyyy.ui.fragment.HomeFragment;

import java.util.List;

public class HomeGeoFenceListener implements GeoFenceListener {

    public HomeGeoFenceListener(HomeFragment fragment) {}

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int status, String customId) {
        // status 7 is treated as a successfully added fence
        if (status == 7) {
            Log.d("HomeFragment", "添加围栏成功!!");
        } else {
            Log.d("HomeFragment", "添加围栏失败!!");
        }
    }
}
