package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

/**
 * Ends an AI-guide recording: stops the recorder and, when asked, hands the file to the
 * recognizer.
 */
public class AiTourGuideStopRunnable implements Runnable {
    public final AiTourGuideActivity activity;
    public final boolean transcribe;

    public AiTourGuideStopRunnable(AiTourGuideActivity activity, boolean transcribe) {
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
                activity.nativeNui.startFileTranscriber(activity.buildRecognitionParams(), new byte[32]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
