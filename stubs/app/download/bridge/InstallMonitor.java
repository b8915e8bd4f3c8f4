package app.download.bridge;

/** Stand-in for the ad SDK's install monitor (one instance). */
public class InstallMonitor {
    private static final InstallMonitor INSTANCE = new InstallMonitor();

    public static InstallMonitor getInstance() {
        return INSTANCE;
    }
}
