/*
 * Timer task that adds one to the activity's recordSeconds on each run, so the count equals
 * elapsed seconds only when the task is scheduled at a one-second period.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

import java.util.TimerTask;

public class DemoSpotCounterTask extends TimerTask {

    public final ScenerySpotClusterActivity activity;

    public DemoSpotCounterTask(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recordSeconds++;
    }
}
