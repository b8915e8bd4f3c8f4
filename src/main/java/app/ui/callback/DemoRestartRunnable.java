package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.DemoScenerySpotClusterActivity;

/**
 * Ends a demo-screen recording: stops the recorder, optionally hands the file to the recognizer,
 * and cancels the record timer.
 */
public class DemoRestartRunnable implements Runnable {
    public final DemoScenerySpotClusterActivity activity;
    public final boolean transcribe;

    public DemoRestartRunnable(DemoScenerySpotClusterActivity activity, boolean transcribe) {
        this.activity = activity;
        this.transcribe = transcribe;
    }

    @Override
    public void run() {
        if (activity.mediaRecorder != null) {
            activity.mediaRecorder.stop();
            activity.mediaRecorder.release();
            activity.mediaRecorder = null;
        }
        if (transcribe && activity.nui != null) {
            try {
                activity.nui.startFileTranscriber(activity.buildDialogParams(), new byte[32]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (activity.recordTimer != null) {
            activity.recordTimer.cancel();
            activity.recordTimer = null;
        }
    }
}
