package app.download.system.common.rom;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Stand-in for the ad SDK's ROM detection: the ROM name and its version from the system properties. */
public class RomUtils {
    public static String name;
    public static String version;

    /** Detects the ROM; true when rom is empty or names it. */
    public static boolean check(String rom) {
        if (name == null) refresh();
        return TextUtils.isEmpty(rom) || rom.equalsIgnoreCase(name);
    }

    public static void refresh() {
        version = prop("ro.miui.ui.version.name");
        name = TextUtils.isEmpty(version) ? Build.MANUFACTURER : "MIUI";
    }

    private static String prop(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
