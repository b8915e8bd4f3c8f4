package app.download.bridge;

import android.util.Pair;

import app.download.bridge.base.model.InstallHijackChecker;
import app.download.bridge.base.model.ModelManager;
import app.download.bridge.event.EventReporter;
import app.download.bridge.util.AppUtils;
import app.download.core.data.model.DownloadRecord;
import app.helper.common.base.util.ToolUtils;

import org.json.JSONObject;

/**
 * Checks whether a downloaded, not-yet-installed record was hijacked at install time. Records
 * already flagged in hijackReported are skipped.
 */
public class HijackCheckTask implements Runnable {

    public final long downloadId;

    public HijackCheckTask(InstallMonitor installMonitor, long downloadInfoId) {
        this.downloadId = downloadInfoId;
    }

    @Override
    public void run() {
        InstallMonitor monitor = InstallMonitor.getInstance();
        long id = downloadId;
        // Thrown before the try, so this NullPointerException is not passed to the error reporter.
        if (monitor == null) {
            throw null;
        }
        try {
            DownloadRecord record = ModelManager.Holder.INSTANCE.models.get(id);
            if (record != null && !AppUtils.isInstalled(record) && !record.hijackReported.get()) {
                Pair pair = InstallHijackChecker.getInstance().checkHijack(record);
                InstallHijackChecker.AppInfo installedApp;
                int errorCode;
                // A null pair means no confirmed hijack. Any installed app found then counts as a
                // possible hijack, with -1 as the marker.
                if (pair != null) {
                    installedApp = (InstallHijackChecker.AppInfo) pair.first;
                    errorCode = (Integer) pair.second;
                } else {
                    installedApp = InstallHijackChecker.getInstance().findInstalledApp(record);
                    errorCode = -1;
                }
                if (installedApp != null) {
                    // Marked handled before reporting, whichever event follows.
                    InstallHijackChecker.getInstance().markHandled(installedApp.packageName);
                    JSONObject object = new JSONObject();
                    object.put("installed_app_name", installedApp.appName);
                    object.put("installed_pkg_name", installedApp.packageName);
                    // Only a confirmed hijack carries error_code and the record's extras.
                    if (errorCode != -1) {
                        object.put("error_code", errorCode);
                        ToolUtils.putExtra(object, record.extra);
                        EventReporter.Holder.INSTANCE.reportWithInfo(null, "install_finish_hijack", object, record);
                    } else {
                        EventReporter.Holder.INSTANCE.reportWithInfo(null, "install_finish_may_hijack", object, record);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including JSON errors, is reported here instead of propagating.
            DownloadMonitor.ErrorReporter.Holder.INSTANCE.report(true, e, "trySendInstallFinishHijack");
        }
    }
}
