package app.network;

/**
 * Single no-argument hook that HeadsetCallback calls after storing the headset info.
 */
public interface SuccessListener {
    void success();
}
