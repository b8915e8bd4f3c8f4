package app.download.bridge;

import app.download.bridge.base.DownloaderGlobals;
import app.download.bridge.base.model.ModelManager;
import app.download.bridge.util.FileUtils;
import app.download.core.data.model.DownloadRecord;
import app.download.system.common.AppDownloadManager;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.cd.b;
import com.ss.android.socialbase.downloader.l.qp;
import com.ss.android.socialbase.downloader.notification.iz;
import com.ss.android.socialbase.downloader.yo.fm;
import com.ss.android.socialbase.downloader.yo.ra;

public class DownloadInterceptorImpl implements ra {

    public DownloadInterceptorImpl(DefaultHook hook) {
    }

    @Override
    public boolean b(qp task) {
        b cdHelper = b.b(task.l());
        if (cdHelper.iz("notification_opt_2") == 1) {
            if (task.yk() == -2) {
                DownloadHelper.NotificationListener notificationConfig = AppDownloadManager.getInstance().notificationListener;
                fm record = com.ss.android.socialbase.downloader.downloader.l.iz(DownloaderGlobals.getContext()).k(task.l());
                DownloadHandlerService.a(DownloaderGlobals.getContext(), task, notificationConfig, record);
            }
            return true;
        }
        DownloaderGlobals.getUiFactory();
        return cdHelper.b("disable_delete_dialog", 0) == 1;
    }

    @Override
    public boolean qp(qp task) {
        // A null task returns false. Any other task returns true after deletion.
        if (task == null) return false;
        DownloadRecord downloadInfo = ModelManager.Holder.INSTANCE.findModel(task);
        if (downloadInfo != null) {
            // A known model is deleted through its callback. Without one, only the file at
            // task.y() is removed.
            LandingDownloadHelper.DeleteCallback.onDelete(downloadInfo);
        } else {
            FileUtils.deleteFile(DownloaderGlobals.getContext(), task.y());
        }
        iz.b().f(task.l());
        return true;
    }

    @Override
    public boolean iz(qp task) {
        // Always false for every task.
        return false;
    }
}
