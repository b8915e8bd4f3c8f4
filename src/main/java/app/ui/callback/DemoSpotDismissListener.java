/*
 * When the dialog closes, shows the activity's root layout again and animates the Baidu map back
 * to the activity's savedCenter and savedZoom. Those fields must be set before the dialog opens
 * for the map to return to the earlier view.
 */
package app.ui.callback;

import android.content.DialogInterface;
import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class DemoSpotDismissListener implements DialogInterface.OnDismissListener {
    public final ScenerySpotClusterActivity activity;

    public DemoSpotDismissListener(ScenerySpotClusterActivity demoScenerySpotClusterActivity) {
        this.activity = demoScenerySpotClusterActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.binding.rootLayout.setVisibility(View.VISIBLE);
        ScenerySpotClusterActivity demoScenerySpotClusterActivity = this.activity;
        demoScenerySpotClusterActivity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(demoScenerySpotClusterActivity.savedCenter, this.activity.savedZoom));
    }
}
