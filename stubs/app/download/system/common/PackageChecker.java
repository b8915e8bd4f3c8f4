package app.download.system.common;

/** Stand-in for the ad SDK's package checker: only its result callback is used. */
public class PackageChecker {
    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
