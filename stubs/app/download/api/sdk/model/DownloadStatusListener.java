package app.download.api.sdk.model;

/** Stand-in for the ad SDK's DownloadStatusListener (no members are called). */
public interface DownloadStatusListener {
}
