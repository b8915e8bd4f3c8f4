/*
 * Immutable double x/y pair, returned by MercatorProjection and by quadtree items; toString prints
 * both coordinates.
 */
package cluster.geometry;

/**
 * A point in X,Y space.
 */
public class Point2 {
    public final double x;
    public final double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
