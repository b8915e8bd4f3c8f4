/*
 * Dismiss listener for a ScenerySpotActivity popup. It keeps the activity reference, but onDismiss
 * is empty, so dismissal has no effect here.
 */
package app.ui.callback;

import android.widget.PopupWindow;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;

public class SpotPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ScenerySpotActivity scenerySpotActivity;

    public SpotPopupDismissListener(ScenerySpotActivity scenerySpotActivity) {
        this.scenerySpotActivity = scenerySpotActivity;
    }

    @Override
    public void onDismiss() {

    }
}
