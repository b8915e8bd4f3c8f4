package app.download.bridge;

import app.download.api.sdk.callback.ActionListener;

import com.ss.android.socialbase.downloader.b.b;

/**
 * Keeps neither constructor argument, so instances hold no state.
 */
public class ListenerAdapter implements b.qp {

    public ListenerAdapter(DefaultHook adapter, ActionListener listener) {
    }
}
