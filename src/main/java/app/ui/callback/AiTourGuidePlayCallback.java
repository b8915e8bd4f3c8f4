package app.ui.callback;

import android.util.Log;

import app.network.StatusCallback;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

/**
 * Logs the AI guide's speech playback, as AiTourGuidePlayListener does for the chat tab.
 */
public class AiTourGuidePlayCallback implements StatusCallback {
    public final AiTourGuideActivity activity;

    public AiTourGuidePlayCallback(AiTourGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.i("AiTourGuideActivity", "play over");
    }

    @Override
    public void onEnd() {
        Log.i("AiTourGuideActivity", "start play");
    }
}
