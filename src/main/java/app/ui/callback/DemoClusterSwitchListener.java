/*
 * Applies the filter popup's choices to ScenerySpotClusterActivity. Switching on builds geofences
 * for automatic guiding. Switching off unregisters the geofence receiver and removes the fences,
 * and a toast reports each outcome. The resulting flag is stored in kvStore under
 * CACHE_AUDIO_AUTO. Confirming sends the spot list to RectifyActivity as a sticky EventBus event.
 */
package app.ui.callback;

import android.widget.Toast;

import app.popup.FilterPopupWindow;
import app.network.ToastUtil;

import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.ui.activity.RectifyActivity;

import org.greenrobot.eventbus.EventBus;

public class DemoClusterSwitchListener implements FilterPopupWindow.FilterListener {

    public final ScenerySpotClusterActivity demoClusterActivity;

    public DemoClusterSwitchListener(ScenerySpotClusterActivity instance) { this.demoClusterActivity = instance; }

    @Override
    public void onCheckChanged(boolean checked) {
        // autoGuideEnabled is set first so it is current when setupGeoFence runs. The same value is
        // persisted at the end.
        demoClusterActivity.autoGuideEnabled = checked;
        if (checked) {
            demoClusterActivity.setupGeoFence();
            ToastUtil.show("开启自动导游", Toast.LENGTH_SHORT);
        } else {
            // unregisterReceiver throws when the receiver was never registered. Any Throwable is
            // ignored so switching off always reaches fence removal and the save.
            try {
                demoClusterActivity.unregisterReceiver(demoClusterActivity.geoFenceReceiver);
            } catch (Throwable ignored) {}
            // A null geoFenceClient means there are no fences to remove, so the call is skipped.
            if (demoClusterActivity.geoFenceClient != null) {
                demoClusterActivity.geoFenceClient.removeGeoFence();
            }
            ToastUtil.show("关闭自动导游", Toast.LENGTH_SHORT);
        }
        demoClusterActivity.kvStore.encode("CACHE_AUDIO_AUTO", demoClusterActivity.autoGuideEnabled);
    }

    @Override
    public void onConfirm() {
        // The spot list is passed through EventBus.getDefault().postSticky before RectifyActivity starts.
        EventBusMessageEvent messageEvent = new EventBusMessageEvent("EVENT_SPOT_LIST", demoClusterActivity.spots);
        EventBus.getDefault().postSticky(messageEvent);
        demoClusterActivity.startActivity(RectifyActivity.class);
    }
}
