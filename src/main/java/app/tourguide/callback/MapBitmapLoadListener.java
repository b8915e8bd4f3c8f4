/*
 * Glide listener that turns a marker view into a Baidu map marker once the view's image request
 * finishes. Both outcomes add a marker at latLng with a 30 dp x offset and z-index 0, and append
 * it to the fragment's markers list. On success the loaded drawable is first placed into the
 * view's image slot; on failure the view is used as it is. The rendered descriptor is also left in
 * fragment.markerIcon. Returning false lets Glide go on with its normal handling of the target.
 */
package app.tourguide.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.zenlano.tour.zyyy.util.AppUtils;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.fragment.MapTourGuideFragment;

public class MapBitmapLoadListener implements RequestListener {

    public final MapTourGuideFragment fragment;
    public final View view;
    public final LatLng latLng;

    public MapBitmapLoadListener(MapTourGuideFragment fragment, View view, LatLng latLng) {
        this.fragment = fragment;
        this.view = view;
        this.latLng = latLng;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target target, boolean isFirstResource) {
        // On failure the marker shows whatever image the view already holds, so a marker is still
        // placed.
        fragment.markerIcon = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(fragment.markerIcon).xOffset(AppUtils.dp2px(fragment.context, 30.0F)).zIndex(0);
        // The overlay returned by addOverlay is cast to Marker and kept so the fragment can change
        // it later.
        fragment.markers.add((Marker)fragment.baiduMap.addOverlay(options));
        return false;
    }

    @Override
    public boolean onResourceReady(
            Object o,
            Object o2,
            Target target,
            DataSource dataSource,
            boolean isFirstResource
    ) {
        // The cast assumes the request was made for a Drawable.
        Drawable drawable = (Drawable) o;
        ((ImageView) view.findViewById(R.id.map_market_image)).setImageDrawable(drawable);
        // fromView renders the view at this moment, so the drawable must be set first or the
        // marker would keep the old image.
        fragment.markerIcon = BitmapDescriptorFactory.fromView(view);
        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(fragment.markerIcon).xOffset(AppUtils.dp2px(fragment.context, 30.0F)).zIndex(0);
        fragment.markers.add((Marker)fragment.baiduMap.addOverlay(options));
        return false;
    }
}
