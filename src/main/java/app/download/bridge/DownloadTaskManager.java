package app.download.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.download.api.sdk.callback.AppLifecycleListener;
import app.download.api.sdk.callback.DialogListener;
import app.download.api.sdk.model.DownloadModel;
import app.download.api.sdk.model.DownloadStatusListener;
import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;
import app.download.bridge.base.DownloadHandler;
import app.download.bridge.base.DownloadHandlerImpl;
import app.download.bridge.base.DownloaderGlobals;
import app.download.bridge.base.url.UrlKeyMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of live download handlers, keyed by caller key or by download URL. Handlers in
 * pendingTasks are reused before new ones are built.
 */
public class DownloadTaskManager {

    public static volatile DownloadTaskManager instance;
    public final List<DownloadHandler> pendingTasks = new CopyOnWriteArrayList<>();
    public final Map<String, DownloadHandler> taskMap = new ConcurrentHashMap<>();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public long lastUpdateTime;

    /**
     * Double-checked locking. The volatile field means other threads only ever see a fully built
     * instance.
     */
    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) instance = new DownloadTaskManager();
            }
        }
        return instance;
    }

    /**
     * Returns null on an empty map, an empty URL, or a handler that is not a DownloadHandlerImpl.
     * The setting filter_download_url_key switches the lookup from the raw URL to the resolved
     * key.
     */
    public DownloadHandlerImpl findRunningTask(String url) {
        if (this.taskMap == null || this.taskMap.size() == 0 || TextUtils.isEmpty(url)) {
            return null;
        }
        boolean filterUrl = DownloaderGlobals.getSettings().optInt("filter_download_url_key", 0) == 1;
        // Reading a static field through a null-typed cast does not dereference, so no
        // NullPointerException occurs.
        String filteredUrl = ((UrlKeyMapper) null).INSTANCE.resolveKey(url);
        DownloadHandler handler = filterUrl && !TextUtils.isEmpty(filteredUrl) ? this.taskMap.get(filteredUrl) : this.taskMap.get(url);
        return handler instanceof DownloadHandlerImpl ? (DownloadHandlerImpl) handler : null;
    }

    /**
     * Synchronized so two callers cannot take the same pending handler. The key-to-URL mapping is
     * registered so that filtered URL lookups can reach this handler.
     */
    public final synchronized void startTask(Context context, int downloadId, DownloadStatusListener downloadModel, DownloadModel listener, String key) {
        if (this.pendingTasks.size() <= 0) {
            this.createAndStartTask(context, downloadId, downloadModel, listener, key);
            return;
        }
        // Pending handlers are taken first in, first out.
        DownloadHandler runnable = this.pendingTasks.remove(0);
        runnable.setContext(context).addStatusListener(downloadId, downloadModel).setModel(listener).setKey(key).setup();
        this.taskMap.put(key, runnable);
        ((UrlKeyMapper) null).INSTANCE.register(key, listener.getDownloadUrl());
    }

    /**
     * Only attaches ids and listeners to a handler that already exists; it does nothing when none
     * is found. It falls back to the raw URL when filtering is off or the resolved key is empty.
     */
    public void bindTaskEvents(String url, long taskId, int downloadSource, EventModel eventModel, EventListener eventListener, DialogListener dialogListener, AppLifecycleListener appLifecycleListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean filterUrl = DownloaderGlobals.getSettings().optInt("filter_download_url_key", 0) == 1;
        String filteredUrl = ((UrlKeyMapper) null).INSTANCE.resolveKey(url);
        DownloadHandler runnable = filterUrl && !TextUtils.isEmpty(filteredUrl) ?
                this.taskMap.get(filteredUrl) : this.taskMap.get(url);
        if (runnable != null) {
            runnable.setId(taskId).setEventModel(eventModel).setEventListener(eventListener).setDialogListener(dialogListener).setAppLifecycleListener(appLifecycleListener).setSource(downloadSource);
        }
    }

    /**
     * Like startTask, but the handler is stored under the download URL and no key mapping is
     * registered.
     */
    public final synchronized void startTaskWithoutKey(Context context, int downloadId, DownloadStatusListener downloadModel, DownloadModel listener) {
        if (this.pendingTasks.size() <= 0) {
            this.createAndStartTaskByUrl(context, downloadId, downloadModel, listener);
            return;
        }
        DownloadHandler runnable = this.pendingTasks.remove(0);
        runnable.setContext(context).addStatusListener(downloadId, downloadModel).setModel(listener).setup();
        this.taskMap.put(listener.getDownloadUrl(), runnable);
    }

    /**
     * Does nothing for a null model. The handler is set up before it is stored, so lookups never
     * return an unconfigured one.
     */
    public final void createAndStartTask(Context context, int downloadId, DownloadStatusListener downloadModel, DownloadModel listener, String key) {
        if (listener == null) return;
        DownloadHandlerImpl runnable = new DownloadHandlerImpl();
        runnable.setContext(context);
        runnable.addStatusListener(downloadId, downloadModel);
        runnable.setModel(listener);
        runnable.setKey(key);
        runnable.setup();
        this.taskMap.put(key, runnable);
        ((UrlKeyMapper) null).INSTANCE.register(key, listener.getDownloadUrl());
    }

    public final void createAndStartTaskByUrl(Context context, int downloadId, DownloadStatusListener downloadModel, DownloadModel listener) {
        if (listener == null) return;
        DownloadHandlerImpl runnable = new DownloadHandlerImpl();
        runnable.setContext(context);
        runnable.addStatusListener(downloadId, downloadModel);
        runnable.setModel(listener);
        runnable.setup();
        this.taskMap.put(listener.getDownloadUrl(), runnable);
    }
}
