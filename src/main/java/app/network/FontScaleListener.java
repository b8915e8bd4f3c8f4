/*
 * Whenever a configuration change carries a positive font scale, copies the application's current
 * scaledDensity into AppUtils.screenMetrics. This keeps the font scaling that DensityAdapter
 * derives from it in step with the user's setting.
 */
package app.network;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.zenlano.tour.zyyy.util.AppUtils;

public final class FontScaleListener implements ComponentCallbacks {
    public FontScaleListener(Application application) {
        this.application = application;
    }

    public final Application application;

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration != null && configuration.fontScale > 0) {
            AppUtils.screenMetrics.scaledDensity = this.application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {

    }
}
