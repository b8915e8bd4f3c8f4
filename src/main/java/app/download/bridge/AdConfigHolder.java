package app.download.bridge;

import app.download.api.sdk.callback.DownloadConfig;

/**
 * Holds one DownloadConfig, null until assigned. Nothing here creates the instance.
 */
public class AdConfigHolder {

    public static volatile AdConfigHolder instance;

    public DownloadConfig config = null;
}
