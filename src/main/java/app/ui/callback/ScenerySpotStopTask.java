/*
 * Stops and tears down the activity's voice recording. It stops and releases the MediaRecorder and
 * clears its field. When the transcribe flag is set it then starts a file transcription through
 * nativeNui, using parameters from buildRecognizeParams. Last, it cancels the record timer and its
 * task and clears both fields.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ScenerySpotStopTask implements Runnable {

    public final ScenerySpotClusterActivity activity;
    public final boolean transcribe;

    public ScenerySpotStopTask(ScenerySpotClusterActivity activity, boolean transcribe) {
        this.activity = activity;
        this.transcribe = transcribe;
    }

    @Override
    public void run() {
        try {
            activity.mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        activity.mediaRecorder.release();
        // The recorder must be set when this runs; afterwards the field is null.
        activity.mediaRecorder = null;
        // Optionally hand the finished recording to the transcriber
        if (transcribe) {
            try {
                String params = activity.buildRecognizeParams();
                byte[] sampleIds = new byte[32];
                activity.nativeNui.startFileTranscriber(params, sampleIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Timer recordTimer = activity.recordTimer;
        if (recordTimer != null) {
            // purge removes cancelled tasks from the timer's queue before the timer itself is
            // cancelled.
            recordTimer.purge();
            activity.recordTimer.cancel();
            activity.recordTimer = null;
        }
        TimerTask recordTimerTask = activity.recordTimerTask;
        if (recordTimerTask != null) {
            recordTimerTask.cancel();
            // The task is cancelled on its own as well, and both timer fields end up null.
            activity.recordTimerTask = null;
        }
    }
}
