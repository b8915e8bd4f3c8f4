package app.download.bridge.base;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the ad SDK's downloader globals: the context and the settings the SDK would fetch. */
public class DownloaderGlobals {
    private static Context context;
    private static JSONObject settings = new JSONObject();
    private static final Object uiFactory = new Object();

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setSettings(JSONObject s) {
        settings = s == null ? new JSONObject() : s;
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static Object getUiFactory() {
        return uiFactory;
    }
}
