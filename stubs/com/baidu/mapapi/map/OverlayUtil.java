// Stand-in for the Baidu map SDK's OverlayUtil: the overlay-rendering switch, kept as a flag (nothing is rendered).
package com.baidu.mapapi.map;

public class OverlayUtil {
    static boolean overlayUpgrade;

    public static void setOverlayUpgrade(boolean upgrade) {
        overlayUpgrade = upgrade;
    }
}
