package core.prefs;

import com.tencent.mmkv.MMKV;

/**
 * Small settings kept in the app's MMKV store.
 */
public class PrefsHelper {
    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
