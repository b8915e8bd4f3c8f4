package com.common.util.density;

import android.content.res.Resources;

/**
 * dp to px on the screen's density, for code that has no context.
 */
public class DensityUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
