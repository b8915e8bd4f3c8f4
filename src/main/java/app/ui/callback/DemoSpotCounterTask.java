package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.DemoScenerySpotClusterActivity;

import java.util.TimerTask;

public class DemoSpotCounterTask extends TimerTask {

    public final DemoScenerySpotClusterActivity activity;

    public DemoSpotCounterTask(DemoScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the timer's thread and adds one tick per scheduled period.
        activity.recordTicks++;
    }
}
