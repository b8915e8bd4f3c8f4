package app.download.api.sdk.callback;

/** Stand-in for the ad SDK's AppLifecycleListener (no members are called). */
public interface AppLifecycleListener {
}
