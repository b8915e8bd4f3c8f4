package app.download.api.sdk.callback;

/** Stand-in for the ad SDK's download configuration (no members are called). */
public class DownloadConfig {
}
