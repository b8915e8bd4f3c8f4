package com.zenlano.tour.zyyy.util;

import app.network.DensityAdapter;
import app.network.ScreenMetrics;

/**
 * The app-wide helper that the code imports from many packages: one class, the union of the members its callers use.
 */
public class AppUtils {
    /** The display metrics captured once at process start (MyApplication). */
    public static ScreenMetrics screenMetrics;
    public static DensityAdapter densityAdapter;
}
