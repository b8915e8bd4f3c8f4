package app.config;

/** Switches for the outside SDKs; MyApplication turns them off until the user has consented. */
public class SdkSettings {
    public static final SdkSettings current = new SdkSettings();

    public boolean enabled;
}
