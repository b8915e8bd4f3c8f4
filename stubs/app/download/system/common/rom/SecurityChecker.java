package app.download.system.common.rom;

import android.content.Context;

import java.io.File;

/** Stand-in for the ad SDK's device checks: an su binary means rooted, a loadable Xposed bridge means hooked. */
public class SecurityChecker {
    public static Boolean deviceSafe;

    public static boolean isRooted() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) return true;
        }
        return false;
    }

    public static boolean isHooked(Context context) {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, context.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
