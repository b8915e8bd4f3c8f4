// Stand-in for the Baidu map SDK's UiSettings: the map's gesture switches, held as flags.
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean overlookingGestures = true, rotateGestures = true, fling = true;

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setFlingEnable(boolean enabled) {
        fling = enabled;
    }
}
