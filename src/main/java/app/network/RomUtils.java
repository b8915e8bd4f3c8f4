package app.network;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.zenlano.tour.zyyy.MyApplication;

import java.lang.reflect.Method;

/**
 * The MIUI version of this device, lower-cased ("v9"), or "" on other ROMs; and whether it is a
 * tablet.
 */
public class RomUtils {
    public static final String romVersion = readMiuiVersion();

    private static String readMiuiVersion() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String version = (String) get.invoke(null, "ro.miui.ui.version.name");
            return TextUtils.isEmpty(version) ? "" : version.toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isTablet() {
        return (MyApplication.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
