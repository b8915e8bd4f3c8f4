package app.download.bridge.base.model;

import android.util.Pair;

import app.download.core.data.model.DownloadRecord;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's install-hijack check: without the SDK's market data no app is ever found as a hijacker. */
public class InstallHijackChecker {
    private static final InstallHijackChecker INSTANCE = new InstallHijackChecker();
    public final Set<String> handled = ConcurrentHashMap.newKeySet();

    public static InstallHijackChecker getInstance() {
        return INSTANCE;
    }

    public Pair<AppInfo, Integer> checkHijack(DownloadRecord record) {
        return null;
    }

    public AppInfo findInstalledApp(DownloadRecord record) {
        return null;
    }

    public void markHandled(String packageName) {
        handled.add(packageName);
    }

    public static class AppInfo {
        public String packageName;
        public String appName;
    }
}
