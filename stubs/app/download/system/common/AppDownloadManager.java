package app.download.system.common;

import app.download.bridge.DownloadHelper;

/** Stand-in for the ad SDK's app download manager: holds the notification listener the SDK sets. */
public class AppDownloadManager {
    private static final AppDownloadManager INSTANCE = new AppDownloadManager();
    public DownloadHelper.NotificationListener notificationListener;

    public static AppDownloadManager getInstance() {
        return INSTANCE;
    }
}
