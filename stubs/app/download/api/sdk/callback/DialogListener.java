package app.download.api.sdk.callback;

/** Stand-in for the ad SDK's DialogListener (no members are called). */
public interface DialogListener {
}
