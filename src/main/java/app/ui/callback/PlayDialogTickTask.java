/*
 * Timer task that adds one to the play dialog activity's recordTick each time it runs, so the
 * field counts the task's runs.
 */
package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

import java.util.TimerTask;

public class PlayDialogTickTask extends TimerTask {
    public final PlayDialogActivity activity;

    public PlayDialogTickTask(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recordTick++;
    }
}
