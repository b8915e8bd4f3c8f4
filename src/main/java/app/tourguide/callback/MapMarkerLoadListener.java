/*
 * Glide listener that refreshes an existing map marker's icon when its image arrives, then settles
 * which marker is selected. On success the drawable is placed into the marker's view, the view is
 * rendered into a new icon stored in fragment.markerIcon, and the marker is raised above the
 * others; on failure the icon is left as it was. In both cases, if the fragment has no selection
 * yet (selectedIndex is -1), the marker's z-index is recorded as the selection; otherwise
 * updateSelectedMarker is called with this marker.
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

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.fragment.MapTourGuideFragment;

/**
 * Marker图标加载完成监听器
 * 用于处理Marker选中状态的设置
 */
public class MapMarkerLoadListener implements RequestListener {
    public final MapTourGuideFragment fragment;
    public final Marker marker; // 要设置的Marker实例
    public final View view;     // Marker的自定义视图
    
    /**
     * 构造函数
     * @param fragment 地图导览Fragment的引用
     * @param marker 要处理的Marker
     * @param view Marker的自定义视图
     */
    public MapMarkerLoadListener(MapTourGuideFragment fragment, Marker marker, View view) {
        this.fragment = fragment;
        this.marker = marker;
        this.view = view;
    }

    /**
     * 图片加载失败回调
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target target, boolean isFirstResource) {
        // The first load to finish while nothing is selected claims the selection through its
        // z-index; every later load goes through updateSelectedMarker instead.
        if (fragment.selectedIndex == -1) {
            fragment.selectedIndex = marker.getZIndex();
            return false;
        }
        fragment.updateSelectedMarker(marker);
        return false;
    }

    /**
     * 图片加载成功回调
     * 设置Marker图标并更新选中状态
     */
    @Override
    public boolean onResourceReady(
            Object o,
            Object o2,
            Target target,
            DataSource dataSource,
            boolean isFirstResource
    ) {
        Drawable drawable = (Drawable) o;
        ((ImageView) view.findViewById(R.id.map_market_image)).setImageDrawable(drawable); // 设置Marker图标
        // The view is rendered only after the drawable is set, so the new icon includes the loaded
        // image.
        fragment.markerIcon = BitmapDescriptorFactory.fromView(view);
        marker.setIcon(fragment.markerIcon);
        // Raising the marker keeps its new icon drawn above overlapping markers.
        marker.setToTop();
        // The same selection rule as on failure, applied after the icon update.
        if (fragment.selectedIndex == -1) {
            fragment.selectedIndex = marker.getZIndex();
            return false;
        }
        fragment.updateSelectedMarker(marker);
        return false;
    }
}
