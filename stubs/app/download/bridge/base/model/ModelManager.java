package app.download.bridge.base.model;

import app.download.core.data.model.DownloadRecord;

import com.ss.android.socialbase.downloader.l.qp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's store of live download records, by record id. */
public class ModelManager {
    public static class Holder {
        public static final ModelManager INSTANCE = new ModelManager();
    }

    public final Map<Long, DownloadRecord> models = new ConcurrentHashMap<>();

    /** The record of the downloader's task (same download id), or null. */
    public DownloadRecord findModel(qp task) {
        for (DownloadRecord record : models.values()) {
            if (record.downloadId == task.l()) return record;
        }
        return null;
    }
}
