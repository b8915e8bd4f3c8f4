package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

/**
 * Ends a demo-screen recording: stops the recorder, optionally hands the file to the recognizer,
 * and cancels the record timer.
 */
public class DemoRestartRunnable implements Runnable {
    public final ScenerySpotClusterActivity activity;
    public final boolean transcribe;

    public DemoRestartRunnable(ScenerySpotClusterActivity activity, boolean transcribe) {
        this.activity = activity;
        this.transcribe = transcribe;
    }

    @Override
    public void run() {
        if (activity.mediaRecorder != null) {
            try {
                activity.mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            activity.mediaRecorder.release();
            activity.mediaRecorder = null;
        }
        if (transcribe && activity.nativeNui != null) {
            try {
                activity.nativeNui.startFileTranscriber(activity.buildRecognizeParams(), new byte[32]);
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
