/*
 * Glide target that turns a loaded image into a ground overlay stretched over the bounds given at
 * construction. It then sets up the activity's cluster manager and fits the map to the bounds, so
 * both steps happen only once the image has arrived.
 */
package app.ui.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class ScenerySpotOverlayTarget extends CustomTarget {

    public final ScenerySpotClusterActivity activity;
    public final LatLngBounds bounds;

    public ScenerySpotOverlayTarget(ScenerySpotClusterActivity activity, LatLngBounds bounds) {
        // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the image is not
        // scaled down to any view.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // Lay the loaded bitmap over the map within the given bounds
        Bitmap bitmap = (Bitmap) resource;
        // The cast above requires the load to produce a Bitmap; any other resource type fails with
        // a ClassCastException here.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        GroundOverlayOptions options = new GroundOverlayOptions()
                .positionFromBounds(bounds)
                .image(descriptor)
                .transparency(1.0f);
        activity.baiduMap.addOverlay(options);
        // These steps run only after addOverlay, so the clusters and the camera fit are set up
        // with the overlay already on the map.
        activity.setupClusterManager(false);
        activity.fitMapToBounds();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
