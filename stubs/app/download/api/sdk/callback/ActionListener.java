package app.download.api.sdk.callback;

/** Stand-in for the ad SDK's ActionListener (no members are called). */
public interface ActionListener {
}
