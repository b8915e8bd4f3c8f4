package cluster.geometry;

/**
 * Bounds represents a rectangular region. Clients should take care to ensure
 * that Bounds are immutable once created.
 */
public class Bounds {
    /**
     * Fields are final, so a Bounds cannot change after construction.
     */
    public final double minX, maxX, minY, maxY;
    public final double midX, midY;

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        // Midpoints are computed once here; QuadTree splits and routes items on them.
        midX = (minX + maxX) / 2;
        midY = (minY + maxY) / 2;
    }

    /**
     * Edges are inclusive, so a point exactly on maxX or maxY is inside.
     */
    public boolean contains(double x, double y) {
        return minX <= x && x <= maxX
                && minY <= y && y <= maxY;
    }


}
