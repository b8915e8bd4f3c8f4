package app.download.api.sdk.model;

/** Stand-in for the ad SDK's download model: the ad's id and download URL. */
public class DownloadModel {
    private final long id;
    private final String downloadUrl;

    public DownloadModel(long id, String downloadUrl) {
        this.id = id;
        this.downloadUrl = downloadUrl;
    }

    public long getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
