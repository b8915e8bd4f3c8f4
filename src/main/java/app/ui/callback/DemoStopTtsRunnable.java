package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.DemoScenerySpotClusterActivity;

/**
 * Closes the demo screen's stream TTS input, so what was sent is still spoken to the end.
 */
public class DemoStopTtsRunnable implements Runnable {
    public final DemoScenerySpotClusterActivity activity;

    public DemoStopTtsRunnable(DemoScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.nui != null) {
            activity.nui.stopStreamInputTts();
        }
    }
}
