package app.download.api.sdk;

/** Stand-in for the ad SDK: the downloader's hook, all of whose methods have defaults (none are called here). */
public interface DownloadHook {
}
