package app.download.bridge.base;

import android.content.Context;

import app.download.api.sdk.callback.AppLifecycleListener;
import app.download.api.sdk.callback.DialogListener;
import app.download.api.sdk.model.DownloadModel;
import app.download.api.sdk.model.DownloadStatusListener;
import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;

/** Stand-in for the ad SDK's download handler: one ad download, configured through chained setters. */
public interface DownloadHandler {
    DownloadHandler setContext(Context context);

    DownloadHandler addStatusListener(int downloadId, DownloadStatusListener listener);

    DownloadHandler setModel(DownloadModel model);

    DownloadHandler setKey(String key);

    DownloadHandler setId(long id);

    DownloadHandler setEventModel(EventModel eventModel);

    DownloadHandler setEventListener(EventListener eventListener);

    DownloadHandler setDialogListener(DialogListener dialogListener);

    DownloadHandler setAppLifecycleListener(AppLifecycleListener listener);

    DownloadHandler setSource(int source);

    void setup();
}
