package app.download.bridge;

import android.util.Log;

import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;
import app.download.bridge.base.model.ModelManager;
import app.download.core.data.model.DownloadRecord;

/** Stand-in for the ad SDK's landing-page download helper: no downloader here, a start is only logged. */
public class LandingDownloadHelper {
    public final Downloader downloader = new Downloader();

    public static class Downloader {
        public void startDownload(String url, long id, int source, EventModel eventModel, EventListener listener) {
            Log.i("LandingDownloadHelper", "download " + id + " (source " + source + "): " + url);
        }
    }

    public static class DeleteCallback {
        /** Drops the deleted download's record. */
        public static void onDelete(DownloadRecord record) {
            ModelManager.Holder.INSTANCE.models.remove(record.id);
        }
    }
}
