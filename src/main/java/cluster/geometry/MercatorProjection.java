/*
 * Projects latitude and longitude onto a square of side worldWidth. Longitude maps linearly to x,
 * so 0 gives 0.5. Latitude goes through the Mercator formula to y, which is 0.5 at the equator and
 * grows southward.
 */
package cluster.geometry;

import com.baidu.mapapi.model.LatLng;

/**
 * Mercator projection. Converts lat/lng to x/y on a plane.
 */

public class MercatorProjection {
    public final double worldWidth;

    public MercatorProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    public Point2 toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double sinY = Math.sin(Math.toRadians(latLng.latitude));
        double y = .5 * Math.log((1 + sinY) / (1 - sinY)) / -(2 * Math.PI) + .5;
        return new Point2(x * worldWidth, y * worldWidth);
    }
}
