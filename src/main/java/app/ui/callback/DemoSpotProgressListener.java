/*
 * Mirrors music-player progress, state, duration and completion onto the cluster screen's progress
 * view, play icon, spot markers and spot list. Every callback moves to the UI thread first. The
 * activity fields playProgress and pendingCount are written there, together with the view they
 * match. Progress is drawn against the maximum set by the last duration event. For example, a
 * duration of 180 followed by a progress of 90 shows the bar half full.
 */
package app.ui.callback;

import audio.player.MusicPlayer;
import audio.player.PlayerCallback;

import com.zenlano.tour.zyyy.R;
import com.zenlano.tour.zyyy.ui.activity.ScenerySpotClusterActivity;

public class DemoSpotProgressListener implements PlayerCallback {

    private final ScenerySpotClusterActivity activity;

    public DemoSpotProgressListener(ScenerySpotClusterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // playProgress keeps the last posted position, so UI-thread code can read it
                // without asking the player.
                activity.playProgress = progress;
                activity.binding.progressView.setCurrent(progress);
            }
        });
    }

    @Override
    public void onStateChanged(int state) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The switch covers only PLAY, PAUSE and PREPARE. The selected spot is always the
                // one at currentSpotIndex, which these handlers read but never change.
                switch (state) {
                    // PLAY shows the playing bubble and play icon and flags the selected spot
                    // true. PAUSE shows the paused name tag and pause icon and flags it false.
                    case MusicPlayer.PLAY:
                        activity.highlightSelectedSpot();
                        if (activity.spotAdapter != null) {
                            activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, true);
                        }
                        activity.binding.iconFive.setBackgroundResource(R.mipmap.ic_ac_play);
                        break;
                    case MusicPlayer.PAUSE:
                        activity.resetSelectedSpotIcon();
                        if (activity.spotAdapter != null) {
                            activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, false);
                        }
                        activity.binding.iconFive.setBackgroundResource(R.mipmap.ic_ac_pause);
                        break;
                    // PREPARE calls play() on audioPlayer again. Any other state changes nothing.
                    case MusicPlayer.PREPARE:
                        activity.audioPlayer.play();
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
                // pendingCount receives the duration reported by the player, the same value set as
                // the view's maximum.
                activity.pendingCount = duration;
                activity.binding.progressView.setMax(duration);
            }
        });
    }

    @Override
    public void onComplete() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On completion the icon goes back to pause, resetSpotIcons(false) runs, and the
                // current spot's list entry is unflagged. currentSpotIndex is left unchanged.
                activity.binding.iconFive
                        .setBackgroundResource(R.mipmap.ic_ac_pause);
                activity.resetSpotIcons(false);
                if (activity.spotAdapter != null) {
                    activity.spotAdapter.setSelectedPosition(activity.currentSpotIndex, false);
                }
            }
        });
    }
}
