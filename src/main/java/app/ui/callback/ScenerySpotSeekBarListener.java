/*
 * Seeks the activity's player to the bar's position only when the user lifts their finger.
 * Progress changes during a drag send nothing, so each drag ends in a single seekTo call.
 */
package app.ui.callback;

import android.widget.SeekBar;

import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;

public class ScenerySpotSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ScenerySpotActivity activity;

    public ScenerySpotSeekBarListener(ScenerySpotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.playController.seekTo(seekBar.getProgress());
    }
}
