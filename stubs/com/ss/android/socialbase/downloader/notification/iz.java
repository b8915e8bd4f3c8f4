package com.ss.android.socialbase.downloader.notification;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's download notifications: f(id) cancels the one of a download. */
public class iz {
    private static final iz INSTANCE = new iz();
    public final Set<Integer> shown = ConcurrentHashMap.newKeySet();

    public static iz b() {
        return INSTANCE;
    }

    public void f(int downloadId) {
        shown.remove(downloadId);
    }
}
