/*
 * Applies the filter popup's choices to ScenerySpotClusterActivity. Turning the switch on builds
 * geofences for automatic guiding. Turning it off unregisters the geofence receiver and removes
 * the fences. Either way, the flag is saved under CACHE_AUDIO_AUTO in kvStore and copied onto the
 * scenic spot fragment when one exists. Confirming hands the current spot list to RectifyActivity
 * through a sticky EventBus event.
 */
package app.ui.callback;

import android.widget.Toast;

import app.popup.FilterPopupWindow;
import app.network.ToastUtil;

import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import org.greenrobot.eventbus.EventBus;

public class ClusterSwitchListener implements FilterPopupWindow.FilterListener {

    public final ScenerySpotClusterActivity clusterActivity;

    public ClusterSwitchListener(ScenerySpotClusterActivity instance) { this.clusterActivity = instance; }

    @Override
    public void onCheckChanged(boolean checked) {
        clusterActivity.autoGuideEnabled = checked;
        if (checked) {
            clusterActivity.setupGeoFence();
            ToastUtil.show("开启自动导游", Toast.LENGTH_SHORT);
        } else {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when the switch is turned off before it was ever on. Any
            // Throwable is swallowed so the rest of the switch-off still runs.
            try {
                clusterActivity.unregisterReceiver(clusterActivity.geoFenceReceiver);
            } catch (Throwable ignored) {}
            // geoFenceClient may be null, and fence removal is then skipped.
            if (clusterActivity.geoFenceClient != null) {
                clusterActivity.geoFenceClient.removeGeoFence();
            }
            ToastUtil.show("关闭自动导游", Toast.LENGTH_SHORT);
        }
        clusterActivity.kvStore.encode("CACHE_AUDIO_AUTO", clusterActivity.autoGuideEnabled);
        // The fragment may not exist yet. When it does, its autoPlay flag and the selected state
        // of spotImage follow the value just saved.
        if (clusterActivity.scenicSpotFragment != null) {
            clusterActivity.scenicSpotFragment.autoPlay = clusterActivity.autoGuideEnabled;
            clusterActivity.scenicSpotFragment.viewBinding.spotImage.setSelected(clusterActivity.autoGuideEnabled);
        }
    }

    @Override
    public void onConfirm() {
        // spots are passed through EventBus.getDefault().postSticky before RectifyActivity starts.
        EventBusMessageEvent messageEvent = new EventBusMessageEvent("EVENT_SPOT_LIST", clusterActivity.spots);
        EventBus.getDefault().postSticky(messageEvent);
        clusterActivity.startActivity(RectifyActivity.class);
    }
}
