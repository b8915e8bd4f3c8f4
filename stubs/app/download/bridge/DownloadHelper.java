package app.download.bridge;

/** Stand-in for the ad SDK's download helper: only its notification listener type is used. */
public class DownloadHelper {
    public interface NotificationListener {
    }
}
