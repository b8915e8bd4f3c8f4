/*
 * Listens for the dismissal of a popup window on ScenerySpotClusterActivity. onDismiss has an
 * empty body, so closing the popup changes nothing in the activity.
 */
package app.ui.callback;

import android.widget.PopupWindow;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class DemoSpotPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ScenerySpotClusterActivity activity;

    public DemoSpotPopupDismissListener(ScenerySpotClusterActivity demoScenerySpotClusterActivity) {
        this.activity = demoScenerySpotClusterActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
    }
}
