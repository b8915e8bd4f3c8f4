package com.baidu.ar;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.WindowManager;

/** Stand-in for the Baidu AR SDK's device checks: Nexus 6P by model, a back camera mounted at 270 degrees, a landscape natural orientation. */
public class DeviceUtils {
    public static boolean isNexus6P() {
        return "Nexus 6P".equalsIgnoreCase(Build.MODEL);
    }

    public static boolean isReverseOrientationDevice() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return info.orientation == 270;
            }
        } catch (RuntimeException e) {
            // no camera service
        }
        return false;
    }

    /** True when the device's natural (rotation 0) orientation is landscape, as on tablets. */
    public static boolean isLandscapeDevice(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        return landscape != turned;
    }
}
