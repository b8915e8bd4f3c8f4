package app.ui.dialog;

import android.widget.SeekBar;

import com.zenlano.tour.zyyy.widget.dialog.ScenicSpotDialog;

/**
 * Shows the dragged position in the spot dialog and seeks the player when the drag ends.
 */
public class SpotSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ScenicSpotDialog dialog;

    public SpotSeekBarListener(ScenicSpotDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            dialog.currentTimeText.setText(dialog.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dialog.player.seekTo(seekBar.getProgress());
    }
}
