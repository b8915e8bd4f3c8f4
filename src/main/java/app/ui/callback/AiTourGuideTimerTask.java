/*
 * Counts elapsed recording seconds for AiTourGuideActivity: each timer tick adds one to the
 * activity's recordSeconds field.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.AiTourGuideActivity;

import java.util.TimerTask;

public class AiTourGuideTimerTask extends TimerTask {

    public final AiTourGuideActivity aiTourGuideActivity;

    public AiTourGuideTimerTask(AiTourGuideActivity aiTourGuideActivity) {
        this.aiTourGuideActivity = aiTourGuideActivity;
    }

    @Override
    public void run() {
        // A TimerTask runs on its Timer's own thread, not the UI thread.
        aiTourGuideActivity.recordSeconds++;
    }
}
