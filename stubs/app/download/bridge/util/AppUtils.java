package app.download.bridge.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.download.bridge.base.DownloaderGlobals;
import app.download.core.data.model.DownloadRecord;

/** Stand-in for the ad SDK's utilities: whether a record's app is installed. */
public class AppUtils {
    public static boolean isInstalled(DownloadRecord record) {
        Context context = DownloaderGlobals.getContext();
        if (record == null || context == null || TextUtils.isEmpty(record.packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(record.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
