/*
 * Responds to a route choice in Route2Dialog by animating ScenerySpotClusterActivity's map to the
 * chosen route's bounds. The animation runs once right away and once more after being posted to
 * the map view.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;
import com.zenlano.tour.zyyy.widget.dialog.Route2Dialog;

public class RouteDialogListener implements Route2Dialog.RouteClickListener {

    public final ScenerySpotClusterActivity demoClusterActivity;

    public RouteDialogListener(ScenerySpotClusterActivity instance) { this.demoClusterActivity = instance; }

    @Override
    public void onRouteSelected(final int index) {
        demoClusterActivity.routes.get(demoClusterActivity.routeIndex).getCoordinates();
        demoClusterActivity.animateToBounds(index);
        // post queues the repeat behind the view's pending messages, so it runs after any layout
        // already waiting. index is final so the Runnable can capture it.
        demoClusterActivity.binding.mapView.post(new Runnable() {
            @Override
            public void run() {
                demoClusterActivity.routes.get(demoClusterActivity.routeIndex).getCoordinates();
                demoClusterActivity.animateToBounds(index);
            }
        });
    }
}
