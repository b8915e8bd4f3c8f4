/*
 * Keeps ScenerySpotActivity's playback UI in step with the audio player's callbacks. Each callback
 * wraps its work in runOnUiThread, so views are touched on the UI thread whichever thread the
 * player reports from. Duration sets the maximum of the seek bar and loading bar, and progress
 * then moves both bars and updates the elapsed-time text. State changes switch the marker blink,
 * the list row highlight and the play icons, and completion resets the icons and hides the spot
 * panel. Views held in activity fields are null-checked; the binding's views are used without a
 * check.
 */
package app.ui.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotBinding;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotActivity;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;

public class ScenerySpotSeekListener implements PlayerCallback {

    public final ScenerySpotActivity activity;

    public ScenerySpotSeekListener(ScenerySpotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The raw progress is stored before any view is checked, so it is kept even when
                // the time view or seek bar is missing.
                activity.currentProgress = progress;
                TextView currentTimeView = activity.currentTimeView;
                if (currentTimeView != null) {
                    currentTimeView.setText(activity.formatDuration(progress));
                }
                SeekBar seekBar = activity.seekBar;
                if (seekBar != null) {
                    // Progress shares its unit with the maximum set in onDurationChanged, and
                    // formatDuration gets the same value, so both callbacks must report in one
                    // unit.
                    seekBar.setProgress(progress);
                }
                ((ActivityScenerySpotBinding) activity.binding).loadingBar.setProgress(progress);
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only PLAY, PAUSE and PREPARE do anything. PLAY and PAUSE set the marker, list
                // row and both icons in opposite ways.
                switch (state) {
                    case MusicPlayer.PLAY: {
                        ScenerySpotActivity.blinkMarker(activity);
                        SpotAdapter spotAdapter = activity.spotAdapter;
                        if (spotAdapter != null) {
                            // The same selectedMarkerIndex gets true here and false on pause and
                            // completion, so the row's highlight follows the player state.
                            spotAdapter.setSelectedPosition(activity.selectedMarkerIndex, true);
                        }
                        ImageView playButton = activity.playButton;
                        if (playButton != null) {
                            playButton.setBackgroundResource(2131165607);
                        }
                        ((ActivityScenerySpotBinding) activity.binding).mapIcon.setBackgroundResource(2131165607);
                        break;
                    }
                    case MusicPlayer.PAUSE: {
                        ScenerySpotActivity.resetMarkerIcon(activity);
                        SpotAdapter spotAdapter = activity.spotAdapter;
                        if (spotAdapter != null) {
                            spotAdapter.setSelectedPosition(activity.selectedMarkerIndex, false);
                        }
                        ImageView playButton = activity.playButton;
                        if (playButton != null) {
                            playButton.setBackgroundResource(2131165617);
                        }
                        ((ActivityScenerySpotBinding) activity.binding).mapIcon.setBackgroundResource(2131165617);
                        break;
                    }
                    case MusicPlayer.PREPARE:
                        // PREPARE starts playback right away.
                        activity.playController.play();
                        break;
                }
            }
        });
    }

    @Override
    public void onDurationChanged(int duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The total is stored even when the views are missing.
                activity.totalDuration = duration;
                TextView totalTimeView = activity.totalTimeView;
                if (totalTimeView != null) {
                    totalTimeView.setText(activity.formatDuration(duration));
                }
                SeekBar seekBar = activity.seekBar;
                if (seekBar != null) {
                    // This maximum defines the range that later progress updates and user seeks
                    // through ScenerySpotSeekBarListener both use.
                    seekBar.setMax(duration);
                }
                ((ActivityScenerySpotBinding) activity.binding).loadingBar.setMax(duration);
            }
        });
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView playButton = activity.playButton;
                // The play button icon changes whenever the play button exists.
                if (playButton != null) {
                    playButton.setBackgroundResource(2131165617);
                }
                ((ActivityScenerySpotBinding) activity.binding).mapIcon.setBackgroundResource(2131165617);
                ((ActivityScenerySpotBinding) activity.binding).spotRoot.setVisibility(View.GONE);
                // Unlike PAUSE, completion also hides the spot panel and clears the selected
                // marker before the row update, and the row is then looked up through
                // selectedMarkerIndex as it stands after that call.
                activity.clearSelectedMarker(false);
                SpotAdapter spotAdapter = activity.spotAdapter;
                if (spotAdapter != null) {
                    spotAdapter.setSelectedPosition(activity.selectedMarkerIndex, false);
                }
            }
        });
    }
}
