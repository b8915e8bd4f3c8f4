package com.ss.android.socialbase.downloader.cd;

import org.json.JSONObject;

/** Stand-in for the ad SDK's downloader settings: one global set (no per-task settings here). */
public class b {
    private static final b GLOBAL = new b();
    public final JSONObject json = new JSONObject();

    public static b qp() {
        return GLOBAL;
    }

    public static b b(int downloadId) {
        return GLOBAL;
    }

    public int iz(String key) {
        return json.optInt(key, 0);
    }

    public int b(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }
}
