package util.device;

import android.text.TextUtils;
import android.util.Log;

import com.zenlano.tour.zyyy.MyApplication;

import java.util.HashMap;

/**
 * Brand checks and small string helpers. The "brand" is the store channel the app was built for
 * (manifest UMENG_CHANNEL), the same test the screens also spell out with getChannel().
 */
public class DeviceBrandUtils {
    public static boolean isBrand(String brand) {
        return TextUtils.equals(brand, MyApplication.getInstance().getChannel());
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(Object value, String suffix) {
        return value + suffix;
    }

    public static void logConcat(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    /** A map of the given key, value, key, value ... pairs. */
    public static HashMap<String, String> newHashMap(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
