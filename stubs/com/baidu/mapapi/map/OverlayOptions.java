// Stand-in for the Baidu map SDK's OverlayOptions: the options an overlay is built from by BaiduMap.addOverlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    boolean visible = true;
    Bundle extraInfo;

    abstract Overlay newOverlay();

    final Overlay create() {
        Overlay overlay = newOverlay();
        overlay.zIndex = zIndex;
        overlay.visible = visible;
        overlay.extraInfo = extraInfo;
        return overlay;
    }
}
