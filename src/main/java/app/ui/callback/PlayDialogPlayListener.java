/*
 * Switches the play dialog's play button background when its TTS player reports status. Each
 * change is posted to the UI thread, so the view is updated there whichever thread reports. onEnd
 * shows the play icon. onStart shows the selected-play icon and sets ttsPlayer.state to idle.
 */
package app.ui.callback;

import android.util.Log;

import app.network.AudioPlayer;
import app.network.StatusCallback;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.databinding.ActivityDialogPlayBinding;
import com.zenlano.tour.zyyy.ui.activity.PlayDialogActivity;

public class PlayDialogPlayListener implements StatusCallback {
    public final PlayDialogActivity activity;

    public PlayDialogPlayListener(PlayDialogActivity playDialogActivity) {
        this.activity = playDialogActivity;
    }

    @Override // app.network.StatusCallback
    public void onEnd() {
        Log.i("PlayDialogActivity", "start play");
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PlayDialogPlayListener.this.activity.binding.ivPlay.setBackgroundResource(R.drawable.icon_play);
            }
        });
    }

    @Override // app.network.StatusCallback
    public void onStart() {
        Log.i("PlayDialogActivity", "play over");
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                PlayDialogPlayListener.this.activity.binding.ivPlay.setBackgroundResource(R.drawable.icon_selected_play);
                // The state reset runs inside the posted Runnable, so code that reads
                // ttsPlayer.state right after onStart returns can still see the earlier value.
                PlayDialogPlayListener.this.activity.ttsPlayer.state = AudioPlayer.PlayState.idle;
            }
        });
    }
}
