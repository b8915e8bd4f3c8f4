/*
 * Rewrites an activity's display metrics as it is created, so that a fixed design size spans the
 * real screen dimension held in AppUtils.screenMetrics. Mode 0 changes density, densityDpi and
 * scaledDensity. Mode 1 changes only xdpi. Any other mode leaves the metrics untouched.
 * Orientation 1 measures against screen height; any other value measures against width. Only
 * onActivityCreated does work; the other lifecycle callbacks are empty.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.zenlano.tour.zyyy.util.AppUtils;

public final class DensityAdapter implements Application.ActivityLifecycleCallbacks {
    public DensityAdapter(float designSize, int orientation, int type) {
        this.designSize = designSize;
        this.orientation = orientation;
        this.mode = type;
    }

    public final float designSize;
    public final int orientation;
    public final int mode;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }

        float designSize = this.designSize;
        int orientation = this.orientation;
        int type = this.mode;
        // A zero design size would make the divisions below produce infinity, so it fails fast
        // with an exception instead.
        if (designSize == 0) {
            throw new UnsupportedOperationException("The designSize cannot be equal to 0");
        }
        DisplayMetrics resourcesDm = activity.getResources().getDisplayMetrics();

        if (type == 0) {
            // Scale density so that the design size spans the chosen screen dimension
            float appDensity;
            int appDensityDpi;
            // Width is the default, so orientation values other than 0 and 1 also fall back to it.
            int sizeInPixels = AppUtils.screenMetrics.widthPixels;
            if (orientation == 0) {
                sizeInPixels = AppUtils.screenMetrics.widthPixels;
            } else if (orientation == 1) {
                sizeInPixels = AppUtils.screenMetrics.heightPixels;
            }
            // Example: a 1080-pixel width with designSize 360 gives density 3.0 and densityDpi
            // 480, so one dp spans three pixels.
            appDensity = sizeInPixels * 1.0f / designSize;
            appDensityDpi = (int) (appDensity * 160);

            // Keep the user's font scale relative to the new density
            float appScaleDensity;
            // The system ratio of scaledDensity to density is the user's font scale; with a ratio
            // of 1.15 and a density of 3.0, this gives 3.45.
            appScaleDensity = AppUtils.screenMetrics.scaledDensity / AppUtils.screenMetrics.density * appDensity;

            // These writes go into this activity's own Resources metrics, so sizes resolved
            // through those resources afterwards use the new values.
            resourcesDm.density = appDensity;
            resourcesDm.densityDpi = appDensityDpi;
            resourcesDm.scaledDensity = appScaleDensity;
        } else if (type == 1) {
            // Scale xdpi (points) so that the design size spans the chosen screen dimension
            float appXdpi;
            int sizeInPixels = AppUtils.screenMetrics.widthPixels;
            if (orientation == 0) {
                sizeInPixels = AppUtils.screenMetrics.widthPixels;
            } else if (orientation == 1) {
                sizeInPixels = AppUtils.screenMetrics.heightPixels;
            }
            // Uses 72 points per inch: a 1080-pixel width with designSize 720 gives xdpi 108.
            appXdpi = sizeInPixels * 72f / designSize;

            resourcesDm.xdpi = appXdpi;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outstate) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
