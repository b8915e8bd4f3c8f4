// Stand-in for the Baidu map SDK's MarkerOptions: the options a Marker is built from.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    int xOffset;
    boolean clickable = true, draggable, joinCollision;
    TitleOptions titleOptions;
    InfoWindow infoWindow;

    @Override
    Overlay newOverlay() {
        if (position == null) throw new IllegalArgumentException("when you add marker, you must set the position");
        Marker m = new Marker();
        m.position = position;
        m.icon = icon;
        m.xOffset = xOffset;
        m.clickable = clickable;
        m.draggable = draggable;
        m.joinCollision = joinCollision;
        m.titleOptions = titleOptions;
        m.infoWindow = infoWindow;
        return m;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions xOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions isJoinCollision(boolean joinCollision) {
        this.joinCollision = joinCollision;
        return this;
    }

    public MarkerOptions titleOptions(TitleOptions titleOptions) {
        this.titleOptions = titleOptions;
        return this;
    }

    public MarkerOptions infoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }
}
