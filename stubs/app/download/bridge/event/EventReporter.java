package app.download.bridge.event;

import android.util.Log;

import app.download.api.sdk.model.DownloadModel;
import app.download.api.sdk.model.EventListener;
import app.download.api.sdk.model.EventModel;
import app.download.core.data.model.DownloadRecord;

import org.json.JSONObject;

/** Stand-in for the ad SDK's event reporter: logs the events locally, nothing is sent. */
public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void reportWithModel(String event, DownloadModel model, EventModel eventModel, EventListener listener) {
        Log.i("EventReporter", event + " " + (model == null ? "" : model.getDownloadUrl()));
    }

    public void reportWithInfo(String tag, String event, JSONObject params, DownloadRecord record) {
        Log.i("EventReporter", event + " " + params + " " + (record == null ? "" : record.id));
    }
}
