package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.yo.fm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's downloader: stored entries by download id. */
public class l {
    private static final l INSTANCE = new l();
    public final Map<Integer, fm> entries = new ConcurrentHashMap<>();

    public static l iz(Context context) {
        return INSTANCE;
    }

    public fm k(int downloadId) {
        return entries.get(downloadId);
    }
}
