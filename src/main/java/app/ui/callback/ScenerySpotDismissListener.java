/*
 * Listens for the dismissal of a popup window on ScenerySpotClusterActivity. onDismiss has an
 * empty body, so dismissing the popup leaves the activity's state as it was.
 */
package app.ui.callback;

import android.widget.PopupWindow;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class ScenerySpotDismissListener implements PopupWindow.OnDismissListener {
    public final ScenerySpotClusterActivity activity;

    public ScenerySpotDismissListener(ScenerySpotClusterActivity scenerySpotClusterActivity) {
        this.activity = scenerySpotClusterActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
    }
}
