package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

/**
 * Closes the demo screen's stream TTS input, so what was sent is still spoken to the end.
 */
public class DemoStopTtsRunnable implements Runnable {
    public final ScenerySpotClusterActivity activity;

    public DemoStopTtsRunnable(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.nativeNui != null) {
            activity.nativeNui.stopStreamInputTts();
        }
    }
}
