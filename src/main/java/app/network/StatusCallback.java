package app.network;

/**
 * Two no-argument hooks, onStart and onEnd, for an implementer to receive.
 */
public interface StatusCallback {
    void onStart();

    void onEnd();
}
