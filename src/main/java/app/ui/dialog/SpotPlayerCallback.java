package app.ui.dialog;

import com.zenlano.tour.zyyy.widget.dialog.ScenicSpotDialog;

import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

/**
 * Refreshes the spot dialog's controls on the UI thread whenever the player reports.
 */
public class SpotPlayerCallback implements PlayerCallback {
    public final ScenicSpotDialog dialog;

    public SpotPlayerCallback(ScenicSpotDialog dialog) {
        this.dialog = dialog;
    }

    private void refresh() {
        if (dialog.rootView != null) {
            dialog.rootView.post(dialog::refreshPlayerState);
        }
    }

    @Override
    public void onProgress(int progress) {
        refresh();
    }

    @Override
    public void onStateChanged(int state) {
        // A prepared track starts playing, as on the other screens.
        if (state == MusicPlayer.PREPARE && dialog.rootView != null) {
            dialog.rootView.post(dialog.player::play);
        }
        refresh();
    }

    @Override
    public void onDurationChanged(int duration) {
        refresh();
    }

    @Override
    public void onComplete() {
        refresh();
    }
}
