// Stand-in for the Baidu map SDK's MyLocationConfiguration: how the "my location" layer would look, held as data.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    public enum LocationMode { NORMAL }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;
    public final BitmapDescriptor arrow;
    final float markerSize, arrowSize;
    final boolean markerRotation, animation;

    MyLocationConfiguration(Builder b) {
        locationMode = b.locationMode;
        enableDirection = b.enableDirection;
        customMarker = b.customMarker;
        arrow = b.arrow;
        markerSize = b.markerSize;
        arrowSize = b.arrowSize;
        markerRotation = b.markerRotation;
        animation = b.animation;
    }

    public static final class Builder {
        final LocationMode locationMode;
        final boolean enableDirection;
        BitmapDescriptor customMarker, arrow;
        float markerSize = 1f, arrowSize = 1f;
        boolean markerRotation = true, animation = true;

        public Builder(LocationMode locationMode, boolean enableDirection) {
            this.locationMode = locationMode;
            this.enableDirection = enableDirection;
        }

        public Builder setCustomMarker(BitmapDescriptor customMarker) {
            this.customMarker = customMarker;
            return this;
        }

        public Builder setMarkerSize(float markerSize) {
            this.markerSize = markerSize;
            return this;
        }

        public Builder setArrow(BitmapDescriptor arrow) {
            this.arrow = arrow;
            return this;
        }

        public Builder setArrowSize(float arrowSize) {
            this.arrowSize = arrowSize;
            return this;
        }

        public Builder setMarkerRotation(boolean markerRotation) {
            this.markerRotation = markerRotation;
            return this;
        }

        public Builder setAnimation(boolean animation) {
            this.animation = animation;
            return this;
        }

        public MyLocationConfiguration build() {
            return new MyLocationConfiguration(this);
        }
    }
}
