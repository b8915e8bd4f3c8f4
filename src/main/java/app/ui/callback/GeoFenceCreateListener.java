/*
 * Logs whether geofence creation for ScenerySpotActivity succeeded, judged only by errorCode. The
 * fence list and custom id are unused, and a failure triggers nothing beyond the log line.
 */
package app.ui.callback;

import android.util.Log;

import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceListener;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;

import java.util.List;

public class GeoFenceCreateListener implements GeoFenceListener {

    public final ScenerySpotActivity scenerySpotActivity;

    public GeoFenceCreateListener(ScenerySpotActivity instance) {
        scenerySpotActivity = instance;
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> fenceList, int errorCode, String customId) {
        // 7 表示围栏添加成功
        if (errorCode == 7) {
            Log.d("ScenerySpotActivity", "添加围栏成功!!");
        } else {
            Log.d("ScenerySpotActivity", "添加围栏失败!!");
        }
    }
}
