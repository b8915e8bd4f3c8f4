package app.download.bridge.base;

import android.content.Context;
import android.util.SparseArray;

import app.download.api.sdk.callback.AppLifecycleListener;
import app.download.api.sdk.callback.DialogListener;
import app.download.api.sdk.model.DownloadModel;
import app.download.api.sdk.model.DownloadStatusListener;
import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;

/** Stand-in for the ad SDK's download handler: keeps what it is given; setup() marks it ready (no downloader here). */
public class DownloadHandlerImpl implements DownloadHandler {
    public Context context;
    public final SparseArray<DownloadStatusListener> statusListeners = new SparseArray<>();
    public DownloadModel model;
    public String key;
    public long id;
    public EventModel eventModel;
    public EventListener eventListener;
    public DialogListener dialogListener;
    public AppLifecycleListener appLifecycleListener;
    public int source;
    public boolean ready;

    @Override
    public DownloadHandler setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public DownloadHandler addStatusListener(int downloadId, DownloadStatusListener listener) {
        if (listener != null) statusListeners.put(downloadId, listener);
        return this;
    }

    @Override
    public DownloadHandler setModel(DownloadModel model) {
        this.model = model;
        return this;
    }

    @Override
    public DownloadHandler setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public DownloadHandler setId(long id) {
        this.id = id;
        return this;
    }

    @Override
    public DownloadHandler setEventModel(EventModel eventModel) {
        this.eventModel = eventModel;
        return this;
    }

    @Override
    public DownloadHandler setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    @Override
    public DownloadHandler setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    @Override
    public DownloadHandler setAppLifecycleListener(AppLifecycleListener listener) {
        this.appLifecycleListener = listener;
        return this;
    }

    @Override
    public DownloadHandler setSource(int source) {
        this.source = source;
        return this;
    }

    @Override
    public void setup() {
        ready = model != null;
    }
}
