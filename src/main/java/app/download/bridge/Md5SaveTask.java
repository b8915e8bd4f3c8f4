package app.download.bridge;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.bridge.base.DownloaderGlobals;
import app.download.core.data.model.DownloadRecord;
import app.helper.common.base.util.ToolUtils;

import com.bytedance.sdk.openadsdk.ats.qp;

/**
 * Saves the MD5 of md5Source in sp_ttdownloader_md5 under the record id as a string key. An empty
 * hash writes nothing.
 */
public class Md5SaveTask implements Runnable {

    public final String md5Source;
    public final DownloadRecord downloadInfo;

    public Md5SaveTask(InstallMonitor pkgInfoManager, String md5Source, DownloadRecord downloadInfo) {
        this.md5Source = md5Source;
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        String md5 = ToolUtils.computeMd5(this.md5Source);
        if (TextUtils.isEmpty(md5)) return;
        SharedPreferences.Editor editor = qp.b(DownloaderGlobals.getContext(), "sp_ttdownloader_md5", 0).edit();
        // apply() writes asynchronously. A later read in this process still sees the value.
        editor.putString(String.valueOf(this.downloadInfo.id), md5).apply();
    }
}
