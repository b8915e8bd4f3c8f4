// Stand-in for the Baidu map SDK's Marker: a point overlay holding its position, icon(s) and options.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    ArrayList<BitmapDescriptor> icons;
    int period = 20;
    int xOffset, yOffset;
    boolean draggable, clickable = true, forceDisplay, joinCollision;
    TitleOptions titleOptions;
    InfoWindow infoWindow;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        this.icons = null;
    }

    /** Frames of an icon animation, shown one per period. */
    public void setIcons(ArrayList<BitmapDescriptor> icons) {
        this.icons = icons;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setForceDisplay(boolean forceDisplay) {
        this.forceDisplay = forceDisplay;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    /** Draws above the other overlays: moved to the end of the map's overlay list. */
    public void setToTop() {
        if (map != null && map.overlays.remove(this)) {
            map.overlays.add(this);
        }
    }
}
