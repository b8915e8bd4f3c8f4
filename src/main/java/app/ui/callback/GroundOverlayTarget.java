/*
 * Glide target that takes the loaded bitmap, stretches it across the given LatLngBounds as a Baidu
 * map ground overlay, and then builds the activity's clusters and refits the map. All the work
 * happens in onResourceReady, so the clusters depend on the image load succeeding.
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

public class GroundOverlayTarget extends CustomTarget {
    public final ScenerySpotClusterActivity activity;
    public final LatLngBounds bounds;

    public GroundOverlayTarget(ScenerySpotClusterActivity activity, LatLngBounds bounds) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL for both width and height, so the image is
        // delivered at its decoded size instead of being scaled to a view.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast requires the load to have been requested as a bitmap. Any other resource type
        // throws ClassCastException here, and then no overlay or clusters appear.
        Bitmap bitmap = (Bitmap) resource;
        final BitmapDescriptor groundOverlayBd = BitmapDescriptorFactory.fromBitmap(bitmap);
        GroundOverlayOptions ooGround = new GroundOverlayOptions()
                .positionFromBounds(bounds)
                .image(groundOverlayBd)
                .transparency(1f);
        activity.baiduMap.addOverlay(ooGround);
        // The clusters are shown (their first animation hides loading) and the map refit only after
        // the overlay is added. If the image never arrives, neither happens.
        activity.setupClusterManager(false);
        activity.fitMapToBounds();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
