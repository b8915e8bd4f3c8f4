package app.download.bridge;

import android.util.Log;

/** Stand-in for the ad SDK's download monitor: its error reporter logs locally. */
public class DownloadMonitor {
    public static class ErrorReporter {
        public static class Holder {
            public static final ErrorReporter INSTANCE = new ErrorReporter();
        }

        public void report(boolean fatal, Throwable e, String where) {
            Log.w("DownloadMonitor", where, e);
        }
    }
}
