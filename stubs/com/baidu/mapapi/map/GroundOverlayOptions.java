// Stand-in for the Baidu map SDK's GroundOverlayOptions: the options a GroundOverlay is built from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlayOptions extends OverlayOptions {
    LatLngBounds bounds;
    BitmapDescriptor image;
    float transparency = 1f;

    @Override
    Overlay newOverlay() {
        if (bounds == null || image == null) throw new IllegalStateException("when you add ground overlay, you must set the bounds and the image");
        GroundOverlay g = new GroundOverlay();
        g.bounds = bounds;
        g.image = image;
        g.transparency = transparency;
        return g;
    }

    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions image(BitmapDescriptor image) {
        this.image = image;
        return this;
    }

    public GroundOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }
}
