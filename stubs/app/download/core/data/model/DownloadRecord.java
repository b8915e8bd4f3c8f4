package app.download.core.data.model;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the ad SDK's record of one ad download. */
public class DownloadRecord {
    public long id;
    public int downloadId;
    public String packageName;
    public JSONObject extra;
    public final AtomicBoolean hijackReported = new AtomicBoolean();
    public final AtomicBoolean marketInstallFinished = new AtomicBoolean();
    public boolean marketInstallPending;
}
