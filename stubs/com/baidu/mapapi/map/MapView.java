// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout holding a BaiduMap; it draws nothing and counts the
// map as loaded once it is attached and laid out.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    boolean zoomControlsShown = true, scaleControlShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
    }

    public final BaiduMap getMap() {
        return map;
    }

    // Lifecycle hooks: nothing is rendered, so only destroy has work (the map drops its overlays and stops firing).
    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public final void onDestroy() {
        map.destroyed = true;
        map.clear();
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::onShown);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.status = map.withBound(map.status.target, map.status.zoom);
    }
}
