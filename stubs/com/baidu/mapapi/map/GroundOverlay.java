// Stand-in for the Baidu map SDK's GroundOverlay: an image overlay stretched over bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class GroundOverlay extends Overlay {
    LatLngBounds bounds;
    BitmapDescriptor image;
    float transparency;
}
