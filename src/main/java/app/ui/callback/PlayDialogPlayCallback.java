package app.ui.callback;

import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

/**
 * Keeps the play dialog's play button and guide row in step with the guide player; a prepared
 * track starts playing.
 */
public class PlayDialogPlayCallback implements PlayerCallback {
    public final PlayDialogActivity activity;

    public PlayDialogPlayCallback(PlayDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(activity::updatePlayButton);
    }

    @Override
    public void onStateChanged(int state) {
        activity.runOnUiThread(() -> {
            if (state == MusicPlayer.PREPARE) {
                activity.voicePlayer.play();
            }
            activity.updatePlayButton();
        });
    }

    @Override
    public void onDurationChanged(int duration) {
        activity.runOnUiThread(activity::updatePlayButton);
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(activity::updatePlayButton);
    }
}
