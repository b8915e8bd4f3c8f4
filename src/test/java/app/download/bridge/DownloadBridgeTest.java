package app.download.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.download.api.sdk.model.DownloadModel;
import app.download.bridge.base.DownloadHandlerImpl;
import app.download.bridge.base.DownloaderGlobals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBridgeTest {
    @Test
    public void registersFindsAndBindsHandlers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloaderGlobals.setContext(context);
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        String urlA = "https://example.invalid/a.apk", urlB = "https://example.invalid/b.apk";

        manager.startTask(context, 1, null, new DownloadModel(11, urlA), "ad-key-a");
        manager.startTaskWithoutKey(context, 2, null, new DownloadModel(12, urlB));
        DownloadHandlerImpl a = (DownloadHandlerImpl) manager.taskMap.get("ad-key-a");
        assertTrue(a.ready);
        assertSame(manager.findRunningTask(urlB), manager.taskMap.get(urlB));
        assertNull(manager.findRunningTask(urlA));          // stored under its key, not its URL
        DownloaderGlobals.setSettings(new JSONObject().put("filter_download_url_key", 1));
        assertSame(a, manager.findRunningTask(urlA));       // the URL resolves to the key
        assertNull(manager.findRunningTask("https://example.invalid/none.apk"));

        manager.bindTaskEvents(urlA, 99L, 2, null, null, null, null);
        assertEquals(99L, a.id);
        assertEquals(2, a.source);

        DownloadHandlerImpl pending = new DownloadHandlerImpl();
        manager.pendingTasks.add(pending);
        manager.startTask(context, 3, null, new DownloadModel(13, "https://example.invalid/c.apk"), "ad-key-c");
        assertTrue(manager.pendingTasks.isEmpty());
        assertSame(pending, manager.findRunningTask("https://example.invalid/c.apk"));
        assertEquals("ad-key-c", pending.key);
    }
}
