package app.download.bridge.base.model;

import app.download.core.data.model.DownloadRecord;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's persisted records: kept in memory by record id. */
public class ModelStore {
    public static class Holder {
        public static final ModelStore INSTANCE = new ModelStore();
    }

    public final Map<Long, DownloadRecord> saved = new ConcurrentHashMap<>();

    public void save(DownloadRecord record) {
        if (record != null) saved.put(record.id, record);
    }
}
