/*
 * Mutable holder for screen width and height in pixels, plus density and font-scaled density.
 */
package app.network;

public class ScreenMetrics {
    public int widthPixels;
    public int heightPixels;
    public float density;
    public float scaledDensity;
}
